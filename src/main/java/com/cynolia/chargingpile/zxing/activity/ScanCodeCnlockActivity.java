/*
 * The camera opens in onResume with this activity as preview callback and is released in onPause.
 * Each frame is decoded as a QR code while decoding is true; the first hit turns decoding off and
 * starts the next screen. The receiver is registered in initEventAndData and unregistered in
 * onDestroy.
 */
package com.cynolia.chargingpile.zxing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.cynolia.chargingpile.R;
import com.cynolia.chargingpile.base.BaseActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCnlockNextActivity;
import com.cynolia.chargingpile.utils.ToastUtils;

import java.io.IOException;

/**
 * 功能：扫码。Decodes the camera preview with ZXing; a QR code opens the unlock screen with its
 * text. That screen answers with the "ScanCodeCnlockNextActivity" broadcast: "yes" closes this
 * one, any other text is shown and scanning goes on.
 */
public class ScanCodeCnlockActivity extends BaseActivity implements Camera.PreviewCallback {

    @BindView(R.id.title_share)
    TextView mTitleShare;
    @BindView(R.id.preview_view)
    SurfaceView mPreviewView;
    private Camera camera;
    /**
     * Gate shared by onPreviewFrame and the receiver. It stays false from a successful decode
     * until a reply other than "yes", so one code starts one next screen.
     */
    private boolean decoding = true;
    private final QRCodeReader reader = new QRCodeReader();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getStringExtra("text");
            if ("yes".equals(text)) {
                finish();
            } else {
                ToastUtils.showLongToast(mContext, text);
                decoding = true;
            }
        }
    };

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_code_cnlock;
    }

    @Override
    protected void initEventAndData() {
        mTitleShare.setText(R.string.scan);
        // Registered here and removed in onDestroy. The two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(receiver, new IntentFilter("ScanCodeCnlockNextActivity"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any failure while opening or starting the preview, such as a refused camera permission,
        // shows a toast and closes the screen.
        try {
            camera = Camera.open();
            // The surface and callback are set before startPreview, so the preview has a surface
            // to draw on and the first frames reach onPreviewFrame.
            camera.setPreviewDisplay(mPreviewView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showLongToast(mContext, "请打开此应用的摄像头权限！");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stop and release, so no frame reaches onPreviewFrame
            // after release. Setting the field to null lets onResume open a fresh camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Decoding is turned off before the next screen starts, so frames still queued cannot
            // start it a second time.
            decoding = false;
            Intent intent = new Intent(mContext, ScanCodeCnlockNextActivity.class);
            intent.putExtra("resultToString", result.getText());
            startActivity(intent);
        } catch (ReaderException e) {
            // No QR code in this frame: wait for the next one.
        } finally {
            // Runs after every attempt, hit or miss, to clear the reader's state before the next
            // frame.
            reader.reset();
        }
    }

    @OnClick(R.id.goBack_Fallback)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
