// Stands in for the app's backend: the wallet state beside a Store (bank cards and payees, finance records whose
// sum is the wallet balance, the fleet captain's pay records and their split, fuel cards and their records),
// seeded from the classpath resource backend/wallet.json (what the back office created). Like the Store, used under
// the server's lock on the Store (its handlers run so); tests call it while no request is in flight.
package backend;

import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class WalletStore {

    /** A bound bank card (bindOwnerType 1 own, 2 someone else's) or a saved payee; JSON as BindBankBean reads it. */
    public static class Card {
        public String bindId;
        public int bindOwnerType;
        public int bandBankDefault;
        public String bankName;
        public String bindBankRealname;
        public String bindBankAccount;
        transient String userId;
        transient String bindBankIdcard;
        transient String bindBankMobile;
        transient String bindBankAddress;
    }

    /**
     * One money movement of a user's wallet; JSON as BillBean.ListBean reads it. financeClass 1 recharge and
     * 3 receipt add to the balance, 2 withdrawal/transfer and 4 other payment take from it.
     */
    public static class Finance {
        public String createTime;
        public int financeClass;
        public int financeType;
        public String financeTypeName;
        public String financeChangeAmount;
        public int payInFlag;
        public String bindBankAccount;
        public int payFlag;
        public String financeShippingId;
        public String financeShippingCode;
        public String financeBusinessCode;
        public String driverName;
        /** Seed only: the owner's mobile. */
        transient String mobile;
        transient String userId;
        /** The other side of the fund flow (CapitalActivity): the payer of a receipt, the payee of a payment. */
        transient String partyName, partyNo, partyBank, seqNo;

        long cents() {
            return toCents(financeChangeAmount);
        }

        boolean adds() {
            return financeClass == 1 || financeClass == 3;
        }
    }

    /** A payment to a fleet captain waiting for (subAccountFlag 0) or done by (1) the split; JSON as PayRecordBean. */
    public static class PayRecord {
        public int payId;
        public String payShippingCode;
        public String carCode;
        public String createTime;
        public String loadAddress;
        public String unloadAddress;
        public String payAmount;
        public String driverName;
        /** 42 amount payable to drivers (transfer balance), 48 waybill management fee (withdraw balance). */
        transient int payType;
        transient int subAccountFlag;
        transient String shippingId;
        transient String mobile;
        transient String userId;
    }

    /** A fuel card; JSON as CardBagBean reads it (cardAccountBalance is filled in when listed). */
    public static class FuelCard {
        public String cardId;
        public String cardMasterId;
        public String cardTypeName;
        public String cardNum;
        public String cardAccountBalance;
        transient String mobile;
        transient String userId;
    }

    /** A fuel-card record: recordOperationType 1 spend, 2 recharge, 3 transfer out; JSON as CardBagBean. */
    public static class FuelRecord {
        public String cardId;
        public int recordOperationType;
        public String recordOperationTypeName;
        public String createTime;
        public String recordAccountBalance;
        public String recordAmt;
        public String recordShippingCode;
        public int rechargeType;
        public String rechrageTypeName;
        public String recordRemark;
    }

    /** A bank of the cascade list: key (bank id), value (name). */
    public static class Bank {
        public String key;
        public String value;
    }

    /** The shape of wallet.json. */
    static class Seed {
        List<Bank> banks = new ArrayList<>();
        String fuelSite;
        List<Finance> finance = new ArrayList<>();
        List<PayRecord> payRecords = new ArrayList<>();
        List<FuelCard> fuelCards = new ArrayList<>();
        List<FuelRecord> fuelRecords = new ArrayList<>();
    }

    private static final Map<Store, WalletStore> WALLETS = new WeakHashMap<>();

    final List<Bank> banks;
    final String fuelSite;
    final List<Card> cards = new ArrayList<>();
    final List<Card> payees = new ArrayList<>();
    /** userId -> bindId of the default receiving card; absent: the wallet. */
    final Map<String, String> defaults = new HashMap<>();
    final List<Finance> finance = new ArrayList<>();
    final List<PayRecord> payRecords = new ArrayList<>();
    final List<FuelCard> fuelCards = new ArrayList<>();
    final List<FuelRecord> fuelRecords = new ArrayList<>();
    private int nextId = 1;

    /** The wallet of this store, seeded from wallet.json on first use. */
    public static WalletStore of(Store store) {
        synchronized (WALLETS) {
            return WALLETS.computeIfAbsent(store, WalletStore::new);
        }
    }

    private WalletStore(Store store) {
        Seed seed;
        try (Reader reader = new InputStreamReader(WalletStore.class.getResourceAsStream("/backend/wallet.json"), StandardCharsets.UTF_8)) {
            // The seed may set the transient fields too (answers leave them out).
            seed = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/wallet.json unreadable", e);
        }
        banks = seed.banks;
        fuelSite = seed.fuelSite;
        for (Finance record : seed.finance) {
            if ((record.userId = userIdOf(store, record.mobile)) != null) {
                finance.add(record);
            }
        }
        for (PayRecord record : seed.payRecords) {
            if ((record.userId = userIdOf(store, record.mobile)) != null) {
                record.payId = nextId++;
                payRecords.add(record);
            }
        }
        for (FuelCard card : seed.fuelCards) {
            if ((card.userId = userIdOf(store, card.mobile)) != null) {
                fuelCards.add(card);
            }
        }
        fuelRecords.addAll(seed.fuelRecords);
    }

    private static String userIdOf(Store store, String mobile) {
        Account account = store.findByMobile(mobile);
        return account == null ? null : account.userId;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- money

    /** "12.5" -> 1250; -1 when it is not a positive amount with at most two decimals. */
    static long toCents(String amount) {
        if (amount == null || !amount.trim().matches("\\d+(\\.\\d{1,2})?")) {
            return -1;
        }
        return new BigDecimal(amount.trim()).movePointRight(2).longValue();
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The wallet balance in cents: every receipt and recharge less every withdrawal, transfer and payment. */
    public long balance(String userId) {
        long cents = 0;
        for (Finance record : finance) {
            if (record.userId.equals(userId)) {
                cents += record.adds() ? record.cents() : -record.cents();
            }
        }
        return cents;
    }

    /** The user's virtual account number (the wallet's side of a fund flow). */
    static String virtualNo(String userId) {
        return "9558" + String.format("%012d", Long.parseLong(userId.replaceAll("\\D", "0")));
    }

    Finance addFinance(String userId, int financeClass, int financeType, String typeName, long cents) {
        Finance record = new Finance();
        record.userId = userId;
        record.createTime = now();
        record.financeClass = financeClass;
        record.financeType = financeType;
        record.financeTypeName = typeName;
        record.financeChangeAmount = money(cents);
        record.financeBusinessCode = newId("FB" + System.currentTimeMillis() % 100000000);
        record.seqNo = newId("SEQ");
        finance.add(record);
        return record;
    }

    /**
     * A paid waybill credited to the user's wallet (a receipt in the bills, with its fund flow from the payer).
     * payFlag: 1 advance, 2 on arrival, 3 on receipt, 5 surcharge. For the order handlers.
     */
    public Finance credit(Account account, String amount, String shippingId, String shippingCode, int payFlag,
                          String payerName) {
        Finance record = addFinance(account.userId, 3, 41, "运费收入", toCents(amount));
        record.payFlag = payFlag;
        record.financeShippingId = shippingId;
        record.financeShippingCode = shippingCode;
        record.partyName = payerName;
        return record;
    }

    /**
     * A waybill payment to a fleet captain, waiting for the split: payType 42 (payable to the driver) adds to
     * the captain's transfer balance, 48 (management fee) to the withdraw balance. For the order handlers.
     */
    public PayRecord addPayRecord(Account captain, int payType, String amount, String shippingId, String shippingCode,
                                  String carCode, String driverName, String loadAddress, String unloadAddress) {
        PayRecord record = new PayRecord();
        record.payId = nextId++;
        record.userId = captain.userId;
        record.payType = payType;
        record.payAmount = money(toCents(amount));
        record.shippingId = shippingId;
        record.payShippingCode = shippingCode;
        record.carCode = carCode;
        record.driverName = driverName;
        record.loadAddress = loadAddress;
        record.unloadAddress = unloadAddress;
        record.createTime = now();
        payRecords.add(record);
        tradingBalance(captain, payType, toCents(amount));
        return record;
    }

    /** Moves the captain's transfer (42) or withdraw (48) transaction balance by cents. */
    static void tradingBalance(Account captain, int payType, long cents) {
        if (payType == 42) {
            captain.transferTransactionBalance = (Math.round(captain.transferTransactionBalance * 100) + cents) / 100.0;
        } else {
            captain.withdrawTransactionBalance = (Math.round(captain.withdrawTransactionBalance * 100) + cents) / 100.0;
        }
    }

    // ---- bank cards and payees

    /** Binds a card to the user: bindOwnerType 1 when the holder is the certified account holder, else 2. */
    public Card bindCard(Account account, String realname, String idcard, String bankName, String number,
                         String mobile) {
        Card card = new Card();
        card.bindId = newId("B");
        card.userId = account.userId;
        card.bindOwnerType = realname.equals(account.idcardRealname) ? 1 : 2;
        card.bankName = bankName;
        card.bindBankRealname = realname;
        card.bindBankAccount = number;
        card.bindBankIdcard = idcard;
        card.bindBankMobile = mobile;
        cards.add(card);
        return card;
    }

    public List<Card> cards(String userId) {
        List<Card> list = new ArrayList<>();
        for (Card card : cards) {
            if (card.userId.equals(userId)) {
                card.bandBankDefault = card.bindId.equals(defaults.get(userId)) ? 1 : 0;
                list.add(card);
            }
        }
        return list;
    }

    Card card(List<Card> from, String userId, String bindId) {
        for (Card card : from) {
            if (card.userId.equals(userId) && card.bindId.equals(bindId)) {
                return card;
            }
        }
        return null;
    }

    /** Saves a payee of the user (someone's card to transfer to). */
    public Card addPayee(Account account, String realname, String number, String bankName, String address) {
        Card payee = new Card();
        payee.bindId = newId("P");
        payee.userId = account.userId;
        payee.bindOwnerType = 2;
        payee.bankName = bankName;
        payee.bindBankRealname = realname;
        payee.bindBankAccount = number;
        payee.bindBankAddress = address;
        payees.add(payee);
        return payee;
    }

    public List<Card> payees(String userId) {
        List<Card> list = new ArrayList<>();
        for (Card payee : payees) {
            if (payee.userId.equals(userId)) {
                list.add(payee);
            }
        }
        return list;
    }

    // ---- fleet captain's pay records

    public List<PayRecord> payRecords(String userId, int payType, int subAccountFlag) {
        List<PayRecord> list = new ArrayList<>();
        for (PayRecord record : payRecords) {
            if (record.userId.equals(userId) && record.payType == payType && record.subAccountFlag == subAccountFlag) {
                list.add(record);
            }
        }
        return list;
    }

    // ---- fuel cards

    public List<FuelCard> fuelCards(String userId) {
        List<FuelCard> list = new ArrayList<>();
        for (FuelCard card : fuelCards) {
            if (card.userId.equals(userId)) {
                card.cardAccountBalance = money(fuelBalance(card.cardId, null));
                list.add(card);
            }
        }
        return list;
    }

    /**
     * The card's records oldest first, each with the balance after it; up to and including `until` (a record)
     * when given. Returns the balance in cents.
     */
    long fuelBalance(String cardId, FuelRecord until) {
        List<FuelRecord> byTime = new ArrayList<>(fuelRecords);
        byTime.sort((a, b) -> a.createTime.compareTo(b.createTime));
        long cents = 0;
        for (FuelRecord record : byTime) {
            if (record.cardId.equals(cardId)) {
                cents += (record.recordOperationType == 2 ? 1 : -1) * toCents(record.recordAmt);
                record.recordAccountBalance = money(cents);
                if (record == until) {
                    break;
                }
            }
        }
        return cents;
    }

    /** A fuel-card record as the fuel platform reports it (recharges come from paid waybills). */
    public FuelRecord addFuelRecord(String cardId, int type, String amount, String createTime, String remark) {
        FuelRecord record = new FuelRecord();
        record.cardId = cardId;
        record.recordOperationType = type;
        record.recordOperationTypeName = type == 1 ? "消费" : type == 2 ? "充值" : "转出";
        record.recordAmt = money(toCents(amount));
        record.createTime = createTime;
        record.recordRemark = remark;
        fuelRecords.add(record);
        return record;
    }
}
