package com.ixtavik.factory.bean;

import java.io.Serializable;

/**
 * Credentials of the freight-platform location SDK (motSdk of a waybill).
 */
public class SecurityBean implements Serializable {

    private String appId;
    private String appSecurity;
    private String senderCode;

    public String getAppId() {
        return appId;
    }

    public String getAppSecurity() {
        return appSecurity;
    }

    public String getSenderCode() {
        return senderCode;
    }
}
