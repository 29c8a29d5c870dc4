/*
 * Read-only snapshot of the logged-in user, with getters only. A refreshed profile needs a new
 * parsed instance. Numeric fields missing from the response stay 0 or 0.0, and missing String
 * fields stay null.
 */
package com.ixtavik.factory.bean;

/**
 * The logged-in user: role, status, vehicle and balances.
 */
public class UserInfoBean {

    private String userName;
    private String userMobile;
    /**
     * userFlag is an int, while userStatus is a String with a separate display name in
     * userStatusName.
     */
    private int userFlag;
    private String userStatus;
    private String userStatusName;
    private String userPayPwd;
    private String idcardRealname;
    private String idcardCode;
    private String groupId;
    /**
     * This carId is a String, while MyCarsBean.carId is an int, so matching the two needs a
     * conversion.
     */
    private String carId;
    private String carCode;
    private int carStatus;
    /**
     * Balances are doubles, so sums and comparisons carry binary floating-point rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so round before showing or comparing.
     */
    private double transferTransactionBalance;
    private double withdrawTransactionBalance;

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserStatusName() {
        return userStatusName;
    }

    public String getUserPayPwd() {
        return userPayPwd;
    }

    public String getIdcardRealname() {
        return idcardRealname;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarCode() {
        return carCode;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public double getTransferTransactionBalance() {
        return transferTransactionBalance;
    }

    public double getWithdrawTransactionBalance() {
        return withdrawTransactionBalance;
    }
}
