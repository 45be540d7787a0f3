/*
 * Requests the learning-platform list filtered by keyWord for a StudentPlatView. Each call uses a
 * new StudentPlatListener, which reports back through the weakly held view.
 */
package app.mine.presenter;

import app.mine.mvp.view.StudentPlatView;
import com.project.mine.model.StudentPlatModel;
import com.project.mine.model.impl.IStudentPlatmodelImpl;

import java.lang.ref.WeakReference;

public class StudentPlatPresenter <T extends StudentPlatView> {
    public WeakReference<T> view;
    public StudentPlatModel model = new IStudentPlatmodelImpl();

    public StudentPlatPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取学习平台列表
    public void loadStudentPlatList(String keyWord){
        // No request is sent once the view has been collected.
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetStudentPlat(new StudentPlatListener(this),keyWord);
        }
    }
}
