/*
 * Serves as the game's Android activity on top of UnityPlayerActivity. On creation it registers
 * itself with MseSDKManager, whose exitGame later finishes it, and hands itself to ChannelBridge
 * and MseGoogleAssetDelivery. Every other override runs the superclass step first. It then calls
 * the same event on each listener in MseSDKManager's shared static list, in the order they were
 * added, so listeners always see the activity already in its new state. Creation itself is not
 * forwarded, because the callback interface has no such event.
 */
package com.dravolin.mse;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dravolin.mse.sdk.ChannelBridge;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: joins MseSDKManager and the channel bridge on create and passes each
 * activity event to every listener added through MseSDKManager.addLifeEventListener.
 */
public class MsePlayerActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The latest created instance replaces any earlier one, and MseSDKManager.exitGame
        // finishes whichever was set last.
        MseSDKManager.setActivity(this);
        ChannelBridge.initActivity(this);
        MseGoogleAssetDelivery.init(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The enhanced for over an ArrayList throws ConcurrentModificationException if a listener
        // adds another listener while it is being called, so listeners must not register from
        // inside a callback.
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is static and never emptied, so listeners outlive this instance and also
        // receive the events of the next activity created.
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Listeners get the same Bundle after the superclass has saved into it, so a key they put
        // under an existing name overwrites the saved value.
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onBackpressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, as AppTest passes, and reaches listeners unchanged.
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (MseLifeCallback listener : MseSDKManager.lifeEventListeners) listener.onConfigurationChanged(newConfig);
    }
}
