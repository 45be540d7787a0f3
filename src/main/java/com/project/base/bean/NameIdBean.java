package com.project.base.bean;

import java.io.Serializable;

/** 通用的名称/id 数据, 也承载协议、登录状态等单项返回 */
public class NameIdBean implements Serializable {
    private int id;
    private String name;
    private boolean danSelect;
    private String agreementDesc;
    private String details;
    private int isUsLogin;
    private int mustLogout;
    private Long createTime;
    private String phoneModel;
    private String loginModel;
    private int isOpen;
    private String companyName;
    private String departmentName;
    private String content;
    private int status;
    private String columnName;
    private boolean select;
    private String img;
    private int cnt;
    //知识地图学习进度(百分比)
    private int learningprogress;
    //继续学习的积件类别和id
    private String coursewareType;
    private String coursewareId;

    public NameIdBean() {
    }

    public NameIdBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isDanSelect() { return danSelect; }
    public void setDanSelect(boolean danSelect) { this.danSelect = danSelect; }
    public String getAgreementDesc() { return agreementDesc; }
    public String getDetails() { return details; }
    public int isUsLogin() { return isUsLogin; }
    public int getMustLogout() { return mustLogout; }
    public Long getCreateTime() { return createTime; }
    public String getPhoneModel() { return phoneModel; }
    public String getLoginModel() { return loginModel; }
    public int isOpen() { return isOpen; }
    public String getCompanyName() { return companyName; }
    public String getDepartmentName() { return departmentName; }
    public String getContent() { return content; }
    public int getStatus() { return status; }
    public String getColumnName() { return columnName; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public String getImg() { return img; }
    public int getCnt() { return cnt; }
    public int getLearningprogress() { return learningprogress; }
    public String getCoursewareType() { return coursewareType; }
    public String getCoursewareId() { return coursewareId; }
}
