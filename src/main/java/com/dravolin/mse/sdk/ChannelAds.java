/*
 * Holds the ad layer's static state. init starts the ad SDK once, and on success fills a fixed map
 * from scene names to placement IDs. loadAds and showAds check init success and the scene, fetch
 * or lazily create that scene's AdUnit through getAdUnit, and hand it the caller's callback. Each
 * rejection is reported with code 1 on that callback. Until init succeeds, every load or show is
 * refused, because the scene map is empty until then.
 */
package com.dravolin.mse.sdk;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.dravolin.mse.XAppAdSdkCallbacker;

import java.util.HashMap;

public class ChannelAds {
    /**
     * Read only when init builds the SDK config; changing it afterwards has no effect on a running
     * SDK.
     */
    public static boolean isDebug = false;
    /**
     * Overwritten on every init call, even when the SDK is already initialized; AdUnit uses it to
     * create and show ads.
     */
    public static Activity activity;
    public static Application application;
    /**
     * Set while SDK init is pending, so a second init call made before the callback returns
     * without starting another init.
     */
    public static boolean isInInit = false;
    public static boolean isInitSuccess = false;

    public static String appid = "YOUR_APP_ID";

    /**
     * Maps scene name to placement ID. It is filled only from the init success callback.
     */
    private static HashMap<String, String> adPlacementIdCache = new HashMap<>();
    /**
     * One AdUnit per scene, created on first use, so load and show for a scene share one ad object
     * and its busy flags.
     */
    private static HashMap<String, AdUnit> adsMap = new HashMap<>();

    public static void init(Application application, Activity activity) {
        // Both references are stored before the early returns, so a repeat call still updates the
        // activity that ads use.
        ChannelAds.application = application;
        ChannelAds.activity = activity;

        if(ChannelAds.isInitSuccess == true) {
            return;
        }

        if(ChannelAds.isInInit == true) {
            return;
        }

        ChannelAds.isInInit = true;

        // Every controller method returns the superclass default, so the SDK's own behavior
        // applies to each permission query.
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId("YOUR_MEDIA_ID").setDebug(ChannelAds.isDebug).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return super.isCanUseLocation();
            }

            @Override
            public VLocation getLocation() {
                return super.getLocation();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return super.isCanUsePhoneState();
            }

            @Override
            public String getImei() {
                return super.getImei();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return super.isCanPersonalRecommend();
            }

            @Override
            public boolean isCanUseImsi() {
                return super.isCanUseImsi();
            }

            @Override
            public boolean isCanUseApplist() {
                return super.isCanUseApplist();
            }
        }).build();

        // After failure both flags are false, so a later init call starts a fresh attempt.
        VivoAdManager.getInstance().init(ChannelAds.application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                ChannelAds.isInInit = false;
                ChannelAds.isInitSuccess = true;

                // Filling the scene map here ties ad availability to init success; loadAds and
                // showAds report a missing scene until then.
                initAdPlacementIdCache();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                ChannelAds.isInInit = false;
                ChannelAds.isInitSuccess = false;
            }
        });
    }

    /**
     * Checks in order: init done, scene known, unit available. The first check that fails is
     * reported through cb.onLoad with code 1, and the load result comes later from AdUnit.
     */
    public static void loadAds(String scene, XAppAdSdkCallbacker cb) {
        if(ChannelAds.isInitSuccess == false) {
            if(cb != null) {
                cb.onLoad(1, "广告尚未初始化");
            }

            return;
        }

        // This check duplicates the one in getAdUnit but gives its own message for an unknown
        // scene.
        if(adPlacementIdCache.containsKey(scene) == false) {
            if(cb != null) {
                cb.onLoad(1, "没有缓存广告场景");
            }

            return;
        }

        AdUnit unit = getAdUnit(scene);

        if(unit != null) {
            unit.loadAd(cb);
        } else {
            if(cb != null) {
                cb.onLoad(1, "获取不到广告场景单元");
            }

            return;
        }
    }

    /**
     * Mirrors loadAds but reports through onShow and calls playAd. It does not check here whether
     * a load finished first.
     */
    public static void showAds(String scene, XAppAdSdkCallbacker cb) {
        if(ChannelAds.isInitSuccess == false) {
            if(cb != null) {
                cb.onShow(1, "广告尚未初始化");
            }

            return;
        }

        if(adPlacementIdCache.containsKey(scene) == false) {
            if(cb != null) {
                cb.onShow(1, "没有缓存广告场景");
            }

            return;
        }

        AdUnit unit = getAdUnit(scene);

        if(unit != null) {
            unit.playAd(cb);
        } else {
            if(cb != null) {
                cb.onShow(1, "获取不到广告场景单元");
            }

            return;
        }
    }

    /**
     * A fixed list of scene-to-placement pairs; the scene strings are the keys callers must pass
     * to loadAds and showAds.
     */
    private static void initAdPlacementIdCache() {
        ChannelAds.AddAdPlacementIdCache("Event Roulette", "6e0ceade664f4181a90bd1e7a0e4796f");
        ChannelAds.AddAdPlacementIdCache("Event Fairy", "94dd9dd5a30d47ef98b6d7af30977ef8");
        ChannelAds.AddAdPlacementIdCache("Recovery Energy", "c6f3e8bebf6f42d08f84329665e99a28");
        ChannelAds.AddAdPlacementIdCache("Renew Skills", "1261e381ae104cf4a2ba67a5e16e2c35");
        ChannelAds.AddAdPlacementIdCache("Free Box", "54f0f844cdd54bf3a6d2bc442c4b9d57");
        ChannelAds.AddAdPlacementIdCache("Heal", "ed797f1e46334d0da3c457e8c20f1c25");
        ChannelAds.AddAdPlacementIdCache("Revive", "00cba93c7d75439191355ec8b8e9507b");
        ChannelAds.AddAdPlacementIdCache("Buff", "e7e874c8dab44530869fc8def63e723a");
        ChannelAds.AddAdPlacementIdCache("Endless Buff", "acc887a381d743ada6dbf270a2284972");
        ChannelAds.AddAdPlacementIdCache("Refresh Task", "297cd5990ddd4dbf865d25aa1ce66a9a");
    }

    /**
     * The first value for a key wins; a duplicate key is ignored instead of overwriting it.
     */
    private static void AddAdPlacementIdCache(String key, String value) {
        if(ChannelAds.adPlacementIdCache.containsKey(key) == true) {
            return;
        }

        ChannelAds.adPlacementIdCache.put(key, value);
    }

    /**
     * Returns null only when the scene has no placement ID. Otherwise it returns the cached unit,
     * creating one on first request.
     */
    private static AdUnit getAdUnit(String scene) {
        if(ChannelAds.adPlacementIdCache.containsKey(scene) == false) {
            return null;
        }

        if(ChannelAds.adsMap.containsKey(scene) == false) {
            AdUnit unit = new AdUnit();

            String placementId = ChannelAds.adPlacementIdCache.get(scene);
            // createAd runs before the unit is stored, so every unit in adsMap already has its SDK
            // ad object.
            unit.createAd(placementId);

            ChannelAds.adsMap.put(scene, unit);
        }

        return ChannelAds.adsMap.get(scene);
    }
}
