// Stands in for the app's backend: the driver's order paths (orders dispatched to the driver, taking an
// order by QR, pickup and sign-off receipts, waybills and freight confirmation, cargo sources with quotes
// and the information fee, the face check and the quick verification), answered from an OrderStore.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

public class OrderHandlers {

    /** The merchant's WeChat app and merchant ids (placeholders, as the app's own). */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID", WECHAT_MCH_ID = "YOUR_WECHAT_MCH_ID";

    private final OrderStore orders;
    private FactoryServer server;

    public OrderHandlers(Store store) {
        this.orders = OrderStore.of(store);
    }

    public void register(FactoryServer server) {
        this.server = server;
        server.handleFiles("/files/", request -> {
            byte[] file = orders.files.get(request.path.substring("/files/".length()));
            return file == null ? null : Reply.file(request.path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", file);
        });
        server.handle("/user/api/v1/tmsUser/validStatus", true, this::validStatus);
        server.handle("/order/api/v1/shipping/receivedList", true, r -> list(r, runningThenDispatched(r.account)));
        server.handle("/order/api/v1/shipping/runList", true, r -> list(r, orders.shippingsOf(driverOf(r), OrderStore.TO_PICK_UP, OrderStore.SIGNING)));
        server.handle("/order/api/v1/shipping/shippingConfirmInfo", true, this::shippingConfirmInfo);
        server.handle("/user/api/v1/tmsUserBindBanks/findShippingContractAccount", true, r -> Reply.ok("查询成功", payee(r.account)));
        server.handle("/order/api/v1/shipping/confirm", true, this::confirm);
        server.handle("/order/api/v1/shipping/cancel", true, this::cancel);
        server.handle("/order/api/v1/shippingContract/confirmContract", true, this::confirmContract);
        server.handle("/order/api/v1/shippingContract/findContractAccount", true, this::findContractAccount);
        server.handle("/contract/contractInfo/getShippingContract", true, this::getShippingContract);
        server.handle("/order/api/v1/trucking/info", true, this::truckingInfo);
        server.handle("/order/api/v1/managementType/list", true, this::managementTypes);
        server.handle("/order/api/v1/shipping/scanAdd", true, this::scanAdd);
        server.handle("/order/api/v1/shippingContract/scanAddContractPdf", true, this::scanAddContractPdf);
        server.handle("/order/api/v1/shippingReceipt/sign", true, this::receiptSign);
        server.handle("/order/api/v1/shippingReceipt/bill", true, this::receiptBill);
        server.handle("/order/api/v1/shipping/runShippingList", true, r -> list(r, filtered(r, orders.shippingsOf(r.account.userId, OrderStore.TO_PICK_UP, OrderStore.SIGNING))));
        server.handle("/order/api/v1/shipping/finishedList", true, r -> page(r, filtered(r, orders.shippingsOf(r.account.userId, OrderStore.FINISHED, OrderStore.FINISHED))));
        server.handle("/order/api/v1/shipping/toBeConfirmed", true, this::toBeConfirmed);
        server.handle("/order/api/v1/shipping/driverConfirm", true, this::driverConfirm);
        server.handle("/order/api/v1/shipping/info", true, this::shippingInfo);
        server.handle("/order/api/v1/truckingSource/myTruckingSource", true, this::myTruckingSource);
        server.handle("/order/api/v1/truckingSource/getStatus", true, this::sourceStatus);
        server.handle("/order/api/v1/truckingSource/quote", true, this::quote);
        server.handle("/order/api/v1/truckingSource/confirm", true, this::sourceConfirm);
        server.handle("/order/api/v1/truckingSource/truckingSourcePay", true, this::wechatPay);
        server.handle("/pay/api/v1/wechatPayRecord/paying", true, this::paying);
        server.handle("/order/api/v1/truckingSource/sourceServiceFeePay", true, this::balancePay);
        server.handle("/order/api/v1/truckingSource/cancelSource", true, this::cancelSource);
        server.handle("/user/api/v1/register/carOwnerAuthBySource", true, this::sourceAuth);
    }

    /** 1 when the account is certified (it may take orders), else 0. */
    private Reply validStatus(Request request) {
        return Reply.ok("查询成功", "3".equals(request.account.userStatus) ? 1 : 0);
    }

    // ---- orders dispatched to the driver

    private List<OrderStore.Shipping> runningThenDispatched(Account driver) {
        List<OrderStore.Shipping> list = orders.shippingsOf(driver.userId, OrderStore.TO_PICK_UP, OrderStore.SIGNING);
        list.addAll(orders.shippingsOf(driver.userId, OrderStore.DISPATCHED, OrderStore.DISPATCHED));
        return list;
    }

    /** A list of shippings as ShippingTakeBean, for the driver of the token (driverId, when sent, must be that driver). */
    private Reply list(Request request, List<OrderStore.Shipping> shippings) {
        String driverId = request.param("driverId");
        if (driverId != null && !driverId.equals(driverOf(request))) {
            return Reply.fail("无权查看该司机的运单");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (OrderStore.Shipping shipping : shippings) {
            if (shipping.driverId.equals(request.account.userId) || staffOf(request.account, shipping)) {
                data.add(take(shipping));
            }
        }
        return Reply.ok("查询成功", data);
    }

    /** The driver a request is about: the token's own, or the driverId that customer-service staff send (a scanned driver). */
    private static String driverOf(Request request) {
        boolean staff = request.account.userFlag == Account.STAFF && request.param("driverId") != null;
        return staff ? request.param("driverId") : request.account.userId;
    }

    /** True when the account is customer-service staff of the group whose order the shipping carries. */
    boolean staffOf(Account account, OrderStore.Shipping shipping) {
        OrderStore.Order order = orders.orderOf(orders.trucking(shipping.truckingId));
        return account.userFlag == Account.STAFF && order != null && order.groupId.equals(account.groupId);
    }

    /** The driver's own shipping named by shippingId, or null. */
    private OrderStore.Shipping own(Request request) {
        OrderStore.Shipping shipping = orders.shipping(request.param("shippingId"));
        return shipping != null && shipping.driverId.equals(request.account.userId) ? shipping : null;
    }

    /** The driver's own shipping, or one that staff of its group take through pickup and sign-off for the driver. */
    private OrderStore.Shipping ownOrStaffs(Request request) {
        OrderStore.Shipping shipping = orders.shipping(request.param("shippingId"));
        return shipping != null && staffOf(request.account, shipping) ? shipping : own(request);
    }

    private Reply shippingConfirmInfo(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null) {
            return Reply.fail("运单不存在");
        }
        OrderStore.Trucking trucking = orders.trucking(shipping.truckingId);
        OrderStore.Order order = orders.orderOf(trucking);
        OrderStore.Price price = trucking.truckingPrice;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("settlementClass", order.orderProject.projectSettlementClass);
        data.put("settlementClassName", order.orderProject.projectSettlementClassName);
        data.put("deficitWay", price.priceDeficitWay);
        data.put("deficitValue", price.priceDeficitValue);
        data.put("deficitUnitprice", price.priceDeficitUnitprice);
        data.put("riseWay", price.priceRiseWay);
        data.put("riseValue", price.priceRiseValue);
        data.put("riseUnitprice", price.priceRiseUnitprice);
        data.put("loadTime", trucking.truckingLoadTime);
        data.put("unloadTime", trucking.truckingUnloadTime);
        data.put("damageDeduct", price.priceDamageDeduct);
        data.put("overdueDeduct", price.priceOverdueDeduct);
        data.put("otherDeduct", price.priceOtherDeduct);
        data.put("carCode", shipping.carCode);
        data.put("shippingCode", shipping.shippingCode);
        data.put("freightTotal", trucking.truckingFreightTotal);
        data.put("freightUnit", trucking.truckingFreightUnit);
        data.put("loadAddress", trucking.truckingLoadAddress.addressDetail);
        data.put("unloadAddress", trucking.truckingUnLoadAddress.addressDetail);
        data.put("settlementUnitprice", shipping.settlementUnitprice);
        data.put("budgetAmt", money(trucking.truckingFreightTotal * shipping.settlementUnitprice));
        data.put("advanceAmt", money(shipping.advanceAmt));
        data.put("advanceMode", shipping.advanceMode);
        data.put("advanceCard", shipping.advanceCard);
        data.put("shippingReceiptAmt", money(shipping.receiptAmt));
        data.put("shippingReceiptMode", shipping.receiptMode);
        data.put("shippingReceiptCard", money(shipping.receiptCard));
        data.put("managementAmt", money(trucking.truckingManagementAmt));
        data.put("otherAmt", money(trucking.truckingOtherAmt));
        data.put("otherAmtDesc", trucking.truckingOtherAmtDesc);
        data.put("shippingGoodsList", goods(trucking));
        data.put("shippingCaptainManagementWay", shipping.managementWay);
        data.put("shippingCaptainManagementValue", shipping.managementValue);
        OrderStore.ManagementType type = managementType(shipping.managementWay);
        data.put("managementName", type == null ? null : type.managementName);
        data.put("managementFormula", type == null ? null : type.managementFormula);
        return Reply.ok("查询成功", data);
    }

    /**
     * The account the freight of this driver's orders is paid into: the driver's own e-wallet (flag 0),
     * numbered by the driver's mobile. Bound bank cards are chosen on the card screen instead.
     */
    static Map<String, Object> payee(Account driver) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payInRealName", driver.idcardRealname != null ? driver.idcardRealname : driver.userName);
        data.put("payInFlag", 0);
        data.put("payInRealCode", driver.userMobile);
        data.put("payInAccount", driver.userId);
        return data;
    }

