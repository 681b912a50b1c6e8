// Stand-in for the channel SDK's Sdk: init and exit answer their notifiers' success at once, and
// each lifecycle call logs one line under tag "Sdk".
package com.ymhyvivo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("Sdk", "init " + productCode);
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        Log.d("Sdk", "exit");
        Platform.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d("Sdk", "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d("Sdk", "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d("Sdk", "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d("Sdk", "onResume");
    }

    public void onPause(Activity activity) {
        Log.d("Sdk", "onPause");
    }

    public void onStop(Activity activity) {
        Log.d("Sdk", "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d("Sdk", "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d("Sdk", "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("Sdk", "onActivityResult " + requestCode + " " + resultCode);
    }
}
