/*
 * Holds one shipment record as plain mutable fields, each with a getter and a setter, and a set of
 * nested types for its sub-records. The sub-records are the load and unload receipts (one shared
 * receipt type), pricing, integer group settings, an order project, goods entries, and load and
 * unload addresses, each address with its own area type. No method computes, checks or converts
 * anything: every setter stores its argument as given and every getter returns the stored value.
 * Unset references read as null and unset numbers as 0. The outer class and every nested type
 * declared here implement Serializable.
 */
package com.ixtavik.factory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping a field or accessor changes that value, and copies written before
 * the change then fail to read back.
 */
public class ShippingTakeBean implements Serializable {

    /**
     * Kept as a String here, while LoadReceiptBean keeps its own shippingId as an int, so
     * comparing the two needs a conversion.
     */
    private String shippingId;            //运单编号
    /**
     * Stored apart from orderId further down. Nothing in this class links the two or keeps them
     * consistent.
     */
    private String orderCode;            //订单编号
    private String truckingId;           //货源编号
    private String shippingCode;         //运单号
    private String shippingReceiveTime;  //接单时间
    /**
     * A plain int with no range check in its setter. It reads 0 both when never set and when set
     * to 0.
     */
    private int shippingDriverStatus;    //运输状态
    /**
     * A plain int like the field above. The setter accepts any value, so any meaning attached to
     * particular codes lives entirely in the callers.
     */
    private int shippingExceptionStatus; //运单异常状态
    private String createTime;           //创建时间
    private String orderId;              //订单编号
    private String driverName;           //司机姓名
    private String driverMobile;         //司机手机号
    private String groupId;            //当前组id
    private String shippingCarId;        //当前运单车辆id
    /**
     * userCar and carCode below are two independent Strings. Setting one leaves the other
     * unchanged.
     */
    private String userCar;              //车牌号
    private String carCode;              //车牌号
    /**
     * Null until setTruckingPrice is called. Callers reading pricing through it must handle that
     * case.
     */
    private TruckingPriceBean truckingPrice; //货源运费
    /**
     * Null until set. Reading a setting through it on a bean that never received one throws
     * NullPointerException.
     */
    private GroupBean group;                 //平台安全配置
    /**
     * Shares its nested type with unloadReceipt, declared further down. Both receipts therefore
     * carry the same set of fields, including receiptType.
     */
    private ShippingTakeBean.LoadReceiptBean loadReceipt; //当前运单装货回执信息

    /**
     * OrderProject is a non-static inner class, so each instance is created through some
     * ShippingTakeBean, as outer.new OrderProject(), and holds a hidden reference to it. That
     * enclosing bean need not be this one.
     */
    private OrderProject orderProject;       //当前订单项目
    /**
     * Written along with this bean during Java serialization. A non-null value whose type is not
     * Serializable makes writing fail with NotSerializableException.
     */
    private SecurityBean motSdk;              //安全配置

    /**
     * Defaults to 0.0, so an unset position cannot be told apart from a real zero coordinate. The
     * same holds for carLon.
     */
    private double carLat;                //当前车辆纬度
    private double carLon;                //当前车辆经度
    /**
     * Stored by reference. The list given to the setter is the same object the getter returns, so
     * later changes to it by any holder show up here.
     */
    private List<ShippingGoodsListBean> shippingGoodsList; //当前运单货品信息

    /**
     * This and the other amounts down to shippingPayAmt are Strings, not numbers. Any arithmetic
     * on them needs parsing by the caller, and unset amounts are null rather than 0.
     */
    private String shippingAdditionalChargesAmt;//额外费用金额
    private String shippingAdditionalChargesDesc;//额外费用描述
    private String shippingDamageAmt;//损坏费用
    private String shippingOverdueAmt;//逾期费用
    private String shippingDeductAmt;//其他扣费
    private String shippingDeficitAmt;//短欠费用合计
    /**
     * Like the other amounts, nothing here derives this value from the separate charge and
     * deduction fields. Each one holds whatever was last set.
     */
    private String shippingPayAmt;//司机实收运费
    /**
     * Uses TruckingLoadAddressBean, while the unload address below uses a separate class. Each has
     * its own nested AddressAreaBean, so the two addresses are not interchangeable.
     */
    private TruckingLoadAddressBean truckingLoadAddress; //装货地址
    private TruckingUnLoadAddressBean truckingUnLoadAddress; //卸货地址

