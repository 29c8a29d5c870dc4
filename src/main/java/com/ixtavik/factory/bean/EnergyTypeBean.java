package com.ixtavik.factory.bean;

/**
 * One code of a cascade list (energy type, plate colour, vehicle class): key is the code
 * that is sent, value the name shown.
 */
public class EnergyTypeBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