    /** The driver accepts a dispatched shipping: it becomes the running order, unless one is already under way. */
    private Reply confirm(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null || shipping.shippingDriverStatus != OrderStore.DISPATCHED) {
            return Reply.fail("运单不存在或已处理");
        }
        String payInAccount = request.param("payInAccount");
        if (payInAccount == null) {
            return Reply.fail("收款方式异常，请联系平台客服");
        }
        if (orders.runningOf(request.account.userId) != null) {
            return Reply.fail(-1, "当前有在途运单，不能重复接单");
        }
        orders.accept(shipping, Integer.parseInt(request.param("payInFlag")), payInAccount);
        shipping.contract = contract("contract-" + shipping.shippingId, orders.trucking(shipping.truckingId), request.account, shipping.carCode, shipping);
        return Reply.ok("接单成功", null);
    }

    private Reply cancel(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null || shipping.shippingDriverStatus != OrderStore.DISPATCHED) {
            return Reply.fail("运单不存在或已处理");
        }
        shipping.shippingDriverStatus = OrderStore.DECLINED;
        return Reply.ok("已放弃接单", null);
    }

    /** The carriage contract as it would be signed now, with the payee given. */
    private Reply confirmContract(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null) {
            return Reply.fail("运单不存在");
        }
        OrderStore.Shipping draft = new OrderStore.Shipping();
        draft.shippingCode = shipping.shippingCode;
        draft.payInFlag = Integer.parseInt(request.param("payInFlag"));
        draft.payInAccount = request.param("payInAccount");
        return Reply.ok("查询成功", url(contract("contract-" + shipping.shippingId, orders.trucking(shipping.truckingId), request.account, shipping.carCode, draft)));
    }

    private Reply findContractAccount(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null || shipping.payInAccount == null) {
            return Reply.fail("该运单没有承运合同");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Account payee = accountOf(shipping.payInAccount);
        data.put("payInAccountName", payee != null ? payee.idcardRealname : null);
        data.put("payInType", shipping.payInFlag);
        data.put("payInAccountCode", payee != null ? payee.userMobile : shipping.payInAccount);
        return Reply.ok("查询成功", data);
    }

    private Account accountOf(String payInAccount) {
        return orders.accounts.findById(payInAccount);
    }

    private Reply getShippingContract(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null || shipping.contract == null) {
            return Reply.fail("该运单没有承运合同");
        }
        return Reply.ok("查询成功", url(shipping.contract));
    }

    /** Writes a carriage contract for the trucking entry, driver, car and payee, and returns its file name. */
    private String contract(String name, OrderStore.Trucking trucking, Account driver, String carCode, OrderStore.Shipping terms) {
        String text = "承运合同\n运单号：" + (terms.shippingCode == null ? "" : terms.shippingCode)
                + "\n承运人：" + driver.idcardRealname + "（" + driver.userMobile + "）\n车牌号：" + carCode
                + "\n起运地：" + trucking.truckingLoadAddress.addressDetail + "\n到达地：" + trucking.truckingUnLoadAddress.addressDetail
                + "\n运价：" + money(trucking.truckingPrice.priceSettlementUnitprice) + "元/" + trucking.truckingFreightUnit
                + "\n收款方式：" + (terms.payInFlag == 0 ? "电子钱包" : "银行卡") + " " + terms.payInAccount + "\n";
        String file = name + ".pdf";
        // The carriage contract is stored as plain UTF-8 text, not as a PDF document, although it
        // is named .pdf and the /files/ handler serves it as application/pdf.
        orders.files.put(file, text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private String url(String file) {
        return "http://127.0.0.1:" + server.port() + "/files/" + file;
    }

    // ---- taking an order by QR

    private Reply truckingInfo(Request request) {
        OrderStore.Trucking trucking = orders.trucking(request.param("truckingId"));
        if (trucking == null) {
            return Reply.fail("货源不存在");
        }
        OrderStore.Order order = orders.orderOf(trucking);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("truckingId", trucking.truckingId);
        data.put("orderId", order.orderId);
        data.put("orderCode", order.orderCode);
        data.put("orderProject", order.orderProject);
        data.put("truckingPrice", trucking.truckingPrice);
        data.put("truckingLoadTime", trucking.truckingLoadTime);
        data.put("truckingUnloadTime", trucking.truckingUnloadTime);
        data.put("truckingFreightTotal", trucking.truckingFreightTotal);
        data.put("truckingFreightUnit", trucking.truckingFreightUnit);
        data.put("truckingLoadAddress", trucking.truckingLoadAddress);
        data.put("truckingUnLoadAddress", trucking.truckingUnLoadAddress);
        data.put("budgetAmt", money(trucking.budgetAmt()));
        data.put("truckingAdvanceAmt", money(trucking.truckingAdvanceAmt));
        data.put("advanceMode", trucking.advanceMode);
        data.put("advanceCard", trucking.advanceCard);
        data.put("truckingReceiptAmt", money(trucking.truckingReceiptAmt));
        data.put("shippingReceiptMode", trucking.shippingReceiptMode);
        data.put("shippingReceiptCard", money(trucking.shippingReceiptCard));
        data.put("truckingManagementAmt", money(trucking.truckingManagementAmt));
        data.put("truckingOtherAmt", money(trucking.truckingOtherAmt));
        data.put("truckingOtherAmtDesc", trucking.truckingOtherAmtDesc);
        data.put("truckingCaptainManagementWay", trucking.truckingCaptainManagementWay);
        data.put("truckingCaptainManagementValue", trucking.truckingCaptainManagementValue);
        OrderStore.ManagementType type = managementType(trucking.truckingCaptainManagementWay);
        data.put("managementName", type == null ? null : type.managementName);
        data.put("managementFormula", type == null ? null : type.managementFormula);
        data.put("truckingAdvanceCard", money(trucking.advanceCard));
        data.put("truckingGoodsList", goods(trucking));
        return Reply.ok("查询成功", data);
    }

    private OrderStore.ManagementType managementType(int managementId) {
        for (OrderStore.ManagementType type : orders.managementTypes) {
            if (type.managementId == managementId) {
                return type;
            }
        }
        return null;
    }

    private Reply managementTypes(Request request) {
        List<OrderStore.ManagementType> list = new ArrayList<>();
        for (OrderStore.ManagementType type : orders.managementTypes) {
            if (String.valueOf(type.managementSettlementWay).equals(request.param("managementSettlementWay"))) {
                list.add(type);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** The terms a scanned dispatch QR carries, applied to a shipping. */
    static void scannedTerms(Request request, OrderStore.Shipping shipping) {
        shipping.advanceAmt = number(request.param("advanceAmt"));
        shipping.advanceCard = number(request.param("advanceCard"));
        shipping.receiptAmt = number(request.param("truckingReceiptAmt"));
        shipping.receiptCard = number(request.param("shippingReceiptCard"));
        shipping.payInFlag = request.param("payInFlag") == null ? 0 : Integer.parseInt(request.param("payInFlag"));
        shipping.payInAccount = request.param("payInAccount");
        if (request.param("truckingCaptainManagementWay") != null) {
            shipping.managementWay = Integer.parseInt(request.param("truckingCaptainManagementWay"));
            shipping.managementValue = request.param("truckingCaptainManagementValue");
        }
        if (request.param("shippingSettlementUnitprice") != null) {
            shipping.settlementUnitprice = number(request.param("shippingSettlementUnitprice"));
        }
    }

    /** Takes the trucking entry of a scanned QR: a new shipping for this driver and car, accepted at once. */
    private Reply scanAdd(Request request) {
        OrderStore.Trucking trucking = orders.trucking(request.param("truckingId"));
        Account driver = request.account;
        if (trucking == null) {
            return Reply.fail("货源不存在");
        }
        if (request.param("driverId") == null || !request.param("driverId").equals(driver.userId)) {
            return Reply.fail("司机信息不符");
        }
        if (request.param("carId") == null || !request.param("carId").equals(driver.carId)) {
            return Reply.fail("请先添加车辆");
        }
        if (request.param("payInAccount") == null) {
            return Reply.fail("收款方式异常，请联系平台客服");
        }
        if (orders.runningOf(driver.userId) != null) {
            return Reply.fail(-1, "当前有在途运单，不能重复接单");
        }
        OrderStore.Shipping shipping = orders.newShipping(trucking, driver, driver.carId);
        scannedTerms(request, shipping);
        shipping.advanceMode = trucking.advanceMode;
        shipping.receiptMode = trucking.shippingReceiptMode;
        orders.accept(shipping, shipping.payInFlag, shipping.payInAccount);
        shipping.contract = contract("contract-" + shipping.shippingId, trucking, driver, shipping.carCode, shipping);
        return Reply.ok("接单成功", shipping.shippingCode);
    }

    private Reply scanAddContractPdf(Request request) {
        OrderStore.Trucking trucking = orders.trucking(request.param("truckingId"));
        if (trucking == null) {
            return Reply.fail("货源不存在");
        }
        OrderStore.Shipping draft = new OrderStore.Shipping();
        scannedTerms(request, draft);
        return Reply.ok("查询成功", url(contract("contract-t" + trucking.truckingId + "-d" + request.account.userId,
                trucking, request.account, request.account.carCode, draft)));
    }

    // ---- pickup and sign-off

    /** Check-in at the load (receiptType 1) or unload (2) site: the site photo, where and when it was taken. */
    private Reply receiptSign(Request request) {
        OrderStore.Shipping shipping = ownOrStaffs(request);
        boolean load = "1".equals(request.param("receiptType"));
        int from = load ? OrderStore.TO_PICK_UP : OrderStore.TO_SIGN;
        if (shipping == null || shipping.shippingDriverStatus < from || shipping.shippingDriverStatus > from + 1) {
            return Reply.fail(load ? "当前运单不能提货签到" : "当前运单不能签收签到");
        }
        Request.Upload photo = request.file("receiptFile");
        if (photo == null || photo.bytes.length == 0) {
            return Reply.fail("请上传现场照片");
        }
        OrderStore.Receipt receipt = new OrderStore.Receipt();
        receipt.receiptImage = url(orders.putFile(load ? "load" : "unload", ".jpg", photo.bytes));
        receipt.receiptImageAddress = request.param("receiptImageAddress");
        receipt.receiptImageLat = number(request.param("receiptImageLat"));
        receipt.receiptImageLon = number(request.param("receiptImageLon"));
        receipt.receiptImageTime = OrderStore.now();
        if (load) {
            shipping.loadReceipt = receipt;
        } else {
            shipping.unloadReceipt = receipt;
        }
        shipping.shippingDriverStatus = from + 1;
        return Reply.ok("签到成功", receipt.receiptImage);
    }

    /** The pickup bill (receiptType 1) moves the order to signing; the signed receipt (2) finishes it. */
    private Reply receiptBill(Request request) {
        OrderStore.Shipping shipping = ownOrStaffs(request);
        boolean load = "1".equals(request.param("receiptType"));
        int status = load ? OrderStore.PICKING_UP : OrderStore.SIGNING;
        if (shipping == null || shipping.shippingDriverStatus != status) {
            return Reply.fail("请先完成签到");
        }
        Request.Upload bill = request.file("receiptFile");
        if (bill == null || bill.bytes.length == 0) {
            return Reply.fail(load ? "请上传提货单" : "请上传签收单");
        }
        OrderStore.Receipt receipt = load ? shipping.loadReceipt : shipping.unloadReceipt;
        receipt.receiptBill = url(orders.putFile(load ? "loadbill" : "unloadbill", ".jpg", bill.bytes));
        receipt.receiptBillTime = OrderStore.now();
        shipping.shippingDriverStatus = status + 1;
        if (load) {
            shipping.shippingLoadTime = receipt.receiptBillTime;
        } else {
            shipping.shippingUnloadTime = receipt.receiptBillTime;
            shipping.shippingPayAmt = OrderStore.freightDue(shipping, orders.trucking(shipping.truckingId));
            shipping.freightStatus = OrderStore.FREIGHT_TO_CONFIRM;
        }
        return Reply.ok(load ? "提货成功" : "签收成功", receipt.receiptBill);
    }

    // ---- waybills

    /** Keeps the shippings matching the search code and the drawer's filters (receive date range, load/unload region). */
    private List<OrderStore.Shipping> filtered(Request request, List<OrderStore.Shipping> shippings) {
        return filtered(request, shippings, shipping -> shipping.shippingReceiveTime);
    }

    /** The same, dated by the given time of each shipping. */
    List<OrderStore.Shipping> filtered(Request request, List<OrderStore.Shipping> shippings,
                                       Function<OrderStore.Shipping, String> dated) {
        String code = request.param("shippingCode");
        String start = request.param("startTime");
        String end = request.param("endTime");
        String load = request.param("loadAddress");
        String unload = request.param("unloadAddress");
        List<OrderStore.Shipping> list = new ArrayList<>();
        for (OrderStore.Shipping shipping : shippings) {
            String time = dated.apply(shipping);
            String day = time == null ? "" : time.substring(0, 10);
            if ((code == null || shipping.shippingCode.contains(code))
                    && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                list.add(shipping);
            }
        }
        if (load == null && unload == null) {
            return list;
        }
        List<OrderStore.Shipping> inRegion = new ArrayList<>();
        for (OrderStore.Shipping shipping : list) {
            OrderStore.Trucking trucking = orders.trucking(shipping.truckingId);
            if ((load == null || trucking.truckingLoadAddress.region().startsWith(load))
                    && (unload == null || trucking.truckingUnLoadAddress.region().startsWith(unload))) {
                inRegion.add(shipping);
            }
        }
        return inRegion;
    }

    /** One page (page from 1, rows) of the shippings as CusShippingTakeBean {list, total}. */
    Reply page(Request request, List<OrderStore.Shipping> shippings) {
        int rows = Integer.parseInt(request.param("rows") == null ? "10" : request.param("rows"));
        int page = Integer.parseInt(request.param("page") == null ? "1" : request.param("page"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(shippings.size(), page * rows); i++) {
            list.add(take(shippings.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", shippings.size());
        return Reply.ok("查询成功", data);
    }

    private Reply toBeConfirmed(Request request) {
        List<OrderStore.Shipping> list = new ArrayList<>();
        for (OrderStore.Shipping shipping : orders.shippingsOf(request.account.userId, OrderStore.FINISHED, OrderStore.FINISHED)) {
            if (shipping.freightStatus == OrderStore.FREIGHT_TO_CONFIRM) {
                list.add(shipping);
            }
        }
        return page(request, list);
    }

    /**
     * status 0: the driver agrees to the freight, and the freight due is paid into the driver's wallet (a bill naming
     * the waybill); 1: the driver questions it (the platform then looks into it).
     */
    private Reply driverConfirm(Request request) {
        OrderStore.Shipping shipping = own(request);
        if (shipping == null || shipping.freightStatus != OrderStore.FREIGHT_TO_CONFIRM || shipping.shippingExceptionStatus == 1) {
            return Reply.fail("该运单运费无需确认");
        }
        if ("1".equals(request.param("status"))) {
            shipping.shippingExceptionStatus = 1;
            return Reply.ok("已提交运费疑义，平台将尽快处理", null);
        }
        shipping.freightStatus = OrderStore.FREIGHT_CONFIRMED;
        shipping.shippingPayTime = OrderStore.now();
        WalletStore.of(orders.accounts).credit(request.account, money(shipping.shippingPayAmt), shipping.shippingId,
                shipping.shippingCode, 2, orders.groupOf(orders.trucking(shipping.truckingId)).groupName);
        return Reply.ok("运费已确认", null);
    }

    /** One waybill as ShippingInfoBean, for its driver or the captain of the driver's fleet (whose bills name it). */
    private Reply shippingInfo(Request request) {
        OrderStore.Shipping shipping = orders.shipping(request.param("shippingId"));
        FleetStore.Fleet fleet = shipping == null ? null : FleetStore.of(orders.accounts).fleetOf(shipping.driverId);
        if (fleet == null || !fleet.captainId.equals(request.account.userId)) {
            shipping = own(request);
        }
        if (shipping == null) {
            return Reply.fail("运单不存在");
        }
        OrderStore.Trucking trucking = orders.trucking(shipping.truckingId);
        Account driver = orders.accounts.findById(shipping.driverId);
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("truckingLoadAddress", trucking.truckingLoadAddress);
        route.put("truckingUnLoadAddress", trucking.truckingUnLoadAddress);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shippingId", shipping.shippingId);
        data.put("shippingCode", shipping.shippingCode);
        data.put("trucking", route);
        data.put("shippingGoodsList", goods(trucking));
        data.put("driverName", driver.idcardRealname);
        data.put("driverMobile", driver.userMobile);
        data.put("carCode", shipping.carCode);
        data.put("shippingReceiveTime", shipping.shippingReceiveTime);
        data.put("shippingLoadTime", shipping.shippingLoadTime);
        data.put("shippingUnloadTime", shipping.shippingUnloadTime);
        data.put("shippingPayAmt", shipping.shippingPayAmt);
        data.put("shippingPayTime", shipping.shippingPayTime);
        data.put("loadReceipt", shipping.loadReceipt);
        data.put("unloadReceipt", shipping.unloadReceipt);
        return Reply.ok("查询成功", data);
    }

    /** A shipping as ShippingTakeBean. */
    private Map<String, Object> take(OrderStore.Shipping shipping) {
        OrderStore.Trucking trucking = orders.trucking(shipping.truckingId);
        OrderStore.Order order = orders.orderOf(trucking);
        OrderStore.Group group = orders.groupOf(trucking);
        Account driver = orders.accounts.findById(shipping.driverId);
        double[] car = orders.carPosition(shipping.carId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shippingId", shipping.shippingId);
        data.put("shippingCode", shipping.shippingCode);
        data.put("truckingId", shipping.truckingId);
        data.put("orderId", order.orderId);
        data.put("orderCode", order.orderCode);
        data.put("shippingDriverStatus", shipping.shippingDriverStatus);
        data.put("shippingExceptionStatus", shipping.shippingExceptionStatus);
        data.put("createTime", shipping.createTime);
        data.put("shippingReceiveTime", shipping.shippingReceiveTime);
        data.put("driverName", driver.idcardRealname);
        data.put("driverMobile", driver.userMobile);
        data.put("groupId", order.groupId);
        data.put("shippingCarId", shipping.carId);
        data.put("carCode", shipping.carCode);
        data.put("carLat", car == null ? 0.0 : car[0]);
        data.put("carLon", car == null ? 0.0 : car[1]);
        data.put("group", group);
        data.put("motSdk", group == null ? null : group.motSdk);
        data.put("truckingPrice", trucking.truckingPrice);
        data.put("orderProject", order.orderProject);
        data.put("shippingGoodsList", goods(trucking));
        data.put("truckingLoadAddress", trucking.truckingLoadAddress);
        data.put("truckingUnLoadAddress", trucking.truckingUnLoadAddress);
        data.put("loadReceipt", shipping.loadReceipt);
        data.put("unloadReceipt", shipping.unloadReceipt);
        data.put("shippingPayAmt", money(shipping.shippingPayAmt));
        for (String zero : new String[]{"shippingDeficitAmt", "shippingOverdueAmt", "shippingDamageAmt", "shippingDeductAmt", "shippingAdditionalChargesAmt"}) {
            data.put(zero, money(0));
        }
        data.put("shippingAdditionalChargesDesc", "无");
        return data;
    }

    private static List<Map<String, String>> goods(OrderStore.Trucking trucking) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : trucking.goods) {
            list.add(Collections.singletonMap("goodsName", name));
        }
        return list;
    }

    // ---- cargo sources

    private Reply myTruckingSource(Request request) {
        List<OrderStore.Relation> all = orders.relationsOf(request.account.userId, Integer.parseInt(request.param("relationsStatus")));
        int rows = Integer.parseInt(request.param("rows"));
        int page = Integer.parseInt(request.param("page"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            OrderStore.Relation relation = all.get(i);
            OrderStore.Source source = orders.source(relation.sourceId);
            OrderStore.Trucking trucking = orders.trucking(source.truckingId);
            long minutes = minutesUntil(source.sourceClosingDate);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("relationsId", relation.relationsId);
            row.put("relationsCode", relation.relationsCode);
            row.put("relationsStatus", String.valueOf(relation.relationsStatus));
            row.put("sourceId", source.sourceId);
            row.put("truckingId", source.truckingId);
            row.put("sourceServiceFee", source.sourceServiceFee);
            row.put("sourceContacts", source.sourceContacts);
            row.put("sourceMobile", source.sourceMobile);
            row.put("sourceClosingDate", source.sourceClosingDate);
            row.put("sourceQuote", source.sourceQuote);
            row.put("groupCollectFlag", source.groupCollectFlag);
            row.put("remainingHours", String.valueOf(minutes / 60));
            row.put("remainingMinutes", String.valueOf(minutes % 60));
            row.put("truckingLoadTime", trucking.truckingLoadTime);
            row.put("truckingLoadAddress", trucking.truckingLoadAddress.addressDetail);
            row.put("truckingUnloadAddress", trucking.truckingUnLoadAddress.addressDetail);
            row.put("truckingFreightTotal", money(trucking.truckingFreightTotal) + trucking.truckingFreightUnit);
            row.put("truckingGoodsList", goods(trucking));
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", all.size());
        return Reply.ok("查询成功", data);
    }

    private static long minutesUntil(String date) {
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() - System.currentTimeMillis();
            return Math.max(0, left / 60000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The driver's own offer named by relationsId (in the JSON body: businessId), or null. */
    private OrderStore.Relation ownRelation(Request request) {
        OrderStore.Relation relation = orders.relation(request.param("relationsId", "businessId"));
        return relation != null && relation.driverId.equals(request.account.userId) ? relation : null;
    }

    private Reply sourceStatus(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null) {
            return Reply.fail("货源不存在");
        }
        OrderStore.Source source = orders.source(relation.sourceId);
        if (relation.relationsPayStatus == OrderStore.FEE_PAYING) {
            // Billing's stand-in answers unpaid: a payment it has not confirmed did not go through.
            relation.relationsPayStatus = OrderStore.FEE_UNPAID;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("relationsPayStatus", relation.relationsPayStatus);
        data.put("relationsQuoteStatus", relation.relationsQuoteStatus);
        data.put("sourceQuote", source.sourceQuote);
        data.put("relationsFeeWay", source.relationsFeeWay);
        return Reply.ok("查询成功", data);
    }

    private Reply quote(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.relationsStatus != OrderStore.SOURCE_RECEIVED) {
            return Reply.fail("货源不存在或已处理");
        }
        if (number(request.param("relationsDriverQuote")) <= 0) {
            return Reply.fail("报价金额须大于0");
        }
        relation.relationsDriverQuote = request.param("relationsDriverQuote");
        relation.relationsQuoteStatus = 1;
        return Reply.ok("报价成功", null);
    }

    /** Confirms an offer, once quoted (when a quote is asked for) and its information fee paid (when one is charged). */
    private Reply sourceConfirm(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.relationsStatus != OrderStore.SOURCE_RECEIVED) {
            return Reply.fail("货源不存在或已处理");
        }
        OrderStore.Source source = orders.source(relation.sourceId);
        if (source.sourceQuote == 1 && relation.relationsQuoteStatus != 1) {
            return Reply.fail("请先报价");
        }
        if (relation.relationsPayStatus != OrderStore.FEE_PAID) {
            return Reply.fail("信息费未支付");
        }
        relation.relationsStatus = OrderStore.SOURCE_CONFIRMED;
        return Reply.ok("接单成功", null);
    }

    /** A WeChat prepay order for the offer's fee (PayBean); the offer stays unpaid until billing says otherwise. */
    private Reply wechatPay(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.relationsStatus != OrderStore.SOURCE_RECEIVED || relation.relationsPayStatus == OrderStore.FEE_PAID) {
            return Reply.fail("无需支付信息费");
        }
        // The prepay id is a random value made up here. It is not obtained from a WeChat unified
        // order, so no WeChat order stands behind it.
        relation.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", WECHAT_APP_ID);
        pay.put("partnerid", WECHAT_MCH_ID);
        pay.put("prepayid", relation.prepayId);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : pay.entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        Map<String, Object> data = new LinkedHashMap<>(pay);
        data.put("packageValue", data.remove("package"));
        data.put("extdata", relation.relationsId);
        data.put("sign", md5(signed.append("key=").append(WECHAT_MCH_ID)).toUpperCase());
        return Reply.ok("下单成功", data);
    }

    /** The app reports that WeChat took the payment: the fee is "paying" until its status is asked (see sourceStatus). */
    private Reply paying(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.prepayId == null || !"trucking_source_pay".equals(request.param("attachType"))) {
            return Reply.fail("支付记录不存在");
        }
        if (relation.relationsPayStatus != OrderStore.FEE_PAID) {
            relation.relationsPayStatus = OrderStore.FEE_PAYING;
        }
        return Reply.ok("支付处理中", null);
    }

    /** Pays the fee from the withdrawable balance. */
    private Reply balancePay(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.relationsPayStatus == OrderStore.FEE_PAID) {
            return Reply.fail("无需支付信息费");
        }
        double fee = number(orders.source(relation.sourceId).sourceServiceFee);
        if (request.account.withdrawTransactionBalance < fee) {
            return Reply.fail("余额不足");
        }
        request.account.withdrawTransactionBalance -= fee;
        relation.relationsPayStatus = OrderStore.FEE_PAID;
        return Reply.ok("支付成功", null);
    }

    private Reply cancelSource(Request request) {
        OrderStore.Relation relation = ownRelation(request);
        if (relation == null || relation.relationsStatus != OrderStore.SOURCE_RECEIVED) {
            return Reply.fail("货源不存在或已处理");
        }
        relation.relationsStatus = OrderStore.SOURCE_DECLINED;
        return Reply.ok("已放弃接单", null);
    }

    // ---- quick verification from the sources tab

    /** Both licences must be photos this driver uploaded; the account then waits for review (status 2). */
    private Reply sourceAuth(Request request) {
        FleetStore uploads = FleetStore.of(orders.accounts);
        String userId = request.account.userId;
        if (!uploads.uploaded(userId, request.param("driverLicenceImage")) || !uploads.uploaded(userId, request.param("carDrivingImage"))) {
            return Reply.fail("请上传驾驶证和行驶证");
        }
        orders.sourceAuths.put(request.account.userId, new LinkedHashMap<>(request.params));
        request.account.userStatus = "2";
        return Reply.ok("提交成功，请等待审核", null);
    }

    // ---- helpers

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String md5(CharSequence text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
