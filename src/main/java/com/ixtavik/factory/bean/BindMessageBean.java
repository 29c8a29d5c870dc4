/*
 * Plain data holder with no logic: each getter returns its field as stored, and each setter
 * overwrites it with no checks, trimming or conversion. Most properties are strings, even lengths,
 * weights, loads and dates, so values keep the exact text that was recognised or typed.
 * carIsTrailer, trailerId and trailerIsTrailer are ints and read 0 until they are set. Eight
 * fields have a getter but no setter, so none of this class's methods can change them once the
 * object exists.
 */
package com.ixtavik.factory.bean;

import java.io.Serializable;

/**
 * Everything the identity, driver, vehicle, trailer and bank forms collect, whether read back by
 * the OCR of a photo or typed in. The screens pass it on in the "bindMessageBean" and
 * "messageBean" extras. trailerIsTrailer and carIsTrailer: 1 when a trailer is attached.
 */
public class BindMessageBean implements Serializable {

    /**
     * The bank group runs from here through bindBankName. Each field is set by its own call and
     * nothing checks that the group is complete, so a card with only some fields filled can still
     * be passed on.
     */
    private String bindBankAccount;
    private String bindBankAddress;
    private String bindBankId;
    private String bindBankImg;
    private String bindBankMobile;
    private String bindBankName;
    /**
     * The image fields here and below hold strings only. Nothing in this class loads, checks or
     * uploads an image, so what a value refers to depends on the screen that sets it.
     */
    private String businessLicenseImg;
    private String carBrand;
    private String carCode;
    private String carCompanyStatement;
    private String carDrivingCheckImage;
    private String carDrivingImage;
    /**
     * Dates are strings in whatever format the source gave. Nothing here parses or checks them, so
     * comparing or sorting dates needs parsing first.
     */
    private String carDrivingIssueDate;
    private String carDrivingLicence;
    private String carDrivingRegistDate;
    private String carDrivingSsuedBy;
    private String carEnergyType;
    private String carGabarite;
    private String carImage;
    private String carIsAffiliated;
    /**
     * An int, so an unset value is 0, which under the class rule means no trailer. With no setter,
     * it stays 0 on an object created with new.
     */
    private int carIsTrailer;
    /**
     * Measures are kept as text: a value such as "4.2" stays a string. An empty string and null
     * are both possible, and they are distinct.
     */
    private String carLength;
    private String carLoad;
    private String carModel;
    private String carOwner;
    private String carOwnerStatement;
    private String carOwnerType;
    private String carProperty;
    private String carTransportLicence;
    private String carVin;
    private String carWeight;
    /**
     * The driver licence group runs through driverStartDate. driverStartDate and driverEndDate are
     * independent strings, so nothing stops an end date that comes before the start date.
     */
    private String driverCertification;
    private String driverCertificationImage;
    private String driverEndDate;
    private String driverIssuedBy;
    private String driverLicence;
    private String driverLicenceAttachImage;
    private String driverLicenceImage;
    private String driverModel;
    private String driverName;
    private String driverStartDate;
    private String drivingLicenseAttache;
    private String drivingLicenseFront;
    private String groupTaxCode;
    /**
     * Identity group: idcardFront has a setter but idcardReverse does not. Of the two card images,
     * only the front can be set on an existing object.
     */
    private String idcardAddress;
    private String idcardCode;
    private String idcardFront;
    private String idcardRealname;
    private String idcardReverse;
    /**
     * Each mot code is paired with a ...Name field that holds its display text. The pair is set by
     * two separate calls and nothing keeps them in step, so whoever changes a code must also set
     * its name.
     */
    private String motCarClassCode;
    private String motCarClassCodeName;
    private String motCarPlatetypeCode;
    private String motCarPlatetypeCodeName;
    private String motTrailerClassCode;
    private String motTrailerClassCodeName;
    private String motTrailerPlatetypeCode;
    private String motTrailerPlatetypeCodeName;
    /**
     * The trailer group repeats most car fields with a trailer prefix: brand, code, dates,
     * dimensions, owner and VIN. The two groups are separate, so copying a car's values to the
     * trailer means calling each setter.
     */
    private String trailerBrand;
    private String trailerCode;
    private String trailerDriverLicence;
    private String trailerDrivingCheckImage;
    private String trailerDrivingImage;
    private String trailerDrivingIssueDate;
    private String trailerDrivingRegistDate;
    private String trailerDrivingSsuedBy;
    private String trailerGabarite;
    /**
     * An int, so a trailer whose id was never set reads 0.
     */
    private int trailerId;
    /**
     * The class note describes only 1, meaning a trailer is attached. The default 0 and any other
     * value are not marked.
     */
    private int trailerIsTrailer;
    private String trailerLength;
    private String trailerLicenseAttached;
    private String trailerLicenseFront;
    private String trailerLoad;
    private String trailerModel;
    private String trailerOwner;
    private String trailerOwnerType;
    private String trailerProperty;
    private String trailerTransportLicence;
    private String trailerTransportLicenceImage;
    private String trailerVin;
    private String trailerWeight;
    private String transportBusinessLicense;
    /**
     * Every field is non-transient, so each one travels with the object when it is put in an
     * extra. The screen that reads the extra gets its own copy, and its setter calls leave the
     * sender's object unchanged.
     */
    private String transportLicenseImg;

