package com.ixtavik.factory.bean;

/**
 * A fleet card of GET /card/api/v1/tmsGroupCard/selectStatus.
 */
public class CardListBean {

    private String masterCardId;

    public String getMasterCardId() {
        return masterCardId;
    }
}
