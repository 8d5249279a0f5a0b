package com.galrenex.base;

import android.app.Application;
import android.content.Context;

import com.galrenex.bean.TokenBean;
import com.galrenex.greendao.DaoMaster;
import com.galrenex.greendao.DaoSession;
import com.galrenex.router.RouterRuleCreator;
import com.galrenex.state.LoginState;
import com.garrotra.nonview.router.Router;

/**
 * The app's Application: registers the route table, opens the local database the screens share and
 * restores the stored login, so that every way into the app (the launcher, an opened push) finds it.
 */
public class BaseApplication extends Application {
    private static BaseApplication application;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Router.addRouteCreator(new RouterRuleCreator());
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "galrenex.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // The token row with key 0 is the last login; the screens read it from LoginState.
        TokenBean tokenBean = daoSession.getTokenBeanDao().load(0L);
        if (tokenBean != null) {
            LoginState.setTokenBean(tokenBean);
            LoginState.setIsLogin(true);
            LoginState.setIsTourist(tokenBean.getCompany_id() == -1);
        }
    }

    public static Context getApplication() {
        return application;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
