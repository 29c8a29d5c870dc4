package com.ixtavik.factory.bean;

/**
 * A subject (company) the customer-service user may act for.
 */
public class SubJectBean {

    private String subjectId;
    private String subjectAbbr;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectAbbr() {
        return subjectAbbr;
    }
}
