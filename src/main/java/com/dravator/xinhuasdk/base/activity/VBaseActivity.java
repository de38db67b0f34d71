/*
 * Base activity that finds its ViewBinding by reflection from the subclass's generic type
 * argument. onCreate runs a fixed sequence: signature check, optional grayscale, swipe-back setup
 * and EventBus registration, then beforeBinding, inflateBinding, setBindingContent, ButterKnife,
 * the empty-view helper, initViews and initData. Subclasses customise the protected hooks rather
 * than onCreate. Fragment helpers remember currentFragment. The back key goes to fragments first,
 * then the back stack, then scrollToFinishActivity, and the swipe-back helper also serves
 * findViewById and getBackLayout.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.delegate.ActivityDelegate;
import com.dravator.xinhuasdk.base.fragment.BackHandlerHelper;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackCallback;
import com.dravator.xinhuasdk.base.parallaxbacklayout.ParallaxBackHelper;
import com.dravator.xinhuasdk.base.parallaxbacklayout.ParallaxBackLayout;
import com.dravator.xinhuasdk.utils.DensityUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.ObjectKeyUtils;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import com.dravator.basic.common.utils.ThemeUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 提供ViewBinding支持
 * </pre>
 */
public abstract class VBaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements ActivityDelegate,
        SwipeBackCallback {

    /**
     * Holds the last fragment passed to addFragment or replaceFragment; removals and back-stack
     * pops do not update it.
     */
    protected Fragment currentFragment;

    protected EmptyViewHelper emptyViewHelper;
    /**
     * ViewBinding实例
     */
    protected VB viewBinding;
    /**
     * Created in initSwipeBack during onCreate. onPostCreate, getBackLayout and setBackEnable
     * dereference it, so none of them may run before onCreate.
     */
    private ParallaxBackHelper swipeBackHelper;

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 这个Activity是否会使用Fragment, 默认为true
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Paired with the unregister in onDestroy. Both check useEventBus, so an override must return
     * the same value each time.
     */
    private void registerEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 检查是否带有所需的Extras
     **/
    protected boolean hasRequiredExtras(Bundle savedInstanceState) {
        // Returning false makes onCreate finish the activity before any binding. The argument is
        // the intent's extras, not the saved state.
        return true;
    }


    private boolean checkPackageSignature() {
        // With no PACKAGE_SIGNATURES meta-data the check passes. Otherwise the first signer's
        // certificate string is hashed with ObjectKeyUtils.hash and compared with the stored
        // value; NameNotFoundException yields false.
        String packageSignature = DensityUtils.getMetaData(this, "PACKAGE_SIGNATURES");
        if (!TextUtils.isEmpty(packageSignature)) {
            try {
                final PackageInfo packageInfo;
                // Above Android 9 (API 28) the signing-certificates API is used; on API 28 and
                // below the deprecated signatures field is read.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                    Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                    return ObjectKeyUtils.hash(signatures[0].toCharsString()).equals(packageSignature);
                }
                //noinspection deprecation - GET_SIGNATURES still used for reading the current and older signatures.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                return ObjectKeyUtils.hash(signatures[0].toCharsString()).equals(packageSignature);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    private void verifySignature() {
        if (!checkPackageSignature()) {
            Timber.i(getString(R.string.package_sign_error));
            HToast.show(getString(R.string.package_sign_error, getString(R.string.app_name)));
            finish();
        }
    }

    /**
     * @param type class
     * @return 返回 type class 对于的 ViewBinding 元素类型
     */
    @SuppressWarnings("unchecked")
    private Class<?> findBindingClass(Class<?> type) {
        // Reached once the walk goes past Object, meaning no Binding type argument was found
        // anywhere up the hierarchy.
        if (null == type) {
            return null;
        }
        Type vbType = type.getGenericSuperclass();
        if (vbType instanceof ParameterizedType) {
            Type[] vbTypes = ((ParameterizedType) vbType).getActualTypeArguments();
            // Example: for MainActivity extends VBaseActivity<ActivityMainBinding>, the single
            // argument is ActivityMainBinding, whose name ends with "Binding", so it is returned.
            // A type variable such as VB is not a Class, so an intermediate generic base is
            // skipped and the search moves up.
            for (Type tempType : vbTypes) {
                if (tempType instanceof Class<?>) {
                    Class<?> tempClass = (Class<?>) tempType;
                    if (tempClass.getName().endsWith("Binding")) {
                        return tempClass;
                    }
                }
            }
            return findBindingClass(type.getSuperclass());
        }

        // 父类进行递归
        return findBindingClass(type.getSuperclass());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifySignature();
        // Applied before content is set: it filters the window's decor view, which covers
        // everything attached later.
        applyGrayscaleIfNeeded();
        // Must come before onPostCreate, which calls into the helper.
        initSwipeBack();
        registerEventBus();

        // Any exception from binding or init is printed and the activity is finished, since its
        // setup is incomplete.
        try {
            // 验证是否添加了必须的extras，即可以重写hasRequiredExtras
            if (hasRequiredExtras(getIntent().getExtras())) {
                // beforeBinding 一定要在 inflateBinding 之前
                beforeBinding();
                // inflateBinding returns null when no Binding class is found. setBindingContent
                // then throws on getRoot, and the catch below turns that into finish.
                viewBinding = inflateBinding();
                setBindingContent();
                // Runs after setBindingContent, because ButterKnife looks views up in the
                // installed content.
                ButterKnife.bind(this);
                emptyViewHelper = createEmptyViewHelper();
                // Both run after emptyViewHelper is created, so either may use it.
                initViews(savedInstanceState);
                initData(savedInstanceState);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收 post 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }


    /**
     * 绑定前调用
     */
    protected void beforeBinding() {

    }


    /**
     * 通过反射调用 ViewBinding 的 inflate 生成实例
     */
    protected VB inflateBinding() throws NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        Class<?> clazz = findBindingClass(getClass());
        if (null == clazz) {
            return null;
        }
        Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
        // inflate(LayoutInflater) is a static factory on the binding class, so the receiver is
        // null; the cast to VB is unchecked.
        return (VB) method.invoke(null, getLayoutInflater());
    }

    /**
     * 设置ContentView
     */
    protected void setBindingContent() {
        // An override of inflateBinding that may return null also needs to override this, since
        // getRoot is called on viewBinding.
        setContentView(viewBinding.getRoot());
    }


    /**
     * 初始化控件
     */
    protected void initViews(Bundle savedInstanceState) {
    }


    /**
     * 初始化/获取数据
     */
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * 创建空布局帮助类，重试时调用 reload
     */
    protected EmptyViewHelper createEmptyViewHelper() {
        // A retry from the empty view calls reload, which does nothing here; subclasses override
        // reload to fetch again.
        return EmptyViewHelper.builder().setContext(this).setCallbackBuilder(new EmptyCallbacks.RetryCallback() {
            @Override
            public void onRetry(View v) {
                reload();
            }
        }).build();
    }

    protected void reload() {

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    protected Fragment findFragment(@NonNull String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    protected void addFragment(@IdRes int id, @NonNull Fragment fragment, @NonNull String fragmentTag) {
        if (null == fragment || isFinishing()) {
            return;
        }
        this.currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The commit uses commitAllowingStateLoss, so it goes through even after
        // onSaveInstanceState, but the change can be lost if the activity is later restored.
        fragmentTransaction.add(id, fragment, fragmentTag);
        // 保存状态后切换
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void replaceFragment(@IdRes int id, @NonNull Fragment fragment, @NonNull String fragmentTag) {
        if (null == fragment || isFinishing()) {
            return;
        }
        this.currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(id, fragment, fragmentTag);
        // 保存状态后切换
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returning false makes back do nothing once the fragments decline it.
     */
    public boolean isBackPressed() {
        return true;
    }

    /**
     * 由Fragment的返回建处理传递下来
     */
    @Override
    public void onBackPressed() {
        // 如果子Fragment消耗掉，则不调用Activity的backPressed
        // 如果要调用AppCompatActivity的backPressed 把isBackPressed 设置成true, 默认为true
        if (!BackHandlerHelper.handleBackPress(this)) {
            // Order of back handling: fragments through BackHandlerHelper first, then the back
            // stack, then finishing the activity.
            if (isBackPressed()) {
                //用来解决如果是本届面有Fragment全部backPress之后由Activity处理
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    // With nothing left to pop, the activity closes through
                    // scrollToFinishActivity, which subclasses can override.
                    scrollToFinishActivity();
                }
            }
        }
    }

    @Override
    public View findViewById(@IdRes int resId) {
        View v = super.findViewById(resId);
        // Falls back to the swipe-back helper when the activity's own lookup finds nothing.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(resId);
        }
        return v;
    }

    private void initSwipeBack() {
        swipeBackHelper = new ParallaxBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    public ParallaxBackLayout getBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void scrollToFinishActivity() {
        this.finish();
    }

    @Override
    public void setBackEnable(boolean enabled) {
        // Turns the swipe-back gesture on or off on the helper's layout.
        getBackLayout().setEnableGesture(enabled);
    }

    protected boolean isGrayscaleEnabled() {
        return true;
    }

    private void applyGrayscaleIfNeeded() {
        // Requires both the global gray mode and this activity's opt-in; overriding
        // isGrayscaleEnabled to false exempts a screen.
        if (ThemeUtils.getInstance().isGrayMode() && isGrayscaleEnabled()) {
            applyGrayscale();
        }
    }

    protected void applyGrayscale() {
        // Saturation 0 maps every colour to a grey. The hardware-layer paint applies that filter
        // to everything the decor view draws.
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        //饱和度,设置为0，就变成黑白了
        colorMatrix.setSaturation(0);
        //设置颜色过滤器
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        //将paint的效果，通过LAYER_TYPE_HARDWARE应用在View上，达到置灰的效果
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


}
