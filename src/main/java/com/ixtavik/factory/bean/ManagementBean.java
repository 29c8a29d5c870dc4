package com.ixtavik.factory.bean;

/**
 * A fleet management-fee way of the managementType list: managementId is the way code.
 */
public class ManagementBean {

    private int managementId;
    private String managementName;
    private String managementFormula;

    public int getManagementId() {
        return managementId;
    }

    public String getManagementName() {
        return managementName;
    }

    public String getManagementFormula() {
        return managementFormula;
    }
}
