/*
 * Typed save and get methods over SpUtils for the signed-in user's data, one fixed preference key
 * per value, with each save and its getter sharing the same key and type. Nothing is cached here:
 * every getter reads SpUtils at call time, so SpUtils.init must already have run, and
 * SpUtils.clear resets every getter to its default.
 */
package utils;

/**
 * The signed-in user's state, kept through SpUtils. Strings default to "" (userStatus to "0"),
 * the user flag to 0 and the flags to false, except usePhoto (true).
 */
public class ConfigUtils {

    public static void saveToken(String token) {
        // Token and refresh token sit under separate keys and are saved independently, so saving
        // only one leaves the other as it was.
        SpUtils.putString("token", token);
    }

    public static String getToken() {
        // A saved null counts as removal under SharedPreferences rules, so the getter then answers
        // "" rather than null.
        return SpUtils.getString("token", "");
    }

    public static void saveRefreshToken(String refreshToken) {
        SpUtils.putString("refreshToken", refreshToken);
    }

    public static String getRefreshToken() {
        return SpUtils.getString("refreshToken", "");
    }

    public static void saveUserId(String userId) {
        SpUtils.putString("userId", userId);
    }

    public static String getUserId() {
        return SpUtils.getString("userId", "");
    }

    /** 3 driver, 4 fleet captain, 5 fleet driver. */
    public static void saveUserFlag(int userFlag) {
        // The value is stored as given, with no check that it is 3, 4 or 5; a user never saved
        // reads back as 0, which matches none of them.
        SpUtils.putInt("userFlag", userFlag);
    }

    public static int getUserFlag() {
        return SpUtils.getInt("userFlag", 0);
    }

    public static void saveUserStatus(String userStatus) {
        SpUtils.putString("userStatus", userStatus);
    }

    public static String getUserStatus() {
        return SpUtils.getString("userStatus", "0");
    }

    /** Whether a pay password is set. */
    public static void saveUserPayPwd(boolean userPayPwd) {
        SpUtils.putBoolean("userPayPwd", userPayPwd);
    }

    public static boolean getUserPayPwd() {
        // With nothing saved, a fresh install reads as having no pay password.
        return SpUtils.getBoolean("userPayPwd", false);
    }

    /** Whether the balance is hidden. */
    public static void saveBalance(boolean hidden) {
        SpUtils.putBoolean("balance", hidden);
    }

    public static boolean getBalance() {
        // "balance" and "balanceT" are separate keys, so hiding one balance never hides the other.
        return SpUtils.getBoolean("balance", false);
    }

    /** Whether the second balance is hidden. */
    public static void saveBalanceT(boolean hidden) {
        SpUtils.putBoolean("balanceT", hidden);
    }

    public static boolean getBalanceT() {
        return SpUtils.getBoolean("balanceT", false);
    }

    public static void saveCarId(String carId) {
        SpUtils.putString("carId", carId);
    }

    public static String getCarId() {
        return SpUtils.getString("carId", "");
    }

    /** The plate number. */
    public static void saveCarNumber(String carNumber) {
        SpUtils.putString("carNumber", carNumber);
    }

    public static String getCarNumber() {
        return SpUtils.getString("carNumber", "");
    }

    public static void saveUserName(String userName) {
        SpUtils.putString("userName", userName);
    }

    public static String getUserName() {
        return SpUtils.getString("userName", "");
    }

    public static void saveIdCard(String idCard) {
        SpUtils.putString("idCard", idCard);
    }

    public static String getIdCard() {
        return SpUtils.getString("idCard", "");
    }

    /**
     * The stored key is "userMobile" even though the method name is spelled differently, so any
     * direct SpUtils read must use "userMobile".
     */
    public static void saveUserMoble(String userMobile) {
        SpUtils.putString("userMobile", userMobile);
    }

    public static String getUserMoble() {
        return SpUtils.getString("userMobile", "");
    }

    /** Whether the framed ID camera is used; off once it failed. */
    public static void saveUsePhoto(boolean usePhoto) {
        SpUtils.putBoolean("usePhoto", usePhoto);
    }

    public static boolean getUsePhoto() {
        // The default is true, so the framed camera keeps being tried until saveUsePhoto(false) is
        // stored.
        return SpUtils.getBoolean("usePhoto", true);
    }

    /** The driver a customer-service user works for (scanned QR). */
    public static void saveHelpPhone(String helpPhone) {
        // This is stored apart from userId, so the customer-service user's own id and the helped
        // driver's data are kept side by side.
        SpUtils.putString("helpPhone", helpPhone);
    }

    public static String getHelpPhone() {
        return SpUtils.getString("helpPhone", "");
    }

    public static void saveHelpUserId(String helpUserId) {
        SpUtils.putString("helpUserId", helpUserId);
    }

    public static String getHelpUserId() {
        return SpUtils.getString("helpUserId", "");
    }

    public static void saveSubjectId(String subjectId) {
        SpUtils.putString("subjectId", subjectId);
    }

    public static String getSubjectId() {
        return SpUtils.getString("subjectId", "");
    }

    public static void saveGroupId(String groupId) {
        SpUtils.putString("groupId", groupId);
    }

    /** Location report interval in ms. */
    public static void saveLocTime(int locTime) {
        // An int of milliseconds tops out at 2147483647, about 24.8 days.
        SpUtils.putInt("locTime", locTime);
    }
}
