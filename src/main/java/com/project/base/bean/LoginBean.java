/*
 * Holds the user data answered by login as a read-only value. There are no setters or
 * constructors, so the private fields can only be filled by reflection, as a JSON parser such as
 * Gson does. Any key absent from the answer leaves its field at 0 or null, so callers must allow
 * for null strings. The class is Serializable and every field is a primitive or a String, so the
 * whole object serializes as one, for example to pass between screens.
 */
package com.project.base.bean;

import java.io.Serializable;

/** 登录返回的用户信息 */
public class LoginBean implements Serializable {
    private int id;
    private String token;
    private String headimg;
    private String phone;
    private String nickname;
    private String address;
    private int type;
    private String companyName;
    private String stationName;
    private int companyid;
    private String gradeRuleName;
    private String gradeRuleImg;
    private int rootcompanyid;
    private int roleLabel;
    private String educationName;
    private String organizationName;
    private int education;
    private String lecturerid;
    private String openid;
    private String accessToken;
    private int logout;
    private int login;
    private int hasUser;

    public int getId() { return id; }
    public String getToken() { return token; }
    public String getHeadimg() { return headimg; }
    public String getPhone() { return phone; }
    public String getNickname() { return nickname; }
    public String getAddress() { return address; }
    public int getType() { return type; }
    public String getCompanyName() { return companyName; }
    public String getStationName() { return stationName; }
    public int getCompanyid() { return companyid; }
    public String getGradeRuleName() { return gradeRuleName; }
    public String getGradeRuleImg() { return gradeRuleImg; }
    public int getRootcompanyid() { return rootcompanyid; }
    public int getRoleLabel() { return roleLabel; }
    public String getEducationName() { return educationName; }
    public String getOrganizationName() { return organizationName; }
    public int getEducation() { return education; }
    public String getLecturerid() { return lecturerid; }
    public String getOpenid() { return openid; }
    public String getAccessToken() { return accessToken; }
    /**
     * These three return the raw int flags despite their is prefix, so callers compare against a
     * number; an absent value reads as 0.
     */
    public int isLogout() { return logout; }
    public int isLogin() { return login; }
    public int isHasUser() { return hasUser; }
}
