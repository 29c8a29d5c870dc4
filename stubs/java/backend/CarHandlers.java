// Stands in for the app's backend: the vehicle dictionaries and the driver's cars (add, edit a refused one,
// details, list, switch the current car, unbind), with the busy-car check a switch rests on.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarHandlers {

    static final List<String> CAR = Arrays.asList("carCode", "motCarClassCode", "carOwner", "carProperty", "carVin",
            "carDrivingSsuedBy", "carDrivingRegistDate", "carDrivingIssueDate", "carWeight", "carTransportLicence",
            "carDrivingLicence", "carModel", "carLength", "carGabarite", "carLoad", "carBrand", "carOwnerType",
            "motCarPlatetypeCode", "carEnergyType", "carIsAffiliated", "carDrivingImage", "carDrivingAttachedImage",
            "carDrivingCheckImage", "carImage", "carTransportLicenceImage", "carOwnerStatement", "carCompanyStatement",
            "carCompanyTaxCode", "carCompanyCertificateCode", "carCompanyBusinessLicense", "carCompanyCertificateImg");
    static final List<String> TRAILER = Arrays.asList("trailerCode", "motTrailerClassCode", "trailerOwner",
            "trailerProperty", "trailerVin", "trailerDrivingSsuedBy", "trailerDrivingRegistDate",
            "trailerDrivingIssueDate", "trailerWeight", "trailerTransportLicence", "trailerDrivingLicence", "trailerModel",
            "trailerLength", "trailerGabarite", "trailerLoad", "trailerBrand", "trailerOwnerType",
            "motTrailerPlatetypeCode", "trailerDrivingImage", "trailerDrivingAttachedImage", "trailerDrivingCheckImage",
            "trailerTransportLicenceImage");
    private static final List<String> REQUIRED_IMAGES = Arrays.asList("carImage", "carDrivingImage",
            "carTransportLicenceImage");
    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}";

    private final FleetStore fleet;

    CarHandlers(FleetStore fleet) {
        this.fleet = fleet;
    }

    void register(FactoryServer server) {
        server.handle("/user/api/v1/cascade/carEnergyType", false, request -> Reply.ok("查询成功", fleet.energyTypes));
        server.handle("/user/api/v1/cascade/carClassType", false, request -> Reply.ok("查询成功", fleet.classTypes));
        server.handle("/user/api/v1/cascade/carPlatetype", false, request -> Reply.ok("查询成功", fleet.plateTypes));
        server.handle("/user/api/v1/tmsUserCar/getMyCars", true, this::myCars);
        server.handle("/user/api/v1/tmsUserCar/getDetails", true, this::getDetails);
        server.handle("/user/api/v1/tmsUserCar/save", true, this::save);
        server.handle("/order/api/v1/shipping/getStatusByCarCode", true, this::statusByCarCode);
        server.handle("/user/api/v1/tmsUserCar/change", true, this::change);
        server.handle("/user/api/v1/tmsUserCar/delete", true, this::delete);
    }

    /** MyCarsBean rows; flag 1 marks the current car, shippingDriverStatus 3 a car on a running waybill. */
    private Reply myCars(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FleetStore.Car car : fleet.carsOf(request.account.userId)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carId", car.carId);
            row.put("carCode", car.carCode());
            row.put("carStatus", car.carStatus);
            row.put("carOwner", car.fields.get("carOwner"));
            row.put("carOwnerType", car.fields.get("carOwnerType"));
            row.put("exceptionReason", car.exceptionReason);
            row.put("shippingDriverStatus", fleet.carBusy(car.carCode()) ? 3 : 0);
            row.put("flag", car.current ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok("查询成功", rows);
    }

    private FleetStore.Car mine(Request request, String param) {
        String id = request.param(param);
        FleetStore.Car car = id != null && id.matches("\\d+") ? fleet.car(Integer.parseInt(id)) : null;
        return car != null && car.userId.equals(request.account.userId) ? car : null;
    }

    private Reply getDetails(Request request) {
        FleetStore.Car car = mine(request, "id");
        return car == null ? Reply.fail("车辆不存在") : Reply.ok("查询成功", details(car, fleet));
    }

    /** InfoBean: tmsUserCar (the fields with the dictionary names) and tmsUserCarTrailer (null without a trailer). */
    static Map<String, Object> details(FleetStore.Car car, FleetStore fleet) {
        Map<String, Object> carPart = new LinkedHashMap<>(car.fields);
        carPart.put("carId", car.carId);
        carPart.put("carIsAffiliated", "1".equals(car.fields.get("carIsAffiliated")) ? 1 : 0);
        carPart.put("carEnergyTypeName", FleetStore.valueOf(fleet.energyTypes, String.valueOf(car.fields.get("carEnergyType"))));
        carPart.put("motCarClassCodeName", FleetStore.valueOf(fleet.classTypes, String.valueOf(car.fields.get("motCarClassCode"))));
        carPart.put("motCarPlatetypeCodeName", FleetStore.valueOf(fleet.plateTypes, String.valueOf(car.fields.get("motCarPlatetypeCode"))));
        Map<String, Object> trailerPart = null;
        if (car.trailer != null) {
            trailerPart = new LinkedHashMap<>(car.trailer);
            trailerPart.put("trailerId", car.trailerId);
            trailerPart.put("motTrailerClassCodeName", FleetStore.valueOf(fleet.classTypes, String.valueOf(car.trailer.get("motTrailerClassCode"))));
            trailerPart.put("motTrailerPlatetypeCodeName", FleetStore.valueOf(fleet.plateTypes, String.valueOf(car.trailer.get("motTrailerPlatetypeCode"))));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tmsUserCar", carPart);
        data.put("tmsUserCarTrailer", trailerPart);
        return data;
    }

    /**
     * Adds a car (no carId) or resubmits one under review or refused (carId): a certified driver, a plate, a known
     * class and energy type, the car's photos among this user's uploads (or kept from the record), the owner's
     * statement for a company car and the trailer's plate and licence when there is a trailer. The car is then
     * under review; a driver's first car becomes the current one.
     */
    private Reply save(Request request) {
        return save(request, request.account, request.account.userId);
    }

    /**
     * The same for the account's car, with the photos uploaded by uploaderId: the account itself, or customer-service
     * staff adding the car on its behalf, whose screen has no plate field (the plate is then read from the licence
     * photo at review).
     */
    Reply save(Request request, Account account, String uploaderId) {
        if (!"2".equals(account.userStatus) && !"3".equals(account.userStatus)) {
            return Reply.fail("请先完成信息认证");
        }
        FleetStore.Car car = null;
        if (request.param("carId") != null) {
            car = mine(request, "carId");
            if (car == null) {
                return Reply.fail("车辆不存在");
            }
            if (car.carStatus == 1) {
                return Reply.fail("已通过审核的车辆不能修改");
            }
        }
        String carCode = request.param("carCode");
        boolean onBehalf = !uploaderId.equals(account.userId);
        if (carCode == null ? !onBehalf : !carCode.toUpperCase().matches(PLATE)) {
            return Reply.fail("车牌号格式不正确");
        }
        carCode = carCode == null ? null : carCode.toUpperCase();
        for (FleetStore.Car other : fleet.carsOf(account.userId)) {
            if (other != car && carCode != null && carCode.equals(other.carCode())) {
                return Reply.fail("该车辆已绑定");
            }
        }
        if (FleetStore.valueOf(fleet.classTypes, String.valueOf(request.param("motCarClassCode"))) == null) {
            return Reply.fail("请选择车辆类型");
        }
        if (FleetStore.valueOf(fleet.energyTypes, String.valueOf(request.param("carEnergyType"))) == null) {
            return Reply.fail("请选择车辆能源类型");
        }
        for (String image : REQUIRED_IMAGES) {
            if (request.param(image) == null) {
                return Reply.fail("请上传车辆证件照片（" + image + "）");
            }
        }
        Map<String, String> kept = car == null ? new LinkedHashMap<>() : car.fields;
        for (String field : CAR) {
            String value = request.param(field);
            if (field.endsWith("Image") || field.endsWith("Statement") || field.endsWith("License") || field.endsWith("Img")) {
                if (value != null && !value.equals(kept.get(field)) && !fleet.uploaded(uploaderId, value)) {
                    return Reply.fail("图片未上传（" + field + "）");
                }
            }
        }
        boolean company = "1".equals(request.param("carIsAffiliated"));
        if (company && request.param("carOwnerStatement") == null) {
            return Reply.fail("请上传车主声明");
        }
        boolean trailer = "1".equals(request.param("carIsTrailer"));
        if (trailer && (request.param("trailerCode") == null || request.param("trailerDrivingImage") == null)) {
            return Reply.fail("请上传挂车行驶证并输入挂车号码");
        }
        if (car == null) {
            car = fleet.addCar(account.userId);
        }
        car.fields = new LinkedHashMap<>();
        for (String field : CAR) {
            car.fields.put(field, request.param(field));
        }
        car.fields.put("carCode", carCode);
        car.fields.put("carIsAffiliated", company ? "1" : "0");
        if (car.fields.get("carOwner") == null && !company) {
            car.fields.put("carOwner", fleet.realName(account));
        }
        if (car.fields.get("carOwnerType") == null) {
            car.fields.put("carOwnerType", company ? "企业" : "个人");
        }
        if (trailer) {
            car.trailer = new LinkedHashMap<>();
            for (String field : TRAILER) {
                car.trailer.put(field, request.param(field));
            }
            if (car.trailerId == 0) {
                car.trailerId = fleet.newTrailerId();
            }
        } else {
            car.trailer = null;
            car.trailerId = 0;
        }
        car.carStatus = 0;
        car.exceptionReason = null;
        boolean hasCurrent = false;
        for (FleetStore.Car other : fleet.carsOf(account.userId)) {
            hasCurrent |= other.current;
        }
        if (car.current || !hasCurrent) {
            fleet.setCurrent(car);
        }
        return Reply.ok("提交成功，请等待审核", null);
    }

    /** 1 when the driver may switch to the car: it passed review, is not the current one and runs no waybill. */
    private Reply statusByCarCode(Request request) {
        String carCode = request.param("carCode");
        for (FleetStore.Car car : fleet.carsOf(request.account.userId)) {
            if (carCode != null && carCode.equals(car.carCode())) {
                String refusal = switchRefusal(car);
                return refusal == null ? Reply.ok("可以切换", 1) : Reply.ok(refusal, 0);
            }
        }
        return Reply.fail("车辆不存在");
    }

    private String switchRefusal(FleetStore.Car car) {
        if (car.carStatus != 1) {
            return "车辆未通过审核，不能切换";
        }
        if (car.current) {
            return "已是当前车辆";
        }
        if (fleet.carBusy(car.carCode())) {
            return "该车辆有在途运单，不能切换";
        }
        return null;
    }

    private Reply change(Request request) {
        FleetStore.Car car = mine(request, "carId");
        if (car == null) {
            return Reply.fail("车辆不存在");
        }
        if (fleet.driverBusy(request.account.userId)) {
            return Reply.fail("您当前有在途运单，不能切换车辆");
        }
        String refusal = switchRefusal(car);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        fleet.setCurrent(car);
        return Reply.ok("切换成功", null);
    }

    private Reply delete(Request request) {
        FleetStore.Car car = mine(request, "carId");
        if (car == null) {
            return Reply.fail("车辆不存在");
        }
        if (fleet.carBusy(car.carCode())) {
            return Reply.fail("该车辆有在途运单，不能解绑");
        }
        fleet.removeCar(car);
        return Reply.ok("解绑成功", null);
    }
}
