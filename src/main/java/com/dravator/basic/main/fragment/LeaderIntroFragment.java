/*
 * Shows a leader's introduction, passed in the arguments as an HTML string, inside the base
 * fragment's web view. newInstance stores the text under "KEY_INTRO" and initWidget reads it back.
 * initWidget then sets the web view up for static, non-zoomable display, puts an inline style
 * block in front of the text and loads it. Paragraph colour follows the night-mode flag at the
 * moment initWidget runs.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.main.R;

/**
 * description: 领导介绍
 */
public class LeaderIntroFragment extends BaseWebViewFragment {

    /**
     * HTML body read from the "KEY_INTRO" argument. It stays null when the fragment has no
     * arguments.
     */
    private String intro;

    public LeaderIntroFragment() {
        // Required empty public constructor
    }


    /**
     * Keeping the intro in the arguments bundle rather than a field lets Android restore it when
     * it recreates the fragment.
     */
    public static LeaderIntroFragment newInstance(String intro) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle args = new Bundle();
        args.putString("KEY_INTRO", intro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_leader_intro;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.login_register_bg));
        WebSettings webSettings = webView.getSettings();  //得到设置属性的类
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webSettings.setSupportZoom(false);//是否支持缩放交互
        webSettings.setUseWideViewPort(false);// 是否使用一个宽视口
        webSettings.setLoadWithOverviewMode(false);// 如果一个加载页面概览模式加载与视图的宽度。这个设置与页面的Viewport元标记设置
        webSettings.setLoadsImagesAutomatically(true); //加载图片
        webSettings.setDefaultTextEncodingName("UTF-8");//默认文本编码
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        if (getArguments() != null) {
            intro = getArguments().getString("KEY_INTRO", "");
        }
        // Every element gets 16px text with a 20px line height. Paragraphs are white in night mode
        // and black otherwise.
        String css = "<style>" +
                "* {" +
                "font-size:16px;" +
                "line-height:20px;" +
                "}" +
                "p {" +
                "color:" + (ThemeUtils.getInstance().isNightMode() ? "#ffffff" : "#000000") + ";" +
                "}" +
                "</style>";
        // A null or empty intro leaves the web view blank. The asset base URL lets relative
        // references in the HTML resolve against the app's assets.
        if (!TextUtils.isEmpty(intro)) {
            webView.loadDataWithBaseURL("file:///android_asset/", css + intro, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {

    }

}
