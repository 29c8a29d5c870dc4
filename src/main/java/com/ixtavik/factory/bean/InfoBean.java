/*
 * Groups the stored profile into six nested parts, one field per part, each a static nested class
 * whose private fields are read through getters only. A caller reaches a value in two steps, for
 * example getTmsUserCar().getCarCode(), and the first step returns null when that part is missing
 * from the answer, so each part needs its own null check before use. No class here sets, copies or
 * validates anything: int ids and flags read 0 when absent, and Strings read null.
 */
package com.ixtavik.factory.bean;

/**
 * The stored profile of the user: account, ID card, driving licence, bank card, vehicle and
 * trailer, each as the server keeps it.
 */
public class InfoBean {

    /**
     * The account part; it keeps only the status string.
     */
    private TmsUserBean tmsUser;
    /**
     * The ID card part: name, number, address and the two side images, all Strings.
     */
    private TmsUserIdcardBean tmsUserIdcard;
    /**
     * The licence part, which also carries the qualification certificate number and image.
     */
    private TmsUserDriverBean tmsUserDriver;
    /**
     * The bank part; its two ids are ints, so absent ids read 0 rather than null.
     */
    private TmsUserBindBanksBean tmsUserBindBanks;
    /**
     * The vehicle part, the largest of the six, with carIsAffiliated as its only int flag.
     */
    private TmsUserCarBean tmsUserCar;
    /**
     * The trailer part mirrors the vehicle part field by field under a trailer prefix, but has no
     * energy type, affiliation, photo, statement or company fields.
     */
    private TmsUserCarTrailerBean tmsUserCarTrailer;

    /**
     * Returns the nested object itself, not a copy, so a change made through it is seen by every
     * holder of this InfoBean.
     */
    public TmsUserBean getTmsUser() {
        return tmsUser;
    }

    public TmsUserIdcardBean getTmsUserIdcard() {
        return tmsUserIdcard;
    }

    public TmsUserDriverBean getTmsUserDriver() {
        return tmsUserDriver;
    }

    public TmsUserBindBanksBean getTmsUserBindBanks() {
        return tmsUserBindBanks;
    }

    public TmsUserCarBean getTmsUserCar() {
        return tmsUserCar;
    }

    public TmsUserCarTrailerBean getTmsUserCarTrailer() {
        return tmsUserCarTrailer;
    }

    /**
     * The account.
     */
    public static class TmsUserBean {

        /**
         * The status is kept as a String, not a number, so it is compared as text.
         */
        private String userStatus;

        public String getUserStatus() {
            return userStatus;
        }
    }

    /**
     * The ID card.
     */
    public static class TmsUserIdcardBean {

        private String idcardRealname;
        private String idcardCode;
        private String idcardAddress;
        /**
         * The front and reverse images are held as Strings, like every image field of this
         * profile.
         */
        private String idcardFront;
        private String idcardReverse;

        public String getIdcardRealname() {
            return idcardRealname;
        }

        public String getIdcardCode() {
            return idcardCode;
        }

        public String getIdcardAddress() {
            return idcardAddress;
        }

        public String getIdcardFront() {
            return idcardFront;
        }

        public String getIdcardReverse() {
            return idcardReverse;
        }
    }

    /**
     * The driving licence and the qualification certificate.
     */
    public static class TmsUserDriverBean {

        /**
         * The licence details come as ten Strings: seven text fields first, then three image
         * fields.
         */
        private String driverName;
        private String driverLicence;
        private String driverModel;
        private String driverIssuedBy;
        /**
         * The start and end dates stay Strings, so comparing them with a date needs parsing by the
         * caller.
         */
        private String driverStartDate;
        private String driverEndDate;
        /**
         * The certification number pairs with driverCertificationImage below, as driverLicence
         * pairs with the two licence images.
         */
        private String driverCertification;
        private String driverLicenceImage;
        private String driverLicenceAttachImage;
        private String driverCertificationImage;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverLicence() {
            return driverLicence;
        }

        public String getDriverModel() {
            return driverModel;
        }

        public String getDriverIssuedBy() {
            return driverIssuedBy;
        }

        public String getDriverStartDate() {
            return driverStartDate;
        }

        public String getDriverEndDate() {
            return driverEndDate;
        }

        public String getDriverCertification() {
            return driverCertification;
        }

        public String getDriverLicenceImage() {
            return driverLicenceImage;
        }

        public String getDriverLicenceAttachImage() {
            return driverLicenceAttachImage;
        }

