/*
 * Keeps the display's size, density and system-bar heights in static fields and converts between
 * dp, sp and pixels from them. The static initializer fills most fields from the app context when
 * the class loads. refreshScreenSize reloads them and also sets maxScreenSize and both bar
 * heights, which initScreenMetrics does not touch. The width and height getters reload the metrics
 * when their value is still 0, and the conversions use whatever density was cached last.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dravator.basic.common.utils.AppContextUtils;

public class ScreenUtil {

    private static final String TAG = "Demo.ScreenUtil";

    private static double DIALOG_WIDTH_RATIO = 0.85; //dialog 宽度所占屏幕宽度百分比
    public static int screenWidth;
    public static int screenHeight;
    public static int minScreenSize;//screenWidth 与 screenHeight 的最小值
    /**
     * Set only by refreshScreenSize; it stays 0 until that has run.
     */
    public static int maxScreenSize;
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    public static int dialogWidth;

    /**
     * Set only by refreshScreenSize, as is navigationBarHeight; both stay 0 until then.
     */
    public static int statusBarHeight;

    public static int navigationBarHeight;

    static {
        // Runs once, on first use of the class; if the app context is still null, every field
        // stays 0.
        initScreenMetrics(AppContextUtils.getContext());
    }

    public static void refreshScreenSize(Context context) {
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        minScreenSize = screenWidth > screenHeight ? screenHeight : screenWidth;
        maxScreenSize = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);
        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }


    /**
     * Also stores the result in dialogWidth; for example a short side of 1080 gives 918.
     */
    public static int getDialogWidth() {
        //屏幕短边的指定比例
        dialogWidth = (int) (minScreenSize * DIALOG_WIDTH_RATIO);

        return dialogWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @return screenHeight
     */
    public static int getScreenHeight(){
        // A value of 0 means the metrics never loaded, for example because the context was null at
        // class load.
        if (screenHeight == 0){
            refreshScreenSize(AppContextUtils.getContext());
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     *
     * @return screenWidth
     */
    public static int getScreenWidth() {
        if (screenWidth == 0){
            refreshScreenSize(AppContextUtils.getContext());
        }
        return screenWidth;
    }

    /**
     * 获取虚拟按键栏高度
     *
     * @param context context
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's dimension resource rather than the bar on screen, and returns 0
        // when no such resource id exists.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Same lookup as for the navigation bar: the platform's status-bar dimension in pixels, or
        // 0 if it is not defined.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Loads the same metrics as refreshScreenSize but leaves maxScreenSize, statusBarHeight and
     * navigationBarHeight unchanged.
     */
    public static void initScreenMetrics(Context context) {
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        minScreenSize = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    public static int px2dp(float px) {
        // Rounds the same way as dp2px; for example 28 px at density 2.75 gives 10.18 + 0.5, which
        // becomes 10 dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * 切换虚拟按键栏: 为 true 时显示, 为 false 时以沉浸模式隐藏
     * @param activity activity
     * @param showNavigation showNavigation
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setFullScreen(@NonNull Activity activity, boolean showNavigation){
        Window window = activity.getWindow();
        setFullScreenFlags(window, showNavigation);
    }
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static void setFullScreenFlags(@NonNull Window window, boolean showNavigation){
        View decorView = window.getDecorView();
        int uiOptions;
        // Starts from the current flags so other visibility flags are kept; only the three
        // navigation-related flags change.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (showNavigation) {
            uiOptions = systemUiVisibility & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }else {
            // Sticky immersive mode lets a swipe show the bars for a moment before they hide
            // again.
            uiOptions = systemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    public static int sp2px(float sp){
        // scaledDensity includes the user's font scale, so the same sp yields more pixels when
        // larger text is chosen.
        return (int) (sp * scaledDensity + 0.5f);
    }
}
