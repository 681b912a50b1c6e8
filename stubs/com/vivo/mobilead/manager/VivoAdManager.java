// Stand-in for the ad SDK's VivoAdManager: no ad server behind it; init succeeds at once.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        Log.d("Ads", "init " + config.getMediaId());
        callback.suceess();
    }
}
