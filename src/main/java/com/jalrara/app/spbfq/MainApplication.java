/*
 * Sets up process-wide state once at start. The utility library receives the application, and a
 * WeChat API object is created, registered under WX_APP_ID and kept for getIwxapi. The static
 * instance is set in onCreate and is null before it runs.
 */
package com.jalrara.app.spbfq;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MainApplication extends Application {
    /** The app's id at WeChat's open platform. */
    public static final String WX_APP_ID = "wx5a2f7c1d9e3b4a60";

    private static MainApplication instance;
    private IWXAPI iwxapi;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }
}
