/*
 * Drives the order-record screen: listing orders by page and keyword, loading further pages,
 * deleting an order, changing its delivery address, confirming delivery and sending goods. Each
 * method first checks that the weakly held view still exists. It then passes its arguments to one
 * OrderRecordModel call along with a new listener of a matching kind, and that listener routes the
 * result to its own OrderRecordView method. All six listeners send failures to the same showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

import java.lang.ref.WeakReference;

public class OrderRecordPresenter <T extends OrderRecordView> {
    public WeakReference<T> view;
    public OrderRecordModel model = new IOrderRecordModelImpl();

    public OrderRecordPresenter(T view) {
        this.view = new WeakReference<>(view);
    }

    //获取我的订单列表
    public void loadOrderRecordList(int page,String keyWord){
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetOrderRecord(new OrderRecordListener(this),page,keyWord);
        }
    }

    //获取我的订单列表 更多
    public void loadMoreOrderRecordList(int page,String keyWord){
        if(view.get()==null) return;
        if(model!=null){
            model.loadgetOrderRecordMore(new MoreOrderRecordListener(this),page,keyWord);
        }
    }

    //删除订单
    public void deleteOrder(String userId, String orderId,int position){
        if(view.get()==null) return;
        if(model!=null){
            // The position is not sent to the model; it is kept in the listener so the view
            // receives it back together with the delete result.
            model.loadDeletedOrderMore(new DeletedOrderListener(this,position),userId,orderId);
        }
    }

    //修改收货地址
    public void updateAddress(String orderId, String consignee, String phone, String address){
        if(view.get()==null) return;
        if(model!=null){
            model.loadupdateAddressData(new UpdateAddressListener(this),orderId,consignee,phone,address);
        }
    }

    //确认收货
    public void confirmDelivery(String userId, String orderId, String phone){
        if(view.get()==null) return;
        if(model!=null){
            model.loadconfirmDeliveryData(new ConfirmDeliveryListener(this),userId,orderId,phone);
        }
    }

    //发货
    public void sendGoods(String orerId, String userId,String nameKey, String password){
        if(view.get()==null) return;
        if(model!=null){
            // nameKey and password are passed straight through to the model; nothing here checks
            // or stores them.
            model.loadsendGoodsData(new SendGoodsListener(this),orerId,userId,nameKey,password);
        }
    }
}
