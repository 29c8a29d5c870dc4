/*
 * Four int state codes of one deal, read-only. A code missing from the response stays 0, so 0
 * cannot be told apart from an absent value.
 */
package com.ixtavik.factory.bean;

/**
 * State of a source deal (GET /order/api/v1/truckingSource/getStatus).
 */
public class PayStatusBean {

    private int relationsPayStatus;
    private int relationsQuoteStatus;
    private int sourceQuote;
    private int relationsFeeWay;

    public int getRelationsPayStatus() {
        return relationsPayStatus;
    }

    public int getRelationsQuoteStatus() {
        return relationsQuoteStatus;
    }

    public int getSourceQuote() {
        return sourceQuote;
    }

    public int getRelationsFeeWay() {
        return relationsFeeWay;
    }
}
