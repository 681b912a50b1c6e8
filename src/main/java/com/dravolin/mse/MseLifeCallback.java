/*
 * Declares the events a listener receives. MsePlayerActivity calls each activity event right after
 * its own superclass handling, so an implementation must define every method, even with empty
 * bodies.
 */
package com.dravolin.mse;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Listener for the player activity's and the application's lifecycle events, added through
 * MseSDKManager.addLifeEventListener.
 */
public interface MseLifeCallback {
    void onNewIntent(Intent intent);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onRestart();

    void onStop();

    /**
     * Not sent by the activity: MseSDKManager.onTerminateApplication calls it.
     */
    void onTerminateApplication();

    void onSaveInstanceState(Bundle bundle);

    void onBackpressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onWindowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration configuration);

    void onUnityStart();
}
