// Stands in for the app's backend: one user account (driver, fleet captain, fleet driver or customer-service staff).
package backend;

public class Account {

    /** userFlag values: the app routes 3, 4, 5 to MainActivity and STAFF to CusActivity. */
    public static final int STAFF = 2, DRIVER = 3, FLEET_CAPTAIN = 4, FLEET_DRIVER = 5;

    public String userId;
    public String userMobile;
    public String password;
    public String userName;
    public int userFlag;
    /** 1 not certified, 2 under review, 3 certified, 4 rejected. */
    public String userStatus = "1";
    public String idcardRealname;
    public String idcardCode;
    public String carId;
    public String carCode;
    public int carStatus;
    /** The pay password, null while none is set. */
    public String userPayPwd;
    public double transferTransactionBalance;
    public double withdrawTransactionBalance;
    public String subjectId = "";
    public String groupId;

    public boolean checkPassword(String given) {
        return password != null && password.equals(given);
    }

    public String userStatusName() {
        switch (userStatus) {
            case "2":
                return "审核中";
            case "3":
                return "已认证";
            case "4":
                return "未通过";
            default:
                return "未认证";
        }
    }
}
