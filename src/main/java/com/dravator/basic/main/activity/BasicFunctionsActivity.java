/*
 * Runs the app in a reduced basic-functions mode. On setup it turns that mode's flag on, themes an
 * exit bar, and resolves one channel alias. It then shows that channel's news fragment in
 * frame_layout. Tapping the exit icon or text asks for confirmation, and confirming clears the
 * flag and routes to the splash screen with a fade-out. The theme color is used for the exit bar
 * and the status bar, and on each resume for the two static refresh-header colors.
 */
package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.ChannelDefaultData;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorHexUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonAlertDialog;
import com.dravator.basic.main.guide.GuideNavCallback;

import java.util.List;

@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends BaseActivity {

    /**
     * Both exit views call this, and it builds a fresh dialog each time. The cancel and
     * text-confirm handlers are empty, so only the positive button changes any state.
     */
    private void showExitDialog() {
        new CommonAlertDialog.Builder(activity).setTitle(getString(R.string.app_tip))
                .setMessage(getString(R.string.close_basic_functions_tips))
                .setPositiveText(getString(R.string.confirm))
                .setNegativeText(getString(R.string.cancel))
                .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // The flag is cleared before navigating, so the mode is already off when
                        // the splash screen starts.
                        FeatureSwitch.setFirstBasicFunction(BasicFunctionsActivity.this, false);
                        ARouter.getInstance()
                                .build("/main/SplashActivity")
                                .withTransition(0, R.anim.fade_out)
                                .navigation(BasicFunctionsActivity.this, new GuideNavCallback(BasicFunctionsActivity.this));
                    }

                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onTextConfirm(String text) {

                    }
                })
                .build()
                .showDialog();
    }

    @Override
    protected void initView2() {
        // The flag is set to true on every setup of this screen. Only the dialog's positive button
        // sets it back to false.
        FeatureSwitch.setFirstBasicFunction(this, true);
        ImageView ivExit = findViewById(R.id.iv_exit);
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        ivExit.setImageResource(R.drawable.ic_close_white);
        TextView tvExit = (TextView) findViewById(R.id.tv_exit);
        tvExit.setTextColor(Color.WHITE);
        LinearLayout exitLayout = findViewById(R.id.ll_exit);
        exitLayout.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());

        ChannelBean channelBean = new ChannelBean();
        // 依次取已保存的频道、顶部默认频道、首个底部栏的首个频道
        String alias = FeatureSwitch.getDefaultTag();
        if (TextUtils.isEmpty(alias)) {
            TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
            if (null != topNewsInfo) {
                if (null != topNewsInfo.getDefaultChannel()){
                    ChannelDefaultData info = topNewsInfo.getDefaultChannel();
                    if (info != null){
                        alias = info.getDefaultCode();
                    }
                }
            }
        }
        // This second fallback runs only when both the saved tag and the top default code are
        // empty. It reads the first channel of the first foot list entry.
        if (TextUtils.isEmpty(alias)) {
            List<FootListBean> footListBean = AppThemeInstance.getInstance().getAppTheme().getFootList();
            if (null != footListBean && !footListBean.isEmpty()) {
                List<ChannelBean> list = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0).getChannelList();
                if (null != list && !list.isEmpty()) {
                    alias = list.get(0).getAlias();
                }
            }
        }
        // Channel type 1 and source inner are fixed, so only the alias differs between runs.
        channelBean.setChannelType(1);
        channelBean.setSourceType("inner");
        channelBean.setAlias(alias);
        channelBean.setJsonPath(String.format("https://cms.example/json/channel/" +
                "%s/list.json", alias));
        channelBean.setCarouselJsonPath(String.format("https://cms.example/json/" +
                "carousel/%s.carouseljson", alias));
        channelBean.setStyleCardJsonPath(String.format("https://cms.example/json/" +
                "styleCard/%s.styleCardjson", alias));
        channelBean.setVersionPath(String.format("https://cms.example/json/channel/" +
                "%s/channelversion.channeljson", alias));

        Bundle bundle = new Bundle();
        // The same channelBean goes to getNewsPostcard and also into the fragment's bundle under
        // the key channel.
        bundle.putParcelable("channel", channelBean);
        Fragment fragment = (Fragment) ChannelFragmentFactory.getNewsPostcard(channelBean)
                .with(bundle)
                .navigation();
        switchFragment(R.id.frame_layout, fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One chained assignment gives both static header colors the theme color. It runs on every
        // resume, so they hold the current theme color whenever this screen comes back to the
        // front.
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_functions;
    }

    @Override
    protected String getStatusBarColorHex() {
        // The status bar uses the theme color converted to a hex string.
        return ColorHexUtils.colorToHex(AppThemeInstance.getInstance().getThemeColorRes());
    }
}
