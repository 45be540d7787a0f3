/*
 * Holds the profile fields as sent. labelNames is one string that must be split on spaces to get
 * single labels, and stationId is 0 when none is sent.
 */
package com.project.mine.bean;

/**
 * 个人资料: nickname, avatar, interest labels (names separated by spaces), station, company,
 * department and region.
 */
public class PersonalMsgBean {
    public String nickname;
    public String headimg;
    public String labelNames;
    public int stationId;
    public String stationName;
    public String companyName;
    public String organizationName;
    public String provinceName;
    public String cityName;
    public String regionName;
}
