/*
 * Shows a swipeable guide for the current theme, or goes straight to the main screen when the
 * theme has none. onCreate first records a first-install flag under a key that includes the app
 * version name. It then maps each theme guide image path to a drawable named "nav" plus the file's
 * base name. If at least one drawable resolves, those resource ids feed a GuidePagerAdapter in
 * full-screen mode; otherwise navigateToMain runs.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;


@Route(path = "/main/GuideActivity")
public class GuideActivity extends Activity {

    private static final String navPrefix = "nav";

    /**
     * Returns the text between the last "/" and the last "." of the path. For example,
     * "theme/guide/page1.png" gives "page1". The result is null for an empty path, a path with no
     * "/", or a path whose last "." comes before its last "/", including one with no "." at all.
     */
    private String getFileNameWithoutExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {return null;}
        int length = filePath.length();
        int start = filePath.lastIndexOf("/") + 1;
        int end = filePath.lastIndexOf(".");
        if (start < 1) {
            return null;
        }
        if (end > length) {
            return null;
        }
        if (start > end) {
            return null;
        }
        return filePath.substring(start, end);
    }

    /**
     * Opens the "/main/main" route with a fade transition, and GuideNavCallback receives the
     * navigation result.
     */
    private void navigateToMain() {
        ARouter.getInstance().build("/main/main")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(this, new GuideNavCallback(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The key joins "FIRST_INSTALL" with the version name, so each new version gets its own
        // flag.
        SpUtils.putBoolean(this, "FIRST_INSTALL" + AppContextUtils.getVersionName(this), true);
        List<String> navThemeImgs = AppThemeInstance.getInstance().getGuidePageImg();
        List<Integer> navIds = new ArrayList<>();
        // Collect guide drawables named "nav" + image file name; stop at the first missing one
        for (String navThemeImg : navThemeImgs) {
            String name = getFileNameWithoutExtension(navThemeImg);
            int resId = ColorUtils2.getResourceId(this, navPrefix + name);
            // A resource id of 0 ends the scan, so only the unbroken run of matches from the start
            // of the list is shown.
            if (resId == 0) {break;}
            navIds.add(resId);
        }
        if (navIds.isEmpty()) {
            // Posting to the view pager runs navigation on a later pass of the main thread, after
            // onCreate has returned.
            viewPager.postDelayed(this::navigateToMain, 50);
        } else {
            StatusBarUtils.makeActivityStatusBarTransparent(this);
            StatusBarUtils.hideNavigationBar(this);
            // Converts the ids to the Integer[] that GuidePagerAdapter takes.
            Integer[] guides = navIds.toArray(new Integer[0]);
            viewPager.setAdapter(new GuidePagerAdapter(this, guides));
        }
    }

}
