// Stand-in for the Unity engine's UnityPlayer: not the engine, only the message call this project makes.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /** Logs the message under tag "Unity" where the engine would deliver it to the game object. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + " " + message);
    }
}
