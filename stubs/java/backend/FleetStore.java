// Stands in for the app's backend: the state of identity certification, cars and fleets (uploaded images,
// certification records, cars with their trailers, fleets with invite codes, driver contracts), seeded from
// the classpath resource backend/fleet.json. One per Store; of(store) finds it.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FleetStore {

    /** A picker entry (energy type, vehicle class, plate colour, bank): key and shown value. */
    public static class Dict {
        public String key;
        public String value;
    }

    /** An image the app uploaded: who, for which document type, and the bytes. */
    public static class Upload {
        public final String userId;
        public final int type;
        public final byte[] bytes;

        Upload(String userId, int type, byte[] bytes) {
            this.userId = userId;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One car bound to one user. Status 0 under review, 1 passed, 2 or 3 refused (exceptionReason says why). */
    public static class Car {
        public int carId;
        public String userId;
        public String userMobile;
        public int carStatus;
        public String exceptionReason;
        public boolean current;
        public Map<String, String> fields = new LinkedHashMap<>();
        public int trailerId;
        /** The trailer's fields, null for a car without one. */
        public Map<String, String> trailer;

        public String carCode() {
            return fields.get("carCode");
        }
    }

    /** A fleet: its captain, invite code, the captain's bank account for the contracts, and its drivers. */
    public static class Fleet {
        public String groupId;
        public String captainId;
        public String captainMobile;
        public String inviteCode;
        public String captainBank = "";
        public List<String> drivers = new ArrayList<>();
        public List<String> driverMobiles = new ArrayList<>();
    }

    /** The contract a driver signed on joining a fleet. */
    public static class Contract {
        public String captainId;
        public String driverId;
        public String signDate;
        public String url;
    }

    /** A waybill not yet finished: the driver who runs it and the car it uses. */
    public static class Waybill {
        public String driverId;
        public String carCode;
    }

    /** The shape of fleet.json. */
    static class Seed {
        List<Dict> energyTypes, classTypes, plateTypes;
        List<Map<String, String>> certifications = new ArrayList<>();
        List<Car> cars = new ArrayList<>();
        List<Fleet> fleets = new ArrayList<>();
    }

    /** Where uploaded images and contracts are (the server answers these paths with the files). */
    static final String FILES = "https://files.factory.example";

    private static final Map<Store, FleetStore> ALL = new WeakHashMap<>();

    final Store store;
    List<Dict> energyTypes, classTypes, plateTypes;
    /** URL -> uploaded image. */
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** userId -> the identity and driving-licence fields of the last certification submitted. */
    final Map<String, Map<String, String>> certifications = new LinkedHashMap<>();
    public final List<Car> cars = new ArrayList<>();
    public final List<Fleet> fleets = new ArrayList<>();
    public final List<Contract> contracts = new ArrayList<>();
    public final List<Waybill> running = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    FleetStore(Store store) {
        this.store = store;
        synchronized (ALL) {
            ALL.put(store, this);
        }
        seed();
    }

    /** The certification, car and fleet state kept beside this store (the order domain reads and tells it here). */
    public static FleetStore of(Store store) {
        synchronized (ALL) {
            return ALL.get(store);
        }
    }

    /** Registers the certification, car and fleet paths. */
    public void register(FactoryServer server) {
        new CertificationHandlers(this).register(server);
        new CarHandlers(this).register(server);
        new FleetHandlers(this).register(server);
        server.handleFiles("/upload/", request -> {
            Upload upload = uploads.get(FILES + request.path);
            return upload == null ? null : Reply.file("image/jpeg", upload.bytes);
        });
        server.handleFiles("/contract/", request -> {
            for (Contract contract : contracts) {
                if (contract.url.equals(FILES + request.path)) {
                    return Reply.file("application/pdf", AccountHandlers.pdf("车队运输合同"));
                }
            }
            return null;
        });
    }

    private void seed() {
        Seed seed;
        try (Reader reader = new InputStreamReader(FleetStore.class.getResourceAsStream("/backend/fleet.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/fleet.json unreadable", e);
        }
        energyTypes = seed.energyTypes;
        classTypes = seed.classTypes;
        plateTypes = seed.plateTypes;
        for (Map<String, String> record : seed.certifications) {
            Account account = store.findByMobile(record.remove("userMobile"));
            certifications.put(account.userId, record);
        }
        for (Car car : seed.cars) {
            car.userId = store.findByMobile(car.userMobile).userId;
            car.carId = nextId++;
            if (car.trailer != null) {
                car.trailerId = nextId++;
            }
            cars.add(car);
            if (car.current) {
                setCurrent(car);
            }
        }
        for (Fleet fleet : seed.fleets) {
            Account captain = store.findByMobile(fleet.captainMobile);
            fleet.captainId = captain.userId;
            fleet.groupId = "g" + nextId++;
            fleets.add(fleet);
            captain.groupId = fleet.groupId;
            for (String mobile : fleet.driverMobiles) {
                join(fleet, store.findByMobile(mobile));
            }
        }
    }

    // ---- the order domain's hook: waybills not yet finished

    /** The order domain calls this when a driver takes a waybill with a car (the waybill is running). */
    public synchronized void waybillStarted(String driverId, String carCode) {
        Waybill waybill = new Waybill();
        waybill.driverId = driverId;
        waybill.carCode = carCode;
        running.add(waybill);
    }

    /** The order domain calls this when that waybill is signed off or cancelled. */
    public synchronized void waybillEnded(String driverId, String carCode) {
        for (int i = 0; i < running.size(); i++) {
            if (running.get(i).driverId.equals(driverId) && running.get(i).carCode.equals(carCode)) {
                running.remove(i);
                return;
            }
        }
    }

    public synchronized boolean driverBusy(String driverId) {
        for (Waybill waybill : running) {
            if (waybill.driverId.equals(driverId)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean carBusy(String carCode) {
        for (Waybill waybill : running) {
            if (waybill.carCode.equals(carCode)) {
                return true;
            }
        }
        return false;
    }

    // ---- uploads

    String addUpload(String userId, int type, byte[] bytes) {
        String url = FILES + "/upload/" + type + "_" + nextId++ + ".jpg";
        uploads.put(url, new Upload(userId, type, bytes));
        return url;
    }

    /** True when url names an image this user uploaded. */
    public boolean uploaded(String userId, String url) {
        Upload upload = url == null ? null : uploads.get(url);
        return upload != null && upload.userId.equals(userId);
    }

    public Upload upload(String url) {
        return uploads.get(url);
    }

    public Map<String, String> certification(String userId) {
        return certifications.get(userId);
    }

    // ---- cars

    public Car car(int carId) {
        for (Car car : cars) {
            if (car.carId == carId) {
                return car;
            }
        }
        return null;
    }

    List<Car> carsOf(String userId) {
        List<Car> mine = new ArrayList<>();
        for (Car car : cars) {
            if (car.userId.equals(userId)) {
                mine.add(car);
            }
        }
        return mine;
    }

    Car addCar(String userId) {
        Car car = new Car();
        car.carId = nextId++;
        car.userId = userId;
        cars.add(car);
        return car;
    }

    int newTrailerId() {
        return nextId++;
    }

    /** Makes the car its user's current car; the account keeps its id, plate and status. */
    void setCurrent(Car car) {
        for (Car other : carsOf(car.userId)) {
            other.current = other == car;
        }
        Account account = store.findById(car.userId);
        account.carId = String.valueOf(car.carId);
        account.carCode = car.carCode();
        account.carStatus = car.carStatus;
    }

    void removeCar(Car car) {
        cars.remove(car);
        if (car.current) {
            Account account = store.findById(car.userId);
            account.carId = null;
            account.carCode = null;
            account.carStatus = 0;
        }
    }

    /** The back office's review of a car: passed (1) or refused (2) with a reason. */
    public synchronized void reviewCar(Car car, int carStatus, String exceptionReason) {
        car.carStatus = carStatus;
        car.exceptionReason = exceptionReason;
        if (car.current) {
            setCurrent(car);
        }
    }

    // ---- fleets

    public Fleet fleetOf(String userId) {
        for (Fleet fleet : fleets) {
            if (fleet.captainId.equals(userId) || fleet.drivers.contains(userId)) {
                return fleet;
            }
        }
        return null;
    }

    Fleet fleetByCode(String inviteCode) {
        for (Fleet fleet : fleets) {
            if (fleet.inviteCode.equalsIgnoreCase(inviteCode)) {
                return fleet;
            }
        }
        return null;
    }

    Fleet createFleet(Account captain) {
        Fleet fleet = new Fleet();
        fleet.groupId = "g" + nextId++;
        fleet.captainId = captain.userId;
        fleet.captainMobile = captain.userMobile;
        fleet.inviteCode = newInviteCode();
        fleets.add(fleet);
        captain.userFlag = Account.FLEET_CAPTAIN;
        captain.groupId = fleet.groupId;
        return fleet;
    }

    /** Six letters and digits, unused by any other fleet. */
    String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                builder.append(letters.charAt(random.nextInt(letters.length())));
            }
            code = builder.toString();
        } while (fleetByCode(code) != null);
        return code;
    }

    /** The driver joins the fleet and signs its contract. */
    void join(Fleet fleet, Account driver) {
        fleet.drivers.add(driver.userId);
        driver.userFlag = Account.FLEET_DRIVER;
        driver.groupId = fleet.groupId;
        Contract contract = new Contract();
        contract.captainId = fleet.captainId;
        contract.driverId = driver.userId;
        contract.signDate = today();
        contract.url = FILES + "/contract/" + fleet.groupId + "_" + driver.userId + ".pdf";
        contracts.add(contract);
    }

    /** The driver leaves the fleet and is a plain driver again; the contract stays on record. */
    void leave(Fleet fleet, Account driver) {
        fleet.drivers.remove(driver.userId);
        driver.userFlag = Account.DRIVER;
        driver.groupId = null;
    }

    void dismiss(Fleet fleet) {
        for (String driverId : new ArrayList<>(fleet.drivers)) {
            leave(fleet, store.findById(driverId));
        }
        Account captain = store.findById(fleet.captainId);
        captain.userFlag = Account.DRIVER;
        captain.groupId = null;
        fleets.remove(fleet);
    }

    Contract contract(String captainId, String driverId) {
        for (Contract contract : contracts) {
            if (contract.captainId.equals(captainId) && contract.driverId.equals(driverId)) {
                return contract;
            }
        }
        return null;
    }

    /** True when any member of the fleet (its drivers or the captain) runs a waybill. */
    boolean fleetBusy(Fleet fleet) {
        if (driverBusy(fleet.captainId)) {
            return true;
        }
        for (String driverId : fleet.drivers) {
            if (driverBusy(driverId)) {
                return true;
            }
        }
        return false;
    }

    // ---- shared checks

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String valueOf(List<Dict> dicts, String key) {
        for (Dict dict : dicts) {
            if (dict.key.equals(key)) {
                return dict.value;
            }
        }
        return null;
    }

    /** A mainland ID number: 17 digits and a check character that fits them (GB 11643). */
    static boolean validIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** The name a user is known by: the certified real name, else the account name. */
    String realName(Account account) {
        return account.idcardRealname != null ? account.idcardRealname : account.userName;
    }
}