        public String getDriverCertificationImage() {
            return driverCertificationImage;
        }
    }

    /**
     * The bound bank card.
     */
    public static class TmsUserBindBanksBean {

        /**
         * Both ids are ints, and either one reads 0 when absent, so a 0 cannot be told apart from
         * a missing id.
         */
        private int bindId;
        private int bindBankId;
        private String bankName;
        /**
         * The account number and bank mobile are Strings, so any leading zeros are kept as the
         * answer wrote them.
         */
        private String bindBankAccount;
        private String bindBankMobile;
        /**
         * The bank card image, a String like the other images.
         */
        private String bindBankImg;

        public int getBindId() {
            return bindId;
        }

        public int getBindBankId() {
            return bindBankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBindBankAccount() {
            return bindBankAccount;
        }

        public String getBindBankMobile() {
            return bindBankMobile;
        }

        public String getBindBankImg() {
            return bindBankImg;
        }
    }

    /**
     * The vehicle. carIsAffiliated 1 means it belongs to a company.
     */
    public static class TmsUserCarBean {

        /**
         * carId is the vehicle's only int id; it reads 0 when absent.
         */
        private int carId;
        private String carCode;
        private String carOwner;
        private String carProperty;
        private String carVin;
        private String carDrivingSsuedBy;
        /**
         * The registration and issue dates, like all dates in this profile, stay Strings.
         */
        private String carDrivingRegistDate;
        private String carDrivingIssueDate;
        /**
         * The weight, length, gabarite and load are Strings, so any arithmetic on them needs
         * parsing first and must handle null.
         */
        private String carWeight;
        private String carTransportLicence;
        private String carDrivingLicence;
        private String carModel;
        private String carLength;
        private String carGabarite;
        private String carLoad;
        private String carBrand;
        private String carOwnerType;
        /**
         * Three coded fields each come with a *Name partner: carEnergyType, motCarClassCode and
         * motCarPlatetypeCode. The pairs have the same code-and-name shape as the key and value of
         * EnergyTypeBean.
         */
        private String carEnergyType;
        private String carEnergyTypeName;
        private String motCarClassCode;
        private String motCarClassCodeName;
        private String motCarPlatetypeCode;
        private String motCarPlatetypeCodeName;
        /**
         * The class comment gives 1 as company-owned; an absent value reads 0, never 1.
         */
        private int carIsAffiliated;
        /**
         * The vehicle photo and the four licence images follow as Strings, null when absent.
         */
        private String carImage;
        private String carDrivingImage;
        private String carDrivingAttachedImage;
        private String carDrivingCheckImage;
        private String carTransportLicenceImage;
        /**
         * The owner and company statements, then the company tax code, certificate code and image
         * and the business licence, all Strings and null when absent.
         */
        private String carOwnerStatement;
        private String carCompanyStatement;
        private String carCompanyTaxCode;
        private String carCompanyCertificateCode;
        private String carCompanyCertificateImg;
        private String carCompanyBusinessLicense;

        public int getCarId() {
            return carId;
        }

