/*
 * Loads the teachers a user follows, page by page, for a FollowTeacherView. Each call sends
 * userId, page and pageSize to the model with a new listener, which delivers the outcome through
 * the weakly referenced view.
 */
package app.mine.presenter;

import app.mine.mvp.view.FollowTeacherView;
import com.project.mine.model.TeacherFollowModel;
import com.project.mine.model.impl.ITeacherFollowModelImpl;

import java.lang.ref.WeakReference;

public class FollowTeacherPresenter <T extends FollowTeacherView> {
    public WeakReference<T> view;
    /**
     * Created with the presenter; both load methods become no-ops if it is replaced with null.
     */
    public TeacherFollowModel model = new ITeacherFollowModelImpl();

    public FollowTeacherPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取列表
    public void loadFollowTeacherList(String userId, int page, int pageSize){
        if(view.get()==null) return;
        if(model!=null){
            model.loadTeacherAllListData(new FollowTeacherListener(this),userId,page,pageSize);
        }
    }

    //更多
    public void loadMoreFollowTeacherList(String userId, int page, int pageSize){
        // Returns before creating a listener when the view has already been collected.
        if(view.get()==null) return;
        if(model!=null){
            model.loadTeacherAllMoreData(new FollowTeacherMoreListener(this),userId,page,pageSize);
        }
    }
}
