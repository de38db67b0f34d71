// Stand-in for DCloud uniMP's DCUniMPJSCallback: answers a mini program's event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
