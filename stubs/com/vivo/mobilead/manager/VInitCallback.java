// Stand-in for the ad SDK's VInitCallback: the init callback, with the SDK's own spelling.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
