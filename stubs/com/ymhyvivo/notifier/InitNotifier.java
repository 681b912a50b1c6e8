// Stand-in for the channel SDK's InitNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
