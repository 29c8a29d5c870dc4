package com.ixtavik.factory.bean;

/**
 * The payee of a waybill (findShippingContractAccount). payInFlag follows
 * BindBankBean.bindOwnerType; payInAccount is the bound card id.
 */
public class ManagerValueBean {

    private String payInRealName;
    private int payInFlag;
    private String payInRealCode;
    private String payInAccount;

    public String getPayInRealName() {
        return payInRealName;
    }

    public int getPayInFlag() {
        return payInFlag;
    }

    public String getPayInRealCode() {
        return payInRealCode;
    }

    public String getPayInAccount() {
        return payInAccount;
    }
}
