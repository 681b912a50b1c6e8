/*
 * Runs the start-up path once and prints each message sent to Unity. The messages are read from
 * the "Unity" log that UnitySendMessage writes in tests.
 */
package com.dravolin.mse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravolin.mse.sdk.ChannelBridge;
import com.dravolin.mse.sdk.SplashActivity;
import com.ymhyvivo.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its hosts would and prints what reaches Unity. Android's part: the splash,
 * then the activity it starts. The Unity game's part at its start: init, then log in.
 * Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the looper's clock past the splash delay, so the splash starts the player activity
        // and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        // Starts the player activity from the very intent the splash sent, as Android would.
        Robolectric.buildActivity(MsePlayerActivity.class, shadowOf(splash).getNextStartedActivity()).setup();

        ChannelBridge.init();
        ChannelBridge.logIn(0);

        for (String message : Hosts.logs("Unity")) {
            System.out.println("Unity <- " + message);
        }
    }
}
