// Stand-in for the channel SDK's LoginNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

import com.ymhyvivo.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String code, String message);
    void onCancel();
}
