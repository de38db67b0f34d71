// Stand-in for LRecyclerView's OnRefreshListener: called when the list is pulled to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
