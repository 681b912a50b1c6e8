/*
 * Checks under Robolectric how the app is wired together: the manifest's application and launcher,
 * and the splash handing over to MsePlayerActivity. It also covers termination reaching listeners,
 * activity events reaching the channel SDK's log, and MseGoogleAssetDelivery.loadAsset copying an
 * asset to a file.
 */
package com.dravolin.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dravolin.mse.sdk.ChannelBridge;
import com.dravolin.mse.sdk.SplashActivity;
import com.ymhyvivo.GameSplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherSplashStartsThePlayerActivityAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class that the manifest names, so this checks the
        // manifest points at MseApplication.
        assertTrue(app instanceof MseApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by the splash delay, so the task that
        // GameSplashActivity posted with postDelayed runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));

        assertEquals(MsePlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationReachesTheBridgeAndTerminateReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        // Passes only if creating the application handed it to ChannelBridge, which
        // MseSDKManager.onCreateApplication does.
        assertSame(app, ChannelBridge.application);

        List<String> calls = new ArrayList<>();
        MseSDKManager.addLifeEventListener(Hosts.recorder(MseLifeCallback.class, calls));
        app.onTerminate();

        // A no-argument call is recorded as its bare name, because the proxy receives null
        // arguments for it.
        assertEquals(List.of("onTerminateApplication"), calls);
    }

    @Test
    public void activityEventsReachTheChannelSdk() {
        ActivityController<MsePlayerActivity> controller = Robolectric.buildActivity(MsePlayerActivity.class).setup();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(1, 2, null);
        controller.pause().stop().destroy();

        // containsAll ignores order and extra lines, so only the presence of each event in the
        // "Sdk" log is checked.
        assertTrue(Hosts.logs("Sdk").containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult 1 2", "onDestroy")));
    }

    @Test
    public void loadAssetCopiesIntoNewFoldersAndRewritesAnExistingTarget() throws Exception {
        // Built first because MsePlayerActivity.onCreate calls MseGoogleAssetDelivery.init.
        Robolectric.buildActivity(MsePlayerActivity.class).setup();
        File target = new File(folder.getRoot(), "a/b/sample.txt");

        // Folders a and b do not exist yet under the temporary root, so loadAsset has to create
        // them.
        MseGoogleAssetDelivery.loadAsset("sample.txt", target.getPath());
        assertEquals("asset copied to disk\n", Files.readString(target.toPath()));

        // The longer old content checks that the rewrite truncates the file rather than
        // overwriting only its start.
        Files.writeString(target.toPath(), "an older and longer content that must not stay");
        MseGoogleAssetDelivery.loadAsset("sample.txt", target.getPath());
        assertEquals("asset copied to disk\n", Files.readString(target.toPath()));

        // An asset that does not exist leaves no file behind, not even the one written before.
        MseGoogleAssetDelivery.loadAsset("missing.txt", target.getPath());
        assertFalse(target.exists());
    }
}
