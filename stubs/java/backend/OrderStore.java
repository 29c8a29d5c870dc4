// Stands in for the app's backend: the order domain kept in memory. Orders, trucking entries (the
// dispatchable parts of an order), cargo-source offers and fleet groups come from the classpath resource
// backend/orders.json (what shippers and the back office create), with the finished waybills that the wallet
// seed names; other shippings (waybills) are made by dispatch() or a scanned QR, and move through acceptance,
// pickup, signing and freight confirmation as the driver's requests arrive. Uploaded files (receipt photos,
// licences) and contracts are kept as bytes.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class OrderStore {

    /** shippingDriverStatus: dispatched to the driver, accepted (go to pick up), checked in at the load site,
     *  picked up (go to sign), checked in at the unload site, signed off (finished), declined. */
    public static final int DISPATCHED = 1, TO_PICK_UP = 2, PICKING_UP = 3, TO_SIGN = 4, SIGNING = 5, FINISHED = 6, DECLINED = 7;
    /** Freight after signing: to be confirmed by the driver, confirmed. */
    public static final int FREIGHT_TO_CONFIRM = 1, FREIGHT_CONFIRMED = 2;
    /** relationsStatus of a cargo-source offer: received, confirmed, declined. */
    public static final int SOURCE_RECEIVED = 1, SOURCE_CONFIRMED = 2, SOURCE_DECLINED = 3;
    /** relationsPayStatus of the information fee: paid, unpaid, paying (a WeChat payment under way). */
    public static final int FEE_PAID = 1, FEE_UNPAID = 2, FEE_PAYING = 3;

    public static class Area {
        public String areaId, provinceName, cityName, areaName;
    }

    public static class Address {
        public String addressDetail, addressCompany;
        public double addressLat, addressLon;
        public Area addressArea;

        /** Province, city and area names run together, as the app's region picker writes them. */
        public String region() {
            return addressArea == null ? "" : addressArea.provinceName + addressArea.cityName + addressArea.areaName;
        }
    }

    /** A fleet group's pickup/sign rules: face check, app and car fences (km across) and its platform keys. */
    public static class Group {
        public String groupId, groupName;
        public int groupSignfactFlag, groupSignfenceFlag, groupSignfenceCarFlag, groupSignfenceKm, groupSignfenceCarKm;
        public Map<String, String> motSdk;
    }

    public static class Project {
        public String projectName, projectSettlementClassName;
        public int projectSettlementClass, projectSettlementWay;
        /** Flags (1 = yes): the captain's management fee is set per dispatch; staff may change the unit price when dispatching. */
        public int projectCaptainManagementFlag, projectEditUnitprice;
    }

    public static class Order {
        public String orderId, orderCode, groupId;
        public Project orderProject;
    }

    public static class Price {
        public int priceType, priceDeficitWay, priceRiseWay;
        public String priceName, priceSettlementUnit, priceRiseUnitprice, priceDamageDeduct, priceOverdueDeduct, priceOtherDeduct;
        public double priceSettlementUnitprice, priceDeficitValue, priceDeficitUnitprice, priceRiseValue;
    }

    /** One trucking entry of an order: goods, route, quantity, price and the advances it offers. */
    public static class Trucking {
        public String truckingId, truckingCode, orderId, truckingLoadTime, truckingUnloadTime, truckingFreightUnit;
        public List<String> goods = new ArrayList<>();
        public Address truckingLoadAddress, truckingUnLoadAddress;
        public double truckingFreightTotal, truckingAdvanceAmt, advanceCard, truckingReceiptAmt, shippingReceiptCard,
                truckingManagementAmt, truckingOtherAmt;
        public String advanceMode, shippingReceiptMode, truckingOtherAmtDesc, truckingCaptainManagementValue = "";
        public int truckingCaptainManagementWay;
        public Price truckingPrice;

        public double budgetAmt() {
            return truckingFreightTotal * truckingPrice.priceSettlementUnitprice;
        }
    }

    /** A cargo source offered to drivers (by mobile): contact, closing date, quote and fee rules. */
    public static class Source {
        public String sourceId, truckingId, sourceContacts, sourceMobile, sourceClosingDate, sourceServiceFee;
        /** sourceQuote 1: the driver must quote; relationsFeeWay 2: an information fee is paid to the operator. */
        public int sourceQuote, relationsFeeWay, groupCollectFlag;
        public List<String> driverMobiles = new ArrayList<>();
    }

    /** One source as offered to one driver. */
    public static class Relation {
        public String relationsId, relationsCode, sourceId, driverId, relationsDriverQuote, prepayId;
        public int relationsStatus = SOURCE_RECEIVED, relationsQuoteStatus, relationsPayStatus = FEE_UNPAID;
    }

    /** Check-in (photo, place, time) and bill photo of one end of a shipping. */
    public static class Receipt {
        public String receiptImage, receiptImageAddress, receiptImageTime, receiptBill, receiptBillTime;
        public double receiptImageLon, receiptImageLat;
    }

    /** A shipping (waybill): one trucking entry carried by one driver and car. */
    public static class Shipping {
        public String shippingId, shippingCode, truckingId, driverId, carId, carCode, createTime, shippingReceiveTime,
                shippingLoadTime, shippingUnloadTime, shippingPayTime, payInAccount, managementValue = "", contract;
        public int shippingDriverStatus, payInFlag, managementWay, freightStatus, shippingExceptionStatus;
        public double advanceAmt, advanceCard, receiptAmt, receiptCard, settlementUnitprice, shippingPayAmt;
        public String advanceMode, receiptMode;
        public Receipt loadReceipt, unloadReceipt;
        /** Seed only: the driver's mobile, from which driverId is filled in. */
        String driverMobile;
    }

    public static class ManagementType {
        public int managementId, managementSettlementWay;
        public String managementName, managementFormula;
    }

    /** The shape of orders.json. */
    static class Seed {
        List<Group> groups = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Trucking> truckings = new ArrayList<>();
        List<Source> sources = new ArrayList<>();
        List<ManagementType> managementTypes = new ArrayList<>();
        List<Shipping> shippings = new ArrayList<>();
    }

    private static final Map<Store, OrderStore> BY_STORE = new WeakHashMap<>();

    public final Store accounts;
    public final List<Group> groups;
    public final List<Order> orders;
    public final List<Trucking> truckings;
    public final List<Source> sources;
    public final List<ManagementType> managementTypes;
    public final List<Relation> relations = new ArrayList<>();
    public final List<Shipping> shippings = new ArrayList<>();
    /** Uploaded and generated files by name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Last reported position [lat, lon] of each car, by carId (the car's tracker). */
    public final Map<String, double[]> carPositions = new LinkedHashMap<>();
    /** Quick verifications sent from the sources tab, by userId. */
    public final Map<String, Map<String, String>> sourceAuths = new LinkedHashMap<>();
    private int nextId = 3001;

    private OrderStore(Store accounts, Seed seed) {
        this.accounts = accounts;
        groups = seed.groups;
        orders = seed.orders;
        truckings = seed.truckings;
        sources = seed.sources;
        managementTypes = seed.managementTypes;
        for (Shipping shipping : seed.shippings) {
            shipping.driverId = accounts.findByMobile(shipping.driverMobile).userId;
            shippings.add(shipping);
        }
        for (Source source : sources) {
            for (String mobile : source.driverMobiles) {
                offer(source, accounts.findByMobile(mobile));
            }
        }
    }

    /** The order domain of this account store, seeded from backend/orders.json on first use. */
    public static synchronized OrderStore of(Store accounts) {
        OrderStore store = BY_STORE.get(accounts);
        if (store == null) {
            try (Reader reader = new InputStreamReader(OrderStore.class.getResourceAsStream("/backend/orders.json"), StandardCharsets.UTF_8)) {
                store = new OrderStore(accounts, new Gson().fromJson(reader, Seed.class));
            } catch (Exception e) {
                throw new IllegalStateException("backend/orders.json unreadable", e);
            }
            BY_STORE.put(accounts, store);
        }
        return store;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    // ---- look-ups

    public synchronized Trucking trucking(String truckingId) {
        for (Trucking trucking : truckings) {
            if (trucking.truckingId.equals(truckingId)) {
                return trucking;
            }
        }
        return null;
    }

    public synchronized Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    public Order orderOf(Trucking trucking) {
        return order(trucking.orderId);
    }

    public synchronized Group groupOf(Trucking trucking) {
        Order order = orderOf(trucking);
        for (Group group : groups) {
            if (order != null && group.groupId.equals(order.groupId)) {
                return group;
            }
        }
        return null;
    }

    public synchronized Source source(String sourceId) {
        for (Source source : sources) {
            if (source.sourceId.equals(sourceId)) {
                return source;
            }
        }
        return null;
    }

    public synchronized Relation relation(String relationsId) {
        for (Relation relation : relations) {
            if (relation.relationsId.equals(relationsId)) {
                return relation;
            }
        }
        return null;
    }

    public synchronized Shipping shipping(String shippingId) {
        for (Shipping shipping : shippings) {
            if (shipping.shippingId.equals(shippingId)) {
                return shipping;
            }
        }
        return null;
    }

    /** The driver's shippings with a status in [from, to], newest first. */
    public synchronized List<Shipping> shippingsOf(String driverId, int from, int to) {
        List<Shipping> list = new ArrayList<>();
        for (int i = shippings.size() - 1; i >= 0; i--) {
            Shipping shipping = shippings.get(i);
            if (shipping.driverId.equals(driverId) && shipping.shippingDriverStatus >= from && shipping.shippingDriverStatus <= to) {
                list.add(shipping);
            }
        }
        return list;
    }

    /** The driver's order under way (accepted, not yet signed off), or null. */
    public Shipping runningOf(String driverId) {
        List<Shipping> running = shippingsOf(driverId, TO_PICK_UP, SIGNING);
        return running.isEmpty() ? null : running.get(0);
    }

    // ---- dispatching (staff) and taking orders (driver)

    /** Staff dispatch a trucking entry to a driver (by mobile) and the driver's current car: an order dispatched to the driver. */
    public synchronized Shipping dispatch(String truckingId, String driverMobile) {
        Account driver = accounts.findByMobile(driverMobile);
        Trucking trucking = trucking(truckingId);
        if (driver == null || trucking == null) {
            throw new IllegalArgumentException("no such driver or trucking: " + driverMobile + ", " + truckingId);
        }
        Shipping shipping = newShipping(trucking, driver, driver.carId);
        shipping.shippingDriverStatus = DISPATCHED;
        shipping.advanceAmt = trucking.truckingAdvanceAmt;
        shipping.advanceCard = trucking.advanceCard;
        shipping.advanceMode = trucking.advanceMode;
        shipping.receiptAmt = trucking.truckingReceiptAmt;
        shipping.receiptCard = trucking.shippingReceiptCard;
        shipping.receiptMode = trucking.shippingReceiptMode;
        shipping.managementWay = trucking.truckingCaptainManagementWay;
        shipping.managementValue = trucking.truckingCaptainManagementValue;
        return shipping;
    }

    synchronized Shipping newShipping(Trucking trucking, Account driver, String carId) {
        Shipping shipping = new Shipping();
        shipping.shippingId = nextId();
        shipping.shippingCode = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + shipping.shippingId;
        shipping.truckingId = trucking.truckingId;
        shipping.driverId = driver.userId;
        shipping.carId = carId;
        shipping.carCode = carId != null && carId.equals(driver.carId) ? driver.carCode : carId;
        shipping.createTime = now();
        shipping.settlementUnitprice = trucking.truckingPrice.priceSettlementUnitprice;
        shippings.add(shipping);
        return shipping;
    }

    /** The driver accepts a dispatched shipping; the freight goes to the payee given. */
    public synchronized void accept(Shipping shipping, int payInFlag, String payInAccount) {
        shipping.payInFlag = payInFlag;
        shipping.payInAccount = payInAccount;
        shipping.shippingDriverStatus = TO_PICK_UP;
        shipping.shippingReceiveTime = now();
    }

    /** The position the car's tracker last reported, or null. */
    public synchronized double[] carPosition(String carId) {
        return carId == null ? null : carPositions.get(carId);
    }

    public synchronized void reportCarPosition(String carId, double lat, double lon) {
        carPositions.put(carId, new double[]{lat, lon});
    }

    /** The freight due when a shipping is signed off: the budget less the advances already paid. */
    static double freightDue(Shipping shipping, Trucking trucking) {
        return trucking.truckingFreightTotal * shipping.settlementUnitprice - shipping.advanceAmt - shipping.advanceCard;
    }

    // ---- cargo sources

    /** Offers a source to a driver: a relation the driver sees under "received". */
    public synchronized Relation offer(Source source, Account driver) {
        Relation relation = new Relation();
        relation.relationsId = nextId();
        relation.relationsCode = "HY" + relation.relationsId;
        relation.sourceId = source.sourceId;
        relation.driverId = driver.userId;
        relation.relationsPayStatus = source.relationsFeeWay == 2 ? FEE_UNPAID : FEE_PAID;
        relations.add(relation);
        return relation;
    }

    /** The driver's offers in one state, newest first. */
    public synchronized List<Relation> relationsOf(String driverId, int relationsStatus) {
        List<Relation> list = new ArrayList<>();
        for (int i = relations.size() - 1; i >= 0; i--) {
            Relation relation = relations.get(i);
            if (relation.driverId.equals(driverId) && relation.relationsStatus == relationsStatus) {
                list.add(relation);
            }
        }
        return list;
    }

    /** Billing: the WeChat payment of an offer's fee has completed. Only tests call this; the app cannot. */
    public synchronized void markPaid(String relationsId) {
        Relation relation = relation(relationsId);
        relation.relationsPayStatus = FEE_PAID;
    }

    // ---- files

    /** Keeps the bytes under a new name and returns the name. */
    public synchronized String putFile(String prefix, String extension, byte[] bytes) {
        String name = prefix + "-" + UUID.randomUUID().toString().substring(0, 8) + extension;
        files.put(name, bytes);
        return name;
    }
}
