// Stand-in for the channel SDK's IPlugin: the interface of the plug-ins the SDK calls.
package com.ymhyvivo.plugin;

public interface IPlugin {
    void callPlugin(Object... args);
}
