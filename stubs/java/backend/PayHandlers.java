// Stands in for the app's backend: the /pay paths (wallet balance, withdrawal and transfer, bills and their fund
// flow, the fleet captain's pay records and their split), from the WalletStore of the Store.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayHandlers {

    private final Store store;
    private final WalletStore wallet;

    public PayHandlers(Store store) {
        this.store = store;
        this.wallet = WalletStore.of(store);
    }

    public void register(FactoryServer server) {
        server.handle("/pay/api/v1/virtualAccount/driverBalance", true, this::balance);
        server.handle("/pay/api/v1/withdraw/transferAccount", true, this::transferAccount);
        server.handle("/pay/api/v1/finance/listApp", true, this::financeList);
        server.handle("/pay/api/v1/pay/queryFlowList", true, this::flow);
        server.handle("/pay/api/v1/pay/listCaptainSubAccount", true, this::payRecords);
        server.handle("/pay/api/v1/pay/executeSubAccount", true, this::split);
        new CardHandlers(store).register(server);
    }

    /** The signed-in user's wallet balance, "0.00". */
    private Reply balance(Request request) {
        return Reply.ok("查询成功", WalletStore.money(wallet.balance(request.account.userId)));
    }

    /**
     * type 21: withdraw to one of the user's bound cards; type 22: transfer to a saved payee. Checks the amount
     * against the balance, the pay password, then the SMS code sent to the account's mobile.
     */
    private Reply transferAccount(Request request) {
        Account account = request.account;
        boolean withdraw = "21".equals(request.param("type"));
        if (!withdraw && !"22".equals(request.param("type"))) {
            return Reply.fail("不支持的类型");
        }
        WalletStore.Card card = wallet.card(withdraw ? wallet.cards : wallet.payees, account.userId, request.param("bindBankId"));
        if (card == null) {
            return Reply.fail(withdraw ? "请选择银行卡" : "请选择收款人");
        }
        long cents = WalletStore.toCents(request.param("amount"));
        if (cents <= 0) {
            return Reply.fail("请输入正确的金额");
        }
        if (cents > wallet.balance(account.userId)) {
            return Reply.fail("余额不足");
        }
        if (account.userPayPwd == null) {
            return Reply.fail("请先设置支付密码");
        }
        if (!account.userPayPwd.equals(request.param("payPwd"))) {
            return Reply.fail("支付密码错误");
        }
        if (!store.useSmsCode(account.userMobile, request.param("smsCode"))) {
            return Reply.fail("短信验证码错误");
        }
        WalletStore.Finance record = wallet.addFinance(account.userId, 2, withdraw ? 21 : 22, withdraw ? "提现" : "转账", cents);
        record.payInFlag = 1;
        record.bindBankAccount = card.bindBankAccount;
        record.partyName = card.bindBankRealname;
        record.partyNo = card.bindBankAccount;
        record.partyBank = card.bankName;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankName", card.bankName);
        data.put("withdrawAmount", record.financeChangeAmount);
        data.put("createTime", record.createTime);
        return Reply.ok(withdraw ? "提现申请已提交" : "转账申请已提交", data);
    }

    /** One month ("yyyy-MM") of the user's finance records, newest first, paged, with the month's in and out totals. */
    private Reply financeList(Request request) {
        String month = String.valueOf(request.param("createMonth"));
        List<WalletStore.Finance> records = new ArrayList<>();
        long in = 0;
        long out = 0;
        for (WalletStore.Finance record : wallet.finance) {
            if (record.userId.equals(request.account.userId) && record.createTime.startsWith(month)) {
                records.add(record);
                in += record.adds() ? record.cents() : 0;
                out += record.adds() ? 0 : record.cents();
            }
        }
        records.sort((a, b) -> b.createTime.compareTo(a.createTime));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("inTotal", WalletStore.money(in));
        data.put("outTotal", WalletStore.money(out));
        data.put("list", page(records, request));
        return Reply.ok("查询成功", data);
    }

    /** The fund flow of one of the user's finance records (financeBusinessCode): its other side and the wallet. */
    private Reply flow(Request request) {
        Account account = request.account;
        for (WalletStore.Finance record : wallet.finance) {
            if (record.userId.equals(account.userId)
                    && record.financeBusinessCode.equals(request.param("financeBusinessCode"))) {
                String[] party = {record.partyName, record.partyNo, record.partyBank};
                String[] own = {account.idcardRealname != null ? account.idcardRealname : account.userName,
                        WalletStore.virtualNo(account.userId), "平台虚拟账户"};
                String[] out = record.adds() ? party : own;
                String[] in = record.adds() ? own : party;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("payShippingCode", record.financeShippingCode);
                data.put("payCode", record.financeBusinessCode);
                data.put("outAccountVirtualRealname", out[0]);
                data.put("outAccountVirtualNo", out[1]);
                data.put("outGroupBankAddress", out[2]);
                data.put("inAccountVirtualRealname", in[0]);
                data.put("inAccountVirtualNo", in[1]);
                data.put("inGroupBankAddress", in[2]);
                data.put("payFlagName", payFlagName(record.payFlag));
                data.put("createTime", record.createTime);
                data.put("seqNo", record.seqNo);
                data.put("payAmount", record.cents() / 100.0);
                return Reply.ok("查询成功", data);
            }
        }
        return Reply.fail("没有找到该笔资金流水");
    }

    static String payFlagName(int payFlag) {
        switch (payFlag) {
            case 1:
                return "预付款";
            case 2:
                return "到付";
            case 3:
                return "回单付";
            case 5:
                return "实收附加费";
            default:
                return "";
        }
    }

    /** The captain's pay records of payType (42/48), unsplit (subAccountFlag 0) or split (1), paged. */
    private Reply payRecords(Request request) {
        int payType = Integer.parseInt(String.valueOf(request.param("payType")));
        int flag = Integer.parseInt(String.valueOf(request.param("subAccountFlag")));
        List<WalletStore.PayRecord> records = wallet.payRecords(request.account.userId, payType, flag);
        records.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return Reply.ok("查询成功", page(records, request));
    }

    /**
     * Splits the captain's unsplit pay records of the JSON body's payRecordIdList: each leaves its transaction
     * balance and goes into the captain's wallet (a receipt in the bills).
     */
    private Reply split(Request request) {
        Account captain = request.account;
        List<WalletStore.PayRecord> chosen = new ArrayList<>();
        if (request.json != null && request.json.isJsonObject() && request.json.getAsJsonObject().has("payRecordIdList")) {
            for (JsonElement id : request.json.getAsJsonObject().getAsJsonArray("payRecordIdList")) {
                WalletStore.PayRecord found = null;
                for (WalletStore.PayRecord record : wallet.payRecords) {
                    if (record.payId == id.getAsInt() && record.userId.equals(captain.userId) && record.subAccountFlag == 0) {
                        found = record;
                    }
                }
                if (found == null) {
                    return Reply.fail("支付记录不存在或已分账");
                }
                chosen.add(found);
            }
        }
        if (chosen.isEmpty()) {
            return Reply.fail("请选择要分账的记录");
        }
        for (WalletStore.PayRecord record : chosen) {
            long cents = WalletStore.toCents(record.payAmount);
            record.subAccountFlag = 1;
            WalletStore.tradingBalance(captain, record.payType, -cents);
            WalletStore.Finance receipt = wallet.addFinance(captain.userId, 3, record.payType, "分账收入", cents);
            receipt.financeShippingId = record.shippingId;
            receipt.financeShippingCode = record.payShippingCode;
            receipt.driverName = record.driverName;
            receipt.partyName = "交易账户";
            receipt.partyNo = WalletStore.virtualNo(captain.userId) + record.payType;
        }
        return Reply.ok("分账成功", null);
    }

    /** {total, list}: page `page` (from 1) of `rows` items. */
    static Map<String, Object> page(List<?> all, Request request) {
        int page = Math.max(1, Integer.parseInt(request.param("page") == null ? "1" : request.param("page")));
        int rows = Math.max(1, Integer.parseInt(request.param("rows") == null ? "20" : request.param("rows")));
        int from = Math.min(all.size(), (page - 1) * rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))));
        return data;
    }
}
