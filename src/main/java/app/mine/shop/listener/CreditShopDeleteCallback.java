/*
 * Delete callback for the credit shop. On success it shows a toast, removes the entry at the
 * activity's selected position from the shared item list, and gives the whole list back to the
 * adapter.
 */
package app.mine.shop.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.shop.CreditShopActivity;

/**
 * After a delete the item at the selected position leaves the list.
 */
public class CreditShopDeleteCallback extends JsonCallback<LzyResponse<Object>> {
    public final CreditShopActivity activity;

    public CreditShopDeleteCallback(CreditShopActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        ToastUtils.showText("删除成功");
        // The selected position is read only when the response arrives, so it must still point at
        // the deleted item by then.
        CreditShopActivity.getShopItems(activity).remove(CreditShopActivity.getSelectedPosition(activity));
        CreditShopActivity.getShopAdapter(activity).setNewData(CreditShopActivity.getShopItems(activity));
    }
}
