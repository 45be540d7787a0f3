/*
 * Sends order-record requests as JSON POST bodies through HttpManager. Each method builds a string
 * map, turns it into a JSONObject and posts it with a callback. The callback is given this model
 * and the caller's listener. The two list methods read the company id, login value and user id
 * from AppPreferences at call time. The write operations post to fixed UrlPaths endpoints.
 */
package com.project.mine.model.impl;

import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.mine.model.OrderRecordModel;

import app.user.AppPreferences;
import app.mine.model.callback.OrderRecordCallback;
import app.mine.model.callback.OrderRecordMoreCallback;
import app.mine.model.callback.DeletedOrderCallback;
import app.mine.model.callback.ConfirmDeliveryCallback;
import app.mine.model.callback.UpdateAddressCallback;
import app.mine.model.callback.SendGoodsCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class IOrderRecordModelImpl implements OrderRecordModel {

    @Override
    public void loadgetOrderRecord(OrderRecordOnLoadListener listener, int page, String url) {
        // For example, page 2 gives {"companyId":…, "userId":…, "page":"2", "num":PageSize as
        // text}.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId",AppPreferences.getCompanyId());
        // When the stored login value equals "3", userId is left out and the body carries only the
        // company, page and size.
        if (!AppPreferences.getLogin().equals("3")) {
            map.put("userId",AppPreferences.getUserId());
        }

        map.put("page",String.valueOf(page));
        map.put("num",String.valueOf(Constant.PageSize));
        JSONObject json = new JSONObject(map);
        // The endpoint comes from the caller, so the same body can be sent to different order
        // lists.
        HttpManager.getInstance().postRequestUpJson(url ,this
                , json.toString(),new OrderRecordCallback(IOrderRecordModelImpl.this, listener));
    }

    @Override
    public void loadgetOrderRecordMore(MoreOrderRecordOnLoadListener listener, int page, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId",AppPreferences.getCompanyId());
        if (!AppPreferences.getLogin().equals("3")) {
            map.put("userId",AppPreferences.getUserId());
        }
        map.put("page",String.valueOf(page));
        map.put("num",String.valueOf(Constant.PageSize));
        JSONObject json = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(url,this
                , json.toString(),new OrderRecordMoreCallback(IOrderRecordModelImpl.this, listener));
    }

    @Override
    public void loadconfirmDeliveryData(ConfirmDeliveryOnLoadListener listener, String mId, String orderNo, String user) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",mId);
        map.put("orderNo",orderNo);
        map.put("userId",user);
        JSONObject json = new JSONObject(map);

        HttpManager.getInstance().postRequestUpJson(UrlPaths.confirmDelivery ,this
                , json.toString(),new ConfirmDeliveryCallback(IOrderRecordModelImpl.this, listener));
    }

    @Override
    public void loadsendGoodsData(SendGoodsOnLoadListener listener, String mId, String linggName, String orderNo, String remark) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",mId);
        map.put("itemId",linggName);
        map.put("logisticsName",orderNo);
        map.put("logisticsNo",remark);
        JSONObject json = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.sendGoods ,this
                , json.toString(),new SendGoodsCallback(IOrderRecordModelImpl.this, listener));
    }

    @Override
    public void loadupdateAddressData(UpdateAddressOnLoadListener listener, String orderNo, String user,String userType,String remark) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",orderNo);
        map.put("realname",user);
        map.put("telphone",userType);
        map.put("address",remark);
        JSONObject json = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateSendGoodsAddress ,this
                , json.toString(),new UpdateAddressCallback(IOrderRecordModelImpl.this, listener));
    }

    @Override
    public void loadDeletedOrderMore(DeletedOrderOnLoadListener listener, String orderId, String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("userId", AppPreferences.getUserId());
        map.put("orderNo",orderNo);
        JSONObject json = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteShopItemOrder ,this
                , json.toString(),new DeletedOrderCallback(IOrderRecordModelImpl.this, listener));
    }
}
