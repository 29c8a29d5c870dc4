/*
 * Models one freight waybill as a tree of mutable beans. The outer class carries fees, times, ids
 * and mode codes, and it holds one project bean, one price bean, a load address bean, an unload
 * address bean and a list of goods beans. Every accessor stores or returns its field as is, with
 * no parsing, range check, copy or null guard, so nothing enforces the codes documented in the
 * field notes. Several ids are held twice, as a plain int on the outer bean and inside the
 * matching nested bean, and no setter keeps the two in step.
 */
package com.ixtavik.factory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述： 货运单数据
 */

public class TruckingInfoBean {

    /**
     * managementName : 管理模式名称
     * managementFormula : 管理公式说明
     * advanceMode : 预付卡方式（1现式、2微信、3支付宝）
     * advanceCard : 预付金额卡券张数
     * shippingReceiptMode : 回单单据方式（1现式、2微信、3支付宝）
     * shippingReceiptCard : 回单单据卡券张数
     * truckingCaptainManagementWay : 运费结算方式
     * truckingCaptainManagementValue : 管理价值字段
     * truckingDesc : 备注信息
     * truckingReceiptAmt : 回单费用
     * budgetAmt : 预算金额
     * truckingOtherAmt : 其他费用
     * truckingOtherAmtDesc : 其他费用备注
     * truckingManagementAmt : 管理费用
     * truckingAdvanceAmt : 预付金额
     * truckingAdvanceCard : 预付金额卡券方式（1微信2支付宝）
     * truckingLoadTime : 装车时间
     * truckingUnloadTime : 卸货时间
     * createTime : 创建时间
     * groupId : 物流组ID
     * orderCode : 运单编号
     * orderId : 推送运单ID
     * orderProject : 配置工程信息
     * truckingFreightTotal : 货运总费用
     * truckingFreightUnit : 货运费用单位
     * truckingId : 货运主键
     * truckingLoadAddress : 货运装货地址
     * truckingLoadAddressId : 货运装货地址主键
     * truckingPrice : 货运运价信息
     * truckingPriceId : 货运运价信息主键
     * truckingProjectId : 工程信息主键
     * truckingUnLoadAddress : 货运卸货地址
     * truckingUnloadAddressId : 货运卸货地址主键
     * updateTime : 更新时间
     * truckingGoodsList : 货物列表
     */

    private String managementName;
    /**
     * Kept only as text; nothing in the class evaluates it or checks it against the fee fields.
     */
    private String managementFormula;
    private String advanceMode;
    /**
     * Stored as a double although it counts cards, so a value of 2 reads back as 2.0 and needs
     * rounding to show as a whole number; the matching shippingReceiptCard is a String instead.
     */
    private double advanceCard;
    private String shippingReceiptMode;
    private String shippingReceiptCard;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0; the
     * companion value below is held as text.
     */
    private int truckingCaptainManagementWay;
    private String truckingCaptainManagementValue;
    private String truckingDesc;
    /**
     * The fee amounts from here through truckingAdvanceAmt are Strings, while truckingFreightTotal
     * is a double, so adding them up needs each string parsed first, and an unset amount is null
     * rather than 0.
     */
    private String truckingReceiptAmt;
    private String budgetAmt;
    private String truckingOtherAmt;
    private String truckingOtherAmtDesc;
    private String truckingManagementAmt;
    private String truckingAdvanceAmt;
    /**
     * Like advanceMode and shippingReceiptMode, this is a code held as a String, so a match must
     * compare against "1", not the number 1.
     */
    private String truckingAdvanceCard;
    /**
     * Times are raw strings with no format fixed here, so parsing them or checking that loading
     * comes before unloading is left to the caller.
     */
    private String truckingLoadTime;
    private String truckingUnloadTime;
    private String createTime;
    /**
     * Ids are primitive ints, so a missing id reads as 0 and cannot be told apart from an id that
     * really is 0.
     */
    private int groupId;
    private String orderCode;
    private int orderId;
    /**
     * This nested project carries its own orderProjectId. Setting it does not update
     * truckingProjectId, and setting that id does not replace this bean.
     */
    private OrderProjectBean orderProject;
    /**
     * The one freight amount held as a double, so sums that use it pick up binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double truckingFreightTotal;
    private String truckingFreightUnit;
    /**
     * Kept apart from orderId and orderCode, and no accessor ties these three values together.
     */
    private int truckingId;
    /**
     * Load and unload addresses use two separate nested classes with the same seven fields, so an
     * instance of one cannot be put in the other's field without copying each value.
     */
    private TruckingLoadAddressBean truckingLoadAddress;
    private int truckingLoadAddressId;
    /**
     * This price bean's own truckingPriceId can differ from the outer truckingPriceId field below,
     * since neither setter touches the other.
     */
    private TruckingPriceBean truckingPrice;
    private int truckingPriceId;
    private int truckingProjectId;
    private TruckingUnLoadAddressBean truckingUnLoadAddress;
    private int truckingUnloadAddressId;
    /**
     * Like createTime, a raw string; no setter refreshes it when other fields change.
     */
    private String updateTime;
    private List<TruckingGoodsListBean> truckingGoodsList;

