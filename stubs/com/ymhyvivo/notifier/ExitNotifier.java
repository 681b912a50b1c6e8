// Stand-in for the channel SDK's ExitNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
