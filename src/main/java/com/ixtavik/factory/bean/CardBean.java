package com.ixtavik.factory.bean;

/**
 * The driver's own QR payload: user id and mobile ("p"). Gson writes the field names as
 * the keys the scanner reads.
 */
public class CardBean {

    private String userId;
    private String p;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setP(String p) {
        this.p = p;
    }
}
