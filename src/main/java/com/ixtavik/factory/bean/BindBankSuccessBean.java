package com.ixtavik.factory.bean;

/**
 * Answer of a withdrawal or transfer: what the result screen shows.
 */
public class BindBankSuccessBean {

    private String bankName;
    private String withdrawAmount;
    private String createTime;

    public String getBankName() {
        return bankName;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
