/*
 * Tests ChannelAds loading and showing reward ads. The ad SDK answers by posting to the main
 * looper, so each test idles the looper before reading the recorded callbacks.
 */
package com.dravolin.mse.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravolin.mse.Hosts;
import com.dravolin.mse.MsePlayerActivity;
import com.dravolin.mse.XAppAdSdkCallbacker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdsTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback as name plus arguments, such as onLoad[0, 加载成功].
     */
    private final XAppAdSdkCallbacker callbacks = Hosts.recorder(XAppAdSdkCallbacker.class, calls);

    @Before
    public void startGame() {
        Robolectric.buildActivity(MsePlayerActivity.class).setup();
        // Ads only load after init; ChannelBridgeTest shows that init leaves
        // ChannelAds.isInitSuccess true.
        ChannelBridge.init();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdShowsToTheEnd() {
        ChannelAds.loadAds("Heal", callbacks);
        idle();
        ChannelAds.showAds("Heal", callbacks);
        idle();

        assertEquals(List.of("onLoad[0, 加载成功]", "onShow[0, 展示成功]", "onComplete", "onClose"), calls);
    }

    @Test
    public void loadRejectsAnUnknownSceneAndAnyBeforeInit() {
        ChannelAds.loadAds("Nowhere", callbacks);
        ChannelAds.isInitSuccess = false;
        // Both rejections come back at once, with no idle, as onLoad with code 1.
        ChannelAds.loadAds("Heal", callbacks);

        assertEquals(List.of("onLoad[1, 没有缓存广告场景]", "onLoad[1, 广告尚未初始化]"), calls);
    }

    @Test
    public void secondLoadWhileOneIsPendingIsRejected() {
        List<String> secondCalls = new ArrayList<>();
        ChannelAds.loadAds("Revive", callbacks);
        // Sent before idling, so the first load is still pending; only the first listener later
        // hears success.
        ChannelAds.loadAds("Revive", Hosts.recorder(XAppAdSdkCallbacker.class, secondCalls));
        idle();

        assertEquals(List.of("onLoad[1, 正在加载广告]"), secondCalls);
        assertEquals(List.of("onLoad[0, 加载成功]"), calls);
    }

    @Test
    public void showWithNoAdLoadedFailsAndReleasesThePlayFlag() {
        ChannelAds.showAds("Buff", callbacks);
        idle();
        // The second show gets the same "no ad" answer rather than a busy one, which shows the
        // first failure cleared the play flag.
        ChannelAds.showAds("Buff", callbacks);
        idle();

        assertEquals(List.of("onShow[1, 没有可展示的广告]", "onShow[1, 没有可展示的广告]"), calls);
    }
}
