package com.dravator.basic.me.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityExaminationBinding;

/**
 * 测评 (the me route group's /me/activity/ExaminationActivity), written from its binding
 * ActivityExaminationBinding: nothing in the tree opens it, its route has no extras and its
 * detail bean no fields, so it shows the member's head picture and leaves by its back arrow.
 */
@Route(path = "/me/activity/ExaminationActivity")
public class ExaminationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initView2() {
        ActivityExaminationBinding binding = ActivityExaminationBinding.bind(rootView);
        binding.ivBack.setOnClickListener(v -> finish());
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(user.getHeadimg())) {
            ImageLoader.loadCircle(ImageLoader.TYPE_CIRCLE, this, binding.ivUserLogo, user.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_user_default);
        }
    }
}