    /**
     * Getters return the stored reference, and setters store what they receive, null included.
     * Strings are immutable, so a returned value cannot change the bean.
     */
    public String getBindBankAccount() {
        return bindBankAccount;
    }

    public void setBindBankAccount(String bindBankAccount) {
        this.bindBankAccount = bindBankAccount;
    }

    public String getBindBankAddress() {
        return bindBankAddress;
    }

    public void setBindBankAddress(String bindBankAddress) {
        this.bindBankAddress = bindBankAddress;
    }

    public String getBindBankId() {
        return bindBankId;
    }

    public void setBindBankId(String bindBankId) {
        this.bindBankId = bindBankId;
    }

    public String getBindBankImg() {
        return bindBankImg;
    }

    public void setBindBankImg(String bindBankImg) {
        this.bindBankImg = bindBankImg;
    }

    public String getBindBankMobile() {
        return bindBankMobile;
    }

    public void setBindBankMobile(String bindBankMobile) {
        this.bindBankMobile = bindBankMobile;
    }

    public String getBindBankName() {
        return bindBankName;
    }

    public void setBindBankName(String bindBankName) {
        this.bindBankName = bindBankName;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarCompanyStatement() {
        return carCompanyStatement;
    }

    public void setCarCompanyStatement(String carCompanyStatement) {
        this.carCompanyStatement = carCompanyStatement;
    }

    public String getCarDrivingCheckImage() {
        return carDrivingCheckImage;
    }

    public void setCarDrivingCheckImage(String carDrivingCheckImage) {
        this.carDrivingCheckImage = carDrivingCheckImage;
    }

    public String getCarDrivingImage() {
        return carDrivingImage;
    }

    public void setCarDrivingImage(String carDrivingImage) {
        this.carDrivingImage = carDrivingImage;
    }

    public String getCarDrivingIssueDate() {
        return carDrivingIssueDate;
    }

    /**
     * Stores the text unchanged, so an OCR result with stray spaces or an unusual date format
     * stays exactly as it was read.
     */
    public void setCarDrivingIssueDate(String carDrivingIssueDate) {
        this.carDrivingIssueDate = carDrivingIssueDate;
    }

    public String getCarDrivingLicence() {
        return carDrivingLicence;
    }

    public void setCarDrivingLicence(String carDrivingLicence) {
        this.carDrivingLicence = carDrivingLicence;
    }

    public String getCarDrivingRegistDate() {
        return carDrivingRegistDate;
    }

    public void setCarDrivingRegistDate(String carDrivingRegistDate) {
        this.carDrivingRegistDate = carDrivingRegistDate;
    }

    public String getCarDrivingSsuedBy() {
        return carDrivingSsuedBy;
    }

    public void setCarDrivingSsuedBy(String carDrivingSsuedBy) {
        this.carDrivingSsuedBy = carDrivingSsuedBy;
    }

    public String getCarEnergyType() {
        return carEnergyType;
    }

    public void setCarEnergyType(String carEnergyType) {
        this.carEnergyType = carEnergyType;
    }

    public String getCarGabarite() {
        return carGabarite;
    }

    public void setCarGabarite(String carGabarite) {
        this.carGabarite = carGabarite;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    /**
     * carIsAffiliated has no setter, so an object built with new keeps it null. Only an object
     * filled by other means, such as one read back from its serialized form, can carry a value
     * here.
     */
    public String getCarIsAffiliated() {
        return carIsAffiliated;
    }

    /**
     * With no setter, this reads 0 (no trailer) unless the object arrived already filled.
     */
    public int getCarIsTrailer() {
        return carIsTrailer;
    }

    public String getCarLength() {
        return carLength;
    }

    /**
     * Takes the text as typed. Converting it to a number, and rejecting bad input, is left to the
     * caller.
     */
    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLoad() {
        return carLoad;
    }

    public void setCarLoad(String carLoad) {
        this.carLoad = carLoad;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getCarOwnerStatement() {
        return carOwnerStatement;
    }

    public void setCarOwnerStatement(String carOwnerStatement) {
        this.carOwnerStatement = carOwnerStatement;
    }

    public String getCarOwnerType() {
        return carOwnerType;
    }

    /**
     * carOwnerType is a string, unlike the int flags, so compare it with equals rather than ==. No
     * allowed values are fixed here.
     */
    public void setCarOwnerType(String carOwnerType) {
        this.carOwnerType = carOwnerType;
    }

    public String getCarProperty() {
        return carProperty;
    }

    public void setCarProperty(String carProperty) {
        this.carProperty = carProperty;
    }

    public String getCarTransportLicence() {
        return carTransportLicence;
    }

    public void setCarTransportLicence(String carTransportLicence) {
        this.carTransportLicence = carTransportLicence;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getDriverCertification() {
        return driverCertification;
    }

    public void setDriverCertification(String driverCertification) {
        this.driverCertification = driverCertification;
    }

    /**
     * Read-only in this class, like driverLicenceImage and driverLicenceAttachImage below.
     */
    public String getDriverCertificationImage() {
        return driverCertificationImage;
    }

    public String getDriverEndDate() {
        return driverEndDate;
    }

    public void setDriverEndDate(String driverEndDate) {
        this.driverEndDate = driverEndDate;
    }

    public String getDriverIssuedBy() {
        return driverIssuedBy;
    }

    public void setDriverIssuedBy(String driverIssuedBy) {
        this.driverIssuedBy = driverIssuedBy;
    }

    public String getDriverLicence() {
        return driverLicence;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public String getDriverLicenceAttachImage() {
        return driverLicenceAttachImage;
    }

    public String getDriverLicenceImage() {
        return driverLicenceImage;
    }

    public String getDriverModel() {
        return driverModel;
    }

    public void setDriverModel(String driverModel) {
        this.driverModel = driverModel;
    }

    /**
     * driverName and idcardRealname are separate fields. Nothing here copies or compares them, so
     * they can differ on the same object.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverStartDate() {
        return driverStartDate;
    }

    public void setDriverStartDate(String driverStartDate) {
        this.driverStartDate = driverStartDate;
    }

    public String getDrivingLicenseAttache() {
        return drivingLicenseAttache;
    }

    public void setDrivingLicenseAttache(String drivingLicenseAttache) {
        this.drivingLicenseAttache = drivingLicenseAttache;
    }

    /**
     * drivingLicenseFront has only a getter, while drivingLicenseAttache beside it also has a
     * setter. Only drivingLicenseAttache can be changed on an existing object.
     */
    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public String getGroupTaxCode() {
        return groupTaxCode;
    }

    public void setGroupTaxCode(String groupTaxCode) {
        this.groupTaxCode = groupTaxCode;
    }

    public String getIdcardAddress() {
        return idcardAddress;
    }

    public void setIdcardAddress(String idcardAddress) {
        this.idcardAddress = idcardAddress;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    /**
     * Stores the number as text, so any characters, including leading zeros, are kept. No length
     * or checksum test is done here.
     */
    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public String getIdcardRealname() {
        return idcardRealname;
    }

    public void setIdcardRealname(String idcardRealname) {
        this.idcardRealname = idcardRealname;
    }

    public String getIdcardReverse() {
        return idcardReverse;
    }

    public String getMotCarClassCode() {
        return motCarClassCode;
    }

    public void setMotCarClassCode(String motCarClassCode) {
        this.motCarClassCode = motCarClassCode;
    }

    public String getMotCarClassCodeName() {
        return motCarClassCodeName;
    }

    public void setMotCarClassCodeName(String motCarClassCodeName) {
        this.motCarClassCodeName = motCarClassCodeName;
    }

    public String getMotCarPlatetypeCode() {
        return motCarPlatetypeCode;
    }

    public void setMotCarPlatetypeCode(String motCarPlatetypeCode) {
        this.motCarPlatetypeCode = motCarPlatetypeCode;
    }

    public String getMotCarPlatetypeCodeName() {
        return motCarPlatetypeCodeName;
    }

    public void setMotCarPlatetypeCodeName(String motCarPlatetypeCodeName) {
        this.motCarPlatetypeCodeName = motCarPlatetypeCodeName;
    }

    /**
     * Independent of motCarClassCode: a car and its trailer can carry different class codes, and
     * nothing copies one into the other.
     */
    public String getMotTrailerClassCode() {
        return motTrailerClassCode;
    }

    public void setMotTrailerClassCode(String motTrailerClassCode) {
        this.motTrailerClassCode = motTrailerClassCode;
    }

    public String getMotTrailerClassCodeName() {
        return motTrailerClassCodeName;
    }

    public void setMotTrailerClassCodeName(String motTrailerClassCodeName) {
        this.motTrailerClassCodeName = motTrailerClassCodeName;
    }

    public String getMotTrailerPlatetypeCode() {
        return motTrailerPlatetypeCode;
    }

    public void setMotTrailerPlatetypeCode(String motTrailerPlatetypeCode) {
        this.motTrailerPlatetypeCode = motTrailerPlatetypeCode;
    }

    public String getMotTrailerPlatetypeCodeName() {
        return motTrailerPlatetypeCodeName;
    }

    public void setMotTrailerPlatetypeCodeName(String motTrailerPlatetypeCodeName) {
        this.motTrailerPlatetypeCodeName = motTrailerPlatetypeCodeName;
    }

    public String getTrailerBrand() {
        return trailerBrand;
    }

    public void setTrailerBrand(String trailerBrand) {
        this.trailerBrand = trailerBrand;
    }

    public String getTrailerCode() {
        return trailerCode;
    }

    public void setTrailerCode(String trailerCode) {
        this.trailerCode = trailerCode;
    }

    public String getTrailerDriverLicence() {
        return trailerDriverLicence;
    }

    public void setTrailerDriverLicence(String trailerDriverLicence) {
        this.trailerDriverLicence = trailerDriverLicence;
    }

    public String getTrailerDrivingCheckImage() {
        return trailerDrivingCheckImage;
    }

    public void setTrailerDrivingCheckImage(String trailerDrivingCheckImage) {
        this.trailerDrivingCheckImage = trailerDrivingCheckImage;
    }

    public String getTrailerDrivingImage() {
        return trailerDrivingImage;
    }

    public void setTrailerDrivingImage(String trailerDrivingImage) {
        this.trailerDrivingImage = trailerDrivingImage;
    }

    public String getTrailerDrivingIssueDate() {
        return trailerDrivingIssueDate;
    }

    public void setTrailerDrivingIssueDate(String trailerDrivingIssueDate) {
        this.trailerDrivingIssueDate = trailerDrivingIssueDate;
    }

    public String getTrailerDrivingRegistDate() {
        return trailerDrivingRegistDate;
    }

    public void setTrailerDrivingRegistDate(String trailerDrivingRegistDate) {
        this.trailerDrivingRegistDate = trailerDrivingRegistDate;
    }

    public String getTrailerDrivingSsuedBy() {
        return trailerDrivingSsuedBy;
    }

    public void setTrailerDrivingSsuedBy(String trailerDrivingSsuedBy) {
        this.trailerDrivingSsuedBy = trailerDrivingSsuedBy;
    }

    public String getTrailerGabarite() {
        return trailerGabarite;
    }

    public void setTrailerGabarite(String trailerGabarite) {
        this.trailerGabarite = trailerGabarite;
    }

    /**
     * Returns 0 both for an id that was never set and after an explicit setTrailerId(0).
     */
    public int getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(int trailerId) {
        this.trailerId = trailerId;
    }

    /**
     * Unlike carIsTrailer, this flag has a setter, so a screen can mark the trailer after the
     * object exists.
     */
    public int getTrailerIsTrailer() {
        return trailerIsTrailer;
    }

    /**
     * Accepts any int; nothing limits it to 0 or 1. Code that tests whether a trailer is attached
     * should compare the value with 1.
     */
    public void setTrailerIsTrailer(int trailerIsTrailer) {
        this.trailerIsTrailer = trailerIsTrailer;
    }

    public String getTrailerLength() {
        return trailerLength;
    }

    public void setTrailerLength(String trailerLength) {
        this.trailerLength = trailerLength;
    }

    public String getTrailerLicenseAttached() {
        return trailerLicenseAttached;
    }

    public void setTrailerLicenseAttached(String trailerLicenseAttached) {
        this.trailerLicenseAttached = trailerLicenseAttached;
    }

    /**
     * No setter here, the same as the other licence front images, so this value is read-only in
     * this class.
     */
    public String getTrailerLicenseFront() {
        return trailerLicenseFront;
    }

    public String getTrailerLoad() {
        return trailerLoad;
    }

    public void setTrailerLoad(String trailerLoad) {
        this.trailerLoad = trailerLoad;
    }

    public String getTrailerModel() {
        return trailerModel;
    }

    public void setTrailerModel(String trailerModel) {
        this.trailerModel = trailerModel;
    }

    public String getTrailerOwner() {
        return trailerOwner;
    }

    public void setTrailerOwner(String trailerOwner) {
        this.trailerOwner = trailerOwner;
    }

    public String getTrailerOwnerType() {
        return trailerOwnerType;
    }

    public void setTrailerOwnerType(String trailerOwnerType) {
        this.trailerOwnerType = trailerOwnerType;
    }

    public String getTrailerProperty() {
        return trailerProperty;
    }

    public void setTrailerProperty(String trailerProperty) {
        this.trailerProperty = trailerProperty;
    }

    public String getTrailerTransportLicence() {
        return trailerTransportLicence;
    }

    public void setTrailerTransportLicence(String trailerTransportLicence) {
        this.trailerTransportLicence = trailerTransportLicence;
    }

    /**
     * Kept separate from trailerTransportLicence, so setting a new licence number leaves the old
     * image value in place.
     */
    public String getTrailerTransportLicenceImage() {
        return trailerTransportLicenceImage;
    }

    public void setTrailerTransportLicenceImage(String trailerTransportLicenceImage) {
        this.trailerTransportLicenceImage = trailerTransportLicenceImage;
    }

    public String getTrailerVin() {
        return trailerVin;
    }

    public void setTrailerVin(String trailerVin) {
        this.trailerVin = trailerVin;
    }

    public String getTrailerWeight() {
        return trailerWeight;
    }

    public void setTrailerWeight(String trailerWeight) {
        this.trailerWeight = trailerWeight;
    }

    public String getTransportBusinessLicense() {
        return transportBusinessLicense;
    }

    public void setTransportBusinessLicense(String transportBusinessLicense) {
        this.transportBusinessLicense = transportBusinessLicense;
    }

    public String getTransportLicenseImg() {
        return transportLicenseImg;
    }

    /**
     * Like the other setters, stores the reference exactly as given, null included.
     */
    public void setTransportLicenseImg(String transportLicenseImg) {
        this.transportLicenseImg = transportLicenseImg;
    }
}
