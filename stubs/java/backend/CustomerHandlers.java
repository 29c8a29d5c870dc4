// Stands in for the app's backend: the customer-service side. Staff of a group switch between the group's
// subjects, dispatch the trucking entries of its orders to drivers by mobile (or to matched cars), follow its
// shippings, and certify a driver and add his car on his behalf. Orders, shippings, cars and certifications are
// the order and fleet domains' (OrderStore, FleetStore); the groups' subjects, payment modes and frozen state come
// from the classpath resource backend/customer.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CustomerHandlers {

    /** A company the group trades as; subjectState 2 in use. */
    public static class Subject {
        public String subjectId, subjectAbbr, subjectName;
        public int subjectState;
    }

    /** A payment mode of the group (the first is offline, the second the fuel-card platform); status 1 in use. */
    public static class Card {
        public String masterCardId, masterCardName;
        public int masterCardStatus;
    }

    /** What the back office keeps about a group that staff work for. */
    public static class Group {
        public String groupId;
        public int groupFrozen;
        public List<Subject> subjects = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
    }

    /** The shape of customer.json. */
    static class Seed {
        List<Group> groups = new ArrayList<>();
    }

    private static final Map<Store, CustomerHandlers> ALL = new WeakHashMap<>();

    private final Store store;
    private final OrderStore orders;
    private final FleetStore fleet;
    /** The order domain's answers (ShippingTakeBean rows, pages, dispatch terms), not registered again. */
    private final OrderHandlers orderAnswers;
    private final CarHandlers cars;
    public final List<Group> groups;

    public CustomerHandlers(Store store) {
        this.store = store;
        orders = OrderStore.of(store);
        fleet = FleetStore.of(store);
        orderAnswers = new OrderHandlers(store);
        cars = new CarHandlers(fleet);
        try (Reader reader = new InputStreamReader(CustomerHandlers.class.getResourceAsStream("/backend/customer.json"), StandardCharsets.UTF_8)) {
            groups = new Gson().fromJson(reader, Seed.class).groups;
        } catch (Exception e) {
            throw new IllegalStateException("backend/customer.json unreadable", e);
        }
        synchronized (ALL) {
            ALL.put(store, this);
        }
    }

    /** The customer-service state beside this store (tests freeze a group here, as the back office would). */
    public static CustomerHandlers of(Store store) {
        synchronized (ALL) {
            return ALL.get(store);
        }
    }

    public void register(FactoryServer server) {
        server.handle("/user/api/v1/groupSubject/selectByGroupId", true, this::subjects);
        server.handle("/auth/api/v1/userSubject/replaceSubject", true, this::replaceSubject);
        server.handle("/user/api/v1/tmsUser/findUserInfo", true, this::findUserInfo);
        server.handle("/order/api/v1/trucking/ownerCodes", true, this::ownerCodes);
        server.handle("/card/api/v1/tmsGroupCard/selectStatus", true, this::cards);
        server.handle("/order/api/v1/trucking/checkCaptainManagement", true, this::checkCaptainManagement);
        server.handle("/user/api/v1/tmsGroup/isFrozen", true, this::isFrozen);
        server.handle("/order/api/v1/shipping/mobileAdd", true, this::mobileAdd);
        server.handle("/user/api/v1/user/transportCapacity/matchCar", true, this::matchCar);
        server.handle("/order/api/v1/shipping/isReceivedShippings", true, this::shippings);
        server.handle("/user/api/v1/register/assistCarOwnerAuth", true, this::assistCarOwnerAuth);
        server.handle("/user/api/v1/tmsUserCar/savePC", true, this::savePC);
    }

    public synchronized Group group(String groupId) {
        for (Group group : groups) {
            if (group.groupId.equals(groupId)) {
                return group;
            }
        }
        return null;
    }

    /** The group of the staff account that sent the request, or null for anyone else. */
    private Group staffGroup(Request request) {
        return request.account.userFlag == Account.STAFF ? group(request.account.groupId) : null;
    }

    private static Reply notStaff() {
        return Reply.fail("仅限现场客服使用");
    }

    private static boolean isDriver(Account account) {
        return account != null && (account.userFlag == Account.DRIVER || account.userFlag == Account.FLEET_CAPTAIN
                || account.userFlag == Account.FLEET_DRIVER);
    }

    // ---- the staff's home: subjects and the scanned driver

    private Reply subjects(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        String state = request.param("subjectState");
        List<Subject> list = new ArrayList<>();
        for (Subject subject : group.subjects) {
            if (state == null || state.equals(String.valueOf(subject.subjectState))) {
                list.add(subject);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** Switches the staff to another subject of the group in use: a new token pair that carries it (LoginBean). */
    private Reply replaceSubject(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        for (Subject subject : group.subjects) {
            if (subject.subjectId.equals(request.param("subjectId")) && subject.subjectState == 2) {
                request.account.subjectId = subject.subjectId;
                Store.Token token = store.issueToken(request.account);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("access_token", token.accessToken);
                data.put("token_type", "bearer");
                data.put("refresh_token", token.refreshToken);
                data.put("expires_in", Store.TOKEN_SECONDS);
                data.put("subjectId", subject.subjectId);
                return Reply.ok("切换成功", data);
            }
        }
        return Reply.fail("主体不存在或未启用");
    }

    /** The scanned driver as UserInfoBean. */
    private Reply findUserInfo(Request request) {
        if (staffGroup(request) == null) {
            return notStaff();
        }
        Account driver = store.findById(String.valueOf(request.param("userId")));
        return isDriver(driver) ? Reply.ok("查询成功", UserHandlers.info(driver)) : Reply.fail("请扫描正确的司机二维码");
    }

    // ---- dispatching

    /** {orderCode: {truckingId: truckingCode}} of the group's orders. */
    private Reply ownerCodes(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        Map<String, Map<String, String>> data = new LinkedHashMap<>();
        for (OrderStore.Order order : orders.orders) {
            Map<String, String> codes = new LinkedHashMap<>();
            for (OrderStore.Trucking trucking : orders.truckings) {
                if (trucking.orderId.equals(order.orderId) && order.groupId.equals(group.groupId)) {
                    codes.put(trucking.truckingId, trucking.truckingCode);
                }
            }
            if (!codes.isEmpty()) {
                data.put(order.orderCode, codes);
            }
        }
        return Reply.ok("查询成功", data);
    }

    private Reply cards(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        String status = request.param("masterCardStatus");
        List<Card> list = new ArrayList<>();
        for (Card card : group.cards) {
            if (status == null || status.equals(String.valueOf(card.masterCardStatus))) {
                list.add(card);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** The trucking entry named by truckingId when it belongs to an order of the group, else null. */
    private OrderStore.Trucking truckingOf(Group group, Request request) {
        OrderStore.Trucking trucking = orders.trucking(String.valueOf(request.param("truckingId")));
        OrderStore.Order order = trucking == null ? null : orders.orderOf(trucking);
        return order != null && order.groupId.equals(group.groupId) ? trucking : null;
    }

    private Reply checkCaptainManagement(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        OrderStore.Trucking trucking = truckingOf(group, request);
        if (trucking == null) {
            return Reply.fail("派车单不存在");
        }
        String refusal = termsRefusal(request, trucking);
        return refusal == null ? Reply.ok("校验通过", null) : Reply.fail(refusal);
    }

    /**
     * Why the unit price or the captain's management fee sent cannot be used, or null: the price must be above 0; a
     * fee (when the project sets one per dispatch) must be a way known for the project's settlement, a fixed amount
     * (way 1) within the freight, or a percentage (way 2) up to 100.
     */
    private String termsRefusal(Request request, OrderStore.Trucking trucking) {
        String unitPrice = request.param("unitPrice", "shippingSettlementUnitprice");
        if (unitPrice != null && OrderHandlers.number(unitPrice) <= 0) {
            return "运单单价必须大于0";
        }
        OrderStore.Project project = orders.orderOf(trucking).orderProject;
        String way = request.param("truckingCaptainManagementWay");
        if (project.projectCaptainManagementFlag != 1 || way == null || way.equals("0")) {
            return null;
        }
        OrderStore.ManagementType type = null;
        for (OrderStore.ManagementType known : orders.managementTypes) {
            if (String.valueOf(known.managementId).equals(way) && known.managementSettlementWay == project.projectSettlementWay) {
                type = known;
            }
        }
        if (type == null) {
            return "运单管理费方式不存在";
        }
        if (type.managementId > 2) {
            return null;
        }
        String value = request.param("truckingCaptainManagementValue");
        if (value == null || !value.matches("\\d+(\\.\\d+)?")) {
            return "请输入运单管理费";
        }
        double price = unitPrice == null ? trucking.truckingPrice.priceSettlementUnitprice : OrderHandlers.number(unitPrice);
        if (type.managementId == 1 && Double.parseDouble(value) > trucking.truckingFreightTotal * price) {
            return "运单管理费不能超过运费";
        }
        return type.managementId == 2 && Double.parseDouble(value) > 100 ? "运单管理费比例不能超过100%" : null;
    }

    /** "0" when the group may dispatch, "1" (with the reason) when the back office has frozen it. */
    private Reply isFrozen(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        return group.groupFrozen == 1 ? Reply.ok("车队已被冻结，暂不能派车", "1") : Reply.ok("查询成功", "0");
    }

    /**
     * Dispatches the trucking entry with the terms sent to each mobile (comma-separated): a shipping the driver sees
     * under his orders. Answers each mobile's result; the code is 1 only when every mobile was dispatched.
     */
    private Reply mobileAdd(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        OrderStore.Trucking trucking = truckingOf(group, request);
        if (trucking == null) {
            return Reply.fail("请选择派车单号");
        }
        if (group.groupFrozen == 1) {
            return Reply.fail("车队已被冻结，暂不能派车");
        }
        String refusal = termsRefusal(request, trucking);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        Map<String, String> results = new LinkedHashMap<>();
        int sent = 0;
        for (String mobile : String.valueOf(request.param("mobiles")).split("[,，]")) {
            mobile = mobile.trim();
            if (mobile.isEmpty() || results.containsKey(mobile)) {
                continue;
            }
            String driverRefusal = driverRefusal(mobile, trucking);
            if (driverRefusal == null) {
                OrderStore.Shipping shipping = orders.dispatch(trucking.truckingId, mobile);
                OrderHandlers.scannedTerms(request, shipping);
                shipping.advanceMode = modeName(group, request.param("shippingAdvanceModeId"), shipping.advanceMode);
                shipping.receiptMode = modeName(group, request.param("shippingReceiptModeId"), shipping.receiptMode);
                sent++;
            }
            results.put(mobile, driverRefusal == null ? "派车成功" : driverRefusal);
        }
        if (results.isEmpty()) {
            return Reply.fail("请输入司机手机号");
        }
        if (sent == results.size()) {
            return Reply.ok("派车成功", results);
        }
        return new Reply(0, sent == 0 ? "派车失败" : "部分司机派车失败", results);
    }

    private String driverRefusal(String mobile, OrderStore.Trucking trucking) {
        if (!mobile.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        Account driver = store.findByMobile(mobile);
        if (driver == null) {
            return "该手机号未注册";
        }
        if (!isDriver(driver)) {
            return "该账号不是司机";
        }
        if (driver.carId == null) {
            return "该司机未添加车辆";
        }
        for (OrderStore.Shipping shipping : orders.shippingsOf(driver.userId, OrderStore.DISPATCHED, OrderStore.DISPATCHED)) {
            if (shipping.truckingId.equals(trucking.truckingId)) {
                return "已向该司机派过此单";
            }
        }
        return null;
    }

    private static String modeName(Group group, String masterCardId, String otherwise) {
        for (Card card : group.cards) {
            if (card.masterCardId.equals(masterCardId)) {
                return card.masterCardName;
            }
        }
        return otherwise;
    }

    /**
     * Cars that can take the trucking entry now (TransportBean): each certified driver's current car that passed
     * review, while the driver has no order under way.
     */
    private Reply matchCar(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        if (truckingOf(group, request) == null) {
            return Reply.fail("派车单不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FleetStore.Car car : fleet.cars) {
            Account driver = store.findById(car.userId);
            if (!car.current || car.carStatus != 1 || !isDriver(driver) || !"3".equals(driver.userStatus)
                    || orders.runningOf(driver.userId) != null) {
                continue;
            }
            double[] position = orders.carPosition(String.valueOf(car.carId));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("carCode", car.carCode());
            row.put("carStatus", car.carStatus);
            row.put("carAddress", position == null ? null : String.format("%.4f,%.4f", position[0], position[1]));
            row.put("carGabarite", car.fields.get("carGabarite"));
            row.put("carLoad", car.fields.get("carLoad"));
            row.put("motCarClassCode", car.fields.get("motCarClassCode"));
            row.put("motCarClassCodeName", FleetStore.valueOf(fleet.classTypes, String.valueOf(car.fields.get("motCarClassCode"))));
            row.put("driverContacter", fleet.realName(driver));
            row.put("driverContacterMobile", driver.userMobile);
            rows.add(row);
        }
        return Reply.ok(rows.isEmpty() ? "暂无满足该次运输的车辆" : "查询成功", rows);
    }

    // ---- dispatch records

    /**
     * The group's shippings, newest first, as CusShippingTakeBean pages: type 1 those the drivers took (from
     * acceptance to sign-off, dated by acceptance), type 2 all dispatched (dated by dispatch); searched by waybill
     * code and filtered by date range and load/unload region.
     */
    private Reply shippings(Request request) {
        Group group = staffGroup(request);
        if (group == null) {
            return notStaff();
        }
        boolean taken = !"2".equals(request.param("type"));
        List<OrderStore.Shipping> list = new ArrayList<>();
        for (int i = orders.shippings.size() - 1; i >= 0; i--) {
            OrderStore.Shipping shipping = orders.shippings.get(i);
            int status = shipping.shippingDriverStatus;
            if (orderAnswers.staffOf(request.account, shipping)
                    && (!taken || status >= OrderStore.TO_PICK_UP && status <= OrderStore.FINISHED)) {
                list.add(shipping);
            }
        }
        list = orderAnswers.filtered(request, list, taken ? shipping -> shipping.shippingReceiveTime : shipping -> shipping.createTime);
        return orderAnswers.page(request, list);
    }

    // ---- certification and cars on a driver's behalf

    private static final String[] ASSIST_IMAGES = {"idcardFront", "idcardReverse", "driverLicenceImage", "driverCertificationImage"};

    /**
     * The scanned driver's identity and licences for review, sent by staff: the four photos must be the staff's
     * uploads; the names and numbers, which only recognition fills, are checked when given. The driver is then under
     * review (userStatus 2).
     */
    private Reply assistCarOwnerAuth(Request request) {
        if (staffGroup(request) == null) {
            return notStaff();
        }
        Account driver = store.findById(String.valueOf(request.param("userId")));
        if (!isDriver(driver)) {
            return Reply.fail("司机不存在");
        }
        if ("3".equals(driver.userStatus)) {
            return Reply.fail("该司机已通过认证");
        }
        for (String image : ASSIST_IMAGES) {
            if (!fleet.uploaded(request.account.userId, request.param(image))) {
                return Reply.fail("请上传证件照片（" + image + "）");
            }
        }
        String idNumber = request.param("idcardCode");
        if (idNumber != null && !FleetStore.validIdNumber(idNumber)) {
            return Reply.fail("身份证号格式不正确");
        }
        Map<String, String> record = new LinkedHashMap<>();
        List<String> names = new ArrayList<>(CertificationHandlers.IDENTITY);
        names.addAll(CertificationHandlers.DRIVER);
        for (String field : names) {
            record.put(field, request.param(field));
        }
        fleet.certifications.put(driver.userId, record);
        if (request.param("idcardRealname") != null) {
            driver.idcardRealname = request.param("idcardRealname");
        }
        if (idNumber != null) {
            driver.idcardCode = idNumber.toUpperCase();
        }
        driver.userStatus = "2";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", driver.userId);
        data.put("userStatus", driver.userStatus);
        return Reply.ok("提交成功，请等待审核", data);
    }

    /** Adds a car for the scanned driver, with the photos the staff uploaded (the fleet domain's rules). */
    private Reply savePC(Request request) {
        if (staffGroup(request) == null) {
            return notStaff();
        }
        Account driver = store.findById(String.valueOf(request.param("userId")));
        return isDriver(driver) ? cars.save(request, driver, request.account.userId) : Reply.fail("司机不存在");
    }
}
