// Stand-in for LRecyclerView's ILoadMoreFooter: the load-more footer.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();

    void setNetworkErrorViewClickListener(OnNetWorkErrorListener listener);
}
