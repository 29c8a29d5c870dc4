/*
 * Carries one shipping record as a tree of plain data objects: the record's own identifiers,
 * driver and vehicle text, times held as strings, money amounts and flags, plus nested objects for
 * the trucking assignment with its price and two addresses, an extra price, an order price, an
 * order project, the load and unload receipts and the list of goods. No method here does more than
 * store or return a field. Every setter keeps its argument exactly as passed, with no validation,
 * conversion or copy. Fields that describe the same thing at two levels are never synced by these
 * methods, so whoever fills the tree must keep them consistent.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every int at 0,
 * every double at 0.0 and every reference at null until setters fill it. The nested types are
 * static, so each can be created on its own without an enclosing ShippingInfoBean.
 */
public class ShippingInfoBean {

    /**
     * Primitive int, so an id that was never set reads as 0 and cannot be told apart from a real
     * id of 0. LoadReceiptBean and UnloadReceiptBean each hold their own shippingId, and nothing
     * here checks that they match this one.
     */
    private int shippingId;
    /**
     * Kept apart from orderCode and from the orderId and orderCode inside the nested TruckingBean.
     * Changing one leaves the others as they were.
     */
    private int orderId;
    private String orderCode;
    /**
     * Independent of trucking: setTrucking does not copy its truckingId here, and setTruckingId
     * does not touch the nested object. A reader comparing the two must do it explicitly.
     */
    private int truckingId;
    /**
     * Null until set. A chain such as getTrucking().getTruckingLoadAddress().getAddressDetail()
     * needs a null check at every link, because each nested reference defaults to null.
     */
    private TruckingBean trucking;
    /**
     * Typed TruckingPriceBeanX, a different class from the TruckingPriceBean stored under the same
     * field name inside trucking. The two have different fields and field types (double and String
     * here, Object there), so one cannot be assigned to the other.
     */
    private TruckingPriceBeanX truckingPrice;
    /**
     * Null until set. It exposes only a creation time through accessors, so any settlement price
     * the caller needs comes from truckingPrice or the nested trucking price instead.
     */
    private OrderPriceBean orderPrice;
    /**
     * Null until set. The settlement class it carries is a bare int, with no mapping to names in
     * this class.
     */
    private OrderProjectBean orderProject;
    /**
     * Free text, like carCode and driverMobile below. The setters accept any string, including
     * null and empty, with no format check on the mobile number.
     */
    private String driverName;
    private String carCode;
    private String driverMobile;
    /**
     * Held as text next to the numeric shippingId. The two are separate fields, and setting one
     * does not derive the other.
     */
    private String shippingCode;
    //装货时间
    private String shippingLoadTime;
    //卸货时间
    private String shippingUnloadTime;
    /**
     * Free text kept exactly as passed to the setter.
     */
    private String shippingInvoiceOther;
    /**
     * Whole-number int, whereas the nested TruckingBean keeps its advance card as a String. Moving
     * a value between the two levels needs an explicit parse or format by the caller.
     */
    private int shippingAdvanceCard;
    /**
     * The amount fields of this class (advance, damage, overdue, other, management, premium,
     * insured) are ints, so they hold whole numbers only: a value such as 12.5 cannot be stored
     * and must be rounded or scaled by the caller before setting. Only shippingPayAmt is a double.
     */
    private int shippingAdvanceAmt;
    //破损
    private int shippingDamageAmt;
    //超期
    private int shippingOverdueAmt;
    //其它
    private int shippingOtherAmt;
    //管理费
    private int shippingManagementAmt;
    /**
     * Text that goes with shippingOtherAmt. Nothing here requires a description when the amount is
     * non-zero, or an amount when a description is present.
     */
    private String shippingOtherAmtDesc;
    //保险标志
    private int shippingPremiumFlag;
    //保费
    private int shippingPremiumAmt;
    //保险金额
    private int shippingInsuredAmt;

    //应付差额
    private double shippingPayAmt;
    /**
     * Kept as text, like every time field in this file. No parsing or format check happens here,
     * so the string comes back exactly as it was set, or null if never set.
     */
    private String shippingPayTime;
    /**
     * Stored separately from shippingStatusName. Setting the code does not update the name, so a
     * caller that changes one has to set the other to keep them matching.
     */
    private int shippingStatus;
    private String shippingStatusName;
    /**
     * One of several createTime fields in this tree: the trucking, both price objects, the order
     * price, the order project and both receipts each keep their own, and none is copied from
     * another.
     */
    private String createTime;
    /**
     * Separate class from the one held in unloadReceipt, even though both declare the same fields.
     * A value of one type cannot be passed to the other's setter.
     */
    private LoadReceiptBean loadReceipt;
    private UnloadReceiptBean unloadReceipt;
    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getShippingGoodsList, and vice versa. Null until set; an empty list and null are different
     * states here.
     */
    private List<ShippingGoodsListBean> shippingGoodsList;
    //信用评分
    private String creditTotalScore;
    /**
     * Distinct from trucking.getCreateTime(). The two are never synced here, so they may differ or
     * one may be null while the other is set.
     */
    private String truckingCreateTime;

