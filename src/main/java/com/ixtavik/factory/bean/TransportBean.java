/*
 * Holds one vehicle-and-driver entry as plain mutable fields, with a getter and setter per field;
 * none of the accessors validate, convert or copy the values they store or return.
 */
package com.ixtavik.factory.bean;

/**
 * 类描述： 运力信息
 */

public class TransportBean {
    private String carCode;
    private String carAddress;
    private String carGabarite;
    private String carLoad;
    /**
     * Boxed Integer, so it starts as null rather than 0, and unboxing an unset status into an int
     * throws NullPointerException.
     */
    private Integer carStatus;
    /**
     * Like carLoad, this is kept as a String, so comparing scores as numbers needs a parse first;
     * as text, "10" sorts before "9".
     */
    private String driverScore;
    private String driverContacter;
    private String driverContacterMobile;
    private String motCarClassCode;
    private String motCarClassCodeName;
    /**
     * Primitive boolean, so it starts false. Under JavaBeans naming, the isCheck/setCheck pair
     * exposes it as a property named "check", not "isCheck".
     */
    private boolean isCheck;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public String getCarGabarite() {
        return carGabarite;
    }

    public void setCarGabarite(String carGabarite) {
        this.carGabarite = carGabarite;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public Integer getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(Integer carStatus) {
        this.carStatus = carStatus;
    }

    public String getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(String driverScore) {
        this.driverScore = driverScore;
    }

    public String getDriverContacter() {
        return driverContacter;
    }

    public void setDriverContacter(String driverContacter) {
        this.driverContacter = driverContacter;
    }

    public String getDriverContacterMobile() {
        return driverContacterMobile;
    }

    public void setDriverContacterMobile(String driverContacterMobile) {
        this.driverContacterMobile = driverContacterMobile;
    }

    public String getMotCarClassCode() {
        return motCarClassCode;
    }

    public void setMotCarClassCode(String motCarClassCode) {
        this.motCarClassCode = motCarClassCode;
    }

    public String getMotCarClassCodeName() {
        return motCarClassCodeName;
    }

    public void setMotCarClassCodeName(String motCarClassCodeName) {
        this.motCarClassCodeName = motCarClassCodeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
