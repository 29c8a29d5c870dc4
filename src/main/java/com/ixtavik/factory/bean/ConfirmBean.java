/*
 * Carries the parties of the fleet agreement as getter-only data: the driver by name, and the
 * captain by name, mobile, ID card number and bank, together with the signing date. All six are
 * Strings and read null when the answer leaves them out.
 */
package com.ixtavik.factory.bean;

/**
 * Answer of GET /user/api/v1/tmsUser/findAgreementNeeded: the parties of the fleet
 * agreement.
 */
public class ConfirmBean {

    private String driverName;
    private String captainBank;
    private String signDate;
    private String captainIdcard;
    private String captainMobile;
    private String captainName;

    public String getDriverName() {
        return driverName;
    }

    public String getCaptainBank() {
        return captainBank;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getCaptainIdcard() {
        return captainIdcard;
    }

    public String getCaptainMobile() {
        return captainMobile;
    }

    public String getCaptainName() {
        return captainName;
    }
}
