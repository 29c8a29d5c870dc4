/*
 * Robolectric tests that drive the bank-card screens of the Mine tab against the test backend and
 * then check both what the list shows and what the wallet store holds. Cards are seeded with
 * wallet().bindCard or added through the add screen with an SMS code that the test server records.
 * The list's row 0 is a wallet entry and bound cards follow it, so row positions are one ahead of
 * the store's card indexes. Each test logs in first, either through fromMine or loginAs.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import backend.Account;
import backend.WalletStore;

import com.ixtavik.factory.activity.BankCardActivity;
import com.ixtavik.factory.activity.BankCardAddActivity;
import com.ixtavik.factory.activity.BankCardUntyingActivity;
import com.ixtavik.factory.widget.VerificationCodeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The bank cards of the Mine tab: list, add, set the default, unbind; picker mode for a caller. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest extends WalletTestSupport {
    /**
     * OWN is bound under the driver's own name and ID number; NEW is the number added through the
     * add screen, or bound under another holder.
     */
    private static final String OWN = "6222020200112233446";
    private static final String NEW = "6217000000123456786";
    private Account driver;

    @Before
    public void grantCamera() {
        // Granted to the application before every test, so no screen in these tests meets a
        // runtime request for camera or storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver = server.account(DRIVER);
    }

    /**
     * Reads the backend's store directly, so assertions check what was saved rather than what the
     * list happens to show.
     */
    private List<WalletStore.Card> cards() {
        return wallet().cards(driver.userId);
    }

    @Test
    public void addCardMakeItDefaultAndUnbindTheOld() throws Exception {
        WalletStore.Card old = wallet().bindCard(driver, "张三", driver.idcardCode, "中国工商银行", OWN, DRIVER);
        // With one bound card the list has two rows, because row 0 is the wallet entry.
        ActivityController<BankCardActivity> cards = start(BankCardActivity.class, fromMine(DRIVER, "driver123", R.id.mine_bank));
        RecyclerView list = cards.get().findViewById(R.id.rlv_bank_card);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("钱包", text(row(list, 0), R.id.tv_bankName));

        click(root(cards.get()), R.id.ll_bank_add);
        BankCardAddActivity add = start(BankCardAddActivity.class, shadowOf(cards.get()).getNextStartedActivity()).get();
        // The real-name field arrives filled in from the driver's account, so the test types only
        // the bank, the number and the code.
        assertEquals("张三", text(root(add), R.id.et_bank_realname));
        type(root(add), R.id.et_bank_name, "中国银行");
        type(root(add), R.id.et_bank_account, NEW);
        click(root(add), R.id.tv_bank_get_code);
        type(root(add), R.id.et_bank_code, server.lastSmsCode(DRIVER));
        click(root(add), R.id.btn_bank_add);
        assertTrue(add.isFinishing());
        // Pausing and resuming the list screen makes it reload after the add screen finishes,
        // giving three rows with the new card last at row 2.
        cards.pause().resume();
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(NEW, text(row(list, 2), R.id.tv_cardNum));
        assertEquals("持卡人：我本人", text(row(list, 2), R.id.tv_ckr));

        // Tapping the new card and confirming makes it the default; in the store it sits at index
        // 1, after the old card.
        row(list, 2).performClick();
        confirmDialog();
        assertEquals(1, cards().get(1).bandBankDefault);

        // The default area of the old card's row asks for confirmation and then opens the
        // unbinding screen.
        row(list, 1).findViewById(R.id.rl_def).performClick();
        confirmDialog();
        BankCardUntyingActivity untying = start(BankCardUntyingActivity.class, shadowOf(cards.get()).getNextStartedActivity()).get();
        click(root(untying), R.id.tv_untying_get_code);
        type(root(untying), R.id.et_untying_code, server.lastSmsCode(DRIVER));
        click(root(untying), R.id.btn_untying);
        // The unbinding happens on another screen, so the list is refreshed by hand; afterwards it
        // shows the wallet entry plus the one card that is left.
        assertTrue(untying.isFinishing());
        ((SmartRefreshLayout) cards.get().findViewById(R.id.srf)).autoRefresh();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, cards().size());
        assertEquals(NEW, cards().get(0).bindBankAccount);
        // The surviving binding must be a different one from the old card's, which proves the old
        // card was removed rather than renumbered.
        assertTrue(!old.bindId.equals(cards().get(0).bindId));
    }

    @Test
    public void addRefusesWrongCodeAndBadNumber() throws Exception {
        loginAs(DRIVER, "driver123");
        BankCardAddActivity add = start(BankCardAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), BankCardAddActivity.class)).get();
        type(root(add), R.id.et_bank_mobile, DRIVER);
        type(root(add), R.id.et_bank_realname, "张三");
        type(root(add), R.id.et_bank_idcard, driver.idcardCode);
        type(root(add), R.id.et_bank_name, "中国银行");
        // This number differs from NEW only in its last digit, and the screen refuses it with the
        // wrong-number toast even though the SMS code is correct.
        type(root(add), R.id.et_bank_account, "6217000000123456787");
        click(root(add), R.id.tv_bank_get_code);
        String code = server.lastSmsCode(DRIVER);
        type(root(add), R.id.et_bank_code, code);
        click(root(add), R.id.btn_bank_add);
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());

        type(root(add), R.id.et_bank_account, NEW);
        // Chooses a code that cannot match the one sent: if "000000" was sent, "111111" is typed,
        // otherwise "000000".
        type(root(add), R.id.et_bank_code, code.equals("000000") ? "111111" : "000000");
        click(root(add), R.id.btn_bank_add);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may leave a card in the store.
        assertEquals(0, cards().size());
    }

    @Test
    public void someoneElsesCardBecomesDefaultAfterAgreementAndSmsCode() throws Exception {
        // The holder's name and ID differ from the driver's, so the row shows that holder and
        // choosing it as default needs the agreement step.
        wallet().bindCard(driver, "张小红", "110101199505054321", "招商银行", NEW, DRIVER);
        ActivityController<BankCardActivity> cards = start(BankCardActivity.class, fromMine(DRIVER, "driver123", R.id.mine_bank));
        RecyclerView list = cards.get().findViewById(R.id.rlv_bank_card);
        assertEquals("持卡人：张小红", text(row(list, 1), R.id.tv_ckr));
        row(list, 1).performClick();
        // The agreement dialog's confirm leads on to a dialog that asks for the SMS code.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        VerificationCodeView code = ShadowDialog.getLatestDialog().findViewById(R.id.vcv_code);
        // Child 1 of the code view is its input field; the test types there and then settles,
        // without pressing any button.
        EditText input = (EditText) code.getChildAt(1);
        String sent = server.lastSmsCode(DRIVER);
        input.setText(sent.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong code the card is still not the default.
        assertEquals(0, cards().get(0).bandBankDefault);

        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        code = ShadowDialog.getLatestDialog().findViewById(R.id.vcv_code);
        ((EditText) code.getChildAt(1)).setText(server.lastSmsCode(DRIVER));
        settle();
        assertEquals(1, cards().get(0).bandBankDefault);
    }

    @Test
    public void pickerModeReturnsTheTappedCard() throws Exception {
        WalletStore.Card card = wallet().bindCard(driver, "张三", driver.idcardCode, "中国工商银行", OWN, DRIVER);
        loginAs(DRIVER, "driver123");
        // The "changBank" extra turns the list into a picker that returns the tapped card instead
        // of managing cards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class).putExtra("changBank", "changBank");
        BankCardActivity picker = start(BankCardActivity.class, intent).get();
        // Row 1 is the first bound card, because row 0 is the wallet entry.
        row((RecyclerView) picker.findViewById(R.id.rlv_bank_card), 1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen card comes back as a serializable extra, and its bind id must match the card
        // seeded above.
        com.ixtavik.factory.bean.BindBankBean bean = (com.ixtavik.factory.bean.BindBankBean)
                shadowOf(picker).getResultIntent().getSerializableExtra("bankBean");
        assertEquals(card.bindId, bean.getBindId());
    }
}
