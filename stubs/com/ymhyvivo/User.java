// Stand-in for the channel SDK's User: signs in guest accounts with no server behind them, and
// hands reported role data to the qkfx plug-in as the SDK does with its plug-ins.
package com.ymhyvivo;

import android.app.Activity;
import android.util.Log;

import com.qk.plugin.qkfx.SetGameRolePlugin;
import com.ymhyvivo.entity.GameRoleInfo;
import com.ymhyvivo.entity.UserInfo;
import com.ymhyvivo.plugin.IPlugin;

public class User {
    private static final User instance = new User();

    private final IPlugin rolePlugin = new SetGameRolePlugin();
    private int guestCount = 0;
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Platform.getInstance().getLoginNotifier().onSuccess(signInGuest());
    }

    public void logout(Activity activity) {
        userInfo = null;
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        Log.d("Sdk", "setGameRoleInfo " + role.getGameRoleID() + " level " + role.getGameUserLevel() + " create " + isCreateRole);
        rolePlugin.callPlugin(activity, role);
    }

    /** Signs in a new guest account, which replaces the signed-in one. */
    UserInfo signInGuest() {
        guestCount++;
        userInfo = new UserInfo();
        userInfo.setUID("guest" + guestCount);
        userInfo.setUserName("Guest " + guestCount);
        userInfo.setToken("token-guest" + guestCount);
        userInfo.setPlatformUid("p-guest" + guestCount);
        userInfo.setPlatformUsername("guest" + guestCount + "@channel");
        userInfo.setChannelToken("channel-token-guest" + guestCount);
        return userInfo;
    }
}
