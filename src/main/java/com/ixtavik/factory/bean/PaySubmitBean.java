package com.ixtavik.factory.bean;

/**
 * JSON body that asks for the pay order of a source deal.
 */
public class PaySubmitBean {

    private String businessId;
    private String attachType;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }
}
