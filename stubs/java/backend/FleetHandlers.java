// Stands in for the app's backend: fleets (create, join by invite code, the captain's and the driver's view, new
// invite codes, dismiss), the captain's drivers (list, search, unbind) and the driver contracts.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FleetHandlers {

    private final FleetStore fleet;

    FleetHandlers(FleetStore fleet) {
        this.fleet = fleet;
    }

    void register(FactoryServer server) {
        server.handle("/user/api/v1/tmsGroup/createTeam", true, this::createTeam);
        server.handle("/user/api/v1/tmsGroup/joinTeam", true, this::joinTeam);
        server.handle("/user/api/v1/tmsGroup/getMyTeam", true, this::getMyTeam);
        server.handle("/user/api/v1/tmsGroup/createInviteCode", true, this::createInviteCode);
        server.handle("/user/api/v1/tmsGroup/isDismissTeam", true, this::isDismissTeam);
        server.handle("/user/api/v1/tmsGroup/dismissTeam", true, this::dismissTeam);
        server.handle("/user/api/v1/tmsUser/findAgreementNeeded", true, this::findAgreementNeeded);
        server.handle("/user/api/v1/tmsUser/getMyDrivers", true, this::getMyDrivers);
        server.handle("/user/api/v1/tmsUser/delDriver", true, this::delDriver);
        server.handle("/order/api/v1/shipping/findIsFinishedByUserId", true, this::findIsFinished);
        server.handle("/contract/contractInfo/getContract", true, this::getContract);
    }

    /** CreateTimeBean: the fleet's invite code and its captain. */
    private Map<String, Object> team(FleetStore.Fleet team) {
        Account captain = fleet.store.findById(team.captainId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("inviteCode", team.inviteCode);
        data.put("realName", fleet.realName(captain));
        data.put("userMobile", captain.userMobile);
        data.put("userId", captain.userId);
        return data;
    }

    /**
     * The user becomes the captain of a new fleet. One not yet certified sends the identity and bank card of the
     * contract (the ID photo must be an upload of theirs); it is kept for review. Not for a member of a fleet.
     */
    private Reply createTeam(Request request) {
        Account account = request.account;
        if (fleet.fleetOf(account.userId) != null) {
            return Reply.fail("您已在车队中");
        }
        String bankAccount = null;
        if (request.param("idcardCode", "idcardFront", "bindBankAccount") != null) {
            String name = request.param("idcardRealname");
            String idNumber = request.param("idcardCode");
            if (name == null || !FleetStore.validIdNumber(idNumber)) {
                return Reply.fail("请填写正确的姓名和身份证号");
            }
            if (!fleet.uploaded(account.userId, request.param("idcardFront"))) {
                return Reply.fail("请上传身份证照片");
            }
            bankAccount = request.param("bindBankAccount");
            if (bankAccount == null || !bankAccount.matches("\\d{12,19}")) {
                return Reply.fail("银行卡号格式不正确");
            }
            Map<String, String> record = new LinkedHashMap<>();
            for (String field : CertificationHandlers.IDENTITY) {
                record.put(field, request.param(field));
            }
            fleet.certifications.put(account.userId, record);
            account.idcardRealname = name;
            account.idcardCode = idNumber.toUpperCase();
            account.userStatus = "2";
        } else if (!"2".equals(account.userStatus) && !"3".equals(account.userStatus)) {
            return Reply.fail("请先完成信息认证");
        }
        FleetStore.Fleet team = fleet.createFleet(account);
        if (bankAccount != null) {
            team.captainBank = bankAccount;
        }
        return Reply.ok("创建成功", team(team));
    }

    /** A certified driver outside any fleet joins the fleet of the invite code, naming its captain and phone. */
    private Reply joinTeam(Request request) {
        Account account = request.account;
        if (!"2".equals(account.userStatus) && !"3".equals(account.userStatus)) {
            return Reply.fail("请先完成信息认证");
        }
        if (fleet.fleetOf(account.userId) != null) {
            return Reply.fail("您已在车队中");
        }
        String inviteCode = request.param("inviteCode");
        FleetStore.Fleet team = inviteCode == null ? null : fleet.fleetByCode(inviteCode);
        if (team == null) {
            return Reply.fail("邀请码错误");
        }
        Account captain = fleet.store.findById(team.captainId);
        if (!captain.userMobile.equals(request.param("userMobile"))
                || !fleet.realName(captain).equals(request.param("realName"))) {
            return Reply.fail("车队长姓名或手机号与邀请码不符");
        }
        fleet.join(team, account);
        return Reply.ok("加入车队成功", null);
    }

    private Reply getMyTeam(Request request) {
        FleetStore.Fleet team = fleet.fleetOf(request.account.userId);
        return team == null ? Reply.fail("您还未加入车队") : Reply.ok("查询成功", team(team));
    }

    /** The captain's fleet gets a new invite code; the old one stops working. */
    private Reply createInviteCode(Request request) {
        FleetStore.Fleet team = captainsFleet(request);
        if (team == null) {
            return Reply.fail("您不是车队长");
        }
        team.inviteCode = fleet.newInviteCode();
        return Reply.ok("邀请码已更新", team(team));
    }

    private FleetStore.Fleet captainsFleet(Request request) {
        FleetStore.Fleet team = fleet.fleetOf(request.account.userId);
        return team != null && team.captainId.equals(request.account.userId) ? team : null;
    }

    /** 1 while no member of the captain's fleet runs a waybill. */
    private Reply isDismissTeam(Request request) {
        FleetStore.Fleet team = captainsFleet(request);
        if (team == null) {
            return Reply.fail("您不是车队长");
        }
        return fleet.fleetBusy(team) ? Reply.ok("车队还有未完成的运单，不能解散", 0) : Reply.ok("可以解散", 1);
    }

    private Reply dismissTeam(Request request) {
        FleetStore.Fleet team = captainsFleet(request);
        if (team == null) {
            return Reply.fail("您不是车队长");
        }
        if (fleet.fleetBusy(team)) {
            return Reply.fail("车队还有未完成的运单，不能解散");
        }
        fleet.dismiss(team);
        return Reply.ok("车队已解散", null);
    }

    /**
     * ConfirmBean for the contract page: joining (flag 1) names the captain of captainMobile; creating (flag 0) names
     * the user as captain.
     */
    private Reply findAgreementNeeded(Request request) {
        Account account = request.account;
        Account captain = account;
        String captainBank = "";
        if ("1".equals(request.param("flag"))) {
            captain = fleet.store.findByMobile(request.param("captainMobile"));
            FleetStore.Fleet team = captain == null ? null : captainsFleet(captain);
            if (team == null) {
                return Reply.fail("该手机号不是车队长");
            }
            captainBank = team.captainBank;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driverName", captain == account ? "" : fleet.realName(account));
        data.put("captainBank", captainBank);
        data.put("signDate", FleetStore.today());
        data.put("captainIdcard", captain.idcardCode == null ? "" : captain.idcardCode);
        data.put("captainMobile", captain.userMobile);
        data.put("captainName", fleet.realName(captain));
        return Reply.ok("查询成功", data);
    }

    private FleetStore.Fleet captainsFleet(Account captain) {
        FleetStore.Fleet team = fleet.fleetOf(captain.userId);
        return team != null && team.captainId.equals(captain.userId) ? team : null;
    }

    /** DriverManagerBean rows of the captain's drivers, those whose name holds driverName when it is sent. */
    private Reply getMyDrivers(Request request) {
        FleetStore.Fleet team = captainsFleet(request);
        if (team == null) {
            return Reply.fail("您不是车队长");
        }
        String driverName = request.param("driverName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String driverId : team.drivers) {
            Account driver = fleet.store.findById(driverId);
            if (driverName != null && !fleet.realName(driver).contains(driverName)) {
                continue;
            }
            Map<String, String> record = fleet.certification(driverId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", driverId);
            row.put("realName", fleet.realName(driver));
            row.put("idcardCode", driver.idcardCode == null ? "" : driver.idcardCode);
            row.put("driverStartDate", record == null || record.get("driverStartDate") == null ? "" : record.get("driverStartDate"));
            row.put("driverEndDate", record == null || record.get("driverEndDate") == null ? "" : record.get("driverEndDate"));
            rows.add(row);
        }
        return Reply.ok("查询成功", rows);
    }

    private Reply delDriver(Request request) {
        FleetStore.Fleet team = captainsFleet(request);
        String userId = request.param("userId");
        if (team == null || userId == null || !team.drivers.contains(userId)) {
            return Reply.fail("该司机不在您的车队");
        }
        if (fleet.driverBusy(userId)) {
            return Reply.fail("该司机有未完成的运单，不能解绑");
        }
        fleet.leave(team, fleet.store.findById(userId));
        return Reply.ok("解绑成功", null);
    }

    /** 1 when the driver runs no waybill (so the captain may unbind him). */
    private Reply findIsFinished(Request request) {
        String userId = request.param("userId");
        if (userId == null || fleet.store.findById(userId) == null) {
            return Reply.fail("司机不存在");
        }
        return fleet.driverBusy(userId) ? Reply.ok("该司机有未完成的运单，不能解绑", 0) : Reply.ok("可以解绑", 1);
    }

    /** The address of the contract between captain and driver; only they may see it. */
    private Reply getContract(Request request) {
        String captainId = request.param("captainUserId");
        String driverId = request.param("carUserId");
        String me = request.account.userId;
        if (!me.equals(captainId) && !me.equals(driverId)) {
            return Reply.fail("无权查看该合同");
        }
        FleetStore.Contract contract = captainId == null || driverId == null ? null : fleet.contract(captainId, driverId);
        return contract == null ? Reply.fail("合同不存在") : Reply.ok("查询成功", contract.url);
    }
}
