/*
 * Callbacks for shop orders: list pages first, then one result for each order action. The delete
 * result also carries the list position it concerns, and errors accept any response type.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;

import java.util.List;

/**
 * The screen that shows shop orders and the answers to what can be done with one.
 */
public interface OrderRecordView {
    void showRecordList(List<MineComPanyBean> list);

    void showRecordMore(List<MineComPanyBean> list);

    void showConfirmDelivery(Integer data);

    void showsendGoods(Object data);

    void showUpdataAddress(Object data);

    void showRecordDeleted(Object data, int position);

    <T> void showError(Response<T> response);
}