        public String getCarCode() {
            return carCode;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public String getCarProperty() {
            return carProperty;
        }

        public String getCarVin() {
            return carVin;
        }

        public String getCarDrivingSsuedBy() {
            return carDrivingSsuedBy;
        }

        public String getCarDrivingRegistDate() {
            return carDrivingRegistDate;
        }

        public String getCarDrivingIssueDate() {
            return carDrivingIssueDate;
        }

        public String getCarWeight() {
            return carWeight;
        }

        public String getCarTransportLicence() {
            return carTransportLicence;
        }

        public String getCarDrivingLicence() {
            return carDrivingLicence;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarLength() {
            return carLength;
        }

        public String getCarGabarite() {
            return carGabarite;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarOwnerType() {
            return carOwnerType;
        }

        public String getCarEnergyType() {
            return carEnergyType;
        }

        public String getCarEnergyTypeName() {
            return carEnergyTypeName;
        }

        public String getMotCarClassCode() {
            return motCarClassCode;
        }

        public String getMotCarClassCodeName() {
            return motCarClassCodeName;
        }

        public String getMotCarPlatetypeCode() {
            return motCarPlatetypeCode;
        }

        public String getMotCarPlatetypeCodeName() {
            return motCarPlatetypeCodeName;
        }

        public int getCarIsAffiliated() {
            return carIsAffiliated;
        }

        public String getCarImage() {
            return carImage;
        }

        public String getCarDrivingImage() {
            return carDrivingImage;
        }

        public String getCarDrivingAttachedImage() {
            return carDrivingAttachedImage;
        }

        public String getCarDrivingCheckImage() {
            return carDrivingCheckImage;
        }

        public String getCarTransportLicenceImage() {
            return carTransportLicenceImage;
        }

        public String getCarOwnerStatement() {
            return carOwnerStatement;
        }

        public String getCarCompanyStatement() {
            return carCompanyStatement;
        }

        public String getCarCompanyTaxCode() {
            return carCompanyTaxCode;
        }

        public String getCarCompanyCertificateCode() {
            return carCompanyCertificateCode;
        }

        public String getCarCompanyCertificateImg() {
            return carCompanyCertificateImg;
        }

        public String getCarCompanyBusinessLicense() {
            return carCompanyBusinessLicense;
        }
    }

    /**
     * The trailer.
     */
    public static class TmsUserCarTrailerBean {

        /**
         * trailerId is the trailer's only int field; it reads 0 when absent.
         */
        private int trailerId;
        private String trailerCode;
        private String trailerOwner;
        private String trailerProperty;
        private String trailerVin;
        /**
         * The dates stay Strings, as in the vehicle part.
         */
        private String trailerDrivingSsuedBy;
        private String trailerDrivingRegistDate;
        private String trailerDrivingIssueDate;
        /**
         * The size and load fields are Strings, like the vehicle's, and need parsing before any
         * arithmetic.
         */
        private String trailerWeight;
        private String trailerTransportLicence;
        private String trailerDrivingLicence;
        private String trailerModel;
        private String trailerLength;
        private String trailerGabarite;
        private String trailerLoad;
        private String trailerBrand;
        private String trailerOwnerType;
        /**
         * The coded plate type and class, each with a *Name partner, as in the vehicle part.
         */
        private String motTrailerPlatetypeCode;
        private String motTrailerPlatetypeCodeName;
        private String motTrailerClassCode;
        private String motTrailerClassCodeName;
        /**
         * Four image fields; the trailer has no photo field of its own to match carImage.
         */
        private String trailerDrivingImage;
        private String trailerDrivingAttachedImage;
        private String trailerDrivingCheckImage;
        private String trailerTransportLicenceImage;

        /**
         * Returns 0 both for a missing trailer id and for a real zero id, so 0 cannot tell the two
         * apart.
         */
        public int getTrailerId() {
            return trailerId;
        }

        public String getTrailerCode() {
            return trailerCode;
        }

        public String getTrailerOwner() {
            return trailerOwner;
        }

        public String getTrailerProperty() {
            return trailerProperty;
        }

        public String getTrailerVin() {
            return trailerVin;
        }

        public String getTrailerDrivingSsuedBy() {
            return trailerDrivingSsuedBy;
        }

        public String getTrailerDrivingRegistDate() {
            return trailerDrivingRegistDate;
        }

        public String getTrailerDrivingIssueDate() {
            return trailerDrivingIssueDate;
        }

        public String getTrailerWeight() {
            return trailerWeight;
        }

        public String getTrailerTransportLicence() {
            return trailerTransportLicence;
        }

        public String getTrailerDrivingLicence() {
            return trailerDrivingLicence;
        }

        public String getTrailerModel() {
            return trailerModel;
        }

        public String getTrailerLength() {
            return trailerLength;
        }

        public String getTrailerGabarite() {
            return trailerGabarite;
        }

        public String getTrailerLoad() {
            return trailerLoad;
        }

        public String getTrailerBrand() {
            return trailerBrand;
        }

        public String getTrailerOwnerType() {
            return trailerOwnerType;
        }

        public String getMotTrailerPlatetypeCode() {
            return motTrailerPlatetypeCode;
        }

        public String getMotTrailerPlatetypeCodeName() {
            return motTrailerPlatetypeCodeName;
        }

        public String getMotTrailerClassCode() {
            return motTrailerClassCode;
        }

        public String getMotTrailerClassCodeName() {
            return motTrailerClassCodeName;
        }

        public String getTrailerDrivingImage() {
            return trailerDrivingImage;
        }

        public String getTrailerDrivingAttachedImage() {
            return trailerDrivingAttachedImage;
        }

        public String getTrailerDrivingCheckImage() {
            return trailerDrivingCheckImage;
        }

        public String getTrailerTransportLicenceImage() {
            return trailerTransportLicenceImage;
        }
    }
}
