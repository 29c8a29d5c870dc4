package com.ixtavik.factory.bean;

/**
 * Answer of POST /pay/api/v1/finance/listApp: the month's income and spending totals and
 * the page of rows.
 */
public class BillListBean {

    private String inTotal;
    private String outTotal;
    private BillBean list;

    public String getInTotal() {
        return inTotal;
    }

    public String getOutTotal() {
        return outTotal;
    }

    public BillBean getList() {
        return list;
    }
}
