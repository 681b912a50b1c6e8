/*
 * Connects the game to the channel SDK. initActivity stores the activity and forwards its
 * lifecycle to the SDK, and init registers result notifiers and then starts the SDK. The remaining
 * static methods post login, pay, role, tracking and exit requests to the UI thread. Results do
 * not come back from those methods: they arrive in the notifiers set up by register, which pass
 * them to Unity through MseSDKManager.callUnity with 0 for success and 1 for failure. Channel init
 * success also starts ChannelAds, and initActivity must run before any method that posts to
 * activity.
 */
package com.dravolin.mse.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dravolin.mse.MseLifeCallback;
import com.dravolin.mse.MseSDKManager;
import com.ymhyvivo.BaseCallBack;
import com.ymhyvivo.Extend;
import com.ymhyvivo.Payment;
import com.ymhyvivo.Platform;
import com.ymhyvivo.Sdk;
import com.ymhyvivo.User;
import com.ymhyvivo.entity.GameRoleInfo;
import com.ymhyvivo.entity.OrderInfo;
import com.ymhyvivo.entity.UserInfo;
import com.ymhyvivo.notifier.ExitNotifier;
import com.ymhyvivo.notifier.InitNotifier;
import com.ymhyvivo.notifier.LoginNotifier;
import com.ymhyvivo.notifier.LogoutNotifier;
import com.ymhyvivo.notifier.PayNotifier;
import com.ymhyvivo.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelBridge {

    /**
     * Passed to the SDK's init together with productKey.
     */
    private static String productCode = "YOUR_PRODUCT_CODE";
    private static String productKey = "YOUR_PRODUCT_KEY";
    private static int REQUESTCODE = 1001;

    /**
     * Set by the init notifier; no method here checks it before calling the SDK.
     */
    public static boolean _isInitSuccess = false;
    /**
     * Set true only by a successful login; failure, cancel and logout set it back to false.
     */
    public static boolean isLogin = false;
    /**
     * Every request method posts to this activity's UI thread, so a null value here makes those
     * calls throw.
     */
    public static Activity activity;
    /**
     * Passed to ChannelAds.init when channel init succeeds.
     */
    public static Application application;

    /**
     * Read from the SDK on init success; it stays 0 until then.
     */
    private static int channelId;
    /**
     * Stays "default" until init succeeds and the channel type is mapped.
     */
    private static String channel = "default";

    /**
     * Lifecycle events reach the SDK through the listener registered here. Each one uses the
     * static activity, which means the most recently stored one.
     */
    public static void initActivity(Activity _activity) {
        activity = _activity;
        Sdk.getInstance().onCreate(activity);

        MseSDKManager.addLifeEventListener(new MseLifeCallback() {
            @Override
            public void onNewIntent(Intent intent) {
                Sdk.getInstance().onNewIntent(intent);
            }

            @Override
            public void onDestroy() {
                Sdk.getInstance().onDestroy(activity);
            }

            @Override
            public void onPause() {
                Sdk.getInstance().onPause(activity);
            }

            @Override
            public void onResume() {
                Sdk.getInstance().onResume(activity);
            }

            @Override
            public void onStart() {
                Sdk.getInstance().onStart(activity);
            }

            @Override
            public void onRestart() {
                Sdk.getInstance().onRestart(activity);
            }

            @Override
            public void onStop() {
                Sdk.getInstance().onStop(activity);
            }

            // Events with empty bodies are not passed on to the SDK.
            @Override
            public void onTerminateApplication() {

            }

            @Override
            public void onSaveInstanceState(Bundle bundle) {

            }

            @Override
            public void onBackpressed() {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {

            }

            @Override
            public void onUnityStart() {

            }
        });
    }

    public static int getChannelId() {
        return channelId;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * 渠道初始化
     */

    public static void init() {

        // Notifiers are registered before the SDK starts, so the init result and later events have
        // a receiver when they fire.
        register();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called on the UI thread. The result arrives in the InitNotifier set by register,
                // not as a return value.
                Sdk.getInstance().init(activity, productCode, productKey);
            }
        });
    }


    /**
     * Installs one notifier per SDK event type. Each notifier updates the static flags and
     * forwards the outcome to Unity under a fixed method name.
     */
    private static void register() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                _isInitSuccess = true;
                channelId = Extend.getInstance().getChannelType();
                // For example, channel type 17 sets the third named channel string. Any type other
                // than 15, 23 or 17 leaves channel as "default".
                switch (channelId) {
                    case 15:
                        channel = "XiaoMi";
                        break;
                    case 23:
                        channel = "OPPO";
                        break;
                    case 17:
                        channel = "Vivo";
                        break;
                    default:
                        channel = "default";
                        break;
                }
                // Unity is told about init success before ad init starts; ChannelAds finishes on
                // its own later with no separate report here.
                MseSDKManager.callUnity("OnChannelInitResult", 0, new String[]{"初始化成功"});
                // Ad init happens only on this path, so ads stay unavailable if channel init
                // fails.
                ChannelAds.init(application, ChannelBridge.activity);
            }

            @Override
            public void onFailed(String code, String message) {
                _isInitSuccess = false;
                MseSDKManager.callUnity("OnChannelInitResult", 1, new String[]{"初始化失败"});
            }
        });

        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                isLogin = true;
                Log.d("--LogIn--", "onLogin: true" + "UID:" + userInfo.getUID() + "UserName:" + userInfo.getUserName() + "PlatformUid:" + userInfo.getPlatformUid() + "PlatformUsername:" + userInfo.getPlatformUsername());
                // Six strings in fixed order: UID, user name, token, platform UID, platform user
                // name, channel token. The Unity side has to read them by position.
                MseSDKManager.callUnity("OnChannelLoginResult", 0, new String[]{userInfo.getUID(), userInfo.getUserName(), userInfo.getToken(), userInfo.getPlatformUid(), userInfo.getPlatformUsername(), userInfo.getChannelToken()});
            }

            @Override
            public void onFailed(String code, String message) {
                isLogin = false;
                Log.d("--LogIn--", "onLogin: false");
                // On failure and on cancel Unity gets a single message string; the SDK's code and
                // message are not passed on.
                MseSDKManager.callUnity("OnChannelLoginResult", 1, new String[]{"登录失败"});
            }

            @Override
            public void onCancel() {
                isLogin = false;
                Log.d("--LogIn--", "onLogin: false");
                MseSDKManager.callUnity("OnChannelLoginResult", 1, new String[]{"取消登录"});
            }
        });


        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // A successful logout also ends the game through MseSDKManager.exitGame. A failed
                // logout is ignored.
                isLogin = false;
                MseSDKManager.exitGame();
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The new account reaches Unity as a login does.
                Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
            }

            // Switch failure and cancel leave isLogin unchanged and send nothing to Unity.
            @Override
            public void onFailed(String code, String message) {

            }

            @Override
            public void onCancel() {

            }
        });


        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String arg0, String arg1, String arg2) {
                // The SDK arguments are reordered as arg1, arg2, arg0 in the array sent to Unity.
                MseSDKManager.callUnity("OnChannelPayResult", 0, new String[]{arg1, arg2, arg0});
            }

            @Override
            public void onFailed(String arg0, String arg1, String arg2) {
                // Only the second SDK argument is forwarded on failure, and the cancel path below
                // sends a fixed message instead of its argument.
                MseSDKManager.callUnity("OnChannelPayResult", 1, new String[]{arg1});
            }

            @Override
            public void onCancel(String arg0) {
                MseSDKManager.callUnity("OnChannelPayResult", 1, new String[]{"取消支付"});
            }
        });


        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Exit confirmation ends the game; a failed exit is ignored.
                MseSDKManager.exitGame();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * 渠道登陆
     */
    public static void logIn(int type) {
        // Only starts the SDK login; the result reaches Unity through the login notifier.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(activity);
            }
        });

    }

    /**
     * 渠道绑定
     */
    public static void loginBind() {

    }

    /**
     * Runs the SDK function with code 105 only when the SDK reports it as supported. If it is not
     * supported, Unity receives no result.
     */
    public static void realName() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105,
                            new BaseCallBack() {
                                @Override
                                public void onSuccess(Object... args) {
                                    // An empty or null args array sends nothing to Unity.
                                    if (args != null && args.length > 0) {
                                        JSONObject msg = (JSONObject) args[0];
                                        Log.d("json", "==========" + msg.toString());
                                        try {
                                            String uid = msg.getString("uid");
                                            int age = msg.getInt("age");
                                            boolean isRealName = msg.getBoolean("realName");
                                            boolean isResumeGame = msg.getBoolean("resumeGame");
                                            // The value is not used, but a missing "other" key
                                            // makes getString throw JSONException, so the whole
                                            // result is reported as failed.
                                            msg.getString("other");
                                            Log.d("--RealName--", "realName: true");
                                            // Sends uid, age as a decimal string and the two flags
                                            // as "true" or "false", in that order.
                                            MseSDKManager.callUnity("OnChannelRealNameResult", 0, new String[]{uid, String.valueOf(age), String.valueOf(isRealName), String.valueOf(isResumeGame)});
                                        } catch (JSONException e) {
                                            Log.d("--RealName--", "realName: false");
                                            MseSDKManager.callUnity("OnChannelRealNameResult", 1, new String[]{"解析失败"});
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(Object... args) {
                                    Log.d("--RealName--", "realName: false");
                                    MseSDKManager.callUnity("OnChannelRealNameResult", 1, new String[]{"实名失败"});
                                }
                            });
                }
            }
        });
    }

    /**
     * 渠道查询是否登陆
     */
    public static boolean isLogIn() {
        // Reflects only the last login, login-failure or logout notification; the SDK is not
        // queried.
        return isLogin;
    }

    /**
     * 渠道查询是否绑定
     */
    public static boolean isBind() {
        // Returns the same login flag as isLogIn.
        return isLogin;
    }

    /**
     * 游戏支付
     */
    public static void pay(final String orderId, final String itemId, final double money, final String itemName, final String itemDescription, final int itemCount, final String roleId, final int roleLevel) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the role name, ID and level come from the caller; roleId fills both name
                // and ID, and every other field is a fixed value.
                GameRoleInfo game = new GameRoleInfo();
                // 角色所属的服务器的ID
                game.setServerID("1");
                // 角色所属的服务器名称
                game.setServerName("默认服务器");
                // 角色名
                game.setGameRoleName(roleId);
                // 角色Id
                game.setGameRoleID(roleId);
                // 角色创建时间
                game.setRoleCreateTime("1473141432");
                // 角色的等级
                game.setGameUserLevel(String.valueOf(roleLevel));
                // 角色的VIP等级
                game.setVipLevel("0");
                // 游戏币余额
                game.setGameBalance("1000");
                // 现在没有传入值，直接使用的这个
                game.setPartyName("默认公会");

                // Amount is money / 100, e.g. money 600 gives 6.0; the unit price is that amount
                // divided by itemCount. itemCount goes to setCount unchanged.
                OrderInfo order = new OrderInfo();
                // 下单时，生成的贵方这次支付的订单号
                order.setCpOrderID(orderId);
                // 购买的商品名称
                order.setGoodsName(itemName);
                // 购买的商品数量
                order.setCount(itemCount);
                // 人民币的金额,单位为 元
                order.setAmount(money / 100);

                // 商品编号
                order.setGoodsID(itemId);
                // 商品描述
                order.setGoodsDesc(itemDescription);
                // 商品的单价
                order.setPrice(money / 100 / itemCount);

                // A fixed extras string goes with every order.
                order.setExtrasParams("额外参数");

                // The result arrives in the PayNotifier and is forwarded to Unity from there.
                Payment.getInstance().pay(activity, order, game);
            }
        });
    }


    /**
     * 渠道切换账号
     */
    public static void switchAccount() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Function 107 runs only when supported. Both callbacks are empty: the new
                // account reaches Unity through the switch-account notifier.
                if (Extend.getInstance().isFunctionSupported(107)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(
                            activity, 107,
                            new BaseCallBack() {

                                @Override
                                public void onSuccess(Object... args) {
                                }

                                @Override
                                public void onFailed(Object... args) {
                                }
                            });
                }
            }
        });
    }

    /**
     * 渠道登出
     */
    public static void logout() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result arrives in the LogoutNotifier, which calls exitGame on success.
                User.getInstance().logout(activity);
            }
        });
    }


    /**
     * 渠道自定义退出对话框
     */
    public static boolean isShowExitDialog() {
        // Runs on the caller's thread rather than being posted to the UI thread.
        return Platform.getInstance().isShowExitDialog();
    }


    /**
     * 渠道退出
     */
    public static void exit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Game shutdown happens only when the ExitNotifier reports success.
                Sdk.getInstance().exit(activity);
            }
        });
    }

    /**
     * 渠道提交角色数据
     */
    public static void submit(boolean isCreateRole, String roleId, int roleLevel) {
        // The isCreateRole flag is passed through to the SDK unchanged; the role fields apart from
        // name, ID and level are fixed values.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameRoleInfo game = new GameRoleInfo();
                // 角色所属的服务器的ID
                game.setServerID("1");
                // 角色所属的服务器名称
                game.setServerName("默认服务器");
                // 角色角色名字
                game.setGameRoleName(roleId);
                // 角色id
                game.setGameRoleID(roleId);
                // 游戏币余额
                game.setGameBalance("0");
                // 角色的VIP等级
                game.setVipLevel("0");
                // 角色等级
                game.setGameUserLevel(String.valueOf(roleLevel));
                // 角色所属的公会名称
                game.setPartyName("默认公会");
                // 角色的创建时间
                game.setRoleCreateTime("1234567890");
                // 其他字段，如果没有该类字段，可以不进行赋值处理
                // 角色所属的公会Id
                game.setPartyId("1100");
                // 角色性别
                game.setGameRoleGender("男");
                // 角色战力
                game.setGameRolePower("1000");
                // 角色所属公会战中的角色ID
                game.setPartyRoleId("0");
                // 角色所属公会战中的角色名称
                game.setPartyRoleName("帮主");
                // 角色职业ID
                game.setProfessionId("0");
                // 角色职业名称
                game.setProfession("默认");
                // 角色友好关系列表
                game.setFriendlist("无");

                User.getInstance().setGameRoleInfo(activity, game, isCreateRole);
            }
        });
    }


    /**
     * 渠道统计
     */
    public static void track(final String key, final String value) {
        // The key and value are uploaded unchanged on the UI thread; there is no callback or
        // result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Extend.getInstance().uploadNode(activity, key, value);
            }
        });
    }

    /**
     * 渠道查询功能是否可用
     */
    public static boolean isFunctionSupported(int type) {
        // Called directly on the caller's thread, unlike callFunction, which posts to the UI
        // thread.
        return Extend.getInstance().isFunctionSupported(type);
    }


    /**
     * 渠道调用功能
     */
    public static void callFunction(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No callback is given, so no result reaches Unity from this call.
                Extend.getInstance().callFunction(activity, type);
            }
        });
    }
}
