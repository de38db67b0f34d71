/*
 * Shows a web page whose URL comes from the "web_url" argument, with a progress bar that tracks
 * loading. initWidget finds the web view and then loads the URL, so the load always follows the
 * lookup; back closes the activity instead of walking web history.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.news.R;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String webUrl;

    private void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    protected void loadWebUrlFromArguments() {
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Runs ARouter injection on this fragment before the URL is read.
        ARouter.getInstance().inject(this);
        webView = rootView.findViewById(R.id.webView);
        loadWebUrlFromArguments();
    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);

        // Below 100 the bar shows the value, e.g. 70; from 100 on it hides.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
