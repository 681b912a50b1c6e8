// Stand-in for the channel SDK's SwitchAccountNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

import com.ymhyvivo.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String code, String message);
    void onCancel();
}
