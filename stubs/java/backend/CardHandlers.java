// Stands in for the app's backend: bank cards and payees (/user/api/v1/tmsUserBindBanks, the bank list, the SMS
// code for a card change) and fuel cards (/card paths), from the WalletStore of the Store. Bank-card verification
// is an outside service: only the card number's form and the holder against the certified account are checked.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CardHandlers {

    private static final String PATH = "/user/api/v1/tmsUserBindBanks/";

    private final Store store;
    private final WalletStore wallet;

    public CardHandlers(Store store) {
        this.store = store;
        this.wallet = WalletStore.of(store);
    }

    public void register(FactoryServer server) {
        server.handle(PATH + "myBanks", true, this::myBanks);
        server.handle(PATH + "findByUserId", true, request -> Reply.ok("查询成功", defaultFirst(request.account.userId)));
        server.handle(PATH + "changeDefault", true, this::changeDefault);
        server.handle(PATH + "addBank", true, this::addBank);
        server.handle(PATH + "untying", true, this::untying);
        server.handle(PATH + "payeeList", true, request -> Reply.ok("查询成功", wallet.payees(request.account.userId)));
        server.handle(PATH + "savePayee", true, this::savePayee);
        server.handle("/user/api/v1/cascade/banks", false, request -> Reply.ok("查询成功", wallet.banks));
        server.handle("/auth/api/v1/sms/bankCode", true, this::bankCode);
        server.handle("/card/api/v1/tmsUserCard/selectByUserId", true, request -> Reply.ok("查询成功", wallet.fuelCards(request.account.userId)));
        server.handle("/card/api/v1/tmsCardRecord/getMyCardRecord", true, this::fuelRecords);
        server.handle("/card/api/v1/card/recordConsumptionNoLogin", true, this::fuelSite);
    }

    /** The wallet (bindOwnerType 0) and the bound cards; bandBankDefault 1 marks the default receiving one. */
    private Reply myBanks(Request request) {
        String userId = request.account.userId;
        WalletStore.Card purse = new WalletStore.Card();
        purse.bindId = "W" + userId;
        purse.bindOwnerType = 0;
        purse.bandBankDefault = wallet.defaults.containsKey(userId) ? 0 : 1;
        purse.bindBankRealname = request.account.idcardRealname;
        purse.bindBankAccount = WalletStore.virtualNo(userId);
        List<WalletStore.Card> list = new ArrayList<>();
        list.add(purse);
        list.addAll(wallet.cards(userId));
        return Reply.ok("查询成功", list);
    }

    /** The bound cards, the default one first (the withdrawal screens preselect the first). */
    private List<WalletStore.Card> defaultFirst(String userId) {
        List<WalletStore.Card> list = wallet.cards(userId);
        list.sort((a, b) -> b.bandBankDefault - a.bandBankDefault);
        return list;
    }

    /** Makes the wallet or a bound card the default; someone else's card (type 2) needs the bankCode SMS code. */
    private Reply changeDefault(Request request) {
        Account account = request.account;
        String bindId = request.param("bindId");
        if (("W" + account.userId).equals(bindId)) {
            wallet.defaults.remove(account.userId);
            return Reply.ok("已设为默认收款方式", null);
        }
        WalletStore.Card card = wallet.card(wallet.cards, account.userId, bindId);
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        if (card.bindOwnerType == 2 && account.userFlag != Account.FLEET_CAPTAIN
                && !store.useSmsCode(account.userMobile, request.param("smsCode"))) {
            return Reply.fail("验证码错误");
        }
        wallet.defaults.put(account.userId, bindId);
        return Reply.ok("已设为默认收款银行卡", null);
    }

    /**
     * Binds a card after the SMS code sent to its reserved mobile. The card number must have 16 to 19 digits and
     * pass the Luhn check; a card in the certified holder's name must carry the holder's ID number.
     */
    private Reply addBank(Request request) {
        Account account = request.account;
        String realname = request.param("bindBankRealname");
        String idcard = request.param("bindBankIdcard");
        String number = request.param("bindBankAccount");
        String mobile = request.param("bindBankMobile");
        if (!"3".equals(account.userStatus) || account.idcardRealname == null) {
            return Reply.fail("请先完成实名认证");
        }
        if (realname == null || request.param("bankName") == null) {
            return Reply.fail("请填写持卡人和开户行");
        }
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
            return Reply.fail("身份证号格式不正确");
        }
        if (realname.equals(account.idcardRealname) && !idcard.equalsIgnoreCase(account.idcardCode)) {
            return Reply.fail("身份证号与实名认证信息不一致");
        }
        if (number == null || !number.matches("\\d{16,19}") || !luhn(number)) {
            return Reply.fail("银行卡号不正确");
        }
        for (WalletStore.Card card : wallet.cards(account.userId)) {
            if (card.bindBankAccount.equals(number)) {
                return Reply.fail("该银行卡已绑定");
            }
        }
        if (!store.useSmsCode(mobile, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        wallet.bindCard(account, realname, idcard, request.param("bankName"), number, mobile);
        return Reply.ok("绑定成功", null);
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Unbinds a card that is not the default one, after the SMS code sent to the account's mobile. */
    private Reply untying(Request request) {
        Account account = request.account;
        WalletStore.Card card = wallet.card(wallet.cards, account.userId, request.param("bindId"));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        if (card.bindId.equals(wallet.defaults.get(account.userId))) {
            return Reply.fail("默认收款银行卡不能解绑");
        }
        if (!store.useSmsCode(account.userMobile, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        wallet.cards.remove(card);
        return Reply.ok("解绑成功", null);
    }

    /** Saves a payee (bindBankId is the bank's key in the bank list). */
    private Reply savePayee(Request request) {
        String number = request.param("bindBankAccount");
        WalletStore.Bank bank = null;
        for (WalletStore.Bank each : wallet.banks) {
            if (each.key.equals(request.param("bindBankId"))) {
                bank = each;
            }
        }
        if (bank == null) {
            return Reply.fail("请选择开户行");
        }
        if (number == null || !number.matches("\\d{16,19}") || !luhn(number)) {
            return Reply.fail("银行卡号不正确");
        }
        if (request.param("bindBankRealname") == null || request.param("bindBankAddress") == null) {
            return Reply.fail("请填写收款人和开户行支行");
        }
        wallet.addPayee(request.account, request.param("bindBankRealname"), number, bank.value, request.param("bindBankAddress"));
        return Reply.ok("保存成功", null);
    }

    /** The SMS code that confirms a change of the default card, sent to the account's own mobile. */
    private Reply bankCode(Request request) {
        if (!request.account.userMobile.equals(request.param("mobile"))) {
            return Reply.fail("不是当前账号的手机号");
        }
        store.issueSmsCode(request.account.userMobile);
        return Reply.ok("验证码已发送", request.account.userMobile);
    }

    private WalletStore.FuelCard fuelCard(Request request) {
        for (WalletStore.FuelCard card : wallet.fuelCards(request.account.userId)) {
            if (card.cardId.equals(request.param("cardId"))) {
                return card;
            }
        }
        return null;
    }

    /** One month ("yyyy-MM", consumeTime) of a fuel card's records, newest first, paged; the card's balance and the month's sums. */
    private Reply fuelRecords(Request request) {
        WalletStore.FuelCard card = fuelCard(request);
        if (card == null) {
            return Reply.fail("卡片不存在");
        }
        long balance = wallet.fuelBalance(card.cardId, null);
        String month = String.valueOf(request.param("consumeTime"));
        List<WalletStore.FuelRecord> records = new ArrayList<>();
        long recharge = 0;
        long consume = 0;
        for (WalletStore.FuelRecord record : wallet.fuelRecords) {
            if (record.cardId.equals(card.cardId) && record.createTime.startsWith(month)) {
                records.add(record);
                recharge += record.recordOperationType == 2 ? WalletStore.toCents(record.recordAmt) : 0;
                consume += record.recordOperationType == 1 ? WalletStore.toCents(record.recordAmt) : 0;
            }
        }
        records.sort((a, b) -> b.createTime.compareTo(a.createTime));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("consumeList", PayHandlers.page(records, request));
        data.put("balance", balance / 100.0);
        data.put("sumRecharge", WalletStore.money(recharge));
        data.put("sumConsume", WalletStore.money(consume));
        return Reply.ok("查询成功", data);
    }

    /** The fuel platform's page of the card's consumption (an outside site), for the card's owner. */
    private Reply fuelSite(Request request) {
        WalletStore.FuelCard card = fuelCard(request);
        if (card == null || !card.cardMasterId.equals(request.param("masterId"))) {
            return Reply.fail("卡片不存在");
        }
        try {
            return Reply.ok("查询成功", wallet.fuelSite + "?cardNum=" + card.cardNum + "&masterId=" + card.cardMasterId
                    + "&userPhone=" + URLEncoder.encode(String.valueOf(request.param("userPhone")), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
