/*
 * Loads personal data for a PersonalMsgView through three separate model calls: the user's info by
 * userId, the stations and the departments, each with its own listener. Nothing here orders or
 * links the three calls, and each one reports back to the view on its own.
 */
package app.mine.presenter;

import app.mine.mvp.view.PersonalMsgView;
import com.project.mine.model.PersonalMsgModel;
import com.project.mine.model.impl.IPersonalModelImpl;

import java.lang.ref.WeakReference;

public class PersonalPresenter <T extends PersonalMsgView> {
    public WeakReference<T> view;
    public PersonalMsgModel model = new IPersonalModelImpl();

    public PersonalPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取个人信息
    public void loadPersonalInfo(String userId){
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetPersonalInfo(new PersonalMsgListener(this),userId);
        }
    }
    //根据部门获取岗位
    public void loadStations(){
        // Like the other loads, this returns early when the view is gone, so no listener is
        // created.
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetStationByDepid(new StationListener(this));
        }
    }

    //获取部门
    public void loadDepartments(){
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetDepartments(new DepartmentListener(this));
        }
    }
}
