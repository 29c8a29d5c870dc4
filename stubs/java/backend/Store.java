// Stands in for the app's backend: the in-memory state (accounts, tokens, SMS codes, image captchas),
// seeded from the classpath resource backend/seed.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class Store {

    /** The shape of seed.json. */
    static class Seed {
        List<Account> accounts = new ArrayList<>();
    }

    /** One issued access/refresh token pair. */
    public static class Token {
        public final String accessToken = UUID.randomUUID().toString();
        public final String refreshToken;
        public final Account account;
        public long expiresAt;

        Token(Account account, long expiresAt) {
            this(account, expiresAt, UUID.randomUUID().toString());
        }

        Token(Account account, long expiresAt, String refreshToken) {
            this.account = account;
            this.expiresAt = expiresAt;
            this.refreshToken = refreshToken;
        }
    }

    public static final long TOKEN_SECONDS = 12 * 3600;

    public final List<Account> accounts = new ArrayList<>();
    final List<Token> tokens = new ArrayList<>();
    /** mobile -> last SMS code not yet used. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** verifyKey -> image captcha code not yet checked. */
    final Map<String, String> captchas = new HashMap<>();
    /** userIds whose current mobile passed the first step of a mobile change. */
    final Set<String> mobileChangeVerified = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private String lastCaptcha;
    /** Told of every SMS code and captcha issued (main mode prints them). */
    Consumer<String> notices = notice -> { };

    /** A store holding the seed data. */
    public static Store seeded() {
        Store store = new Store();
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            for (Account account : seed.accounts) {
                store.add(account);
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json unreadable", e);
        }
        return store;
    }

    public synchronized Account add(Account account) {
        if (account.userId == null) {
            account.userId = String.valueOf(nextUserId++);
        }
        accounts.add(account);
        return account;
    }

    public synchronized Account addAccount(String mobile, String password, String userName, int userFlag) {
        Account account = new Account();
        account.userMobile = mobile;
        account.password = password;
        account.userName = userName;
        account.userFlag = userFlag;
        return add(account);
    }

    public synchronized Account findByMobile(String mobile) {
        for (Account account : accounts) {
            if (account.userMobile != null && account.userMobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account findById(String userId) {
        for (Account account : accounts) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    // ---- tokens

    synchronized Token issueToken(Account account) {
        Token token = new Token(account, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        tokens.add(token);
        return token;
    }

    /** The account of a known, unexpired access token, or null. */
    synchronized Account accountOf(String accessToken) {
        for (Token token : tokens) {
            if (token.accessToken.equals(accessToken)) {
                return token.expiresAt > System.currentTimeMillis() ? token.account : null;
            }
        }
        return null;
    }

    /**
     * A new access token for a known refresh token, which stays usable (as an OAuth server reusing
     * refresh tokens does): the home tab sends several requests at once, and each that meets the
     * expired token refreshes. Null for an unknown or revoked one.
     */
    synchronized Token refresh(String refreshToken) {
        for (Token token : tokens) {
            if (token.refreshToken.equals(refreshToken)) {
                Token fresh = new Token(token.account, System.currentTimeMillis() + TOKEN_SECONDS * 1000, refreshToken);
                tokens.add(fresh);
                return fresh;
            }
        }
        return null;
    }

    /** Ends every login of the account with this mobile: its access and refresh tokens are forgotten. */
    public synchronized void revokeTokens(String mobile) {
        tokens.removeIf(token -> mobile.equals(token.account.userMobile));
    }

    /** Makes an access token expired (its refresh token still works). */
    public synchronized void expireAccessToken(String accessToken) {
        for (Token token : tokens) {
            if (token.accessToken.equals(accessToken)) {
                token.expiresAt = 0;
            }
        }
    }

    /** Makes every access token of the account with this mobile expired. */
    public synchronized void expireAccessTokens(String mobile) {
        for (Token token : tokens) {
            if (mobile.equals(token.account.userMobile)) {
                token.expiresAt = 0;
            }
        }
    }

    // ---- SMS codes and image captchas

    synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        notices.accept("SMS code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when the code is the last one sent to the mobile; a matching code is used up. */
    synchronized boolean useSmsCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Issues a 4-character captcha and returns its verifyKey. */
    synchronized String issueCaptcha() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        String verifyKey = UUID.randomUUID().toString();
        captchas.put(verifyKey, code.toString());
        lastCaptcha = code.toString();
        notices.accept("Captcha " + verifyKey + ": " + code);
        return verifyKey;
    }

    public synchronized String captcha(String verifyKey) {
        return captchas.get(verifyKey);
    }

    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Checks the input (case ignored) against the captcha; the captcha is used up either way. */
    synchronized boolean useCaptcha(String verifyKey, String input) {
        String code = verifyKey == null ? null : captchas.remove(verifyKey);
        return code != null && code.equalsIgnoreCase(input);
    }
}
