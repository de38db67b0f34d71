/*
 * Provides a base activity that styles the status and navigation bars, inflates the subclass
 * layout (wrapped in a SolemnFrameLayout when blue mode is on), registers with EventBus and the
 * application's activity list, binds ButterKnife views, and builds a presenter by reflection
 * before calling initView2. onResume schedules the float window 100 ms later through a weakly held
 * runnable, while onPause (when enabled) and onDestroy remove it. The static lastBackgroundTime is
 * stamped in onStop by the last tracked activity and shared by every instance, so onResume can
 * post an ActivityTimeoutEvent after more than 30 seconds away. It also wraps runtime permission
 * requests, fragment replace and switch, and soft keyboard toggling.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BackPressHandler;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.floatView.FloatWindowManager;
import com.dravator.basic.core.widget.solemn.SolemnFrameLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import app.common.AppConstants;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ActivityTimeoutEvent;

/**
 * T is the presenter type; startPresenter casts whatever the reflected constructor builds to T, so
 * the found constructor must produce that type.
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt
        implements Application.ActivityLifecycleCallbacks {
    protected Context context;
    protected Activity activity;
    protected T presenter;
    /**
     * Paging defaults for subclasses; nothing in this class reads or changes them.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected View rootView;
    /**
     * Set by replaceFragment and switchFragment; switchFragment hides it before showing the next
     * fragment.
     */
    protected Fragment currentFragment;
    /**
     * Stamped at the very start of onCreate, before the window style and super.onCreate run.
     */
    public long enterTime;

    private Unbinder unbinder;

    /**
     * Static, so one value is shared by all instances; 0 means no stamp, and any instance's
     * onDestroy resets it to 0.
     */
    private static long lastBackgroundTime;
    private FloatWindowManager floatWindow;
    /**
     * The same runnable instance must be used for postDelayed and removeCallbacks, or
     * closeFloatWindow cannot cancel a pending show.
     */
    private final Runnable floatWindowTask = new ActivityWeakRunnable(this);

    /**
     * Defaults to the global ImmersiveHelper switch; a page can override it to opt in or out.
     */
    protected boolean shouldUseImmersive() {
        return ImmersiveHelper.getInstance().isEnabled();
    }

    /**
     * Holds the activity weakly so a delayed post still queued on the view does not keep the
     * activity reachable.
     */
    private static class ActivityWeakRunnable implements Runnable {
        private final WeakReference<BaseActivity<?>> activityRef;

        public ActivityWeakRunnable(BaseActivity<?> activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            BaseActivity<?> activity = activityRef.get();
            // If the activity was collected before the delay ran out, nothing is shown.
            if (activity != null) {
                activity.refreshFloatWindow();
            }
        }
    }

    /* ---------- create ---------- */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 获取启动时间
        enterTime = System.currentTimeMillis();

        // 设置窗口样式
        setWindowStyle();

        // setWindowStyle runs before this call and before setContentView, so window feature
        // requests in an override come early enough to take effect.
        super.onCreate(savedInstanceState);

        context = this;
        activity = this;

        // Adds this to the application's activity list; isTopActivity, onResume and onStop rely on
        // it, and onDestroy removes the entry.
        BaseApplication.instance().addActivity(this);

        // 设置状态栏颜色
        if (isTransparentStatusBar()) {
            StatusBarUtils.makeActivityStatusBarTransparent(this);
        } else {
            // No hex override uses the default color resource; otherwise the hex string is parsed
            // by ColorUtils2.
            if (TextUtils.isEmpty(getStatusBarColorHex())) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
            } else {
                StatusBarUtils.setStatusBarColor(this, ColorUtils2.parseColor(getStatusBarColorHex()));
            }
            // The bar style is chosen from the color read back from the window, so both default
            // and custom colors go through the same darkness check.
            if (ColorUtils2.isDark(StatusBarUtils.getStatusBarColor(this))) {
                StatusBarUtils.setDarkStatusBar(this);
            } else {
                StatusBarUtils.setLightStatusBar(this);
            }
        }

        // The navigation bar follows night mode regardless of which status bar branch ran above.
        if (ThemeUtils.getInstance().isNightMode()) {
            StatusBarUtils.clearLightNavigationBar(this);
        } else {
            StatusBarUtils.setLightNavigationBar(this);
        }

        // 隐藏ActionBar
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        if (shouldUseImmersive()) {
            applyImmersiveStatusBar();
        }
        // 设置根布局视图
        if (!hasCustomContentView()) {
            // Only when the base owns the content; if hasCustomContentView is true, rootView stays
            // null unless the subclass sets it, and the float window delay and cancel steps then
            // do nothing.
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);

            // Solemn mode draws the page grey through SolemnFrameLayout.
            if (AppThemeInstance.getInstance().isBlueMode()) {
                // rootView keeps pointing at the inflated layout, not the wrapper, so float window
                // callbacks post onto the inner view.
                SolemnFrameLayout solemn = new SolemnFrameLayout(context);
                solemn.addView(rootView);
                setContentView(solemn);
            } else {
                setContentView(rootView);
            }
        }
        // Created after the content view; refreshFloatWindow uses it without a null check, while
        // closeFloatWindow checks for null.
        floatWindow = new FloatWindowManager();

        // The isRegistered check avoids EventBus rejecting a second registration; onMessageEvent
        // gives this class the subscriber method EventBus requires.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binding must follow setContentView so the annotated views exist; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // The presenter is built before initView2 so subclasses can use it there; if reflection
        // fails it stays null.
        startPresenter();
        initView2();
    }

    @Keep
    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                Logger.error("BaseActivity reflect constructor error");
                return;
            }
            // The reflected constructor is called with (context, this activity), so it must accept
            // exactly those two arguments. Any exception is only printed; if start throws,
            // presenter is already assigned.
            presenter = (T) constructor.newInstance(context, this);

            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ---------- focus ---------- */

    /**
     * 判断是否是栈顶Activity
     *
     * @return result
     */
    public boolean isTopActivity() {
        // Compares class names, so any instance of the same class on top counts as true.
        return BaseApplication.instance().isTop(getClass().getName());
    }

    /* ---------- back ---------- */
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A BackPressHandler gets the first chance to consume the press; a subclass can also block
        // it by returning false from isBackPressed.
        if (!BackPressHandler.isHandled(this) && isBackPressed()) {
            super.onBackPressed();
        }
    }

    public void setWindowStyle() {

    }

    /* ---------- destroy ---------- */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only if isEventBus still returns true, so an override must return the same
        // value throughout the lifecycle.
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 关闭浮层
        closeFloatWindow();

        unbinder.unbind();

        // Resets shared static state whenever any activity is destroyed, not only the last one.
        AppConstants.emptyString = "";
        ClickUtils.reset();

        BaseApplication.instance().removeActivity(this);
        // Clearing the stamp means the next resume posts no timeout event unless needsTimeoutCheck
        // is true, in which case it posts at once.
        lastBackgroundTime = 0;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on is cleared here only when the float window feature is enabled for this
        // page.
        if (isFloatWindowEnabled()) {
            clearKeepScreenOn();
            closeFloatWindow();
        }
    }

    /**
     * 判断权限集合
     * permissions 权限数组
     *
     * @return true-表示权限已全部申请
     */
    public boolean hasPermission(String... permissions) {
        // Null or empty input gives false; otherwise it returns false on the first permission
        // whose check equals -1 (denied), using the application context.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(AppContextUtils.getContext(), permission) == -1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 申请授权
     *
     * @param permissions 请求的权限
     */
    public void checkPermission(String... permissions) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, permissions);
        checkPermission(list);
    }

    /* ---------- permission ---------- */
    public void checkPermission(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // Below Android M there are no runtime permissions, so the request counts as granted
        // immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGranted();
            return;
        }
        List<String> temp = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                temp.add(permission);
            }
        }
        // Only the still-denied permissions are requested, with code 1001; the answer arrives in
        // onRequestPermissionsResult. If none are missing, onGranted runs right away.
        if (temp.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(temp.toArray(new String[temp.size()]), 1001);
            }
        } else {
            onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, triggers neither callback.
        // The request code is not checked, so every result reaching this activity is handled.
        // Example: CAMERA granted and RECORD_AUDIO denied gives onDenied with [RECORD_AUDIO].
        if (grantResults.length > 0) {
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permission = permissions[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    temp.add(permission);
                }
            }
            if (temp.isEmpty()) {
                onGranted();
            } else {
                onDenied(temp);
            }
        }
    }

    /**
     * Hook called when every requested permission is held.
     */
    public void onGranted() {
    }

    /**
     * Hook given only the permissions that were refused.
     */
    public void onDenied(List<String> permissions) {
    }

    /* ---------- event bus ---------- */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        // no op
    }

    /**
     * Return false to skip EventBus registration in onCreate.
     */
    public boolean isEventBus() {
        return true;
    }

    /* ---------- resume ---------- */

    @Override
    protected void onResume() {
        super.onResume();
        showFloatWindowDelay();
        // Only the activity at the end of the application list runs the check. With
        // needsTimeoutCheck true it fires on a zero stamp or after more than 30000 ms; otherwise
        // only after a real stamp. Example: stop at 100000, resume at 131000 gives 31000, so the
        // event posts and the stamp becomes 131000, which blocks a repeat on a quick next resume.
        if (BaseApplication.instance().getActivityLast() == this) {
            if (needsTimeoutCheck()) {
                if (lastBackgroundTime == 0 || System.currentTimeMillis() - lastBackgroundTime > 30000) {
                    lastBackgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new ActivityTimeoutEvent());
                }
            } else {
                if (lastBackgroundTime != 0 && System.currentTimeMillis() - lastBackgroundTime > 30000) {
                    lastBackgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new ActivityTimeoutEvent());
                }
            }
        }
    }

    protected boolean needsTimeoutCheck() {
        // 默认为 false，只有需要检查时才在特定页面重写此方法并返回 true
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (BaseApplication.instance().getActivityLast() == this) {
            // Stamps the moment the last tracked activity goes to the background, read by
            // onResume.
            lastBackgroundTime = System.currentTimeMillis();
        }

    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * activity生命周期
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /* ---------- layout ---------- */
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after views are bound and the presenter is started.
     */
    protected abstract void initView2();

    /**
     * Null or empty selects the default color resource in onCreate.
     */
    protected String getStatusBarColorHex() {
        return null;
    }

    /**
     * True makes the status bar transparent and skips both the color and the icon style logic.
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * True makes onCreate skip inflation and setContentView, leaving both to the subclass.
     */
    protected boolean hasCustomContentView() {
        return false;
    }

    public void hideTitleBar(boolean hideTitle) {
    }

    protected void replaceFragment(int contentLayoutId, Fragment fragment) {
        try {
            if (null != fragment && !isFinishing()) {
                currentFragment = fragment;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // commitAllowingStateLoss lets the commit run after state is saved, at the cost of
                // the change being lost if the activity is restored.
                transaction.replace(contentLayoutId, fragment);//移除当前显示的Fragment，并添加transaction 中的Fragment
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    protected void switchFragment(int contentLayoutId, Fragment fragment) {
        try {
            if (null != fragment && !isFinishing()) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Fragments already added are only shown again and the previous one is hidden, not
                // removed, so its view and state stay alive.
                if (fragment.isAdded()) {
                    if (null != currentFragment) {
                        transaction.hide(currentFragment).show(fragment);
                    } else {
                        transaction.show(fragment);
                    }

                } else {
                    if (null != currentFragment) {
                        transaction.hide(currentFragment).add(contentLayoutId, fragment);
                    } else {
                        transaction.add(contentLayoutId, fragment);
                    }
                }
                currentFragment = fragment;
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    protected void applyImmersiveStatusBar() {
        ImmersiveHelper.getInstance().apply(getWindow());
    }

    protected void applyImmersiveStatusBar(Window window) {
        ImmersiveHelper.getInstance().apply(window);
    }

    protected boolean isFloatWindowEnabled() {
        return true;
    }

    protected void refreshFloatWindow() {
        // Keeps the screen on only if showInActivity produced a float view.
        floatWindow.showInActivity(this);
        applyKeepScreenOn();
    }

    private void applyKeepScreenOn() {
        if (floatWindow.getFloatView() == null) return;
        keepScreenOn();
    }

    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void closeFloatWindow() {
        if (rootView != null) {
            rootView.removeCallbacks(floatWindowTask);
        }
        if (floatWindow != null) {
            floatWindow.removeFloatView();
        }
    }

    public void showFloatWindowDelay() {
        if (rootView != null && isFloatWindowEnabled()) {
            // Posted on rootView with a 100 ms delay; closeFloatWindow removes the same runnable
            // if the page leaves first.
            rootView.postDelayed(floatWindowTask, 100);
        }
    }

    protected void toggleSoftInput(boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // With no focused view the keyboard is force-toggled; hiding only happens when some
            // view has focus, since the window token comes from it.
            if (getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMethodManager.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void reserved() {
    }

    public void showShareButton(boolean isShow) {
    }

    public void updateShareData(ShareInfo info) {
    }

    public void showStopBackDialog(String sutitle, String msg, String str) {
    }

}