    /**
     * Returns the stored SecurityBean as is, or null if none was set.
     */
    public SecurityBean getMotSdk() {
        return motSdk;
    }

    public void setMotSdk(SecurityBean motSdk) {
        this.motSdk = motSdk;
    }

    public String getShippingAdditionalChargesAmt() {
        return shippingAdditionalChargesAmt;
    }

    public void setShippingAdditionalChargesAmt(String shippingAdditionalChargesAmt) {
        this.shippingAdditionalChargesAmt = shippingAdditionalChargesAmt;
    }

    public String getShippingAdditionalChargesDesc() {
        return shippingAdditionalChargesDesc;
    }

    public void setShippingAdditionalChargesDesc(String shippingAdditionalChargesDesc) {
        this.shippingAdditionalChargesDesc = shippingAdditionalChargesDesc;
    }

    public String getShippingReceiveTime() {
        return shippingReceiveTime;
    }

    public void setShippingReceiveTime(String shippingReceiveTime) {
        this.shippingReceiveTime = shippingReceiveTime;
    }

    public int getShippingExceptionStatus() {
        return shippingExceptionStatus;
    }

    public void setShippingExceptionStatus(int shippingExceptionStatus) {
        this.shippingExceptionStatus = shippingExceptionStatus;
    }

    public String getShippingDamageAmt() {
        return shippingDamageAmt;
    }

    public void setShippingDamageAmt(String shippingDamageAmt) {
        this.shippingDamageAmt = shippingDamageAmt;
    }

    public String getShippingOverdueAmt() {
        return shippingOverdueAmt;
    }

    public void setShippingOverdueAmt(String shippingOverdueAmt) {
        this.shippingOverdueAmt = shippingOverdueAmt;
    }

    public String getShippingDeductAmt() {
        return shippingDeductAmt;
    }

    public void setShippingDeductAmt(String shippingDeductAmt) {
        this.shippingDeductAmt = shippingDeductAmt;
    }

    public String getShippingDeficitAmt() {
        return shippingDeficitAmt;
    }

    public void setShippingDeficitAmt(String shippingDeficitAmt) {
        this.shippingDeficitAmt = shippingDeficitAmt;
    }

    public String getShippingPayAmt() {
        return shippingPayAmt;
    }

    public void setShippingPayAmt(String shippingPayAmt) {
        this.shippingPayAmt = shippingPayAmt;
    }

    /**
     * Returns the stored pricing object itself, so changes made through it by a caller alter this
     * bean's pricing.
     */
    public TruckingPriceBean getTruckingPrice() {
        return truckingPrice;
    }

    public void setTruckingPrice(TruckingPriceBean truckingPrice) {
        this.truckingPrice = truckingPrice;
    }

    public OrderProject getOrderProject() {
        return orderProject;
    }

    public void setOrderProject(OrderProject orderProject) {
        this.orderProject = orderProject;
    }

    /**
     * Returns 0.0 when no longitude was set; see carLat.
     */
    public double getCarLon() {
        return carLon;
    }

    public void setCarLon(double carLon) {
        this.carLon = carLon;
    }

    public double getCarLat() {
        return carLat;
    }

