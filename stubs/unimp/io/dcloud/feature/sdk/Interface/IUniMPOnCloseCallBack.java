// Stand-in for DCloud uniMP's IUniMPOnCloseCallBack: a mini program closed.
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {
    void onClose(String appid);
}
