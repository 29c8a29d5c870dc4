/*
 * Holds one fleet driver as five String fields, the user id, name, ID card number and the driving
 * licence start and end dates, read through getters and null when absent.
 */
package com.ixtavik.factory.bean;

/**
 * A driver of the captain's fleet (GET /user/api/v1/tmsUser/getMyDrivers).
 */
public class DriverManagerBean {

    private String userId;
    private String realName;
    private String idcardCode;
    private String driverStartDate;
    private String driverEndDate;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public String getDriverStartDate() {
        return driverStartDate;
    }

    public String getDriverEndDate() {
        return driverEndDate;
    }
}
