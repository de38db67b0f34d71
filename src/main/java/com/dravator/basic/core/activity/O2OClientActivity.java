/*
 * Shows a web page inside a toolbar layout. The title comes from the optional page info extra, and
 * the web view is built in code and placed in the layout's frame. The back key walks the page's
 * history before it leaves the screen.
 */
package com.dravator.basic.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.databinding.ActivityO2oClientBinding;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.module_uar.bean.param.PageInfoBean;

/**
 * The in-app client of the points mall and O2O shop (PlatformNavigator, JsBridge): the page under
 * KEY_O2O_URL in a web view, with the title of its page_info.
 */
@Route(path = "/core/activity/O2OClientActivity")
public class O2OClientActivity extends AppCompatActivity {

    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityO2oClientBinding binding = ActivityO2oClientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PageInfoBean pageInfo = getIntent().getParcelableExtra("page_info");
        if (pageInfo != null) {
            binding.tvTitle.setText(pageInfo.getTitle());
        }
        // The left button goes through the web history, like the back key. The right button closes
        // the screen at once.
        binding.leftBtn.setOnClickListener(v -> onBackPressed());
        binding.rightBtn.setOnClickListener(v -> finish());
        webView = new X5WebView(this);
        binding.frameLayout.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("KEY_O2O_URL"));
    }

    @Override
    public void onBackPressed() {
        // The field is null until onCreate builds the view. After that, the page history decides
        // whether back stays in the page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