    public void setCarLat(double carLat) {
        this.carLat = carLat;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    /**
     * Reads the unloadReceipt field declared after these accessors. Java allows a method to use a
     * field declared later in the class body.
     */
    public ShippingTakeBean.LoadReceiptBean getUnloadReceipt() {
        return unloadReceipt;
    }

    public void setUnloadReceipt(ShippingTakeBean.LoadReceiptBean unloadReceipt) {
        this.unloadReceipt = unloadReceipt;
    }

    /**
     * Same type as loadReceipt but a separate reference. Setting one receipt leaves the other
     * untouched.
     */
    private ShippingTakeBean.LoadReceiptBean unloadReceipt; //当前运单卸货回执信息

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTruckingId() {
        return truckingId;
    }

    public void setTruckingId(String truckingId) {
        this.truckingId = truckingId;
    }

    /**
     * Returns the stored list itself, not a copy, and null when none was set.
     */
    public List<ShippingGoodsListBean> getShippingGoodsList() {
        return shippingGoodsList;
    }

    /**
     * Keeps the caller's list reference with no copy and accepts null.
     */
    public void setShippingGoodsList(List<ShippingGoodsListBean> shippingGoodsList) {
        this.shippingGoodsList = shippingGoodsList;
    }

    public TruckingLoadAddressBean getTruckingLoadAddress() {
        return truckingLoadAddress;
    }

    public void setTruckingLoadAddress(TruckingLoadAddressBean truckingLoadAddress) {
        this.truckingLoadAddress = truckingLoadAddress;
    }

    public TruckingUnLoadAddressBean getTruckingUnLoadAddress() {
        return truckingUnLoadAddress;
    }

    public void setTruckingUnLoadAddress(TruckingUnLoadAddressBean truckingUnLoadAddress) {
        this.truckingUnLoadAddress = truckingUnLoadAddress;
    }

    /**
     * Returns the carCode field only. userCar is read through getUserCar.
     */
    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getUserCar() {
        return userCar;
    }

    public void setUserCar(String userCar) {
        this.userCar = userCar;
    }

    public int getShippingDriverStatus() {
        return shippingDriverStatus;
    }

    public void setShippingDriverStatus(int shippingDriverStatus) {
        this.shippingDriverStatus = shippingDriverStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShippingCarId() {
        return shippingCarId;
    }

    public void setShippingCarId(String shippingCarId) {
        this.shippingCarId = shippingCarId;
    }

    public ShippingTakeBean.LoadReceiptBean getLoadReceipt() {
        return loadReceipt;
    }

    public void setLoadReceipt(ShippingTakeBean.LoadReceiptBean loadReceipt) {
        this.loadReceipt = loadReceipt;
    }

    /**
     * A static nested type, so it can be created without an enclosing ShippingTakeBean. It backs
     * both loadReceipt and unloadReceipt.
     */
    public static class LoadReceiptBean implements Serializable {
        /**
         * receiptImage : 装货单图片
         * receiptImageTime : 上传时间
         */

        private int shippingReceiptId;
        /**
         * An int here, unlike the outer class's String shippingId. It defaults to 0 when absent.
         */
        private int shippingId;
        /**
         * A plain int that the setter stores unchecked. Nothing in this class ties it to whether
         * the receipt sits in loadReceipt or unloadReceipt.
         */
        private int receiptType;
        private String receiptImage;
        /**
         * Independent of receiptImage. Nothing here derives one from the other.
         */
        private String receiptImageZip;
        /**
         * Held as a String with no format enforced, as are createTime and updateTime below.
         */
        private String receiptImageTime;
        private String receiptImageAddress;
        /**
         * Defaults to 0.0, the same as an explicit zero coordinate. The same applies to
         * receiptImageLat.
         */
        private double receiptImageLon;
        private double receiptImageLat;
        private String receiptBill;
        private String createTime;
        /**
         * An int that reads 0 when not provided, as does updateUserId.
         */
        private int createUserId;
        private String updateTime;
        private int updateUserId;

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
     * A static nested holder whose getters and setters apply no rounding or arithmetic. Any fee
     * calculation using these values happens in callers.
     */
    public static class TruckingPriceBean implements Serializable{

        /**
         * Stored as given. The setter does not restrict it to the listed modes.
         */
        private int priceType;           //模式 1按车模式 2按量模式
        private String priceName;        //模式名称
        private String priceSettlementUnit;   //计价单位：元/车、元/吨
        private double priceSettlementUnitprice;  //单位运费金额
        /**
         * The setter accepts any int. Nothing in this class maps the code to a rounding rule, so
         * code that applies it decides what happens with unlisted values.
         */
        private int priceRiseWay;        //抹零方式：2免抹零、1抹零到分、3抹零到角、4抹零到元
        /**
         * The same kind of unchecked code as priceRiseWay, held in a separate field.
         */
        private int priceDeficitWay;     //计算方式：2免抹零、1抹零到分、3抹零到角、4抹零到元
        private double priceRiseValue;          //加项单位值
        /**
         * A String, while the matching deficit amount priceDeficitUnitprice is a double. The two
         * need different handling in arithmetic.
         */
        private String priceRiseUnitprice;  //加项单位金额
        private double priceDeficitValue;        //短项单位值
        private double priceDeficitUnitprice;    //短项单位金额
        /**
         * This and the next two deduction amounts are Strings, null when unset.
         */
        private String priceDamageDeduct;       //损坏单位金额
        private String priceOverdueDeduct;      //逾期单位金额
        private String priceOtherDeduct;        //其它单位金额
        /**
         * An int id that reads 0 when absent.
         */
        private int truckingPriceId; //货源运费id

        public int getPriceRiseWay() {
            return priceRiseWay;
        }

        public void setPriceRiseWay(int priceRiseWay) {
            this.priceRiseWay = priceRiseWay;
        }

        public int getPriceDeficitWay() {
            return priceDeficitWay;
        }

        public void setPriceDeficitWay(int priceDeficitWay) {
            this.priceDeficitWay = priceDeficitWay;
        }

        public String getPriceRiseUnitprice() {
            return priceRiseUnitprice;
        }

        public void setPriceRiseUnitprice(String priceRiseUnitprice) {
            this.priceRiseUnitprice = priceRiseUnitprice;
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

        public double getPriceDeficitValue() {
            return priceDeficitValue;
        }

        public void setPriceDeficitValue(double priceDeficitValue) {
            this.priceDeficitValue = priceDeficitValue;
        }

        public double getPriceDeficitUnitprice() {
            return priceDeficitUnitprice;
        }

        public void setPriceDeficitUnitprice(double priceDeficitUnitprice) {
            this.priceDeficitUnitprice = priceDeficitUnitprice;
        }

        public double getPriceRiseValue() {
            return priceRiseValue;
        }

        public void setPriceRiseValue(double priceRiseValue) {
            this.priceRiseValue = priceRiseValue;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public String getPriceSettlementUnit() {
            return priceSettlementUnit;
        }

        public void setPriceSettlementUnit(String priceSettlementUnit) {
            this.priceSettlementUnit = priceSettlementUnit;
        }

        public double getPriceSettlementUnitprice() {
            return priceSettlementUnitprice;
        }

        public void setPriceSettlementUnitprice(double priceSettlementUnitprice) {
            this.priceSettlementUnitprice = priceSettlementUnitprice;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getTruckingPriceId() {
            return truckingPriceId;
        }

        public void setTruckingPriceId(int truckingPriceId) {
            this.truckingPriceId = truckingPriceId;
        }
    }
    /**
     * A static nested holder of int settings, with no boolean fields and no validation.
     */
    public static class GroupBean implements Serializable{

        /**
         * An int rather than a boolean. Its setter accepts values other than 0 and 1.
         */
        private int groupSignfenceFlag;     //是否启用电子围栏 0关闭 1启用
        /**
         * An int, so only whole kilometres can be held. A fractional range would have to be
         * rounded before it is set.
         */
        private int groupSignfenceKm;       //起运电子围栏范围，单位KM
        private int groupSignfactFlag;      //签收上传实拍照片(0=否；1=是)
        /**
         * Has no range or value check, like the other settings. Only its name pairs it with
         * groupSignfenceCarKm; no code here ties the two.
         */
        private int groupSignfenceCarFlag;
        private int groupSignfenceCarKm;    //起运电车围栏范围，单位KM

        public int getGroupSignfenceCarFlag() {
            return groupSignfenceCarFlag;
        }

        public void setGroupSignfenceCarFlag(int groupSignfenceCarFlag) {
            this.groupSignfenceCarFlag = groupSignfenceCarFlag;
        }

        public int getGroupSignfenceCarKm() {
            return groupSignfenceCarKm;
        }

        public void setGroupSignfenceCarKm(int groupSignfenceCarKm) {
            this.groupSignfenceCarKm = groupSignfenceCarKm;
        }

        public int getGroupSignfactFlag() {
            return groupSignfactFlag;
        }

        public void setGroupSignfactFlag(int groupSignfactFlag) {
            this.groupSignfactFlag = groupSignfactFlag;
        }

        public int getGroupSignfenceFlag() {
            return groupSignfenceFlag;
        }

        public void setGroupSignfenceFlag(int groupSignfenceFlag) {
            this.groupSignfenceFlag = groupSignfenceFlag;
        }

        public int getGroupSignfenceKm() {
            return groupSignfenceKm;
        }

        public void setGroupSignfenceKm(int groupSignfenceKm) {
            this.groupSignfenceKm = groupSignfenceKm;
        }
    }

    /**
     * Non-static, unlike most nested types here. It can only be created with an enclosing
     * ShippingTakeBean, and Java serialization of it also writes that enclosing bean.
     */
    public class OrderProject implements Serializable {
        /**
         * Defaults to 0 when never set. The setter stores any int.
         */
        private int projectSettlementClass;

        public int getProjectSettlementClass() {
            return projectSettlementClass;
        }

        public void setProjectSettlementClass(int projectSettlementClass) {
            this.projectSettlementClass = projectSettlementClass;
        }
    }

    /**
     * A static nested holder for one address: an area object, a detail String and two coordinates.
     */
    public static class TruckingLoadAddressBean implements Serializable {

        /**
         * Resolves to TruckingLoadAddressBean.AddressAreaBean declared below, not to the unload
         * address's area type of the same simple name.
         */
        private AddressAreaBean addressArea;
        private String addressDetail;
        /**
         * Defaults to 0.0 when absent, as does addressLat.
         */
        private double addressLon;   //经度
        private double addressLat;   //纬度

        public double getAddressLon() {
            return addressLon;
        }

        public void setAddressLon(double addressLon) {
            this.addressLon = addressLon;
        }

        public double getAddressLat() {
            return addressLat;
        }

        public void setAddressLat(double addressLat) {
            this.addressLat = addressLat;
        }

        public AddressAreaBean getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(AddressAreaBean addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        /**
         * Holds three Strings. Unlike the unload area type it has no addressAreaId field.
         */
        public static class AddressAreaBean implements Serializable {

            private String areaId;
            private String areaName;
            private String provinceName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }
        }
    }

    /**
     * A static nested type holding one goods name. It is the element type of shippingGoodsList.
     */
    public static class ShippingGoodsListBean implements Serializable {

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * The same shape as TruckingLoadAddressBean but a distinct class. A value of one cannot be
     * assigned to a field of the other.
     */
    public static class TruckingUnLoadAddressBean implements Serializable {

        /**
         * Resolves to this class's own nested AddressAreaBean.
         */
        private AddressAreaBean addressArea;
        private String addressDetail;
        /**
         * Defaults to 0.0 when absent, as does addressLat.
         */
        private double addressLon;   //经度
        private double addressLat;   //纬度

        public double getAddressLon() {
            return addressLon;
        }

        public void setAddressLon(double addressLon) {
            this.addressLon = addressLon;
        }

        public double getAddressLat() {
            return addressLat;
        }

        public void setAddressLat(double addressLat) {
            this.addressLat = addressLat;
        }

        public AddressAreaBean getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(AddressAreaBean addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        /**
         * Adds addressAreaId to the fields of the load-address area type. Code copying between the
         * two must move fields one by one.
         */
        public static class AddressAreaBean implements Serializable {

            private String addressAreaId;
            private String provinceName;
            private String areaName;
            private String areaId;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAddressAreaId() {
                return addressAreaId;
            }

            public void setAddressAreaId(String addressAreaId) {
                this.addressAreaId = addressAreaId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }

    /**
     * Non-static, so instances need an enclosing ShippingTakeBean. It has the same single field as
     * the static ShippingGoodsListBean, but the two are distinct types.
     */
    public  class GoodsListBean implements Serializable{

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
