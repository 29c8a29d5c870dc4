package com.ixtavik.factory.bean;

import java.util.List;

/**
 * One page of waybills (toBeConfirmed, finishedList, isReceivedShippings).
 */
public class CusShippingTakeBean {

    private List<ShippingTakeBean> list;
    private int total;

    public List<ShippingTakeBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
