/*
 * Reads what reached Unity and the channel SDK from Robolectric's captured log. It also builds
 * recording listeners for any interface with java.lang.reflect.Proxy.
 */
package com.dravolin.mse;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the hosts see in tests: the lines logged under a tag (the stand-ins log what reaches Unity
 * under "Unity" and what reaches the channel SDK under "Sdk"), and listeners that record calls.
 */
public class Hosts {
    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    public static String lastLog(String tag) {
        List<String> lines = logs(tag);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    /** The line that callUnity(method, code, data) makes the Unity stand-in log. */
    public static String unity(String method, int code, String... data) {
        // For example, unity("OnChannelPayResult", 1, "未支付") gives
        // MseSDKManager.OnChannelPayResult {"code":1,"data":["未支付"]}. No escaping is added, so it
        // matches only arguments free of quotes and backslashes.
        return "MseSDKManager." + method + " {\"code\":" + code + ",\"data\":[\"" + String.join("\",\"", data) + "\"]}";
    }

    /** A listener of the given interface that adds each call, as name and arguments, to calls. */
    public static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call onLoad(0, msg) is recorded as onLoad[0, msg]. A no-argument method gets null
            // args, so onComplete is recorded as just onComplete.
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args).toString()));
            // Returning null works only for methods with a void or object result; a primitive
            // result would make the proxy throw NullPointerException.
            return null;
        }));
    }
}
