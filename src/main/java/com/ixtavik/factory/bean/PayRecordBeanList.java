/*
 * Pairs one page of rows with a reported total. Nothing here keeps total equal to the list size,
 * and list stays null if unset.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * One page of PayRecordBean.
 */
public class PayRecordBeanList {

    private List<PayRecordBean> list;
    private int total;

    public List<PayRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
