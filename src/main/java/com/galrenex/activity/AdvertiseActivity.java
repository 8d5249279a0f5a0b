/*
 * Shows a full-screen splash advertisement with a three-second skip countdown, then opens the
 * login page or the main page depending on whether a token is stored. The JSON string from the
 * intent is injected into data and parsed into an AdvertiseBean, and the image of the last entry
 * fills the screen. A one-second ticker updates the skip button and, on completion, runs the same
 * token check as tapping that button. Tapping the image opens the ad's jump URL instead. Both tap
 * paths dispose the ticker before leaving, so its completion handler cannot navigate a second
 * time.
 */
package com.galrenex.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.R;
import com.galrenex.base.BaseApplication;
import com.galrenex.bean.AdvertiseBean;
import com.galrenex.bean.TokenBean;
import com.galrenex.greendao.DaoSession;
import com.galrenex.utils.GsonUtil;
import com.galrenex.widget.StateButton;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.annotation.Arg;
import com.garrotra.nonview.router.Router;
import com.garrotra.nonview.router.anno.RouterRule;
import com.squareup.picasso.Picasso;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@RouterRule({"AdvertiseActivity"})
public class AdvertiseActivity extends AppCompatActivity {

    // JSON text filled from the intent by Parceler; stays an empty string when the intent has no
    // value for it.
    @Arg
    String data = "";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time_btn)
    StateButton timeBtn;
    private Disposable mdDisposable;
    private AdvertiseBean advertiseBean;
    private DaoSession daoSession;
    private TokenBean tokenBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title bar with requestWindowFeature has to happen before setContentView,
        // which comes a few lines later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉活动的标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advertise);
        //绑定对象
        ButterKnife.bind(this);
        // Must run before the parse so that data holds the intent's value rather than its default.
        Parceler.toEntity(this,getIntent());
        advertiseBean = GsonUtil.GsonToBean(data,AdvertiseBean.class);
        // Only the last element of the list is shown; with an empty list no image is loaded.
        if (advertiseBean.getData().size()>0) {
            Picasso.with(this).load(advertiseBean.getData().get(advertiseBean.getData().size()-1).getImgUrl()).error(R.mipmap.bj_jiazai).placeholder(R.mipmap.bj_jiazai).centerCrop().fit().into(img);
        }
        // intervalRange(0, 4, 0, 1, SECONDS) emits 0 at once, then 1, 2 and 3 one second apart, so
        // completion follows about three seconds after start; results are observed on the main
        // thread, so the text updates and navigation run there.
        mdDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Tick n shows 3 - n seconds left: tick 0 shows 3S and tick 3 shows 0S.
                if (aLong == 0) {
                    timeBtn.setText("跳过3S");
                } else if (aLong == 1) {
                    timeBtn.setText("跳过2S");
                } else if (aLong == 2) {
                    timeBtn.setText("跳过1S");
                } else if (aLong == 3) {
                    timeBtn.setText("跳过0S");
                }

            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                daoSession = ((BaseApplication)getApplication()).getDaoSession();
                // The token row with key 0 decides the route: none means login, any row means the
                // main page.
                tokenBean = daoSession.getTokenBeanDao().load(0L);
                if (tokenBean == null) {
                    Router.create("llxg://page/LoginActivity").open(AdvertiseActivity.this);
                    finish();
                } else {
                    Router.create("llxg://page/MainActivity").open(AdvertiseActivity.this);
                    finish();
                }
            }
        }).subscribe();

        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the countdown first keeps its completion handler from opening another
                // page after this one.
                if (mdDisposable != null) {
                    mdDisposable.dispose();

                }
                daoSession = ((BaseApplication)getApplication()).getDaoSession();
                tokenBean = daoSession.getTokenBeanDao().load(0L);
                if (tokenBean == null) {
                    Router.create("llxg://page/LoginActivity").open(AdvertiseActivity.this);
                    finish();
                } else {
                    Router.create("llxg://page/MainActivity").open(AdvertiseActivity.this);
                    finish();
                }

            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check guards the next one: a null list, an empty list, a null last entry
                // and a null jump URL all leave the tap ignored, and the line below also ignores
                // an empty URL.
                if (advertiseBean.getData()!=null&&advertiseBean.getData().size()>0&&advertiseBean.getData().get(advertiseBean.getData().size()-1) != null&&advertiseBean.getData().get(advertiseBean.getData().size()-1).getJumpUrl()!=null) {
                    if (!advertiseBean.getData().get(advertiseBean.getData().size()-1).getJumpUrl().equals("")) {
                        if (mdDisposable != null) {
                            mdDisposable.dispose();
                        }
                        // The jump URL is encoded so that its own query characters stay inside the
                        // url parameter.
                        Router.create("llxg://page/BannerDeltailsActivity?url=" + Uri.encode(advertiseBean.getData().get(advertiseBean.getData().size()-1).getJumpUrl())+"&title="+"广告").open(AdvertiseActivity.this);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a still-running ticker from updating views or navigating after the
        // activity is destroyed.
        if (mdDisposable!=null){
            mdDisposable.dispose();
        }
        daoSession = null;
        tokenBean = null;

    }
}
