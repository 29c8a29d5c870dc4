// Stands in for the app's backend: the /auth paths (OAuth token grants, SMS codes, image captchas).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthHandlers {

    private final Store store;

    public AuthHandlers(Store store) {
        this.store = store;
    }

    public void register(FactoryServer server) {
        server.handle("/auth/oauth/token", false, this::token);
        server.handle("/auth/api/v1/sms/code", false, this::smsCode);
        server.handle("/auth/api/v1/imgVerify/imgCode", false, this::imageCode);
        server.handle("/auth/api/v1/sms/smsCode", false, this::smsCodeWithCaptcha);
    }

    /** grant_type password (mobile/username + password), sms (mobile/username + code/password) or refresh_token. */
    private Reply token(Request request) {
        String grantType = String.valueOf(request.param("grant_type"));
        String mobile = request.param("mobile", "username");
        if ("refresh_token".equals(grantType)) {
            Store.Token token = store.refresh(request.param("refresh_token"));
            return token == null ? Reply.fail("refresh token无效或已过期，请重新登录") : Reply.ok("刷新成功", login(token));
        }
        if ("password".equals(grantType)) {
            Account account = store.findByMobile(mobile);
            if (account == null || !account.checkPassword(request.param("password"))) {
                return Reply.fail("手机号或密码错误");
            }
            return Reply.ok("登录成功", login(store.issueToken(account)));
        }
        if ("sms".equals(grantType)) {
            Account account = store.findByMobile(mobile);
            if (account == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.useSmsCode(mobile, request.param("code", "password"))) {
                return Reply.fail("验证码错误");
            }
            return Reply.ok("登录成功", login(store.issueToken(account)));
        }
        return Reply.fail("不支持的grant_type: " + grantType);
    }

    /** The OAuth fields plus the account fields the app keeps after login. */
    private Map<String, Object> login(Store.Token token) {
        Account account = token.account;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token.accessToken);
        data.put("token_type", "bearer");
        data.put("refresh_token", token.refreshToken);
        data.put("expires_in", (token.expiresAt - System.currentTimeMillis()) / 1000);
        data.put("userId", account.userId);
        data.put("userFlag", account.userFlag);
        data.put("userStatus", account.userStatus);
        data.put("userName", account.userName);
        data.put("userMobile", account.userMobile);
        data.put("subjectId", account.subjectId);
        return data;
    }

    private Reply smsCode(Request request) {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        store.issueSmsCode(mobile);
        return Reply.ok("验证码已发送", mobile);
    }

    /** data: img (Base64 of a PNG showing the code) and verifyKey. */
    private Reply imageCode(Request request) {
        String verifyKey = store.issueCaptcha();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("img", CaptchaImage.png(store.captcha(verifyKey)));
        data.put("verifyKey", verifyKey);
        return Reply.ok("获取成功", data);
    }

    /** An SMS code after the image captcha (verifyKey + inputCode) is right; the captcha is used up either way. */
    private Reply smsCodeWithCaptcha(Request request) {
        if (!store.useCaptcha(request.param("verifyKey"), request.param("inputCode"))) {
            return Reply.fail("图形验证码错误");
        }
        return smsCode(request);
    }
}
