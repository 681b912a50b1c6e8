// Stand-in for the ad SDK's UnifiedVivoRewardVideoAd: no ad server or video behind it. Like the
// SDK it answers a load or a show later, posted to the main looper: a load makes one ad ready,
// a show uses it up (shown, reward verified, closed) or, with none ready, reports a video error.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready = false;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        Log.d("Ads", "loadAd " + params.getPositionId());
        handler.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public void showAd(Activity activity) {
        Log.d("Ads", "showAd " + params.getPositionId());
        handler.post(() -> {
            if (!ready) {
                if (mediaListener != null) {
                    mediaListener.onVideoError(new VivoAdError(402, "没有可展示的广告"));
                }
                return;
            }
            ready = false;
            // A successful show here never calls the media listener, whereas the SDK reports video
            // start and completion through it during playback.
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
