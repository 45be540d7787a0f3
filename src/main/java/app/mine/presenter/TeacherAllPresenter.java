/*
 * Loads the teacher list for a TeacherAllView by keyWord, page, pageSize and sortType. It uses
 * separate listeners for the first page and for later pages, so results reach showTeacherList or
 * moreTeacherData respectively.
 */
package app.mine.presenter;

import app.mine.mvp.view.TeacherAllView;
import com.project.mine.model.TeacherAllModel;
import com.project.mine.model.impl.ITeacherAllModelImpl;

import java.lang.ref.WeakReference;

public class TeacherAllPresenter <T extends TeacherAllView> {
    public WeakReference<T> view;
    /**
     * The field is public; setting it to null makes both load methods return without a request.
     */
    public TeacherAllModel model = new ITeacherAllModelImpl();

    public TeacherAllPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取专家列表
    public void loadTeacherAllList(String keyWord,int page,int pageSize,int sortType){
        if(view.get()==null) return;
        if(model!=null){
            model.loadTeacherAllListData(new TeacherAllListener(this),keyWord,page,pageSize,sortType);
        }
    }

    //获取专家列表
    public void loadMoreTeacherAllList(String keyWord,int page,int pageSize,int sortType){
        // Takes the same arguments as the first-page load; only the model method and the listener
        // differ.
        if(view.get()==null) return;
        if(model!=null){
            model.loadTeacherAllMoreData(new TeacherAllMoreListener(this),keyWord,page,pageSize,sortType);
        }
    }

}
