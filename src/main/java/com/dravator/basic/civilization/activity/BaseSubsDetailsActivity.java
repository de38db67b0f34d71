/*
 * Shows a details screen. When the base class calls initView2, it injects the routed BaseListBean,
 * shows a back button and title, builds a fragment through ARouter with that bean and places it in
 * fl_content. The back button only finishes the activity.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

@Route(path = "/civilization/baseSubsDetailsActivity")
public class BaseSubsDetailsActivity extends BaseActivity {


    /**
     * The launching route must put the bean under this key, and the injector reads the same
     * string.
     */
    public static final String DETAILS_RESULT = "details_result";

    @BindView(R.id.left_btn)
    ImageButton leftBtn;//返回按钮

    @BindView(R.id.title_tv)
    TextView tvTitle;

    @Autowired(name = DETAILS_RESULT)
    BaseListBean detailResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_subs_details;
    }

    @Override
    protected void initView2() {


        // Must run before the fragment is built, or detailResult is still null when it is handed
        // on.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(AppContextUtils.getString(R.string.detail));
        // The fragment receives the bean under "detail_result", a different key from the
        // activity's own DETAILS_RESULT.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/civilization/BaseSubsDetailsFragment").withParcelable("detail_result", detailResult).navigation();
        switchFragment(R.id.fl_content, fragment);
    }



    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
