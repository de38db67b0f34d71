package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravator.xinhuasdk.base.delegate.ActivityDelegate;
import com.dravator.xinhuasdk.widget.EmptyLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the SDK's layout-id screens. onCreate reads the bundle (the saved state, else the
 * intent's extras) through initBundle, which may refuse and so finish the screen; then it lays out
 * getLayoutId() under an empty layout, binds the views and runs setupStatusBar, initWidget and
 * initData in that order.
 */
public abstract class HBaseActivity extends AppCompatActivity implements ActivityDelegate {
    protected EmptyLayout emptyLayout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (!initBundle(bundle)) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        getLayoutInflater().inflate(getLayoutId(), root, true);
        emptyLayout = new EmptyLayout(this, null);
        root.addView(emptyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        unbinder = ButterKnife.bind(this);
        setupStatusBar();
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    protected abstract int getLayoutId();

    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void setupStatusBar() {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }
}
