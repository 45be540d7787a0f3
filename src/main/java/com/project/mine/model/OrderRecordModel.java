/*
 * Contract for order-record work. It lists orders from a caller-chosen url (one call for the first
 * page, one for later pages), and it confirms delivery, records shipment, updates the delivery
 * address and deletes an order. Each operation reports through its own listener type.
 */
package com.project.mine.model;

import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;

import java.util.List;

/**
 * 收货
 * 订单记录业务处理接口
 */

public interface OrderRecordModel {
    /**
     * url is the endpoint to post to, so one method can serve more than one order list.
     */
    void loadgetOrderRecord(OrderRecordOnLoadListener listener, int page, String url);
    void loadgetOrderRecordMore(MoreOrderRecordOnLoadListener listener, int page, String url);
    void loadconfirmDeliveryData(ConfirmDeliveryOnLoadListener listener, String mId, String orderNo, String user);
    /**
     * The implementation sends these strings under the keys id, itemId, logisticsName and
     * logisticsNo, in parameter order.
     */
    void loadsendGoodsData(SendGoodsOnLoadListener listener, String mId, String linggName, String orderNo, String remark);
    void loadupdateAddressData(UpdateAddressOnLoadListener listener, String orderNo, String user, String userType,String remark);
    void loadDeletedOrderMore(DeletedOrderOnLoadListener listener,String mId, String orderNo);

    /**
     * onError is generic, so each implementation can pass back a failed response of whatever body
     * type it used.
     */
    interface OrderRecordOnLoadListener{
        void onComplete(List<MineComPanyBean> data);
        <T> void onError(Response<T> response);
    }

    interface MoreOrderRecordOnLoadListener{
        void onComplete(List<MineComPanyBean> data);
        <T> void onError(Response<T> response);
    }
    interface ConfirmDeliveryOnLoadListener{
        /**
         * The confirm result arrives as an Integer, whereas the other write operations return a
         * plain Object.
         */
        void onComplete(Integer resultData);
        <T> void onError(Response<T> response);
    }
    interface UpdateAddressOnLoadListener{
        void onComplete(Object resultData);
        <T> void onError(Response<T> response);
    }
    interface SendGoodsOnLoadListener{
        void onComplete(Object resultData);
        <T> void onError(Response<T> response);
    }
    interface DeletedOrderOnLoadListener{
        void onComplete(Object data);
        <T> void onError(Response<T> response);
    }
}
