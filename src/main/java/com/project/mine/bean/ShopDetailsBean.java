/*
 * Carries the details of one shop item as public fields with matching getters and setters: its
 * activity window, price, stock, pickup information and a list of picture records. The nested
 * picture type follows the same pattern, and the outer object refers to its pictures only through
 * the list field. Nothing here parses, checks or converts values; each setter stores exactly what
 * it is given.
 */
package com.project.mine.bean;

import java.util.List;

public class ShopDetailsBean {

    public int id;
    public int companyId;
    public String itemDesc;
    public String itemName;
    public int activityType;
    public int activityisover;
    /**
     * The activity start and end times are kept as raw strings, with no parsing or ordering check,
     * so an end time before the start time is stored as given.
     */
    public String activityStartTime;
    public String activityEndTime;
    public int tradeNum;
    public String itemNo;
    /**
     * itemPrice and itemStock are plain ints with no range check, so zero or negative values are
     * accepted, and unset ones read 0.
     */
    public int itemPrice;
    public int itemStock;
    public int fetchWay;
    public String fetchAddress;
    public String fetchPhone;
    /**
     * isrecommend and itemRecommendImg are stored independently; setting one does not touch or
     * validate the other.
     */
    public int isrecommend;
    public String itemRecommendImg;
    /**
     * This field starts as null, not as an empty list, until it is set, so a caller that iterates
     * it must handle the null case.
     */
    public List<ShopItemPictureVoListBean> shopItemPictureVoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getActivityisover() {
        return activityisover;
    }

    public void setActivityisover(int activityisover) {
        this.activityisover = activityisover;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public int getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(int tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemStock() {
        return itemStock;
    }

    public void setItemStock(int itemStock) {
        this.itemStock = itemStock;
    }

    public int getFetchWay() {
        return fetchWay;
    }

    public void setFetchWay(int fetchWay) {
        this.fetchWay = fetchWay;
    }

    public String getFetchAddress() {
        return fetchAddress;
    }

    public void setFetchAddress(String fetchAddress) {
        this.fetchAddress = fetchAddress;
    }

    public String getFetchPhone() {
        return fetchPhone;
    }

    public void setFetchPhone(String fetchPhone) {
        this.fetchPhone = fetchPhone;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public String getItemRecommendImg() {
        return itemRecommendImg;
    }

    public void setItemRecommendImg(String itemRecommendImg) {
        this.itemRecommendImg = itemRecommendImg;
    }

    public List<ShopItemPictureVoListBean> getShopItemPictureVoList() {
        return shopItemPictureVoList;
    }

    /**
     * Stores the reference it receives, so later changes made to that list through another
     * reference also show up here.
     */
    public void setShopItemPictureVoList(List<ShopItemPictureVoListBean> shopItemPictureVoList) {
        this.shopItemPictureVoList = shopItemPictureVoList;
    }

    /**
     * One entry of the item's picture list, holding its id, URL, name and two loosely typed
     * fields.
     */
    public static class ShopItemPictureVoListBean {

        public int id;
        /**
         * itemId and state are declared as Object, so any value type that is set is returned as
         * is, and a caller must check or cast it before use; both read null when unset.
         */
        public Object itemId;
        public String pictureUrl;
        public String pictureName;
        public Object state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getItemId() {
            return itemId;
        }

        public void setItemId(Object itemId) {
            this.itemId = itemId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }
    }
}
