// Stand-in for the channel SDK's PayNotifier: the callback interface the SDK answers.
package com.ymhyvivo.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);
    void onFailed(String cpOrderId, String message, String extrasParams);
    void onCancel(String cpOrderId);
}
