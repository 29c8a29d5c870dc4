// Stands in for the app's backend: the /user/api/v1/tmsUser paths about the signed-in account.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserHandlers {

    private final Store store;

    public UserHandlers(Store store) {
        this.store = store;
    }

    public void register(FactoryServer server) {
        server.handle("/user/api/v1/tmsUser/findMyInfo", true, this::findMyInfo);
        // Public: the reset (userMobile + code) runs without a token; the other modes check it below.
        server.handle("/user/api/v1/tmsUser/updateUserLoginPwd", false, this::updateLoginPassword);
        server.handle("/user/api/v1/tmsUser/updateUserMobile", true, this::updateMobile);
    }

    private Reply findMyInfo(Request request) {
        return Reply.ok("查询成功", info(request.account));
    }

    /** The account as UserInfoBean reads it. */
    static Map<String, Object> info(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", account.userId);
        data.put("userName", account.userName);
        data.put("userMobile", account.userMobile);
        data.put("userFlag", account.userFlag);
        data.put("userStatus", account.userStatus);
        data.put("userStatusName", account.userStatusName());
        data.put("userPayPwd", account.userPayPwd == null ? "" : "******");
        data.put("idcardRealname", account.idcardRealname);
        data.put("idcardCode", account.idcardCode);
        data.put("carId", account.carId);
        data.put("carCode", account.carCode);
        data.put("carStatus", account.carStatus);
        data.put("transferTransactionBalance", account.transferTransactionBalance);
        data.put("withdrawTransactionBalance", account.withdrawTransactionBalance);
        data.put("subjectId", account.subjectId);
        data.put("groupId", account.groupId);
        return data;
    }

    /** Reset: userMobile + code; change: token + oldUserLoginPwd; set: token, only while no password exists. */
    private Reply updateLoginPassword(Request request) {
        String newPassword = request.param("newUserLoginPwd");
        if (newPassword == null) {
            return Reply.fail("请输入新密码");
        }
        Account account;
        String mobile = request.param("userMobile");
        if (mobile != null) {
            account = store.findByMobile(mobile);
            if (account == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.useSmsCode(mobile, request.param("code"))) {
                return Reply.fail("验证码错误");
            }
        } else {
            account = request.account;
            if (account == null) {
                return Reply.fail("token无效或已过期");
            }
            String oldPassword = request.param("oldUserLoginPwd");
            if (oldPassword != null ? !account.checkPassword(oldPassword) : account.password != null) {
                return Reply.fail("原密码错误");
            }
        }
        account.password = newPassword;
        return Reply.ok("密码修改成功", null);
    }

    /** Step 1: oldUserMobile (the account's) + its code; step 2: newUserMobile + its code, after step 1. */
    private Reply updateMobile(Request request) {
        Account account = request.account;
        String code = request.param("code");
        String oldMobile = request.param("oldUserMobile");
        if (oldMobile != null) {
            if (!oldMobile.equals(account.userMobile)) {
                return Reply.fail("不是当前账号的手机号");
            }
            if (!store.useSmsCode(oldMobile, code)) {
                return Reply.fail("验证码错误");
            }
            store.mobileChangeVerified.add(account.userId);
            return Reply.ok("验证成功", null);
        }
        String newMobile = request.param("newUserMobile");
        if (newMobile == null) {
            return Reply.fail("请输入手机号");
        }
        if (!store.mobileChangeVerified.contains(account.userId)) {
            return Reply.fail("请先验证当前手机号");
        }
        if (store.findByMobile(newMobile) != null) {
            return Reply.fail("该手机号已被使用");
        }
        if (!store.useSmsCode(newMobile, code)) {
            return Reply.fail("验证码错误");
        }
        store.mobileChangeVerified.remove(account.userId);
        account.userMobile = newMobile;
        return Reply.ok("手机号修改成功", null);
    }
}
