/*
 * Plain holder for one page of finance rows: list holds this page's rows, and total is a separate
 * number. There is no logic beyond the getters. Each ListBean keeps its codes as ints, and its
 * amount and time as strings.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * One page of finance rows, the inner "list" of BillListBean.
 */
public class BillBean {

    /**
     * Can be null or empty when a page has no rows. Nothing here substitutes an empty list, so
     * callers must check before they iterate.
     */
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One finance row. financeClass: 1 recharge, 2 withdrawal, 3 receipt, 4 other payment;
     * payFlag: 1 advance, 2 on arrival, 3 on receipt, 5 surcharge; payInFlag 1 means a bank card.
     */
    public static class ListBean {

        private String createTime;
        /**
         * Kept as an int, so an absent value reads 0, which matches none of the codes 1 to 4
         * listed above.
         */
        private int financeClass;
        /**
         * Stored as a string, so sign, decimals and formatting stay as they came. Parse it before
         * doing any arithmetic.
         */
        private String financeChangeAmount;
        private String financeTypeName;
        private int payInFlag;
        private String bindBankAccount;
        private int financeType;
        private int payFlag;
        private String financeShippingCode;
        private String financeShippingId;
        private String financeBusinessCode;
        private String driverName;

        public String getCreateTime() {
            return createTime;
        }

        public int getFinanceClass() {
            return financeClass;
        }

        public String getFinanceChangeAmount() {
            return financeChangeAmount;
        }

        public String getFinanceTypeName() {
            return financeTypeName;
        }

        public int getPayInFlag() {
            return payInFlag;
        }

        public String getBindBankAccount() {
            return bindBankAccount;
        }

        public int getFinanceType() {
            return financeType;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public String getFinanceShippingCode() {
            return financeShippingCode;
        }

        public String getFinanceShippingId() {
            return financeShippingId;
        }

        public String getFinanceBusinessCode() {
            return financeBusinessCode;
        }

        public String getDriverName() {
            return driverName;
        }
    }
}
