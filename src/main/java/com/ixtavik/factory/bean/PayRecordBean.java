package com.ixtavik.factory.bean;

/**
 * A payment waiting for (or done by) the fleet split. checked is the row's tick box and
 * is kept on the client only.
 */
public class PayRecordBean {

    private String payId;
    private String payShippingCode;
    private String carCode;
    private String createTime;
    private String loadAddress;
    private String unloadAddress;
    private String payAmount;
    private String driverName;
    private boolean checked;

    public String getPayId() {
        return payId;
    }

    public String getPayShippingCode() {
        return payShippingCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getDriverName() {
        return driverName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
