/*
 * Extends the game's application class and forwards the create, terminate and attach-base-context
 * lifecycle events to MseSDKManager, each after the superclass handler has run.
 */
package com.dravolin.mse;

import android.content.Context;

import com.ymhyvivo.GameApplication;

public class MseApplication  extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MseSDKManager.onCreateApplication(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MseSDKManager.onTerminateApplication();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MseSDKManager.onAttachBaseContext(this, base);
    }
}
