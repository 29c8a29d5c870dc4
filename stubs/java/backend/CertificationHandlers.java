// Stands in for the app's backend: document uploads, the driver's identity certification, the face check and the
// bank-card check. Recognition (OCR, face matching, the bank's records) is an outside service: uploads keep the
// image and answer its address only, and the checks are those the input allows (formats, names against records).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CertificationHandlers {

    /** Upload type -> the field the image's address is answered in. */
    private static final Map<Integer, String> IMAGE_FIELDS = new LinkedHashMap<>();

    static {
        String[] pairs = {"1", "idcardFront", "2", "bindBankImg", "3", "driverLicenceImage", "4", "carDrivingImage",
                "5", "loadBillImage", "6", "unloadBillImage",
                "8", "carImage", "9", "carOwnerStatement", "10", "carCompanyStatement", "13", "businessLicenseImg",
                "14", "trailerDrivingImage", "15", "transportLicenseImg", "16", "driverCertificationImage",
                "17", "transportBusinessLicense", "18", "drivingLicenseFront", "19", "drivingLicenseAttache",
                "20", "trailerLicenseFront", "21", "trailerLicenseAttached", "22", "idcardReverse",
                "23", "driverLicenceAttachImage", "24", "carDrivingCheckImage", "25", "trailerDrivingCheckImage",
                "28", "trailerTransportLicenceImage"};
        for (int i = 0; i < pairs.length; i += 2) {
            IMAGE_FIELDS.put(Integer.parseInt(pairs[i]), pairs[i + 1]);
        }
    }

    /** The certification fields carOwnerAuth keeps; the images among them must be this user's uploads. */
    static final List<String> IDENTITY = Arrays.asList("idcardRealname", "idcardCode", "idcardAddress", "idcardFront",
            "idcardReverse");
    static final List<String> DRIVER = Arrays.asList("driverName", "driverLicence", "driverModel", "driverIssuedBy",
            "driverStartDate", "driverEndDate", "driverCertification", "driverLicenceImage", "driverCertificationImage",
            "driverLicenceAttachImage");
    private static final List<String> REQUIRED_IMAGES = Arrays.asList("idcardFront", "idcardReverse",
            "driverLicenceImage", "driverLicenceAttachImage", "driverCertificationImage");

    private final FleetStore fleet;

    CertificationHandlers(FleetStore fleet) {
        this.fleet = fleet;
    }

    void register(FactoryServer server) {
        server.handle("/order/api/v1/pub/upload/upLoadImg", true, this::upload);
        server.handle("/user/api/v1/register/findCarOwnerAuth", true, this::findCarOwnerAuth);
        server.handle("/user/api/v1/register/carOwnerAuth", true, this::carOwnerAuth);
        server.handle("/user/api/v1/tmsUser/get/faceid", true, this::faceId);
        server.handle("/user/api/v1/tmsUserBindBanks/bankCard2C", true, this::bankCard2C);
    }

    /** Keeps a JPEG or PNG for a known type; answers its address in the type's field. */
    private Reply upload(Request request) {
        String type = request.param("type");
        String field = type != null && type.matches("\\d+") ? IMAGE_FIELDS.get(Integer.parseInt(type)) : null;
        if (field == null) {
            return Reply.fail("不支持的图片类型");
        }
        Request.Upload file = request.file("file");
        if (file == null || !isImage(file.bytes)) {
            return Reply.fail("请上传JPG或PNG图片");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, fleet.addUpload(request.account.userId, Integer.parseInt(type), file.bytes));
        // Nothing is recognised: the text fields the app reads without a null check come back empty.
        if (type.equals("2")) {
            data.put("bindBankAccount", "");
        } else if (type.equals("4") || type.equals("18")) {
            data.put("carIsAffiliated", "");
        }
        return Reply.ok("上传成功", data);
    }

    private static boolean isImage(byte[] bytes) {
        return bytes.length > 3 && ((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8
                || (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
    }

    /** InfoBean: tmsUser (status), tmsUserIdcard and tmsUserDriver of the last submission (null without one), tmsUserCar. */
    private Reply findCarOwnerAuth(Request request) {
        Account account = request.account;
        Map<String, String> record = fleet.certification(account.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userStatus", account.userStatus);
        data.put("tmsUser", user);
        if (record != null) {
            data.put("tmsUserIdcard", pick(record, IDENTITY));
            data.put("tmsUserDriver", pick(record, DRIVER));
        }
        for (FleetStore.Car car : fleet.carsOf(account.userId)) {
            if (car.current) {
                data.put("tmsUserCar", CarHandlers.details(car, fleet).get("tmsUserCar"));
            }
        }
        return Reply.ok(record == null ? "查询成功，暂无认证信息" : "查询成功", data);
    }

    private static Map<String, String> pick(Map<String, String> record, List<String> names) {
        Map<String, String> part = new LinkedHashMap<>();
        for (String name : names) {
            part.put(name, record.get(name));
        }
        return part;
    }

    /**
     * The driver's identity and licence for review: the five images must be this user's uploads, the ID number
     * valid and the licence number the ID number (a mainland licence is numbered so). The account is then under
     * review (userStatus 2). Answers no data.
     */
    private Reply carOwnerAuth(Request request) {
        Account account = request.account;
        if ("3".equals(account.userStatus)) {
            return Reply.fail("您已通过认证");
        }
        for (String image : REQUIRED_IMAGES) {
            if (!fleet.uploaded(account.userId, request.param(image))) {
                return Reply.fail("请上传证件照片（" + image + "）");
            }
        }
        String name = request.param("idcardRealname");
        String idNumber = request.param("idcardCode");
        if (name == null) {
            return Reply.fail("请输入司机姓名");
        }
        if (!FleetStore.validIdNumber(idNumber)) {
            return Reply.fail("身份证号格式不正确");
        }
        if (!idNumber.equalsIgnoreCase(String.valueOf(request.param("driverLicence")))) {
            return Reply.fail("您的驾驶证编号与身份证号不匹配");
        }
        Map<String, String> record = new LinkedHashMap<>();
        List<String> names = new ArrayList<>(IDENTITY);
        names.addAll(DRIVER);
        for (String field : names) {
            record.put(field, request.param(field));
        }
        if (record.get("driverName") == null) {
            record.put("driverName", name);
        }
        fleet.certifications.put(account.userId, record);
        account.idcardRealname = name;
        account.idcardCode = idNumber.toUpperCase();
        account.userStatus = "2";
        return Reply.ok("提交成功，请等待审核", null);
    }

    /**
     * The face check: a face picture, and a name and valid ID number that agree with the account's certified
     * identity when it has one. Matching the face itself is the outside service's part.
     */
    private Reply faceId(Request request) {
        Request.Upload img = request.file("img");
        if (img == null || !isImage(img.bytes)) {
            return Reply.fail("未检测到人脸照片");
        }
        Reply identity = checkIdentity(request.account, request.param("name"), request.param("number"), "人脸识别失败，身份信息不符");
        if (identity != null) {
            return identity;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("faceImage", fleet.addUpload(request.account.userId, 0, img.bytes));
        return Reply.ok("人脸识别成功", data);
    }

    /** The card, its holder and the holder's ID number: formats, and the ID against the account's identity. */
    private Reply bankCard2C(Request request) {
        String account = request.param("bindBankAccount");
        if (account == null || !account.matches("\\d{12,19}")) {
            return Reply.fail("银行卡号格式不正确");
        }
        Reply identity = checkIdentity(request.account, request.param("bindBankRealname"), request.param("bindBankIdcard"),
                "持卡人姓名或身份证号与认证信息不一致");
        if (identity != null) {
            return identity;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bindBankAccount", account);
        data.put("bindBankRealname", request.param("bindBankRealname"));
        return Reply.ok("银行卡校验通过", data);
    }

    private static Reply checkIdentity(Account account, String name, String number, String mismatch) {
        if (name == null) {
            return Reply.fail("请输入姓名");
        }
        if (account.idcardCode != null) {
            boolean same = account.idcardCode.equalsIgnoreCase(number) && name.equals(account.idcardRealname);
            return same ? null : Reply.fail(mismatch);
        }
        return FleetStore.validIdNumber(number) ? null : Reply.fail("身份证号格式不正确");
    }
}
