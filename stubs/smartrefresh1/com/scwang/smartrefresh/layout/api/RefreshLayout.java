// Stand-in for SmartRefreshLayout 1.x's RefreshLayout type: the 2.x layout (served) under the
// 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
