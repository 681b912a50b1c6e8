/*
 * Drives ChannelBridge and checks its effects through the last line logged under "Unity" (results
 * sent with callUnity) or under "Sdk" (calls reaching the channel). Each test starts from a
 * created MsePlayerActivity and an initialised bridge. Singletons such as Extend and Payment are
 * shared, so tests that change them put them back in finally blocks.
 */
package com.dravolin.mse.sdk;

import static com.dravolin.mse.Hosts.lastLog;
import static com.dravolin.mse.Hosts.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;

import com.dravolin.mse.MsePlayerActivity;
import com.ymhyvivo.Extend;
import com.ymhyvivo.Payment;
import com.ymhyvivo.User;
import com.ymhyvivo.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ChannelBridgeTest {
    private MsePlayerActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(MsePlayerActivity.class).setup().get();
        ChannelBridge.init();
    }

    private void assertGameEnded() {
        assertTrue(activity.isFinishing());
        // Under Robolectric, killProcess is only recorded, so the test keeps running after the
        // game ends.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static String loginResult(UserInfo user) {
        // The six login fields in the order the bridge sends them: uid, user name and token, then
        // platform uid, platform user name and channel token.
        return unity("OnChannelLoginResult", 0, user.getUID(), user.getUserName(), user.getToken(),
                user.getPlatformUid(), user.getPlatformUsername(), user.getChannelToken());
    }

    @Test
    public void initNamesTheChannelFromItsTypeAndStartsAds() {
        // Paired by index: type 15 should name XiaoMi, 23 OPPO and 17 Vivo, and any other type,
        // such as 3, the default.
        int[] types = {15, 23, 17, 3};
        String[] channels = {"XiaoMi", "OPPO", "Vivo", "default"};
        try {
            for (int i = 0; i < types.length; i++) {
                Extend.getInstance().setChannelType(types[i]);
                ChannelBridge.init();
                assertEquals(unity("OnChannelInitResult", 0, "初始化成功"), lastLog("Unity"));
                assertEquals(channels[i], ChannelBridge.getChannel());
                assertEquals(types[i], ChannelBridge.getChannelId());
            }
        } finally {
            // 17 is Extend's starting value, and restoring it keeps later tests on the same
            // channel.
            Extend.getInstance().setChannelType(17);
        }
        assertTrue(ChannelAds.isInitSuccess);
    }

    @Test
    public void logInSendsTheAccountsSixFields() {
        ChannelBridge.logIn(0);

        assertEquals(loginResult(User.getInstance().getUserInfo()), lastLog("Unity"));
        assertTrue(ChannelBridge.isLogIn());
        assertTrue(ChannelBridge.isBind());
    }

    @Test
    public void realNameSendsTheAccountsState() {
        ChannelBridge.logIn(0);
        ChannelBridge.realName();

        // The values "18", "true" and "true" are the age, real-name and resume flags that Extend's
        // function 105 reports for a signed-in guest.
        assertEquals(unity("OnChannelRealNameResult", 0, User.getInstance().getUserInfo().getUID(), "18", "true", "true"),
                lastLog("Unity"));
    }

    @Test
    public void logoutEndsTheGameAndLeavesNobodyForRealName() {
        ChannelBridge.logIn(0);
        ChannelBridge.logout();

        assertFalse(ChannelBridge.isLogIn());
        assertGameEnded();
        // After logout the real-name query fails, and the bridge answers code 1.
        ChannelBridge.realName();
        assertEquals(unity("OnChannelRealNameResult", 1, "实名失败"), lastLog("Unity"));
    }

    @Test
    public void exitEndsTheGame() {
        assertFalse(ChannelBridge.isShowExitDialog());
        ChannelBridge.exit();

        assertGameEnded();
    }

    @Test
    public void payAnswersUnpaidUnlessPaid() {
        ChannelBridge.pay("order-1", "gems", 600, "Gems", "60 gems", 2, "role-1", 3);
        assertEquals(unity("OnChannelPayResult", 1, "未支付"), lastLog("Unity"));
        // The amount 600 is logged as 6.0, that is, divided by 100. The last argument 3 appears as
        // price 3.0, and the count 2 as x2.
        assertEquals("pay order-1 Gems x2 amount 6.0 price 3.0 role role-1", lastLog("Sdk"));

        Payment.getInstance().setPaid(true);
        try {
            ChannelBridge.pay("order-2", "gems", 600, "Gems", "60 gems", 1, "role-1", 3);
        } finally {
            Payment.getInstance().setPaid(false);
        }
        // A paid order answers code 0 with the game's order id followed by two further fields from
        // the channel's answer.
        assertEquals(unity("OnChannelPayResult", 0, "order-2", "额外参数", "sdk-order-2"), lastLog("Unity"));
    }

    @Test
    public void switchAccountSendsTheNewAccount() {
        ChannelBridge.logIn(0);
        UserInfo before = User.getInstance().getUserInfo();
        // The uid differs afterwards, so the bridge moved to a newly signed-in account and
        // reported it as a login result.
        ChannelBridge.switchAccount();

        UserInfo after = User.getInstance().getUserInfo();
        assertNotEquals(before.getUID(), after.getUID());
        assertEquals(loginResult(after), lastLog("Unity"));
    }

    @Test
    public void submitHandsTheRoleToTheChannel() {
        ChannelBridge.submit(true, "role-7", 12);

        assertEquals("setGameRoleInfo role-7 level 12 create true", lastLog("Sdk"));
    }

    @Test
    public void roleCreatedAfterTheStopTimeIsBlockedUntilTheGameEnds() {
        // Fails early if the app lacks a style named qk_game_style_loading, since getIdentifier
        // returns 0 for a missing resource.
        assertNotEquals(0, activity.getResources().getIdentifier("qk_game_style_loading", "style", activity.getPackageName()));
        ChannelBridge.logIn(0);
        UserInfo user = User.getInstance().getUserInfo();
        user.setStopCreateRole(true);
        user.setStopCreateTime("1234567890");

        ChannelBridge.submit(false, "role-1", 1);
        // Stop time 1234567890 gives no dialog, while 1234567889 below shows one. So this
        // account's role counts as created after the second value but not after the first.
        assertNull(ShadowDialog.getLatestDialog());

        user.setStopCreateTime("1234567889");
        ChannelBridge.submit(false, "role-1", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // 10004 is the exit button that AlertDialogLayout adds; clicking it must close the dialog
        // and end the game.
        dialog.findViewById(10004).performClick();
        assertFalse(dialog.isShowing());
        assertGameEnded();
    }

    @Test
    public void statisticsAndFunctionsReachTheChannel() {
        ChannelBridge.track("level", "5");
        assertEquals("uploadNode level 5", lastLog("Sdk"));

        assertTrue(ChannelBridge.isFunctionSupported(105));
        assertFalse(ChannelBridge.isFunctionSupported(1));
        ChannelBridge.callFunction(105);
        assertEquals("callFunction 105", lastLog("Sdk"));
    }
}
