package com.ixtavik.factory.bean;

import java.io.Serializable;

/**
 * A bound bank card (or wallet). bindOwnerType: 0 wallet, 1 own card, 2 someone else's card;
 * bandBankDefault 1 marks the default card. Travels between screens in the "bankBean" extra.
 */
public class BindBankBean implements Serializable {

    private String bindId;
    private String bindBankId;
    private int bindOwnerType;
    private int bandBankDefault;
    private String bankName;
    private String bindBankRealname;
    private String bindBankAccount;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setBindBankId(String bindBankId) {
        this.bindBankId = bindBankId;
    }

    public int getBindOwnerType() {
        return bindOwnerType;
    }

    public void setBindOwnerType(int bindOwnerType) {
        this.bindOwnerType = bindOwnerType;
    }

    public int getBandBankDefault() {
        return bandBankDefault;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBindBankRealname() {
        return bindBankRealname;
    }

    public String getBindBankAccount() {
        return bindBankAccount;
    }

    public void setBindBankAccount(String bindBankAccount) {
        this.bindBankAccount = bindBankAccount;
    }
}
