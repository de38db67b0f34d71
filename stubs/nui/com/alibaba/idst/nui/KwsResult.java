// Stand-in for Alibaba NUI's KwsResult: a wake-word result.
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