    public String getManagementName() {
        return managementName;
    }

    public void setManagementName(String managementName) {
        this.managementName = managementName;
    }

    public String getManagementFormula() {
        return managementFormula;
    }

    public void setManagementFormula(String managementFormula) {
        this.managementFormula = managementFormula;
    }

    public String getAdvanceMode() {
        return advanceMode;
    }

    public void setAdvanceMode(String advanceMode) {
        this.advanceMode = advanceMode;
    }

    public double getAdvanceCard() {
        return advanceCard;
    }

    public void setAdvanceCard(double advanceCard) {
        this.advanceCard = advanceCard;
    }

    public String getShippingReceiptMode() {
        return shippingReceiptMode;
    }

    public void setShippingReceiptMode(String shippingReceiptMode) {
        this.shippingReceiptMode = shippingReceiptMode;
    }

    public String getShippingReceiptCard() {
        return shippingReceiptCard;
    }

    public void setShippingReceiptCard(String shippingReceiptCard) {
        this.shippingReceiptCard = shippingReceiptCard;
    }

    public int getTruckingCaptainManagementWay() {
        return truckingCaptainManagementWay;
    }

    public void setTruckingCaptainManagementWay(int truckingCaptainManagementWay) {
        this.truckingCaptainManagementWay = truckingCaptainManagementWay;
    }

    public String getTruckingCaptainManagementValue() {
        return truckingCaptainManagementValue;
    }

    public void setTruckingCaptainManagementValue(String truckingCaptainManagementValue) {
        this.truckingCaptainManagementValue = truckingCaptainManagementValue;
    }

    public String getTruckingDesc() {
        return truckingDesc;
    }

    public void setTruckingDesc(String truckingDesc) {
        this.truckingDesc = truckingDesc;
    }

    public String getTruckingReceiptAmt() {
        return truckingReceiptAmt;
    }

    public void setTruckingReceiptAmt(String truckingReceiptAmt) {
        this.truckingReceiptAmt = truckingReceiptAmt;
    }

    public String getBudgetAmt() {
        return budgetAmt;
    }

    public void setBudgetAmt(String budgetAmt) {
        this.budgetAmt = budgetAmt;
    }

    public String getTruckingOtherAmt() {
        return truckingOtherAmt;
    }

    public void setTruckingOtherAmt(String truckingOtherAmt) {
        this.truckingOtherAmt = truckingOtherAmt;
    }

    public String getTruckingOtherAmtDesc() {
        return truckingOtherAmtDesc;
    }

    public void setTruckingOtherAmtDesc(String truckingOtherAmtDesc) {
        this.truckingOtherAmtDesc = truckingOtherAmtDesc;
    }

    public String getTruckingManagementAmt() {
        return truckingManagementAmt;
    }

