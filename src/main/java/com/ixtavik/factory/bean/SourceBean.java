/*
 * Holds a list of source entries together with a separate integer total, with plain getters and
 * setters and no logic. Each entry keeps ids, contact details, status, timing and address values
 * mostly as Strings, plus a few ints and a list of goods-name entries. The entry type and its
 * goods type are non-static inner classes, so each instance needs an enclosing SourceBean or
 * SourceBeanList. None of the types here implements Serializable.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike ShippingTakeBean. Java serialization of a SourceBean
 * fails with NotSerializableException.
 */
public class SourceBean {

    /**
     * Stored by reference and null until set.
     */
    private List<SourceBeanList> list;
    /**
     * Independent of the list. Nothing here keeps it equal to the list's size, so it may count
     * entries that are not in the list.
     */
    private int total;

    public List<SourceBeanList> getList() {
        return list;
    }

    public void setList(List<SourceBeanList> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A non-static inner class, so each entry is created through some SourceBean and keeps a
     * hidden reference to it.
     */
    public class SourceBeanList {
        private String relationsId;
        private String relationsCode;
        /**
         * A String, so comparisons must use string values such as "1", not ints.
         */
        private String relationsStatus;//货源状态：0 取消， 1 成交
        private String sourceId;
        private String truckingId;
        private String sourceServiceFee;
        private String sourceContacts;
        private String sourceMobile;
        private String sourceClosingDate;
        /**
         * An int that reads 0 when not provided, the same as an explicit 0.
         */
        private int sourceQuote;
        /**
         * This and remainingMinutes are Strings. Any countdown arithmetic needs parsing by the
         * caller.
         */
        private String remainingHours;
        private String remainingMinutes;
        private String truckingLoadTime;
        /**
         * A plain String here, unlike ShippingTakeBean, which holds addresses as structured beans
         * with coordinates.
         */
        private String truckingLoadAddress;
        private String truckingUnloadAddress;
        /**
         * This and groupCollectFlag are unchecked ints defaulting to 0.
         */
        private int userStatus;
        private int groupCollectFlag;
        private String truckingFreightTotal;
        /**
         * Stored by reference with no copy. Its elements are inner instances tied to some
         * SourceBeanList.
         */
        private List<TruckingGoodsListBean> truckingGoodsList;

        public String getRelationsCode() {
            return relationsCode;
        }

        public void setRelationsCode(String relationsCode) {
            this.relationsCode = relationsCode;
        }

        public String getRelationsId() {
            return relationsId;
        }

        public void setRelationsId(String relationsId) {
            this.relationsId = relationsId;
        }

        public String getRelationsStatus() {
            return relationsStatus;
        }

        public void setRelationsStatus(String relationsStatus) {
            this.relationsStatus = relationsStatus;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getTruckingId() {
            return truckingId;
        }

        public void setTruckingId(String truckingId) {
            this.truckingId = truckingId;
        }

        public String getSourceServiceFee() {
            return sourceServiceFee;
        }

        public void setSourceServiceFee(String sourceServiceFee) {
            this.sourceServiceFee = sourceServiceFee;
        }

        public String getSourceContacts() {
            return sourceContacts;
        }

        public void setSourceContacts(String sourceContacts) {
            this.sourceContacts = sourceContacts;
        }

        public String getSourceMobile() {
            return sourceMobile;
        }

        public void setSourceMobile(String sourceMobile) {
            this.sourceMobile = sourceMobile;
        }

        public String getSourceClosingDate() {
            return sourceClosingDate;
        }

        public void setSourceClosingDate(String sourceClosingDate) {
            this.sourceClosingDate = sourceClosingDate;
        }

        public int getSourceQuote() {
            return sourceQuote;
        }

        public void setSourceQuote(int sourceQuote) {
            this.sourceQuote = sourceQuote;
        }

        public String getRemainingHours() {
            return remainingHours;
        }

        public void setRemainingHours(String remainingHours) {
            this.remainingHours = remainingHours;
        }

        public String getRemainingMinutes() {
            return remainingMinutes;
        }

        public void setRemainingMinutes(String remainingMinutes) {
            this.remainingMinutes = remainingMinutes;
        }

        public String getTruckingLoadTime() {
            return truckingLoadTime;
        }

        public void setTruckingLoadTime(String truckingLoadTime) {
            this.truckingLoadTime = truckingLoadTime;
        }

        public String getTruckingLoadAddress() {
            return truckingLoadAddress;
        }

        public void setTruckingLoadAddress(String truckingLoadAddress) {
            this.truckingLoadAddress = truckingLoadAddress;
        }

        public String getTruckingUnloadAddress() {
            return truckingUnloadAddress;
        }

        public void setTruckingUnloadAddress(String truckingUnloadAddress) {
            this.truckingUnloadAddress = truckingUnloadAddress;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public int getGroupCollectFlag() {
            return groupCollectFlag;
        }

        public void setGroupCollectFlag(int groupCollectFlag) {
            this.groupCollectFlag = groupCollectFlag;
        }

        public String getTruckingFreightTotal() {
            return truckingFreightTotal;
        }

        public void setTruckingFreightTotal(String truckingFreightTotal) {
            this.truckingFreightTotal = truckingFreightTotal;
        }

        public List<TruckingGoodsListBean> getTruckingGoodsList() {
            return truckingGoodsList;
        }

        public void setTruckingGoodsList(List<TruckingGoodsListBean> truckingGoodsList) {
            this.truckingGoodsList = truckingGoodsList;
        }

        /**
         * Nested inside an inner class, so each instance needs an enclosing SourceBeanList, which
         * in turn needs a SourceBean.
         */
        public class TruckingGoodsListBean {
            private String goodsName;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
