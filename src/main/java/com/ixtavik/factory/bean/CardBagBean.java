/*
 * Holds both uses in one shape. A card of the card bag fills the card* fields, and a bill record
 * fills the record* and recharge fields. The fields a use does not need stay null, or 0 for the
 * two ints. Nothing in the class sets or checks a value, so callers see exactly what the response
 * held, through the getters.
 */
package com.ixtavik.factory.bean;

/**
 * A stored-value card of the card bag and, in the card bill, one record of such a card.
 * recordOperationType: 1 spend, 2 recharge, 3 transfer out; rechargeType 1 to 3 picks the label
 * colour.
 */
public class CardBagBean {

    private String cardId;
    private String cardMasterId;
    private String cardTypeName;
    private String cardNum;
    private String cardAccountBalance;
    /**
     * The class comment gives 1 to 3 as the operation kinds; an absent value reads as 0, which
     * matches none of them.
     */
    private int recordOperationType;
    private String recordOperationTypeName;
    private String createTime;
    private String recordAccountBalance;
    private String recordAmt;
    private String recordShippingCode;
    /**
     * As with recordOperationType, a missing value reads as 0, outside the 1 to 3 range that the
     * class comment gives for picking the label colour.
     */
    private int rechargeType;
    private String rechrageTypeName;
    private String recordRemark;

    public String getCardId() {
        return cardId;
    }

    public String getCardMasterId() {
        return cardMasterId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }

    public int getRecordOperationType() {
        return recordOperationType;
    }

    public String getRecordOperationTypeName() {
        return recordOperationTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordAccountBalance() {
        return recordAccountBalance;
    }

    public String getRecordAmt() {
        return recordAmt;
    }

    public String getRecordShippingCode() {
        return recordShippingCode;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public String getRechrageTypeName() {
        return rechrageTypeName;
    }

    public String getRecordRemark() {
        return recordRemark;
    }
}
