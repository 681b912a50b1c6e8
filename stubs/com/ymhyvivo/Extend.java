// Stand-in for the channel SDK's Extend: a channel type that a test may set, and the functions
// 105 (real-name state of the signed-in account) and 107 (switch to another guest account).
package com.ymhyvivo;

import android.app.Activity;
import android.util.Log;

import com.ymhyvivo.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    private static final Extend instance = new Extend();

    private int channelType = 17;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    /** For tests only. */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public boolean isFunctionSupported(int type) {
        return type == 105 || type == 107;
    }

    public void callFunction(Activity activity, int type) {
        Log.d("Sdk", "callFunction " + type);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int type, BaseCallBack callBack) {
        UserInfo userInfo = User.getInstance().getUserInfo();
        if (type == 105 && userInfo != null) {
            // Guest accounts count as verified adults.
            try {
                callBack.onSuccess(new JSONObject().put("uid", userInfo.getUID()).put("age", 18)
                        .put("realName", true).put("resumeGame", true).put("other", ""));
            } catch (JSONException e) {
                callBack.onFailed(e.getMessage());
            }
        } else if (type == 107) {
            UserInfo next = User.getInstance().signInGuest();
            callBack.onSuccess(next);
            Platform.getInstance().getSwitchAccountNotifier().onSuccess(next);
        } else {
            callBack.onFailed(type);
        }
    }

    public void uploadNode(Activity activity, String key, String value) {
        Log.d("Sdk", "uploadNode " + key + " " + value);
    }
}
