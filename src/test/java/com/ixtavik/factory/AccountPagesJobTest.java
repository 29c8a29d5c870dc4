/*
 * Robolectric tests that start from the Mine tab as a logged-in driver and check each screen's
 * views together with the state stored by the test server inherited from JobTestSupport. They
 * cover the driver QR code, swipe-to-delete on notifications, the help pages and the PDF download,
 * filing a complaint, and setting and changing the payment password. Each test drives real clicks
 * and touches, then waits on the main looper before asserting on toasts, lists and server
 * accounts.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtavik.factory.activity.CashActivity;
import com.ixtavik.factory.activity.CashConfirmActivity;
import com.ixtavik.factory.activity.ComplaintActivity;
import com.ixtavik.factory.activity.HelpActivity;
import com.ixtavik.factory.activity.NotifyActivity;
import com.ixtavik.factory.activity.NotifyDetailsActivity;
import com.ixtavik.factory.activity.QrActivity;
import com.ixtavik.factory.activity.SettingActivity;
import com.ixtavik.factory.activity.SettingPayPwdActivity;
import com.ixtavik.factory.activity.WebViewActivity;
import com.ixtavik.factory.activity.WebViewPDFActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** QR code, notifications, help, complaints, pay password and settings, all from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesJobTest extends JobTestSupport {
    /**
     * The driver's mobile number is both the login name and the key into server.account.
     */
    private static final String DRIVER = "13800000003";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity, R.id.core_toolbar_title);
    }

    /**
     * Each call logs this driver in again with its password and opens the Mine tab.
     */
    private MainActivity mine() throws Exception {
        return openMine(DRIVER, "driver123");
    }

    /**
     * Sends one single-pointer touch event with equal down and event times, and recycles it once
     * it has been dispatched.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void qrCodeCarriesUserIdAndMobileForTheCustomerToScan() throws Exception {
        MainActivity main = mine();
        click(main.getWindow().getDecorView(), R.id.iv_mine_qr);
        QrActivity qr = next(main, QrActivity.class);
        assertEquals("张三", text(qr, R.id.tv_qr_name));

        // Reads the QR image's pixels and decodes them with ZXing, so the test checks the encoded
        // content and not just that an image exists.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
        // Read as the customer side reads a scanned driver code.
        Map<String, String> card = new Gson().fromJson(payload, new TypeToken<HashMap<String, String>>() { }.getType());
        assertEquals(server.account(DRIVER).userId, card.get("userId"));
        assertEquals(DRIVER, card.get("p"));
    }

    @Test
    public void notificationRowSwipedOpenIsDeleted() throws Exception {
        MainActivity main = mine();
        click(main.getWindow().getDecorView(), R.id.iv_mine_notice);
        NotifyActivity notify = next(main, NotifyActivity.class);
        notify.findViewById(R.id.notify_system).performClick();
        NotifyDetailsActivity details = next(notify, NotifyDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rlv);
        // The server supplies five notices, so the row at position 1 is the second notice.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("我是第1条通知", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        View item = row(list, 1);
        View slide = item.findViewById(R.id.slide_itemView);
        float y = item.getTop() + item.getHeight() / 2f;
        // The swipe starts 10 px from the list's right edge, on the vertical middle of row 1.
        float right = list.getWidth() - 10;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        // Ten moves of 30 px drag the row 300 px to the left, which ends at the same x as the
        // ACTION_UP below.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, right - step * 30, y);
        }
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        // Advances the main looper by 500 ms so the row's settle animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        float action = item.findViewById(R.id.iv_del).getWidth();
        // A fully opened row is shifted left by exactly the delete button's width, within 1 px.
        assertEquals(-action, slide.getTranslationX(), 1f);

        // A tap on the uncovered delete button.
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        // A down and up at the same point counts as a tap on the exposed delete button.
        touch(list, MotionEvent.ACTION_UP, right, y);
        settle();
        // Both the adapter and the attached child views drop to four, and the remaining titles
        // keep their order with the second notice gone.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, list.getChildCount());
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = ((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString();
        }
        assertArrayEquals(new String[]{"我是第0条通知", "我是第2条通知", "我是第3条通知", "我是第4条通知"}, shown);
    }

    @Test
    public void helpListsTheAgreementsOpensTheirPdfAndTheRulesPages() throws Exception {
        MainActivity main = mine();
        click(main.getWindow().getDecorView(), R.id.mine_help);
        HelpActivity help = next(main, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.lv_list);
        // Three help entries; rows 1 and 2 are the agreements, each titled with the driver's name.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("网络货运平台服务协议_张三", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("货物运输协议_张三", ((TextView) row(list, 2).findViewById(R.id.tv_name)).getText().toString());

        row(list, 2).performClick();
        WebViewPDFActivity pdf = next(help, WebViewPDFActivity.class);
        assertEquals("货物运输协议", title(pdf));
        // Robolectric has no PDF renderer: the screen downloads the file, then fails to draw it.
        File cached = new File(pdf.getCacheDir(), "contract.pdf");
        // Polls for up to 10 seconds until the failure toast appears or pages are added, whichever
        // comes first.
        long end = System.currentTimeMillis() + 10000;
        ViewGroup pages = pdf.findViewById(R.id.ll_pdf_pages);
        while (!"文件加载失败".equals(ShadowToast.getTextOfLatestToast()) && pages.getChildCount() == 0
                && System.currentTimeMillis() < end) {
            settle();
        }
        // Strips the scheme and host from the PDF URL and requests the same path from the local
        // test server.
        String path = pdf.getIntent().getStringExtra("mUrl").replaceFirst("^https?://[^/]+", "");
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).build();
        try (okhttp3.Response served = new OkHttpClient().newCall(request).execute()) {
            assertEquals("application/pdf", served.header("Content-Type"));
            // The cached file must be byte-for-byte what the server serves.
            assertArrayEquals(served.body().bytes(), Files.readAllBytes(cached.toPath()));
        }

        help.findViewById(R.id.ll_item).performClick();
        WebViewActivity rules = next(help, WebViewActivity.class);
        assertEquals("交易规则", title(rules));
        assertEquals("http://h5.freight-app.example/#/apptraderules",
                shadowOf((WebView) rules.findViewById(R.id.wv_web)).getLastLoadedUrl());
        help.findViewById(R.id.ll_announcement).performClick();
        WebViewActivity announcement = next(help, WebViewActivity.class);
        assertEquals("我的公示", title(announcement));
        assertEquals("http://pc.freight-app.example/#/mobilePages/announcement",
                shadowOf((WebView) announcement.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void complaintFiledAppearsInMyListAndBlankIsRefused() throws Exception {
        MainActivity main = mine();
        click(main.getWindow().getDecorView(), R.id.mine_complaint);
        ComplaintActivity complaint = next(main, ComplaintActivity.class);
        assertEquals("暂无投诉记录", text(complaint, R.id.tv_complaints));

        click(complaint.getWindow().getDecorView(), R.id.btn_complaint);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with empty text must show the prompt toast and file nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());

        click(complaint.getWindow().getDecorView(), R.id.btn_complaint);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("装货地等待超过三小时");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("共1条投诉", text(complaint, R.id.tv_complaints));

        // Filed on the server: a new visit lists it, pending.
        complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        settle();
        RecyclerView list = complaint.findViewById(R.id.lv_list);
        assertEquals("共1条投诉", text(complaint, R.id.tv_complaints));
        assertEquals("装货地等待超过三小时", ((TextView) row(list, 0).findViewById(android.R.id.text1)).getText().toString());
        // The second line of the row ends with the pending status.
        assertTrue(((TextView) row(list, 0).findViewById(android.R.id.text2)).getText().toString().endsWith("待处理"));
    }

    @Test
    public void payPasswordSetFromMineOpensCashThenChangedInSettings() throws Exception {
        MainActivity main = mine();
        View mine = main.getWindow().getDecorView();
        click(mine, R.id.tv_mine_cash);
        // On the first cash tap, before any payment password exists, a dialog appears whose
        // confirm button opens the setting screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        SettingPayPwdActivity set = next(main, SettingPayPwdActivity.class);
        assertEquals("设置支付密码", title(set));
        View root = set.getWindow().getDecorView();
        type(root, R.id.et_new_pay_pwd, "246810");
        type(root, R.id.et_new_pay_pwd_ag, "246810");
        click(root, R.id.btn_sure);
        assertTrue(set.isFinishing());
        // The new password is stored on the server account, not just accepted by the screen.
        assertEquals("246810", server.account(DRIVER).userPayPwd);

        // Once a password exists, the same tap goes straight to CashActivity.
        click(mine, R.id.tv_mine_cash);
        assertEquals(CashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(mine, R.id.mine_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals("版本号:2.5.3", text(setting, R.id.tv_version));
        setting.findViewById(R.id.tv_confirm).performClick();
        WebViewActivity rules = next(setting, WebViewActivity.class);
        assertEquals("交易规则", title(rules));
        assertEquals("http://h5.app.example/#/apptraderules", shadowOf((WebView) rules.findViewById(R.id.wv_web)).getLastLoadedUrl());
        setting.findViewById(R.id.tv_privacy).performClick();
        WebViewActivity privacy = next(setting, WebViewActivity.class);
        assertEquals("隐私政策", title(privacy));
        assertEquals("http://h5.app.example/#/appPrivacyAgreementCCB",
                shadowOf((WebView) privacy.findViewById(R.id.wv_web)).getLastLoadedUrl());

        setting.findViewById(R.id.setting_pay_word).performClick();
        SettingPayPwdActivity change = next(setting, SettingPayPwdActivity.class);
        // With a password already set, the same screen opens in change mode and asks for the old
        // password.
        assertEquals("修改支付密码", title(change));
        root = change.getWindow().getDecorView();
        type(root, R.id.et_old_pay_pwd, "246810");
        type(root, R.id.et_new_pay_pwd, "135790");
        type(root, R.id.et_new_pay_pwd_ag, "135790");
        click(root, R.id.btn_sure);
        assertTrue(change.isFinishing());
        assertEquals("135790", server.account(DRIVER).userPayPwd);
    }

    @Test
    public void changeFromCashConfirmRefusesWrongOldPayPassword() throws Exception {
        // Presetting the password on the server puts the screen into change mode without going
        // through the setting flow first.
        server.account(DRIVER).userPayPwd = "246810";
        loginAs(DRIVER, "driver123");
        CashConfirmActivity confirm = Robolectric.buildActivity(CashConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.cash_cor_pay_pwd).performClick();
        SettingPayPwdActivity change = next(confirm, SettingPayPwdActivity.class);
        View root = change.getWindow().getDecorView();
        type(root, R.id.et_old_pay_pwd, "111111");
        type(root, R.id.et_new_pay_pwd, "135790");
        type(root, R.id.et_new_pay_pwd_ag, "135790");
        click(root, R.id.btn_sure);
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong old password keeps the screen open and leaves the server's stored password
        // unchanged.
        assertFalse(change.isFinishing());
        assertEquals("246810", server.account(DRIVER).userPayPwd);
    }
}
