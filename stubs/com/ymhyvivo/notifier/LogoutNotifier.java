// Stand-in for the channel SDK's LogoutNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