    //收货时间
    private String shippingReceiveTime;

    public String getShippingReceiveTime() {
        return shippingReceiveTime;
    }

    public void setShippingReceiveTime(String shippingReceiveTime) {
        this.shippingReceiveTime = shippingReceiveTime;
    }

    public String getCreditTotalScore() {
        return creditTotalScore;
    }

    public void setCreditTotalScore(String creditTotalScore) {
        this.creditTotalScore = creditTotalScore;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getTruckingId() {
        return truckingId;
    }

    public void setTruckingId(int truckingId) {
        this.truckingId = truckingId;
    }

    public TruckingBean getTrucking() {
        return trucking;
    }

    public void setTrucking(TruckingBean trucking) {
        this.trucking = trucking;
    }

    public TruckingPriceBeanX getTruckingPrice() {
        return truckingPrice;
    }

    public void setTruckingPrice(TruckingPriceBeanX truckingPrice) {
        this.truckingPrice = truckingPrice;
    }

    public OrderPriceBean getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(OrderPriceBean orderPrice) {
        this.orderPrice = orderPrice;
    }

    public OrderProjectBean getOrderProject() {
        return orderProject;
    }

    public void setOrderProject(OrderProjectBean orderProject) {
        this.orderProject = orderProject;
    }

    public String getTruckingCreateTime() {
        return truckingCreateTime;
    }

    public void setTruckingCreateTime(String truckingCreateTime) {
        this.truckingCreateTime = truckingCreateTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getShippingLoadTime() {
        return shippingLoadTime;
    }

    public void setShippingLoadTime(String shippingLoadTime) {
        this.shippingLoadTime = shippingLoadTime;
    }

    public String getShippingUnloadTime() {
        return shippingUnloadTime;
    }

    public void setShippingUnloadTime(String shippingUnloadTime) {
        this.shippingUnloadTime = shippingUnloadTime;
    }

    public String getShippingInvoiceOther() {
        return shippingInvoiceOther;
    }

    public void setShippingInvoiceOther(String shippingInvoiceOther) {
        this.shippingInvoiceOther = shippingInvoiceOther;
    }

    public int getShippingAdvanceCard() {
        return shippingAdvanceCard;
    }

    public void setShippingAdvanceCard(int shippingAdvanceCard) {
        this.shippingAdvanceCard = shippingAdvanceCard;
    }

    public int getShippingAdvanceAmt() {
        return shippingAdvanceAmt;
    }

    public void setShippingAdvanceAmt(int shippingAdvanceAmt) {
        this.shippingAdvanceAmt = shippingAdvanceAmt;
    }

    public int getShippingDamageAmt() {
        return shippingDamageAmt;
    }

    public void setShippingDamageAmt(int shippingDamageAmt) {
        this.shippingDamageAmt = shippingDamageAmt;
    }

    public int getShippingOverdueAmt() {
        return shippingOverdueAmt;
    }

    public void setShippingOverdueAmt(int shippingOverdueAmt) {
        this.shippingOverdueAmt = shippingOverdueAmt;
    }

    public int getShippingOtherAmt() {
        return shippingOtherAmt;
    }

    public void setShippingOtherAmt(int shippingOtherAmt) {
        this.shippingOtherAmt = shippingOtherAmt;
    }

    public int getShippingManagementAmt() {
        return shippingManagementAmt;
    }

    public void setShippingManagementAmt(int shippingManagementAmt) {
        this.shippingManagementAmt = shippingManagementAmt;
    }

    public String getShippingOtherAmtDesc() {
        return shippingOtherAmtDesc;
    }

    public void setShippingOtherAmtDesc(String shippingOtherAmtDesc) {
        this.shippingOtherAmtDesc = shippingOtherAmtDesc;
    }

    public int getShippingPremiumFlag() {
        return shippingPremiumFlag;
    }

    public void setShippingPremiumFlag(int shippingPremiumFlag) {
        this.shippingPremiumFlag = shippingPremiumFlag;
    }

    public int getShippingPremiumAmt() {
        return shippingPremiumAmt;
    }

    public void setShippingPremiumAmt(int shippingPremiumAmt) {
        this.shippingPremiumAmt = shippingPremiumAmt;
    }

    public int getShippingInsuredAmt() {
        return shippingInsuredAmt;
    }

    public void setShippingInsuredAmt(int shippingInsuredAmt) {
        this.shippingInsuredAmt = shippingInsuredAmt;
    }

    /**
     * Declared before its getter, unlike the other pairs; the order has no effect on behaviour.
     */
    public void setShippingPayAmt(double shippingPayAmt) {
        this.shippingPayAmt = shippingPayAmt;
    }

    public double getShippingPayAmt() {
        return shippingPayAmt;
    }

    public String getShippingPayTime() {
        return shippingPayTime;
    }

    public void setShippingPayTime(String shippingPayTime) {
        this.shippingPayTime = shippingPayTime;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getShippingStatusName() {
        return shippingStatusName;
    }

    public void setShippingStatusName(String shippingStatusName) {
        this.shippingStatusName = shippingStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public LoadReceiptBean getLoadReceipt() {
        return loadReceipt;
    }

    public void setLoadReceipt(LoadReceiptBean loadReceipt) {
        this.loadReceipt = loadReceipt;
    }

    public UnloadReceiptBean getUnloadReceipt() {
        return unloadReceipt;
    }

    public void setUnloadReceipt(UnloadReceiptBean unloadReceipt) {
        this.unloadReceipt = unloadReceipt;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding to the result adds to this
     * bean's goods.
     */
    public List<ShippingGoodsListBean> getShippingGoodsList() {
        return shippingGoodsList;
    }

    /**
     * Keeps the passed reference as is. Passing null clears the goods, and later
     * getShippingGoodsList calls return null.
     */
    public void setShippingGoodsList(List<ShippingGoodsListBean> shippingGoodsList) {
        this.shippingGoodsList = shippingGoodsList;
    }

    /**
     * Describes the trucking assignment of a shipment. It holds ids for its price, order price and
     * both addresses alongside nested objects for the price and the two addresses. Ids and objects
     * are set independently, so an id and the object it seems to name can disagree.
     */
    public static class TruckingBean {

        private int truckingId;
        private int orderId;
        private String orderCode;
        /**
         * Int group id, default 0 when unset. The nested TruckingPriceBean keeps its own groupId
         * as an Object, so comparing the two needs a type check and conversion first.
         */
        private int groupId;
        private String truckingCode;
        private int truckingProjectId;
        /**
         * Independent of truckingPrice below. setTruckingPrice does not read or write this id.
         */
        private int truckingPriceId;
        private TruckingPriceBean truckingPrice;
        private int truckingOrderPriceId;
        /**
         * Set separately from truckingLoadAddress. TruckingLoadAddressBean has its own
         * truckingAddressId that nothing here compares with this one; the same holds for the
         * unload id below.
         */
        private int truckingLoadAddressId;
        private int truckingUnloadAddressId;
        /**
         * The unit is free text and the total a whole-number int. No code here multiplies goods
         * quantities into the total or checks the unit against ShippingGoodsListBean's settlement
         * unit.
         */
        private String truckingFreightUnit;
        private int truckingFreightTotal;
        private String truckingLoadTime;
        private String truckingUnloadTime;
        /**
         * Plain int with no range check; the meaning of each value is not defined in this class.
         */
        private int truckingUnloadSettlement;
        /**
         * Whole-number amounts at trucking level. They are separate from shippingManagementAmt and
         * shippingOtherAmt on the outer bean, and neither level is derived from the other.
         */
        private int truckingManagementAmt;
        private String truckingOtherAmtDesc;
        private int truckingOtherAmt;
        /**
         * Held as String here while the outer bean's advance amount and card are ints. Converting
         * between levels needs parsing, which can fail on non-numeric text.
         */
        private String truckingAdvanceAmt;
        private String truckingAdvanceCard;
        /**
         * Status code for the trucking, separate from the outer shippingStatus. The two are never
         * compared or copied by these methods.
         */
        private int truckingStatus;
        private String createTime;
        /**
         * Default 0 when unset, so an unknown user and a user with id 0 read the same.
         */
        private int createUserId;
        private String updateTime;
        private int updateUserId;
        /**
         * Null until set. The field names differ in casing: the address object uses UnLoad while
         * the id field uses Unload.
         */
        private TruckingLoadAddressBean truckingLoadAddress;
        private TruckingUnLoadAddressBean truckingUnLoadAddress;

        public TruckingLoadAddressBean getTruckingLoadAddress() {
            return truckingLoadAddress;
        }

        public void setTruckingLoadAddress(TruckingLoadAddressBean truckingLoadAddress) {
            this.truckingLoadAddress = truckingLoadAddress;
        }

        /**
         * Note the capital L in UnLoad. The matching id accessor is getTruckingUnloadAddressId
         * with a lowercase l, so callers must use the exact spelling.
         */
        public TruckingUnLoadAddressBean getTruckingUnLoadAddress() {
            return truckingUnLoadAddress;
        }

        public void setTruckingUnLoadAddress(TruckingUnLoadAddressBean truckingUnLoadAddress) {
            this.truckingUnLoadAddress = truckingUnLoadAddress;
        }

        public int getTruckingId() {
            return truckingId;
        }

        public void setTruckingId(int truckingId) {
            this.truckingId = truckingId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getTruckingCode() {
            return truckingCode;
        }

        public void setTruckingCode(String truckingCode) {
            this.truckingCode = truckingCode;
        }

        public int getTruckingProjectId() {
            return truckingProjectId;
        }

        public void setTruckingProjectId(int truckingProjectId) {
            this.truckingProjectId = truckingProjectId;
        }

        public int getTruckingPriceId() {
            return truckingPriceId;
        }

        public void setTruckingPriceId(int truckingPriceId) {
            this.truckingPriceId = truckingPriceId;
        }

        public TruckingPriceBean getTruckingPrice() {
            return truckingPrice;
        }

        public void setTruckingPrice(TruckingPriceBean truckingPrice) {
            this.truckingPrice = truckingPrice;
        }

        public int getTruckingOrderPriceId() {
            return truckingOrderPriceId;
        }

        public void setTruckingOrderPriceId(int truckingOrderPriceId) {
            this.truckingOrderPriceId = truckingOrderPriceId;
        }

        public int getTruckingLoadAddressId() {
            return truckingLoadAddressId;
        }

        public void setTruckingLoadAddressId(int truckingLoadAddressId) {
            this.truckingLoadAddressId = truckingLoadAddressId;
        }

        public int getTruckingUnloadAddressId() {
            return truckingUnloadAddressId;
        }

        public void setTruckingUnloadAddressId(int truckingUnloadAddressId) {
            this.truckingUnloadAddressId = truckingUnloadAddressId;
        }

        public String getTruckingFreightUnit() {
            return truckingFreightUnit;
        }

        public void setTruckingFreightUnit(String truckingFreightUnit) {
            this.truckingFreightUnit = truckingFreightUnit;
        }

        public int getTruckingFreightTotal() {
            return truckingFreightTotal;
        }

        public void setTruckingFreightTotal(int truckingFreightTotal) {
            this.truckingFreightTotal = truckingFreightTotal;
        }

        public String getTruckingLoadTime() {
            return truckingLoadTime;
        }

        public void setTruckingLoadTime(String truckingLoadTime) {
            this.truckingLoadTime = truckingLoadTime;
        }

        public String getTruckingUnloadTime() {
            return truckingUnloadTime;
        }

        public void setTruckingUnloadTime(String truckingUnloadTime) {
            this.truckingUnloadTime = truckingUnloadTime;
        }

        public int getTruckingUnloadSettlement() {
            return truckingUnloadSettlement;
        }

        public void setTruckingUnloadSettlement(int truckingUnloadSettlement) {
            this.truckingUnloadSettlement = truckingUnloadSettlement;
        }

        public int getTruckingManagementAmt() {
            return truckingManagementAmt;
        }

        public void setTruckingManagementAmt(int truckingManagementAmt) {
            this.truckingManagementAmt = truckingManagementAmt;
        }

        public String getTruckingOtherAmtDesc() {
            return truckingOtherAmtDesc;
        }

        public void setTruckingOtherAmtDesc(String truckingOtherAmtDesc) {
            this.truckingOtherAmtDesc = truckingOtherAmtDesc;
        }

        public int getTruckingOtherAmt() {
            return truckingOtherAmt;
        }

        public void setTruckingOtherAmt(int truckingOtherAmt) {
            this.truckingOtherAmt = truckingOtherAmt;
        }

        public String getTruckingAdvanceAmt() {
            return truckingAdvanceAmt;
        }

        public void setTruckingAdvanceAmt(String truckingAdvanceAmt) {
            this.truckingAdvanceAmt = truckingAdvanceAmt;
        }

        public String getTruckingAdvanceCard() {
            return truckingAdvanceCard;
        }

        public void setTruckingAdvanceCard(String truckingAdvanceCard) {
            this.truckingAdvanceCard = truckingAdvanceCard;
        }

        public int getTruckingStatus() {
            return truckingStatus;
        }

        public void setTruckingStatus(int truckingStatus) {
            this.truckingStatus = truckingStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        /**
         * Nearly every field is declared Object, so the setters accept a value of any type,
         * including null. A reader has to check the runtime type before casting; a wrong cast
         * throws ClassCastException at the caller, not here.
         */
        public static class TruckingPriceBean {

            /**
             * Object priceId sits beside the int truckingPriceId further down. These are two
             * fields with no link kept between them.
             */
            private Object priceId;
            private Object groupId;
            private Object projectId;
            private Object priceType;
            private Object priceName;
            /**
             * Deficit and rise settings come in sets of way, value and unit price, each an untyped
             * Object. This class does not combine or validate them; any arithmetic on them is done
             * by callers after casting.
             */
            private Object priceDeficitWay;
            private Object priceDeficitValue;
            private Object priceDeficitUnitprice;
            private Object priceRiseWay;
            private Object priceRiseValue;
            private Object priceRiseUnitprice;
            /**
             * The three deduct fields here are Object, while TruckingPriceBeanX declares fields of
             * the same names as String.
             */
            private Object priceDamageDeduct;
            private Object priceOverdueDeduct;
            private Object priceOtherDeduct;
            private Object priceStatus;
            /**
             * Unlike the surrounding Object fields, these four have concrete types: String times
             * and int user ids that default to 0.
             */
            private String createTime;
            private int createUserId;
            private String updateTime;
            private int updateUserId;
            /**
             * An untyped nested value with no structure defined here. Callers must check what was
             * stored before using it.
             */
            private Object project;
            /**
             * Primitive int, so 0 when unset, unlike the Object fields above, which default to
             * null.
             */
            private int truckingPriceId;
            /**
             * Declared Object, whereas TruckingBean.truckingId is an int. Comparing the two needs
             * an unboxing or conversion step by the caller.
             */
            private Object truckingId;

            public Object getPriceId() {
                return priceId;
            }

            public void setPriceId(Object priceId) {
                this.priceId = priceId;
            }

            public Object getGroupId() {
                return groupId;
            }

            public void setGroupId(Object groupId) {
                this.groupId = groupId;
            }

            public Object getProjectId() {
                return projectId;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public Object getPriceType() {
                return priceType;
            }

            public void setPriceType(Object priceType) {
                this.priceType = priceType;
            }

            public Object getPriceName() {
                return priceName;
            }

            public void setPriceName(Object priceName) {
                this.priceName = priceName;
            }

            public Object getPriceDeficitWay() {
                return priceDeficitWay;
            }

            public void setPriceDeficitWay(Object priceDeficitWay) {
                this.priceDeficitWay = priceDeficitWay;
            }

            public Object getPriceDeficitValue() {
                return priceDeficitValue;
            }

            public void setPriceDeficitValue(Object priceDeficitValue) {
                this.priceDeficitValue = priceDeficitValue;
            }

            public Object getPriceDeficitUnitprice() {
                return priceDeficitUnitprice;
            }

            public void setPriceDeficitUnitprice(Object priceDeficitUnitprice) {
                this.priceDeficitUnitprice = priceDeficitUnitprice;
            }

            public Object getPriceRiseWay() {
                return priceRiseWay;
            }

            public void setPriceRiseWay(Object priceRiseWay) {
                this.priceRiseWay = priceRiseWay;
            }

            public Object getPriceRiseValue() {
                return priceRiseValue;
            }

            public void setPriceRiseValue(Object priceRiseValue) {
                this.priceRiseValue = priceRiseValue;
            }

            public Object getPriceRiseUnitprice() {
                return priceRiseUnitprice;
            }

            public void setPriceRiseUnitprice(Object priceRiseUnitprice) {
                this.priceRiseUnitprice = priceRiseUnitprice;
            }

            public Object getPriceDamageDeduct() {
                return priceDamageDeduct;
            }

            public void setPriceDamageDeduct(Object priceDamageDeduct) {
                this.priceDamageDeduct = priceDamageDeduct;
            }

            public Object getPriceOverdueDeduct() {
                return priceOverdueDeduct;
            }

            public void setPriceOverdueDeduct(Object priceOverdueDeduct) {
                this.priceOverdueDeduct = priceOverdueDeduct;
            }

            public Object getPriceOtherDeduct() {
                return priceOtherDeduct;
            }

            public void setPriceOtherDeduct(Object priceOtherDeduct) {
                this.priceOtherDeduct = priceOtherDeduct;
            }

            public Object getPriceStatus() {
                return priceStatus;
            }

            public void setPriceStatus(Object priceStatus) {
                this.priceStatus = priceStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }

            public int getTruckingPriceId() {
                return truckingPriceId;
            }

            public void setTruckingPriceId(int truckingPriceId) {
                this.truckingPriceId = truckingPriceId;
            }

            public Object getTruckingId() {
                return truckingId;
            }

            public void setTruckingId(Object truckingId) {
                this.truckingId = truckingId;
            }
        }
    }

    /**
     * Same fields and accessors as TruckingUnLoadAddressBean, but a separate class, so a load
     * address object cannot be passed where an unload one is expected. Any copy between them has
     * to go field by field.
     */
    public static class TruckingLoadAddressBean {

        /**
         * An int area id, 0 when unset. No area lookup or name is kept here.
         */
        private int addressAreaId;
        private String addressCompany;
        /**
         * Contact name and mobile are free text with no format check on the number.
         */
        private String addressContactMobile;
        private String addressContacter;
        private String addressDetail;
        /**
         * Plain int stored as given. Nothing in either address class fixes a particular value for
         * load or unload; that comes from whoever fills it.
         */
        private int addressType;
        /**
         * Its own id, not checked against TruckingBean.truckingLoadAddressId.
         */
        private int truckingAddressId;

        public int getAddressAreaId() {
            return addressAreaId;
        }

        public void setAddressAreaId(int addressAreaId) {
            this.addressAreaId = addressAreaId;
        }

        public String getAddressCompany() {
            return addressCompany;
        }

        public void setAddressCompany(String addressCompany) {
            this.addressCompany = addressCompany;
        }

        public String getAddressContactMobile() {
            return addressContactMobile;
        }

        public void setAddressContactMobile(String addressContactMobile) {
            this.addressContactMobile = addressContactMobile;
        }

        public String getAddressContacter() {
            return addressContacter;
        }

        public void setAddressContacter(String addressContacter) {
            this.addressContacter = addressContacter;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public int getTruckingAddressId() {
            return truckingAddressId;
        }

        public void setTruckingAddressId(int truckingAddressId) {
            this.truckingAddressId = truckingAddressId;
        }
    }

    /**
     * Mirrors TruckingLoadAddressBean field for field. Keep the two in step when adding fields,
     * since no shared base type forces it.
     */
    public static class TruckingUnLoadAddressBean {

        private int addressAreaId;
        private String addressCompany;
        private String addressContactMobile;
        private String addressContacter;
        private String addressDetail;
        private int addressType;
        /**
         * Not checked against TruckingBean.truckingUnloadAddressId.
         */
        private int truckingAddressId;

        public int getAddressAreaId() {
            return addressAreaId;
        }

        public void setAddressAreaId(int addressAreaId) {
            this.addressAreaId = addressAreaId;
        }

        public String getAddressCompany() {
            return addressCompany;
        }

        public void setAddressCompany(String addressCompany) {
            this.addressCompany = addressCompany;
        }

        public String getAddressContactMobile() {
            return addressContactMobile;
        }

        public void setAddressContactMobile(String addressContactMobile) {
            this.addressContactMobile = addressContactMobile;
        }

        public String getAddressContacter() {
            return addressContacter;
        }

        public void setAddressContacter(String addressContacter) {
            this.addressContacter = addressContacter;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public int getTruckingAddressId() {
            return truckingAddressId;
        }

        public void setTruckingAddressId(int truckingAddressId) {
            this.truckingAddressId = truckingAddressId;
        }
    }

    /**
     * The price type held directly on the outer bean: a double unit price plus deductions kept as
     * text. That differs from the Object-typed fields of TruckingBean.TruckingPriceBean.
     */
    public static class TruckingPriceBeanX {

        /**
         * A double, so it can hold fractional unit prices but carries binary rounding, for example
         * 0.1 * 3 reads back as 0.30000000000000004.
         */
        private double priceSettlementUnitprice;
        /**
         * Deduction values are Strings here, so any arithmetic needs a parse by the caller, which
         * throws NumberFormatException on non-numeric text and NullPointerException on null with
         * Double.parseDouble.
         */
        private String priceDamageDeduct;
        private String priceOverdueDeduct;
        private String priceOtherDeduct;
        private String createTime;

        public double getPriceSettlementUnitprice() {
            return priceSettlementUnitprice;
        }

        public void setPriceSettlementUnitprice(double priceSettlementUnitprice) {
            this.priceSettlementUnitprice = priceSettlementUnitprice;
        }

        public String getPriceDamageDeduct() {
            return priceDamageDeduct;
        }

        public void setPriceDamageDeduct(String priceDamageDeduct) {
            this.priceDamageDeduct = priceDamageDeduct;
        }

        public String getPriceOverdueDeduct() {
            return priceOverdueDeduct;
        }

        public void setPriceOverdueDeduct(String priceOverdueDeduct) {
            this.priceOverdueDeduct = priceOverdueDeduct;
        }

        public String getPriceOtherDeduct() {
            return priceOtherDeduct;
        }

        public void setPriceOtherDeduct(String priceOtherDeduct) {
            this.priceOtherDeduct = priceOtherDeduct;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A small price holder attached to the outer bean through orderPrice. Only its creation time
     * has an accessor pair.
     */
    public static class OrderPriceBean {

        private String createTime;
        private double priceSettlementUnitprice;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A small holder whose settlement class is a bare int. Nothing here maps its values to names
     * or checks a range.
     */
    public static class OrderProjectBean {

        private int projectSettlementClass;
        private String createTime;

        public int getProjectSettlementClass() {
            return projectSettlementClass;
        }

        public void setProjectSettlementClass(int projectSettlementClass) {
            this.projectSettlementClass = projectSettlementClass;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Receipt recorded at loading. Image, compressed image and bill are each kept as a String next
     * to their own time, with coordinates as doubles. No method links the strings to actual files
     * or checks that they are set.
     */
    public static class LoadReceiptBean {

        /**
         * Separate from the outer shippingId. Nothing keeps them equal, so a receipt attached to a
         * shipping bean may carry a different id.
         */
        private int shippingId;
        /**
         * Plain int with no check that it matches loading versus unloading; the class itself is
         * what separates the two receipts.
         */
        private int receiptType;
        /**
         * The image and its Zip counterpart are two independent strings. Setting one does not
         * produce or clear the other.
         */
        private String receiptImage;
        private String receiptImageZip;
        private String receiptImageTime;
        private String receiptImageAddress;
        /**
         * Longitude and latitude default to 0.0, which is a real point on the map, so an unset
         * coordinate cannot be told from one actually recorded at 0.0.
         */
        private double receiptImageLon;
        private double receiptImageLat;
        /**
         * Bill and bill Zip strings follow the same pattern as the image pair, each with its own
         * time field.
         */
        private String receiptBill;
        private String receiptBillZip;
        private String receiptBillTime;
        private String createTime;
        private int createUserId;
        private String updateTime;
        private int updateUserId;
        /**
         * Declared last but given accessors first. It is a separate receipt id, unrelated to the
         * shippingId above in this class.
         */
        private int shippingReceiptId;

        public int getShippingReceiptId() {
            return shippingReceiptId;
        }

        public void setShippingReceiptId(int shippingReceiptId) {
            this.shippingReceiptId = shippingReceiptId;
        }

        public int getShippingId() {
            return shippingId;
        }

        public void setShippingId(int shippingId) {
            this.shippingId = shippingId;
        }

        public int getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(int receiptType) {
            this.receiptType = receiptType;
        }

        public String getReceiptImage() {
            return receiptImage;
        }

        public void setReceiptImage(String receiptImage) {
            this.receiptImage = receiptImage;
        }

        public String getReceiptImageZip() {
            return receiptImageZip;
        }

        public void setReceiptImageZip(String receiptImageZip) {
            this.receiptImageZip = receiptImageZip;
        }

        public String getReceiptImageTime() {
            return receiptImageTime;
        }

        public void setReceiptImageTime(String receiptImageTime) {
            this.receiptImageTime = receiptImageTime;
        }

        public String getReceiptImageAddress() {
            return receiptImageAddress;
        }

        public void setReceiptImageAddress(String receiptImageAddress) {
            this.receiptImageAddress = receiptImageAddress;
        }

        public double getReceiptImageLon() {
            return receiptImageLon;
        }

        public void setReceiptImageLon(double receiptImageLon) {
            this.receiptImageLon = receiptImageLon;
        }

        public double getReceiptImageLat() {
            return receiptImageLat;
        }

        public void setReceiptImageLat(double receiptImageLat) {
            this.receiptImageLat = receiptImageLat;
        }

        public String getReceiptBill() {
            return receiptBill;
        }

        public void setReceiptBill(String receiptBill) {
            this.receiptBill = receiptBill;
        }

        public String getReceiptBillZip() {
            return receiptBillZip;
        }

        public void setReceiptBillZip(String receiptBillZip) {
            this.receiptBillZip = receiptBillZip;
        }

        public String getReceiptBillTime() {
            return receiptBillTime;
        }

        public void setReceiptBillTime(String receiptBillTime) {
            this.receiptBillTime = receiptBillTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }

    /**
     * Receipt recorded at unloading, with the same fields as LoadReceiptBean in a separate class.
     * A change to one class is not reflected in the other, so both need editing when the receipt
     * shape grows.
     */
    public static class UnloadReceiptBean {

        /**
         * Not checked against the outer shippingId or the load receipt's shippingId.
         */
        private int shippingId;
        private int receiptType;
        private String receiptImage;
        private String receiptImageZip;
        private String receiptImageTime;
        private String receiptImageAddress;
        /**
         * As in the load receipt, 0.0 defaults mean an unset position is indistinguishable from
         * one recorded at 0.0.
         */
        private double receiptImageLon;
        private double receiptImageLat;
        private String receiptBill;
        private String receiptBillZip;
        private String receiptBillTime;
        private String createTime;
        private int createUserId;
        private String updateTime;
        private int updateUserId;
        /**
         * Separate receipt id. Nothing here requires it to differ from the load receipt's id.
         */
        private int shippingReceiptId;

        public int getShippingReceiptId() {
            return shippingReceiptId;
        }

        public void setShippingReceiptId(int shippingReceiptId) {
            this.shippingReceiptId = shippingReceiptId;
        }

        public int getShippingId() {
            return shippingId;
        }

        public void setShippingId(int shippingId) {
            this.shippingId = shippingId;
        }

        public int getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(int receiptType) {
            this.receiptType = receiptType;
        }

        public String getReceiptImage() {
            return receiptImage;
        }

        public void setReceiptImage(String receiptImage) {
            this.receiptImage = receiptImage;
        }

        public String getReceiptImageZip() {
            return receiptImageZip;
        }

        public void setReceiptImageZip(String receiptImageZip) {
            this.receiptImageZip = receiptImageZip;
        }

        public String getReceiptImageTime() {
            return receiptImageTime;
        }

        public void setReceiptImageTime(String receiptImageTime) {
            this.receiptImageTime = receiptImageTime;
        }

        public String getReceiptImageAddress() {
            return receiptImageAddress;
        }

        public void setReceiptImageAddress(String receiptImageAddress) {
            this.receiptImageAddress = receiptImageAddress;
        }

        public double getReceiptImageLon() {
            return receiptImageLon;
        }

        public void setReceiptImageLon(double receiptImageLon) {
            this.receiptImageLon = receiptImageLon;
        }

        public double getReceiptImageLat() {
            return receiptImageLat;
        }

        public void setReceiptImageLat(double receiptImageLat) {
            this.receiptImageLat = receiptImageLat;
        }

        public String getReceiptBill() {
            return receiptBill;
        }

        public void setReceiptBill(String receiptBill) {
            this.receiptBill = receiptBill;
        }

        public String getReceiptBillZip() {
            return receiptBillZip;
        }

        public void setReceiptBillZip(String receiptBillZip) {
            this.receiptBillZip = receiptBillZip;
        }

        public String getReceiptBillTime() {
            return receiptBillTime;
        }

        public void setReceiptBillTime(String receiptBillTime) {
            this.receiptBillTime = receiptBillTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }

    /**
     * One goods line of the shipment. Names and units are text and all quantities are whole-number
     * ints, so fractional weights or volumes cannot be stored without the caller scaling them.
     */
    public static class ShippingGoodsListBean {

        private String goodsName;
        /**
         * The field and its accessors are spelled goodType, unlike the goods prefix on the other
         * fields, so getGoodType and setGoodType are the names to call.
         */
        private String goodType;
        private String goodsClass;
        /**
         * Free-text unit that the settlement total is expressed in. Nothing here checks it against
         * TruckingBean's freight unit.
         */
        private String goodsSettlementUnit;
        /**
         * Gross and net weight are independent ints. Nothing here requires net to be less than or
         * equal to gross.
         */
        private int goodsGrossWeight;
        private int goodsNetWeight;
        private int goodsVolume;
        private int goodsQty;
        /**
         * Stored as given, not computed from quantity, weight or volume. A caller that changes
         * those must update the total itself.
         */
        private int goodsSettlementTotal;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getGoodsClass() {
            return goodsClass;
        }

        public void setGoodsClass(String goodsClass) {
            this.goodsClass = goodsClass;
        }

        public String getGoodsSettlementUnit() {
            return goodsSettlementUnit;
        }

        public void setGoodsSettlementUnit(String goodsSettlementUnit) {
            this.goodsSettlementUnit = goodsSettlementUnit;
        }

        public int getGoodsGrossWeight() {
            return goodsGrossWeight;
        }

        public void setGoodsGrossWeight(int goodsGrossWeight) {
            this.goodsGrossWeight = goodsGrossWeight;
        }

        public int getGoodsNetWeight() {
            return goodsNetWeight;
        }

        public void setGoodsNetWeight(int goodsNetWeight) {
            this.goodsNetWeight = goodsNetWeight;
        }

        public int getGoodsVolume() {
            return goodsVolume;
        }

        public void setGoodsVolume(int goodsVolume) {
            this.goodsVolume = goodsVolume;
        }

        public int getGoodsQty() {
            return goodsQty;
        }

        public void setGoodsQty(int goodsQty) {
            this.goodsQty = goodsQty;
        }

        public int getGoodsSettlementTotal() {
            return goodsSettlementTotal;
        }

        public void setGoodsSettlementTotal(int goodsSettlementTotal) {
            this.goodsSettlementTotal = goodsSettlementTotal;
        }
    }
}
