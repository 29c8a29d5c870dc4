/*
 * Holds one agreement as three String fields, its protocol name, driver name and contract path,
 * each read through a getter and null when absent.
 */
package com.ixtavik.factory.bean;

/**
 * One agreement of GET /contract/contractInfo/getContractInfo.
 */
public class HelpBean {

    private String protocol_name;
    private String driver_name;
    private String contract_path;

    public String getProtocol_name() {
        return protocol_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getContract_path() {
        return contract_path;
    }
}
