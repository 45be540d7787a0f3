/*
 * Requests reminder lists for a CreditRemindView by userId and page. Each request is wired to a
 * fresh first-page or more-page listener, which reports back through the weakly held view.
 */
package app.mine.presenter;

import app.mine.mvp.view.CreditRemindView;
import com.project.mine.model.CreditRemondModel;
import com.project.mine.model.impl.ICreditRemondModelImpl;

import java.lang.ref.WeakReference;

public class CreditRemindPresenter <T extends CreditRemindView> {
    public WeakReference<T> view;
    /**
     * The field is public and replaceable; the null checks below turn both load methods into
     * no-ops if it is set to null.
     */
    public CreditRemondModel model = new ICreditRemondModelImpl();

    public CreditRemindPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取提醒列表
    public void loadCreditRemindList(String userId,int page){
        if(view.get()==null) return;
        if(model!=null){
            model.loadRemondListData(new CreditRemindListener(this),userId,page);
        }
    }

    //更多
    public void loadMoreCreditRemindList(String userId,int page){
        // Same guard as the first-page load: no request is sent for a view that no longer exists.
        if(view.get()==null) return;
        if(model!=null){
            model.loadRemondListMoreData(new CreditRemindMoreListener(this),userId,page);
        }
    }
}
