package com.ixtavik.factory.bean;

import java.util.List;

/**
 * The pay ids of one split request and whether it is being sent (update).
 */
public class PayRecordId {

    private List<Integer> payId;
    private boolean update;

    public PayRecordId(List<Integer> payId, boolean update) {
        this.payId = payId;
        this.update = update;
    }

    public List<Integer> getPayId() {
        return payId;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