    public void setTruckingManagementAmt(String truckingManagementAmt) {
        this.truckingManagementAmt = truckingManagementAmt;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public OrderProjectBean getOrderProject() {
        return orderProject;
    }

    public void setOrderProject(OrderProjectBean orderProject) {
        this.orderProject = orderProject;
    }

    public double getTruckingFreightTotal() {
        return truckingFreightTotal;
    }

    public void setTruckingFreightTotal(double truckingFreightTotal) {
        this.truckingFreightTotal = truckingFreightTotal;
    }

    public String getTruckingFreightUnit() {
        return truckingFreightUnit;
    }

    public void setTruckingFreightUnit(String truckingFreightUnit) {
        this.truckingFreightUnit = truckingFreightUnit;
    }

    public int getTruckingId() {
        return truckingId;
    }

    public void setTruckingId(int truckingId) {
        this.truckingId = truckingId;
    }

    public TruckingLoadAddressBean getTruckingLoadAddress() {
        return truckingLoadAddress;
    }

    public void setTruckingLoadAddress(TruckingLoadAddressBean truckingLoadAddress) {
        this.truckingLoadAddress = truckingLoadAddress;
    }

    public int getTruckingLoadAddressId() {
        return truckingLoadAddressId;
    }

    public void setTruckingLoadAddressId(int truckingLoadAddressId) {
        this.truckingLoadAddressId = truckingLoadAddressId;
    }

    public TruckingPriceBean getTruckingPrice() {
        return truckingPrice;
    }

    public void setTruckingPrice(TruckingPriceBean truckingPrice) {
        this.truckingPrice = truckingPrice;
    }

    public int getTruckingPriceId() {
        return truckingPriceId;
    }

    public void setTruckingPriceId(int truckingPriceId) {
        this.truckingPriceId = truckingPriceId;
    }

    public int getTruckingProjectId() {
        return truckingProjectId;
    }

    public void setTruckingProjectId(int truckingProjectId) {
        this.truckingProjectId = truckingProjectId;
    }

    public TruckingUnLoadAddressBean getTruckingUnLoadAddress() {
        return truckingUnLoadAddress;
    }

    public void setTruckingUnLoadAddress(TruckingUnLoadAddressBean truckingUnLoadAddress) {
        this.truckingUnLoadAddress = truckingUnLoadAddress;
    }

    public int getTruckingUnloadAddressId() {
        return truckingUnloadAddressId;
    }

    public void setTruckingUnloadAddressId(int truckingUnloadAddressId) {
        this.truckingUnloadAddressId = truckingUnloadAddressId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so adding goods to the result changes this bean; the result
     * is null until a list is set.
     */
    public List<TruckingGoodsListBean> getTruckingGoodsList() {
        return truckingGoodsList;
    }

    /**
     * Keeps the caller's list by reference, so later edits the caller makes to that list show up
     * here.
     */
    public void setTruckingGoodsList(List<TruckingGoodsListBean> truckingGoodsList) {
        this.truckingGoodsList = truckingGoodsList;
    }

    /**
     * Static nested class, so it can be created without an outer TruckingInfoBean. Its flag and
     * code fields are plain ints, and nothing rejects values outside the codes noted below.
     */
    public static class OrderProjectBean {
        /**
         * orderProjectId : 工程表主键
         * projectBusinessType : 业务类型（1货运定单2仓储定单）
         * projectCaptainManagementFlag : 是否拼车（1是0 否）
         * projectEditUnitprice : 此工程能否编辑单价（1是0否）
         * projectName : 工程名称
         * projectSettlementClass : 是否计损（1是0否）
         * projectSettlementClassName : 计损名称
         * projectSettlementWay : 结算方式(1抄码 2理算 3人工录入)
         */

        private int orderProjectId;
        /**
         * An unset business type reads as 0, which matches neither documented type.
         */
        private int projectBusinessType;
        /**
         * Stored as an int rather than a boolean, so reading it as yes means comparing with 1; an
         * unset flag reads as 0, the same as an explicit no.
         */
        private int projectCaptainManagementFlag;
        private int projectEditUnitprice;
        private String projectName;
        /**
         * The class code and projectSettlementClassName are set separately, so the name can
         * describe a different code from the one stored.
         */
        private int projectSettlementClass;
        private String projectSettlementClassName;
        /**
         * Unlike the settlement class, this code has no name string beside it, so a label for it
         * must come from outside this bean.
         */
        private int projectSettlementWay;

        public int getProjectCaptainManagementFlag() {
            return projectCaptainManagementFlag;
        }

        public void setProjectCaptainManagementFlag(int projectCaptainManagementFlag) {
            this.projectCaptainManagementFlag = projectCaptainManagementFlag;
        }

        public int getProjectEditUnitprice() {
            return projectEditUnitprice;
        }

        public void setProjectEditUnitprice(int projectEditUnitprice) {
            this.projectEditUnitprice = projectEditUnitprice;
        }

        public String getProjectSettlementClassName() {
            return projectSettlementClassName;
        }

        public void setProjectSettlementClassName(String projectSettlementClassName) {
            this.projectSettlementClassName = projectSettlementClassName;
        }

        public int getProjectSettlementClass() {
            return projectSettlementClass;
        }

        public void setProjectSettlementClass(int projectSettlementClass) {
            this.projectSettlementClass = projectSettlementClass;
        }

        public int getOrderProjectId() {
            return orderProjectId;
        }

        public void setOrderProjectId(int orderProjectId) {
            this.orderProjectId = orderProjectId;
        }

        public int getProjectBusinessType() {
            return projectBusinessType;
        }

        public void setProjectBusinessType(int projectBusinessType) {
            this.projectBusinessType = projectBusinessType;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getProjectSettlementWay() {
            return projectSettlementWay;
        }

        public void setProjectSettlementWay(int projectSettlementWay) {
            this.projectSettlementWay = projectSettlementWay;
        }
    }

    /**
     * Static nested class for the loading side. The outer bean refers to this address both as this
     * object and through truckingLoadAddressId, and sets the two separately.
     */
    public static class TruckingLoadAddressBean {
        /**
         * addressAreaId : 地区ID
         * addressCompany : 收货单位
         * addressContactMobile : 联系电话
         * addressContacter : 联系人
         * addressDetail : 详细地址
         * addressType : 地址类型（1装货2厂口3收货）
         * truckingAddressId : 地址主键
         */

        private int addressAreaId;
        /**
         * Contact fields are free text with no format check, so a mobile number is stored exactly
         * as given, including any spaces or leading plus sign.
         */
        private String addressCompany;
        private String addressContactMobile;
        private String addressContacter;
        private String addressDetail;
        /**
         * Any int is accepted, so nothing here stops a load address from carrying the receiving
         * type, and an unset type reads as 0, outside the documented codes.
         */
        private int addressType;
        /**
         * Set independently of the outer truckingLoadAddressId, so the two ids can disagree.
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
     * Static nested class for the rate. Its amounts mix types: the deficit and rise values and the
     * settlement unit price are doubles, while the deductions and the rise unit price are Strings,
     * so arithmetic across them needs the strings parsed first.
     */
    public static class TruckingPriceBean {
        /**
         * priceDamageDeduct : 破损扣款
         * priceDeficitUnitprice : 亏吨单价
         * priceDeficitValue : 亏吨值
         * priceDeficitWay : 亏损类型（1实吨、2亏吨、3不计）
         * priceName : 运价名称
         * priceOtherDeduct : 其他扣款
         * priceOverdueDeduct : 超期扣款
         * priceRiseUnitprice : 超吨单价
         * priceRiseValue : 超吨值
         * priceRiseWay : 超吨类型（1实吨、2超吨、3不计）
         * priceSettlementUnit : 单位
         * priceSettlementUnitprice : 结算单价
         * priceType : 运费方式(1一口价,2仓租,3运费+吨折)
         * truckingPriceId : 运价主键
         */

        private String priceDamageDeduct;
        private double priceDeficitUnitprice;
        private double priceDeficitValue;
        /**
         * Paired with priceDeficitValue and priceDeficitUnitprice; the bean only stores the three
         * and computes no deficit charge from them.
         */
        private int priceDeficitWay;
        private String priceName;
        private String priceOtherDeduct;
        private String priceOverdueDeduct;
        /**
         * Held as a String while the matching priceDeficitUnitprice is a double, so the rise and
         * deficit sides need different handling before any calculation.
         */
        private String priceRiseUnitprice;
        private double priceRiseValue;
        /**
         * Way codes are ints, so an unset way reads as 0, which is none of the documented choices;
         * an unfilled price bean therefore falls into none of them.
         */
        private int priceRiseWay;
        /**
         * The unit is free text, and nothing ties it to the outer bean's truckingFreightUnit.
         */
        private String priceSettlementUnit;
        private double priceSettlementUnitprice;
        /**
         * The price type is an int code, and like the way codes it is not checked against the
         * documented set.
         */
        private int priceType;
        private int truckingPriceId;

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
     * Same fields and accessors as TruckingLoadAddressBean but a separate type, so a field change
     * to one class must be mirrored in the other by hand to keep the two addresses alike.
     */
    public static class TruckingUnLoadAddressBean {
        /**
         * addressAreaId : 地区ID
         * addressCompany : 收货单位
         * addressContactMobile : 联系电话
         * addressContacter : 联系人
         * addressDetail : 详细地址
         * addressType : 地址类型（1装货2厂口3收货）
         * truckingAddressId : 地址主键
         */

        private int addressAreaId;
        private String addressCompany;
        private String addressContactMobile;
        private String addressContacter;
        private String addressDetail;
        /**
         * As on the loading side, any int is accepted and the default is 0.
         */
        private int addressType;
        /**
         * As on the loading side, nothing links this id to the outer truckingUnloadAddressId.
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
     * The only class here that implements Serializable; the enclosing bean and the other nested
     * beans do not. With no serialVersionUID declared, Java serialization computes one from the
     * class structure, so adding or renaming a field changes it and earlier serialized forms no
     * longer read back.
     */
    public static class TruckingGoodsListBean implements Serializable {
        /**
         * goodsName : 货物名称
         */

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
