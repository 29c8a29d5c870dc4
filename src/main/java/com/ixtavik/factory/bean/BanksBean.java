package com.ixtavik.factory.bean;

/**
 * One bank of POST /user/api/v1/cascade/banks: key is the bank id that is sent, value
 * the name shown.
 */
public class BanksBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
