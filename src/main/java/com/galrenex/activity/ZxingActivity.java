/*
 * Scans invoice codes either from the live camera or from a picture picked in the gallery. The
 * camera path is driven by a CaptureManager that init binds to the DecoratedBarcodeView, and the
 * lifecycle, state-saving and permission callbacks all forward to it, so they rely on init having
 * run first. The gallery path starts in getImag and returns through onActivityResult under
 * REQUEST_CODE_PICK_IMAGE. The picked image is then decoded in an ImageScanningTask, whose
 * callback either opens the result page with the decoded text and closes this screen, or shows a
 * failure toast.
 */
package com.galrenex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrenex.R;
import com.galrenex.base.BaseActivity;
import com.galrenex.utils.ImageScanningTask;
import com.galrenex.utils.ToastUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

@RouterRule("ZxingActivity")
public class ZxingActivity extends BaseActivity {
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView dbvCustom;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.capture_shoudian_img)
    ImageView captureShoudianImg;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.album_img)
    ImageView albumImg;
    private CaptureManager capture;
    /**
     * The flag's sense is inverted: it starts true while the torch is off, the torch button flips
     * it before calling open(), and open() lights the torch only when it is false.
     */
    private boolean isLightOn = true;

    /**
     * Links the picker started in getImag to the check in onActivityResult; results under any
     * other code are ignored there.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 510;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        baseTitleTv.setText("扫描发票");
        baseLineView.setVisibility(View.GONE);
        baseTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        captureShoudianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before open() runs, because open() reads it. The first tap
                // sets false and turns the torch on, and the second sets true and turns it off;
                // both branches differ only in the assignment.
                if (isLightOn) {
                    isLightOn = false;
                    open();
                } else {
                    isLightOn = true;
                    open();
                }
            }
        });
        // CaptureManager takes its scan options from the launching intent and any saved bundle,
        // and decode() asks it for a single result from the camera preview.
        capture = new CaptureManager(this, dbvCustom);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        //没有闪光灯的话，就隐藏开启闪光灯的按钮
        if (!hasFlash()) {
            captureShoudianImg.setVisibility(View.GONE);
        }
        albumImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImag();
            }
        });
    }

    /**
     * 是否有闪光灯
     */
    private boolean hasFlash() {
        // Answers from the device's declared hardware features, not from the current torch state.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 打开或关闭闪光灯
     */
    private void open() {
        if (isLightOn) {
            dbvCustom.setTorchOff();
        } else {
            dbvCustom.setTorchOn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the camera in step with the activity: resumed here, paused in onPause, released in
        // onDestroy.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CaptureManager asked for camera access, so it also receives the answer.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first, and default activity handling runs only when it
        // does not consume it.
        return dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 选择照片
     */
    private void getImag() {
        // Limits the picker to one image and adds a camera-capture option whose files are shared
        // through this FileProvider authority, which has to match a provider declared for the app.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.galrenex.fileprovider"))
                .maxSelectable(1)
                .gridExpectedSize(
                        400)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);

    }

    /**
     * 识别相册中选中图片里的二维码
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回值数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 匹配请求码和结果码
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // At most one image can be selected, so the first URI is the picked or captured
            // picture.
            List<Uri> resultList = Matisse.obtainResult(data);
            if (RESULT_OK == resultCode && data != null) {
                final Uri uri = resultList.get(0);
                ImageScanningTask scanningTask = new ImageScanningTask(uri,
                        new ImageScanningTask.ImageScanningCallback() {
                            @Override
                            public void onFinishScanning(Result zxingResult) {
                                // A null Result is treated as a failed scan.
                                if (zxingResult != null) {
                                    String data = zxingResult.getText().trim();
                                    // The text is percent-encoded so it stays one query value, for
                                    // example "A1 &B" becomes "A1%20%26B". Finishing afterwards
                                    // keeps the scanner off the back stack.
                                    Router.create("llxg://page/InvoiceResultsActivity?data=" + Uri.encode(data) ).open(ZxingActivity.this);
                                    finish();
                                } else {
                                    ToastUtil.showShort(ZxingActivity.this, "识别失败");
                                }
                            }
                        });

                scanningTask.execute();
            } else {
                ToastUtil.showShort(this, "无返回值");
            }
        }

    }
}
