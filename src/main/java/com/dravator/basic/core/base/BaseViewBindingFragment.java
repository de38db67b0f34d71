/*
 * Builds a fragment's view from a ViewBinding found by reflection: the generic superclasses are
 * walked for the first type argument whose class name ends in Binding, and that class's static
 * inflate(LayoutInflater) is called. The view is built once per instance and wrapped by an
 * empty/loading helper; the hooks run in a fixed order: initBundle in onCreate, then
 * onBindViewBefore, initContentView, getEmptyLoadX, initWidget and initData inside onCreateView.
 * EventBus registration is tied to onCreate/onDestroy, and context and activity hold values only
 * between onAttach and onDetach.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.fragment.BackPressedHandler;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

public class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment3 implements BackPressedHandler {

    protected View rootView;

    protected VB viewBinding;

    protected EmptyViewHelper emptyLoad;

    protected Context context;

    protected Activity activity;

    /**
     * Attaches an empty arguments bundle, so initBundle in onCreate gets a bundle even when the
     * creator sets none.
     */
    public BaseViewBindingFragment() {
        // Required empty public constructor
        setArguments(new Bundle());
    }

    protected void initBundle(Bundle bundle) {

    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; any other context makes attaching
        // throw ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed over before any view exists, so initBundle runs ahead of every view
        // hook.
        initBundle(getArguments());
        // The isRegistered check keeps the fragment from being registered twice, which EventBus
        // rejects with an exception.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once per fragment instance; on later calls the cached view is detached
        // from its old parent, since a view can have only one parent, and initWidget and initData
        // are not run again.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            try {
                viewBinding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // On a reflection failure the trace is printed and viewBinding stays as it was,
                // null on the first call.
                e.printStackTrace();
            }
            onBindViewBefore();
            // rootView must be set here, before getEmptyLoadX, which wraps that field.
            rootView = initContentView();
            emptyLoad = getEmptyLoadX();
            // When the helper has placed the content as the first child of its load layout, the
            // load layout becomes the returned root, so the empty and loading states sit around
            // the content.
            if (emptyLoad.getLoadLayout().getChildAt(0) == rootView) {
                rootView = emptyLoad.getLoadLayout();
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }

    /**
     * 泛型解析上一个基类 ViewBinding 的实现
     * @param superClass BaseViewBindingFragment<V extends ViewBinding>
     * @return ViewBinding 的子类类型
     */
    private Type getBindingBaseClass(Class<?> superClass) {
        if (superClass == null) {
            return null;
        }
        // Walks up one class at a time: for Foo extends BaseThemeFragment<FooBinding>, Foo's
        // generic superclass carries FooBinding, a Class whose name ends in Binding, and it is
        // returned. A type variable such as VB is not a Class and is skipped, and at Object the
        // generic superclass is null and the next superclass is null, so the search ends with
        // null.
        Type type = superClass.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type typeArgument : types) {
                if (typeArgument instanceof Class) {
                    Class claz = (Class) typeArgument;
                    if (claz.getName().endsWith("Binding")) {
                        return typeArgument;
                    }
                }
            }
            return getBindingBaseClass(superClass.getSuperclass());
        }
        return getBindingBaseClass(superClass.getSuperclass());
    }

    /**
     * 返回包裹根布局的空布局加载帮助类
     * @return EmptyViewHelper
     */
    protected EmptyViewHelper getEmptyLoadX() {
        // Reads the rootView field, so it must run after initContentView; a retry tap in the empty
        // layout is routed to onClickEmptyLayout.
        return EmptyViewHelper.builder()
                .setContext(rootView)
                .setCallbackBuilder(new EmptyCallbacks.RetryCallback() {
                    @Override
                    public void onRetry(View v) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    protected void onBindViewBefore() {

    }

    protected void onClickEmptyLayout() {

    }

    protected VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Type superType = getBindingBaseClass(this.getClass());
        if (superType == null) {
            return null;
        }
        Class cls = (Class) superType;
        // The binding class must itself declare a static inflate(LayoutInflater); it is invoked
        // with a null receiver and the fragment's inflater, and returns null when no binding type
        // was found.
        @SuppressWarnings("unchecked") Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }

    /**
     * when Activity Recycle this fragment will call this method
     *
     * @param savedInstanceState {@link #onSaveInstanceState(Bundle)}
     */
    protected void onRestartInstance(Bundle savedInstanceState) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected View initContentView() {
        // The default content is the binding root; subclasses may override this to supply another
        // view.
        return viewBinding.getRoot();
    }

    /**
     * only the fragment use EventBus
     *
     * @return true  use base EventBus<br/>   false not
     */
    public boolean isEventBus() {
        // Returning false skips both the registration in onCreate and the unregistration in
        // onDestroy.
        return true;
    }


    /**
     * for EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Searches under the binding root, not the empty-load wrapper; the unchecked cast fails
        // with ClassCastException at the caller when T does not match the view found.
        return (T) viewBinding.getRoot().findViewById(id);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so context and activity are null outside the attach–detach window.
        context = null;
        activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // A non-null bundle means the fragment is being recreated from saved state.
            onRestartInstance(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
