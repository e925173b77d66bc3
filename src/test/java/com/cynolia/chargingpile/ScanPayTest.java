/*
 * Drives scan-to-pay for a signed-in member. showCamera draws a QR code into a camera preview
 * frame, so the scanner decodes it as if a camera had seen it. The unlock screen then runs until
 * it closes, and the payment screen it opens is tested with Alipay and WeChat answers, leading to
 * the payment details screen. openScanner holds the server's lock while home starts, and
 * unlockAndOpenPayment chains openScanner, scan and the wait for payment. Every test but the last
 * builds on one of these helpers; the last signs in with the known phone and opens details
 * directly.
 */
package com.cynolia.chargingpile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cynolia.chargingpile.mvp.bean.ScanCodeCnlockNextBean;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentActivity;
import com.cynolia.chargingpile.mvp.ui.activity.PaymentDetailsActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCnlockNextActivity;
import com.cynolia.chargingpile.mvp.ui.payment.H5PayDemoActivity;
import com.cynolia.chargingpile.wxapi.WXPayEntryActivity;
import com.cynolia.chargingpile.zxing.activity.ScanCodeCnlockActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan to unlock, pay, and payment details, after a real sign-in.
 */
public class ScanPayTest extends AppTestBase {

    /** Shows the camera a QR code holding text, as a preview frame (the Y plane of NV21). */
    private static void showCamera(ScanCodeCnlockActivity scanner, String text) throws Exception {
        // The scanner's private camera field is read by reflection, so the frame goes to the same
        // Camera the activity set its preview callback on.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as wide as the shorter side of the preview. For example, a 640x480
        // preview gives a 480x480 code in the top-left corner, with a white strip on the right.
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size Y plane followed by a half-size interleaved VU plane, so it takes
        // width*height*3/2 bytes (460800 for 640x480). Only the first width*height bytes are
        // written here; the chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the code's square are white. code.get is only reached inside the
                // square, where x and y are within the matrix.
                boolean black = x < side && y < side && code.get(x, y);
                // The luminance is row-major at y*width+x: 0 for dark modules and 255 (stored as
                // byte -1) for light ones.
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        // The shadow hands the frame straight to the registered preview callback, as one camera
        // frame.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Taps scan on a home that has just opened, before its running-order check has answered. */
    private static ScanCodeCnlockActivity openScanner() {
        signIn(newPhone());
        MainActivity home;
        // The server answers no request while it is held.
        synchronized (server) {
            home = start(MainActivity.class);
            click(home, R.id.scan_code_unlock_rl);
        }
        // follow runs after the synchronized block, so the server can answer again while the
        // scanner starts.
        return follow(home, ScanCodeCnlockActivity.class);
    }

    /** Scans the pile's code; the unlock screen that opens is returned. */
    private static ScanCodeCnlockNextActivity scan(ScanCodeCnlockActivity scanner, String code) throws Exception {
        showCamera(scanner, code);
        return follow(scanner, ScanCodeCnlockNextActivity.class);
    }

    private static PaymentActivity unlockAndOpenPayment(String portid) throws Exception {
        ScanCodeCnlockActivity scanner = openScanner();
        // The payload carries station, facility and port ids. badCodesAreRefusedAndScanningGoesOn
        // shows that a code with only stippleid is refused as malformed, while one with only
        // portid reaches the port lookup.
        ScanCodeCnlockNextActivity unlock = scan(scanner, "{\"stippleid\":\"1\",\"facilityid\":\"1\",\"portid\":\"" + portid + "\"}");
        // The unlock screen closing marks the pile's answer. Only after that is the scanner
        // expected to finish, and then payment is followed from the unlock screen.
        waitWhileTimePasses("the pile to answer", unlock::isFinishing);
        waitFor("the scanner to close", scanner::isFinishing);
        return follow(unlock, PaymentActivity.class);
    }

    /** An app that opens alipays: links, as the Alipay app does. */
    private static void installAlipay() {
        // This registers an activity for an alipays: VIEW intent in the shadow package manager, so
        // the app's check for an installed Alipay finds one.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayEntry";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @Test
    public void aScannedPileUnlocksAndOpensPayment() throws Exception {
        // P1001 is the port these tests unlock with success. Its station's name, service type and
        // price fill the payment screen.
        PaymentActivity payment = unlockAndOpenPayment("P1001");
        assertEquals("天府广场充电站", ((TextView) payment.findViewById(R.id.address)).getText().toString());
        assertEquals("直流快充", ((TextView) payment.findViewById(R.id.service_type)).getText().toString());
        assertEquals("30.00", ((TextView) payment.findViewById(R.id.order_amount)).getText().toString());
        // The unlock answer's message must not have been raised as the latest toast.
        assertFalse("the scanner hears only yes", "成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void badCodesAreRefusedAndScanningGoesOn() throws Exception {
        ScanCodeCnlockActivity scanner = openScanner();
        // Text that is not JSON is refused as a malformed code.
        scan(scanner, "not a pile");
        waitForToast("二维码格式有误");
        // JSON without a portid is refused in the same way.
        scan(scanner, "{\"stippleid\":\"1\"}");
        waitForToast("二维码格式有误");
        // A portid that no pile has passes the format check, so this one does open the unlock
        // screen; the refusal then closes it.
        ScanCodeCnlockNextActivity unlock = scan(scanner, "{\"portid\":\"P9999\"}");
        waitForToast("充电枪不存在");
        assertTrue(unlock.isFinishing());
        // A lone space is also refused. After four bad codes the scanner is still open, which
        // shows it went on scanning after each refusal.
        scan(scanner, " ");
        waitForToast("二维码格式有误");
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aPileThatNeverAnswersTimesOutWhenTheBarIsFull() throws Exception {
        // P4002's pile never answers, so the unlock screen keeps waiting until its progress bar
        // reaches 100% and then gives up with a toast.
        ScanCodeCnlockNextActivity unlock = scan(openScanner(), "{\"portid\":\"P4002\"}");
        waitWhileTimePasses("the bar to fill", unlock::isFinishing);
        assertEquals("100%", ((TextView) unlock.findViewById(R.id.number)).getText().toString());
        assertEquals("该设备暂时无法使用", ShadowToast.getTextOfLatestToast());
        // After the timeout, no payment screen is started.
        assertEquals(null, shadowOf(unlock).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersUnpaidWithTheAppAndOpensTheWebPageWithout() throws Exception {
        PaymentActivity payment = unlockAndOpenPayment("P1001");
        // With no app registered for alipays: links, paying opens the H5 web payment page instead.
        click(payment, R.id.payment_yes);
        assertEquals(H5PayDemoActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

        // Once Alipay is installed, the second tap pays through PayTask. With no answer set, the
        // payment comes back failed, so the payment screen stays open.
        installAlipay();
        idleFor(1000);
        click(payment, R.id.payment_yes);
        waitForToast("支付失败");
        assertFalse(payment.isFinishing());
    }

    @Test
    public void alipayPaidOpensTheDetails() throws Exception {
        PaymentActivity payment = unlockAndOpenPayment("P1001");
        installAlipay();
        // 9000 is Alipay's result status for a successful payment. With it, the app toasts
        // success, closes payment and opens the details.
        PayTask.answerWith("9000");
        click(payment, R.id.payment_yes);
        waitForToast("支付成功");
        assertTrue(payment.isFinishing());
        follow(payment, PaymentDetailsActivity.class);
    }

    /** WeChat answers through its result screen: -2 cancelled, -1 failed, 0 paid. */
    @Test
    public void weChatAnswersReachThePaymentScreen() throws Exception {
        PaymentActivity payment = unlockAndOpenPayment("P1001");
        // This switches the payment choice, so payment_yes goes through WeChat.
        click(payment, R.id.gou_no_rl);
        // Answers pair by index with the toasts. Only the paid answer lets the payment screen
        // close, so it must stay last or the later rounds would click on a finishing screen.
        int[] answers = {WXAPIFactory.UNPAID, -1, 0};
        String[] toasts = {"取消支付", "支付失败", "支付成功"};
        for (int i = 0; i < answers.length; i++) {
            WXAPIFactory.answerWith(answers[i]);
            idleFor(1000);
            click(payment, R.id.payment_yes);
            // The WeChat request appears as a started activity. Its intent is then used to start
            // WXPayEntryActivity, which delivers the chosen answer.
            waitFor("WeChat", () -> shadowOf(app()).peekNextStartedActivity() != null);
            WXPayEntryActivity result = start(WXPayEntryActivity.class, shadowOf(app()).getNextStartedActivity());
            // The result screen finishes as soon as it has handled the answer.
            assertTrue(result.isFinishing());
            waitForToast(toasts[i]);
        }
        assertTrue(payment.isFinishing());
        follow(payment, PaymentDetailsActivity.class);
    }

    @Test
    public void paymentDetailsShowTheOrderAndCountDown() throws Exception {
        PaymentActivity payment = unlockAndOpenPayment("P1001");
        // The unlock screen hands the order bean to payment under the mSCCkNextBean extra; its
        // serial number identifies the order on the server.
        ScanCodeCnlockNextBean order = (ScanCodeCnlockNextBean) payment.getIntent().getSerializableExtra("mSCCkNextBean");
        // The order is marked paid on the server directly, without any payment SDK, so its charge
        // time starts counting now.
        server.markPaid(order.getSerialnumber(), "微信支付");
        PaymentDetailsActivity details = start(PaymentDetailsActivity.class,
                new Intent(app(), PaymentDetailsActivity.class).putExtra("serialnumber", order.getSerialnumber()));
        // The countdown row turns visible once the details for an order with time left have
        // loaded.
        waitFor("the order", () -> details.findViewById(R.id.count_down_ll).getVisibility() == View.VISIBLE);
        assertEquals("天府广场充电站", ((TextView) details.findViewById(R.id.address)).getText().toString());
        assertEquals("¥ 30.00", ((TextView) details.findViewById(R.id.payment_monkey)).getText().toString());
        assertEquals("微信支付", ((TextView) details.findViewById(R.id.payment_method)).getText().toString());
        assertEquals(order.getSerialnumber(), ((TextView) details.findViewById(R.id.order_number)).getText().toString());
        idleFor(61000);
        assertTrue(((TextView) details.findViewById(R.id.count_down)).getText().toString().matches("(59|58):\\d\\d"));
        // Return home finishes details and starts MainActivity.
        click(details, R.id.return_home);
        assertTrue(details.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedOrderShowsNoCountdown() {
        signIn(KNOWN_PHONE);
        PaymentDetailsActivity details = start(PaymentDetailsActivity.class,
                new Intent(app(), PaymentDetailsActivity.class).putExtra("serialnumber", "20261101080000"));
        // A filled order number shows the details have loaded. Only after that does the hidden
        // countdown row prove anything.
        waitFor("the order", () -> ((TextView) details.findViewById(R.id.order_number)).getText().length() > 0);
        assertEquals(View.GONE, details.findViewById(R.id.count_down_ll).getVisibility());
    }
}
