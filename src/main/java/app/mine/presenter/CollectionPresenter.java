/*
 * Starts collection-list loads for a CollectionView, pairing each model call with a new listener
 * bound to this presenter so results flow back to the view. The view is held only weakly, so a
 * presenter that outlives its screen does not keep that screen alive.
 */
package app.mine.presenter;

import app.mine.mvp.view.CollectionView;
import com.project.mine.model.MyColModel;
import com.project.mine.model.impl.ICollectionModelImpl;

import java.lang.ref.WeakReference;

public class CollectionPresenter <T extends CollectionView> {
    /**
     * Both collection listeners read this field, and the garbage collector clears it; this class
     * never does.
     */
    public WeakReference<T> view;
    public MyColModel model = new ICollectionModelImpl();

    public CollectionPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取收藏列表
    public void loadCollectionList(String userId,int page,int pageSize,String serchName){
        // Skips the request when the view is already gone, since nothing could show its result.
        if(view.get()==null) return;
        if(model!=null){
            model.loadColData(new CollectionListener(this),userId,page,pageSize,serchName);
        }
    }

    //更多
    public void loadMoreCollectionList(String userId,int page,int pageSize,String serchName){
        if(view.get()==null) return;
        if(model!=null){
            model.loadColMoreData(new CollectionMoreListener(this),userId,page,pageSize,serchName);
        }
    }
}
