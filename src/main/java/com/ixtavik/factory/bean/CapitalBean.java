/*
 * Holds one fund movement as read-only data: twelve private fields, each with a getter and none
 * with a setter or constructor, so nothing in the class assigns them and each keeps its Java
 * default, null for the Strings and 0.0 for payAmount, unless the response fills it. The out*
 * fields describe the paying account and the in* fields the receiving one, each as a name, account
 * number and bank address.
 */
package com.ixtavik.factory.bean;

/**
 * One fund movement of GET /pay/api/v1/pay/queryFlowList: payer and payee accounts,
 * amount and bank serial number.
 */
public class CapitalBean {

    private String payShippingCode;
    private String payCode;
    private String outAccountVirtualRealname;
    private String outAccountVirtualNo;
    private String outGroupBankAddress;
    private String inAccountVirtualRealname;
    private String inAccountVirtualNo;
    private String inGroupBankAddress;
    private String payFlagName;
    private String createTime;
    private String seqNo;
    /**
     * This is the only numeric field, so an absent amount reads as 0.0, the same as a real zero
     * movement.
     */
    private double payAmount;

    public String getPayShippingCode() {
        return payShippingCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getOutAccountVirtualRealname() {
        return outAccountVirtualRealname;
    }

    public String getOutAccountVirtualNo() {
        return outAccountVirtualNo;
    }

    public String getOutGroupBankAddress() {
        return outGroupBankAddress;
    }

    public String getInAccountVirtualRealname() {
        return inAccountVirtualRealname;
    }

    public String getInAccountVirtualNo() {
        return inAccountVirtualNo;
    }

    public String getInGroupBankAddress() {
        return inGroupBankAddress;
    }

    public String getPayFlagName() {
        return payFlagName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
