/*
 * Hosts a four-tab screen whose content frame shows one fragment at a time, switching by hiding
 * and showing fragments inside one transaction instead of replacing them. On creation it binds
 * views, registers a bus event that closes the activity, restores or creates the home and "me"
 * fragments, and starts a remote version check that may offer an update. It then builds two
 * permission dialogs and requests storage, phone and camera permissions, showing one of those
 * dialogs for each denial. Barcode scan results are forwarded to an invoice route, and leaving the
 * screen takes two back presses within two seconds.
 */
package com.galrenex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.rxbus.RxBus;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galrenex.bean.VersionBean;
import com.galrenex.fragment.FragmentConsultation;
import com.galrenex.fragment.FragmentMe;
import com.galrenex.fragment.FragmentQuotation;
import com.galrenex.fragment.home.FragmentHome;
import com.galrenex.utils.GsonUtil;
import com.galrenex.utils.SharedPreferencesHelper;
import com.galrenex.utils.ToastUtil;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@RouterRule("MainActivity")
public class MainActivity extends AppCompatActivity {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then,
     * so no code may touch them earlier.
     */
    @BindView(R.id.ly_content)
    FrameLayout lyContent;
    @BindView(R.id.tab1_img)
    ImageView tab1Img;
    @BindView(R.id.tab1_text)
    TextView tab1Text;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2_img_read)
    ImageView tab2ImgRead;
    @BindView(R.id.tab2_img)
    ImageView tab2Img;
    @BindView(R.id.tab2_text)
    TextView tab2Text;
    @BindView(R.id.tab2)
    ConstraintLayout tab2;
    @BindView(R.id.tab3_img)
    ImageView tab3Img;
    @BindView(R.id.tab3_text)
    TextView tab3Text;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.tab4_img)
    ImageView tab4Img;
    @BindView(R.id.tab4_text)
    TextView tab4Text;
    @BindView(R.id.tab4)
    LinearLayout tab4;

    /**
     * Each fragment reference stays null until the fragment is either found in the manager after
     * recreation or created on first use, and hideAllFragment and click read null as "not added
     * yet".
     */
    private FragmentHome fgHome;
    private FragmentMe fgMe;
    private FragmentQuotation fgQuotation;
    private FragmentConsultation fgConsultation;
    /**
     * A fresh transaction is begun in addFragment and in click and committed before each returns,
     * so this field never carries a transaction from one call into the next.
     */
    private FragmentTransaction fTransaction;
    private FragmentManager fManager;
    /**
     * Shown when a permission is denied with "don't ask again"; its only button finishes the
     * activity.
     */
    private AlertDialog dialog;
    /**
     * Shown when a permission is denied but can still be asked again; its button dismisses it and
     * re-requests all four permissions.
     */
    private AlertDialog alertDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();
        // addFragment uses fManager, which initViews sets, so these two calls must stay in this
        // order.
        addFragment();
        getRefreshApk();
        // Both dialogs must exist before requestPermissions, because its callback calls show() on
        // them; the message passed here goes only to the close-app dialog.
        showSettingDialog("请到设置中开启相关权限");
        requestPermissions();
    }

    /**
     * requestEach emits one Permission per requested name, so a user who denies several
     * permissions triggers one dialog call per denial.
     */
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE", "android.permission.CAMERA")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Granted permissions fall through without any dialog.
                        if (!permission.granted) {
                            // 用户拒绝了该权限
                            if (permission.shouldShowRequestPermissionRationale) {
                                // shouldShowRequestPermissionRationale is true when the system
                                // will still prompt again, so the retry dialog is offered instead
                                // of the close-app one.
                                alertDialog.show();
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds both dialogs without showing them; both are non-cancelable, so the user can only
     * leave either one through its single button.
     */
    public void showSettingDialog(String message){
        alertDialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("Hi")
                        .setMessage("拒绝权限后，将无法使用APP")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Re-requesting asks for all four permissions again, so each new
                                // denial repeats the cycle until the permission is granted or
                                // "don't ask again" is chosen.
                                requestPermissions();
                            }
                        })
                        .create();
        dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Hi")
                .setMessage(message)
                .setPositiveButton("关闭APP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
    }

    /**
     * Caches the support fragment manager for every later transaction and registers this activity
     * on the default RxBus under the tag "MainActivity_finish"; posting a String with that tag
     * closes the activity.
     */
    private void initViews() {
        fManager = getSupportFragmentManager();
        RxBus.getDefault().subscribe(this, "MainActivity_finish", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from holding and calling back into a
        // destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fragment 增加并显示
     */
    private void addFragment() {
        // Tab 1 starts marked selected to match the home fragment that this method leaves visible.
        tab1Text.setSelected(true);
        tab1Img.setSelected(true);
        // After recreation the manager already holds earlier fragments, so they are picked up here
        // rather than stacking new copies in the same container.
        for (Fragment f : fManager.getFragments()) {
            if (f instanceof FragmentHome) {
                fgHome = (FragmentHome) f;
            } else if (f instanceof FragmentMe) {
                fgMe = (FragmentMe) f;
            } else if (f instanceof FragmentQuotation) {
                fgQuotation = (FragmentQuotation) f;
            } else if (f instanceof FragmentConsultation) {
                fgConsultation = (FragmentConsultation) f;
            }
        }
        fTransaction = fManager.beginTransaction();
        // Only fragments found by the loop above are hidden here; new ones are added afterwards.
        hideAllFragment(fTransaction);
        // The "me" fragment is added hidden so it exists from the start, while the quotation and
        // consultation fragments are created only on their first tab tap.
        if (fgMe == null) {
            fgMe = new FragmentMe();
            fTransaction.add(R.id.ly_content, fgMe);
            fTransaction.hide(fgMe);
        } else {
            fTransaction.hide(fgMe);
        }

        // A restored home fragment is hidden by hideAllFragment and shown again in the same
        // transaction, which leaves it visible.
        if (fgHome == null) {
            fgHome = new FragmentHome();
            fTransaction.add(R.id.ly_content, fgHome);
        } else {
            fTransaction.show(fgHome);
        }
        fTransaction.commit();
    }

    //隐藏所有Fragment
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // The null checks skip tabs never opened, so calling this before any fragment exists does
        // nothing.
        if (fgHome != null) {
            fragmentTransaction.hide(fgHome);
        }
        if (fgMe != null) {
            fragmentTransaction.hide(fgMe);
        }
        if (fgQuotation != null) {
            fragmentTransaction.hide(fgQuotation);
        }
        if (fgConsultation != null) {
            fragmentTransaction.hide(fgConsultation);
        }

    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void click(View view) {
        fTransaction = fManager.beginTransaction();
        hideAllFragment(fTransaction);
        switch (view.getId()) {
            case R.id.tab1:
                setSelected();
                tab1Text.setSelected(true);
                tab1Img.setSelected(true);
                if (fgHome == null) {
                    fgHome = new FragmentHome();
                    fTransaction.add(R.id.ly_content, fgHome);
                } else {
                    fTransaction.show(fgHome);
                }
                break;
            case R.id.tab2:
                setSelected();
                tab2Text.setSelected(true);
                tab2Img.setSelected(true);
                if (fgConsultation == null) {
                    fgConsultation = new FragmentConsultation();
                    fTransaction.add(R.id.ly_content, fgConsultation);
                } else {
                    fTransaction.show(fgConsultation);
                }
                break;
            case R.id.tab3:
                setSelected();
                tab3Text.setSelected(true);
                tab3Img.setSelected(true);
                if (fgQuotation == null) {
                    fgQuotation = new FragmentQuotation();
                    fTransaction.add(R.id.ly_content, fgQuotation);
                } else {
                    fTransaction.show(fgQuotation);
                }
                break;
            case R.id.tab4:
                setSelected();
                tab4Text.setSelected(true);
                tab4Img.setSelected(true);
                if (fgMe == null) {
                    fgMe = new FragmentMe();
                    fTransaction.add(R.id.ly_content, fgMe);
                } else {
                    fTransaction.show(fgMe);
                }
                break;
            default:
                break;
        }
        fTransaction.commit();
    }

    /**
     * Clears the selected state of all four tab images and texts so the caller can mark exactly
     * one.
     */
    private void setSelected() {
        setImagSelected();
        tab1Text.setSelected(false);
        tab2Text.setSelected(false);
        tab3Text.setSelected(false);
        tab4Text.setSelected(false);
    }

    private void setImagSelected() {
        tab1Img.setSelected(false);
        tab2Img.setSelected(false);
        tab3Img.setSelected(false);
        tab4Img.setSelected(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the scan request, and
        // those go on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            // Null contents mean the scan was cancelled, and nothing happens.
            if(result.getContents() == null) {
            } else {
                String code = result.getContents().trim();
                // The trimmed code is encoded and appended as the data query value of the invoice
                // result route.
                Router.create("llxg://page/InvoiceResultsActivity?data="+Uri.encode(code)).open(this);

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The checker fetches the upgrade URL and passes the response here. The raw text is saved in
     * preferences under "upgrade", and the last entry of the data list is used. UIData is returned
     * only when that entry has type 1 and a higher versionCode than the installed one; returning
     * null means no update dialog appears.
     */
    private void getRefreshApk() {
        final DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://api.upgrade.example//tools/upgrade-apps?type=1")
                .request(new RequestVersionListener() {

                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        SharedPreferencesHelper.saveData(MainActivity.this, "upgrade", result);
                        VersionBean vb = GsonUtil.GsonToBean(result, VersionBean.class);
                        UIData uiData = null;
                        String des = "";
                        VersionBean.DataBean dataBean = null;
                        // An empty data list leaves dataBean null, so no update is offered.
                        if (vb.getData().size() > 0) {
                            dataBean = vb.getData().get(vb.getData().size() - 1);
                        }

                        // Example: installed versionCode 5 and last entry type 1 with versionCode
                        // 6 gives a dialog; versionCode 5 or type 2 gives none.
                        if (dataBean != null && dataBean.getType() == 1 && dataBean.getVersionCode() > getVersionCode(MainActivity.this)) {
                            // Each explanation line is followed by a newline, so ["a","b"] yields
                            // "a\nb\n" as the dialog content.
                            for (int i = 0; i < dataBean.getSimpleExplain().size(); i++) {
                                des = des + dataBean.getSimpleExplain().get(i) + "\n";
                            }
                            uiData = UIData.create().setDownloadUrl(dataBean.getUrl()).setTitle("应用更新").setContent(des);
                        }
                        return uiData;

                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        builder.setForceRedownload(true);
        // When the library reports a forced update, the activity is finished.
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                finish();
            }
        });

        builder.excuteMission(this);
    }

    /**
     * 0 means no recent back press; 1 means one happened within the last two seconds, until a
     * background thread resets it.
     */
    private int mBackKeyPressedTimes = 0;

    @Override
    public void onBackPressed() {
        // The first press shows a toast, sets the flag and starts a thread that clears it after
        // 2000 ms; a second press before that exits.
        if (mBackKeyPressedTimes == 0) {
            ToastUtil.showShort(this, "再按一次退出程序");
            mBackKeyPressedTimes = 1;
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Resetting in finally clears the flag even when the sleep is interrupted.
                        mBackKeyPressedTimes = 0;
                    }
                }
            }.start();
            return;

        } else {
            //进行双击返回后的逻辑处理
            finish();
            super.onBackPressed();
        }

    }

    /**
     * Returns the installed package's versionCode, or 0 if the lookup throws, in which case any
     * positive remote versionCode compares as newer.
     */
    public int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
