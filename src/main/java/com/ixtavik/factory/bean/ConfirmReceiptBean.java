/*
 * Describes one waybill as two answers fill it. The confirm-info answer supplies the freight,
 * deduction, advance, receipt and management terms and the goods list, and the account answer
 * supplies the payIn* fields. Any field an answer omits stays null, 0 or 0.0. The class only
 * exposes getters and holds no derived total, so any amount shown from these parts is worked out
 * outside it.
 */
package com.ixtavik.factory.bean;

import java.util.List;

/**
 * The waybill terms the driver confirms (POST /order/api/v1/shipping/shippingConfirmInfo), and
 * the payee stored for it (POST /order/api/v1/shippingContract/findContractAccount).
 * settlementClass 1 is bulk cargo; riseWay and deficitWay 1 mean a proportion.
 */
public class ConfirmReceiptBean {

    /**
     * The class comment gives 1 as bulk cargo; an absent value reads as 0, so it never compares
     * equal to 1.
     */
    private int settlementClass;
    private String settlementClassName;
    /**
     * The class comment gives 1 as marking deficitValue as a proportion; deficitValue and
     * deficitUnitprice are doubles, so absent ones read 0.0 rather than null.
     */
    private int deficitWay;
    private double deficitValue;
    private double deficitUnitprice;
    /**
     * Uses the same coding as deficitWay, but riseUnitprice is a String while deficitUnitprice is
     * a double, so the two prices are read differently: one may be null, the other is never null.
     */
    private int riseWay;
    private double riseValue;
    private String riseUnitprice;
    private String loadTime;
    private String unloadTime;
    /**
     * The three deductions arrive as Strings, not numbers, and read null when absent rather than
     * zero, so they need a null check and parsing before any sum.
     */
    private String damageDeduct;
    private String overdueDeduct;
    private String otherDeduct;
    private String carCode;
    private String shippingCode;
    /**
     * freightTotal is numeric, while its unit, freightUnit, is free text kept beside it.
     */
    private double freightTotal;
    private String freightUnit;
    private String unloadAddress;
    private String loadAddress;
    private double settlementUnitprice;
    private String budgetAmt;
    private String advanceAmt;
    private String advanceMode;
    /**
     * advanceCard is a double even though advanceAmt and shippingReceiptCard are Strings, so the
     * advance and receipt parts are not read the same way.
     */
    private double advanceCard;
    private String shippingReceiptAmt;
    private String shippingReceiptMode;
    private String shippingReceiptCard;
    private String managementAmt;
    private String otherAmt;
    private String otherAmtDesc;
    /**
     * This is null, not an empty list, if the answer has no goods array, so check it before
     * iterating.
     */
    private List<ShippingGoodsListBean> shippingGoodsList;
    /**
     * An int code paired with the String held in shippingCaptainManagementValue; an absent code
     * reads 0.
     */
    private int shippingCaptainManagementWay;
    private String shippingCaptainManagementValue;
    private String managementName;
    private String managementFormula;
    /**
     * The payee from the account answer: name and code are null when absent, and payInType reads
     * 0.
     */
    private String payInAccountName;
    private String payInAccountCode;
    private int payInType;

    public int getSettlementClass() {
        return settlementClass;
    }

    public String getSettlementClassName() {
        return settlementClassName;
    }

    public int getDeficitWay() {
        return deficitWay;
    }

    public double getDeficitValue() {
        return deficitValue;
    }

    public double getDeficitUnitprice() {
        return deficitUnitprice;
    }

    public int getRiseWay() {
        return riseWay;
    }

    public double getRiseValue() {
        return riseValue;
    }

    public String getRiseUnitprice() {
        return riseUnitprice;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public String getDamageDeduct() {
        return damageDeduct;
    }

    public String getOverdueDeduct() {
        return overdueDeduct;
    }

    public String getOtherDeduct() {
        return otherDeduct;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public String getFreightUnit() {
        return freightUnit;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public double getSettlementUnitprice() {
        return settlementUnitprice;
    }

    public String getBudgetAmt() {
        return budgetAmt;
    }

    public String getAdvanceAmt() {
        return advanceAmt;
    }

    public String getAdvanceMode() {
        return advanceMode;
    }

    public double getAdvanceCard() {
        return advanceCard;
    }

    public String getShippingReceiptAmt() {
        return shippingReceiptAmt;
    }

    public String getShippingReceiptMode() {
        return shippingReceiptMode;
    }

    public String getShippingReceiptCard() {
        return shippingReceiptCard;
    }

    public String getManagementAmt() {
        return managementAmt;
    }

    public String getOtherAmt() {
        return otherAmt;
    }

    public String getOtherAmtDesc() {
        return otherAmtDesc;
    }

    public List<ShippingGoodsListBean> getShippingGoodsList() {
        return shippingGoodsList;
    }

    public int getShippingCaptainManagementWay() {
        return shippingCaptainManagementWay;
    }

    public String getShippingCaptainManagementValue() {
        return shippingCaptainManagementValue;
    }

    public String getManagementName() {
        return managementName;
    }

    public String getManagementFormula() {
        return managementFormula;
    }

    public String getPayInAccountName() {
        return payInAccountName;
    }

    public String getPayInAccountCode() {
        return payInAccountCode;
    }

    public int getPayInType() {
        return payInType;
    }

    /**
     * One goods line of the waybill.
     */
    public static class ShippingGoodsListBean {

        /**
         * The only field of a goods line; it is null when the line carries no name.
         */
        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }
    }
}
