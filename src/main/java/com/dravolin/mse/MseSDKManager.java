/*
 * Holds static state shared by the application, MsePlayerActivity and the channel bridge: the
 * listener list that the activity forwards events to, and the current activity. callUnity is the
 * single path for results going back to the game. It packs a code and string arguments into one
 * JSON message.
 */
package com.dravolin.mse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.dravolin.mse.sdk.ChannelBridge;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Joins the application, the player activity and the channel bridge, and sends results to the
 * Unity object "MseSDKManager" as {"code":code,"data":[args...]}.
 */
public class MseSDKManager {
    /**
     * Duplicates are kept, so a listener added twice hears each event twice, and nothing removes
     * entries.
     */
    static final List<MseLifeCallback> lifeEventListeners = new ArrayList<>();
    private static Activity activity;

    public static void onAttachBaseContext(Application application, Context base) {
        // Nothing needs the base context before onCreate.
    }

    public static void onCreateApplication(Application application) {
        ChannelBridge.application = application;
    }

    public static void onTerminateApplication() {
        for (MseLifeCallback listener : lifeEventListeners) {
            listener.onTerminateApplication();
        }
    }

    static void setActivity(Activity activity) {
        MseSDKManager.activity = activity;
    }

    public static void addLifeEventListener(MseLifeCallback listener) {
        lifeEventListeners.add(listener);
    }

    /**
     * For example, callUnity("OnChannelPayResult", 1, new String[]{"未支付"}) sends
     * {"code":1,"data":["未支付"]} to method OnChannelPayResult. A null args array throws
     * NullPointerException from Arrays.asList, which the catch does not handle, so nothing is
     * sent.
     */
    public static void callUnity(String method, int code, String[] args) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", new JSONArray(Arrays.asList(args)));
        } catch (JSONException e) {
            Log.e("MseSDKManager", "callUnity " + method, e);
        }
        UnityPlayer.UnitySendMessage("MseSDKManager", method, json.toString());
    }

    /**
     * Finishes the player activity and ends the process.
     */
    public static void exitGame() {
        if (activity != null) {
            activity.finish();
        }
        // This runs even when no activity was ever set.
        Process.killProcess(Process.myPid());
    }
}
