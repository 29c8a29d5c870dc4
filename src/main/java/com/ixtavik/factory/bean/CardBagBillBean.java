package com.ixtavik.factory.bean;

import java.util.List;

/**
 * Answer of GET /card/api/v1/tmsCardRecord/getMyCardRecord: balance and sums of one
 * card, with a page of its records.
 */
public class CardBagBillBean {

    private double balance;
    private String sumRecharge;
    private String sumConsume;
    private ConsumeListBean consumeList;

    public double getBalance() {
        return balance;
    }

    public String getSumRecharge() {
        return sumRecharge;
    }

    public String getSumConsume() {
        return sumConsume;
    }

    public ConsumeListBean getConsumeList() {
        return consumeList;
    }

    /**
     * One page of card records.
     */
    public static class ConsumeListBean {

        private List<CardBagBean> list;
        private int total;

        public List<CardBagBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
