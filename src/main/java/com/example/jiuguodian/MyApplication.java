/*
 * Sets up the screen adaptation and the IM kit once per process in onCreate, and makes the
 * instance available through getInstance.
 */
package com.example.jiuguodian;

import android.app.Application;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * The application: kept in a static for code that needs a Context without one at hand, and the
 * place where the screen adaptation and the IM kit are set up.
 */
public class MyApplication extends Application {

    /**
     * Tencent IM app id; 0 like the TRTC SDK_APP_ID of LivePlayActivity until a real one is set.
     */
    private static final int IM_SDK_APP_ID = 0;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before the SDKs are set up. getInstance returns null until this
        // line has run.
        instance = this;
        ScreenAdapterTools.init(this);
        TUIKit.init(this, IM_SDK_APP_ID);
    }
}
