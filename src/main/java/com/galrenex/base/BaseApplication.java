package com.galrenex.base;

import android.app.Application;
import android.content.Context;

import com.galrenex.greendao.DaoMaster;
import com.galrenex.greendao.DaoSession;
import com.galrenex.router.RouterRuleCreator;
import com.garrotra.nonview.router.Router;

/**
 * The app's Application: registers the route table and opens the local database the screens share.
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
    }

    public static Context getApplication() {
        return application;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
