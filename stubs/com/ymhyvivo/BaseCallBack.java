// Stand-in for the channel SDK's BaseCallBack: the callback of its extended functions.
package com.ymhyvivo;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
