/*
 * Holds one vehicle entry as the response parser filled it, with getters and no setters. Because
 * int fields default to 0, a carStatus or flag missing from the response reads as "in review" and
 * "not the current vehicle".
 */
package com.ixtavik.factory.bean;

/**
 * A vehicle of GET /user/api/v1/tmsUserCar/getMyCars. carStatus: 0 in review, 1 passed, 2
 * failed, 3 rejected; flag 1 marks the current vehicle.
 */
public class MyCarsBean {

    private int carId;
    private String carCode;
    private int carStatus;
    private String carOwner;
    /**
     * Unlike carStatus, the owner type is kept as a String, so compare it as text, not as a
     * number.
     */
    private String carOwnerType;
    private int shippingDriverStatus;
    private String exceptionReason;
    private int flag;

    public int getCarId() {
        return carId;
    }

    public String getCarCode() {
        return carCode;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public String getCarOwnerType() {
        return carOwnerType;
    }

    public int getShippingDriverStatus() {
        return shippingDriverStatus;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public int getFlag() {
        return flag;
    }
}
