// Stand-in for SmoothRefreshLayout's RefreshingListenerAdapter: an OnRefreshListener doing nothing by default.
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {
    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
