/*
 * Has only a setter, so it exists just to be serialized. An unset list stays null.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * JSON body of POST /pay/api/v1/pay/executeSubAccount.
 */
public class PayRecordIdListBean {

    private List<Integer> payRecordIdList;

    public void setPayRecordIdList(List<Integer> payRecordIdList) {
        this.payRecordIdList = payRecordIdList;
    }
}
