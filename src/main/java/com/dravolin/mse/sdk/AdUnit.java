/*
 * Wraps one rewarded-video ad for a single placement. createAd builds the SDK ad object once, and
 * loadAd and playAd start a load or a show. The SDK listeners report back through whichever
 * XAppAdSdkCallbacker was last stored for loading or for playing. In onLoad and onShow, code 0
 * means success and 1 means failure. The isInLoad and isInPlay flags reject overlapping calls:
 * each is set when a call is accepted and is cleared only from an SDK callback.
 */
package com.dravolin.mse.sdk;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.dravolin.mse.XAppAdSdkCallbacker;

class AdUnit {
    /**
     * Stays null until createAd runs. While it is null, loadAd and playAd answer with code 1 and
     * do nothing else.
     */
    public UnifiedVivoRewardVideoAd ad;

    public String placementId;

    /**
     * Replaced on every accepted loadAd. The listener reads the field when the SDK calls back, so
     * the result goes to the most recently stored callback, not necessarily the one that started
     * the request.
     */
    public XAppAdSdkCallbacker loadCallbacker;
    /**
     * Receives show, click, reward, close and video-error events for the latest accepted playAd.
     */
    public XAppAdSdkCallbacker playCallbacker;

    /**
     * Cleared only in onAdReady and onAdFailed. If the SDK never calls either one, every later
     * loadAd is refused with code 1.
     */
    public boolean isInLoad = false;
    /**
     * Cleared only in onAdClose and onVideoError, so a show that ends some other way keeps further
     * playAd calls blocked.
     */
    public boolean isInPlay = false;

    public void createAd(String placementId) {
        // Later calls keep the first ad and placement; the new placementId argument is ignored.
        if(this.ad != null) {
            return;
        }

        this.placementId = placementId;

        AdParams adParams = new AdParams.Builder(placementId).build();
        // The ad is bound to ChannelAds.activity, so ChannelAds.init must already have stored an
        // activity, or the SDK receives null.
        this.ad = new UnifiedVivoRewardVideoAd(ChannelAds.activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                isInLoad = false;

                if(loadCallbacker != null) {
                    loadCallbacker.onLoad(0, "加载成功");
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                isInLoad = false;

                if(loadCallbacker != null) {
                    loadCallbacker.onLoad(1, vivoAdError.getMsg());
                }
            }

            @Override
            public void onAdClick() {
                if(playCallbacker != null) {
                    playCallbacker.onClick();
                }
            }

            @Override
            public void onAdShow() {
                if(playCallbacker != null) {
                    playCallbacker.onShow(0, "展示成功");
                }
            }

            @Override
            public void onAdClose() {
                isInPlay = false;

                if(playCallbacker != null) {
                    playCallbacker.onClose();
                }
            }

            // The SDK's reward confirmation is what reaches the caller as onComplete; closing
            // without it only produces onClose.
            @Override
            public void onRewardVerify() {
                if(playCallbacker != null) {
                    playCallbacker.onComplete();
                }
            }
        });

        this.ad.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompletion() {

            }

            // A playback error is reported as a failed show (onShow with code 1), even if
            // onShow(0) was already sent for the same play.
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                isInPlay = false;

                if(playCallbacker != null) {
                    playCallbacker.onShow(1, vivoAdError.getMsg());
                }
            }

            @Override
            public void onVideoCached() {

            }
        });
    }

    public void loadAd(XAppAdSdkCallbacker cb) {
        // The busy check comes before the null check, so an in-flight load is reported even when
        // the ad object is null.
        if(this.isInLoad == true) {
            if(cb != null) {
                cb.onLoad(1, "正在加载广告");
            }

            return;
        }

        if(this.ad == null) {
            if(cb != null) {
                cb.onLoad(1, "无广告对象");
            }

            return;
        }

        // The flag and callback are stored before loadAd, so a listener that fires during the call
        // already sees the new callback and can clear the flag.
        this.isInLoad = true;
        this.loadCallbacker = cb;

        this.ad.loadAd();
    }

    public void playAd(XAppAdSdkCallbacker cb) {
        if(this.isInPlay == true) {
            if(cb != null) {
                cb.onShow(1, "正在播放广告");
            }

            return;
        }

        if(this.ad == null) {
            if(cb != null) {
                cb.onShow(1, "无广告对象");
            }

            return;
        }

        // Same ordering as loadAd: the state is in place before showAd can trigger any listener.
        this.isInPlay = true;
        this.playCallbacker = cb;

        this.ad.showAd(ChannelAds.activity);
    }
}
