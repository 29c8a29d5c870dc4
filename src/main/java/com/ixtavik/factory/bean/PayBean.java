/*
 * Holds the pay order fields as Strings with getters only, so each value reaches the PayReq copy
 * exactly as the server sent it.
 */
package com.ixtavik.factory.bean;

/**
 * WeChat pay order of truckingSourcePay, copied field by field into a PayReq.
 */
public class PayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The field cannot be named package because that is a Java keyword.
     */
    private String packageValue;
    private String noncestr;
    /**
     * A String, so it is copied without any numeric parsing or conversion.
     */
    private String timestamp;
    private String extdata;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getExtdata() {
        return extdata;
    }

    public String getSign() {
        return sign;
    }
}
