/*
 * Customizes the home title bar for another variant of the main screen. Before the bar is built,
 * any top-nav entry whose tool type is personal is changed to outlink, so setupTitleBar sees
 * outlink. The bar then gets a themed background and a widened left slot that calls
 * NewsRouter.openIntegralDetail and shows an animated GIF. A right slot opens a popup and rotates
 * its icon while the popup is showing. The search box gets a card background and fixed text.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ThemeBackgroundHelper;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.NTHHomeToolbarPop;

import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

@Route(path = "/main/MainNTHFragment")
public class MainNTHFragment extends MainFragment {

    private NTHHomeToolbarPop toolbarPop;

    private void onLeftNavClick(View view) {
        NewsRouter.openIntegralDetail(context);
    }

    private void onRightNavClick(View view) {
        // The icon turns 45 degrees before the popup shows, and the dismiss listener turns it back
        // to 0.
        customTitleBar.ivNavTopRight1.animate().rotation(45);
        // The popup is built on the first tap and reused afterwards, so its settings and dismiss
        // listener are applied only once.
        if (toolbarPop == null) {
            toolbarPop = new NTHHomeToolbarPop(context);
            toolbarPop.setBackPressEnable(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    customTitleBar.ivNavTopRight1.animate().rotation(0);
                }
            });
        }
        toolbarPop.showPopupWindow(customTitleBar.ivNavTopRight1);
    }

    @Override
    protected void initTitleBar() {
        // Edits the theme's nav list in place, before setupTitleBar reads it. footPosition must be
        // a valid index into the foot list.
        List<NavListBean> navListBeans = appTheme.getFootList().get(footPosition).getTopNav().getNavList();
        if (navListBeans != null) {
            for (NavListBean navListBean : navListBeans) {
                // Null entries are skipped, and the comparison is made on the enum name strings.
                if (navListBean != null && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navListBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        ThemeBackgroundHelper.applyBackground(customTitleBar.flCustomContainer, appTheme, footPosition);
        customTitleBar.setupTitleBar(appTheme, footPosition, this::onTitleBarClick);
        // The widths are given in dp and converted to pixels. The same params object is edited and
        // then set back on the view so the new width takes effect.
        ViewGroup.LayoutParams layoutParams = customTitleBar.rlyNavTopLeft1.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(45);
        customTitleBar.rlyNavTopLeft1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopLeft1.setOnClickListener(this::onLeftNavClick);
        // The resource is first fetched to a file. On success it is loaded again as a GIF into the
        // left icon. Both callbacks return false, so Glide's normal handling continues, and a
        // failure leaves the icon as setupTitleBar set it.
        Glide.with(context).downloadOnly().load(ColorUtils2.getResourceId(context, "icon_hz_lfl")).listener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Glide.with((Context) context).asGif().load(resource).into(customTitleBar.ivNavTopLeft1);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }
        }).preload();

        layoutParams = customTitleBar.rlyNavTopRight1.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(38);
        customTitleBar.rlyNavTopRight1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopRight1.setOnClickListener(this::onRightNavClick);

        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        // Replaces the text that setupTitleBar put in the search box with this fixed string.
        customTitleBar.searchNavTopMiddle.setText("输入你想找的资讯试试");
    }

}
