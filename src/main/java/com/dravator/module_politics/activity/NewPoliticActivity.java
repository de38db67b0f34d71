/*
 * Shows the routed new-politic fragment inside fl_body under a title bar with a back button. The
 * title is taken from the "service_name" intent extra, or from a fixed string resource when that
 * extra is missing or empty. Tapping the left button closes the screen.
 */
package com.dravator.module_politics.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;

@Route(path = "/politics/NewPoliticActivity")
public class NewPoliticActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_politic;
    }

    private String serviceName;

    @Override
    protected void  initView2() {
        if(getIntent()!=null){
            serviceName = getIntent().getStringExtra("service_name");
        }
        leftBtn.setVisibility(View.VISIBLE);
        // Html.fromHtml interprets markup in the title; an absent or empty service_name falls back
        // to R.string.politic.
        tvTitle.setText(Html.fromHtml(TextUtils.isEmpty(serviceName)?getString(R.string.politic):serviceName));
        // The cast assumes the route resolves to a Fragment, which is then placed in the fl_body
        // container.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
        switchFragment(R.id.fl_body,fragment);

    }


    /**
     * The binding class calls this through its click listener; the id check lets more buttons
     * share the method later.
     */
    @OnClick(R.id.left_btn)
    public void click(View v){
        int id = v.getId();
        if(id == R.id.left_btn){
            finish();
        }
    }
}
