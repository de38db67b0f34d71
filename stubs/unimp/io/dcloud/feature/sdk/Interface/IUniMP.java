// Stand-in for DCloud uniMP's IUniMP: a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean isRuning();

    boolean closeUniMP();

    boolean showUniMP();

    boolean hideUniMP();

    boolean sendUniMPEvent(String event, Object data);
}
