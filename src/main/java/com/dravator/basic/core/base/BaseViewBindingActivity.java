/*
 * Activity base that builds its ViewBinding by reflection from the subclass's generic type
 * argument and runs a fixed set of setup steps in onCreate. createBinding walks up the class tree
 * to the first parameterized superclass whose type argument is a class named with the suffix
 * Binding, then calls that class's static inflate(LayoutInflater). setupContentView makes the
 * binding root the content view. Back presses go to fragments first, then to the back stack, and
 * finish the activity when nothing is left.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.fragment.BackHandlerHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {
    /**
     * Stays null when no Binding type argument is found in the class tree.
     */
    protected VB binding;

    @Override
    protected void initView2() {
    }

    @Override
    protected int getLayoutId() {
        // No layout id is used; setupContentView sets the content view from the binding instead.
        return 0;
    }

    @Override
    protected boolean hasCustomContentView() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: arguments are parsed before the binding is made, the binding exists
        // before setupContentView, and widgets are set up before data loads. Any exception in
        // these steps is printed, and the activity is finished rather than left half set up.
        try {
            parseArguments(getIntent().getExtras());
            initBeforeData();
            binding = createBinding();
            setupContentView();
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    /**
     * Receives the intent extras, which are null when the intent carries none.
     */
    protected boolean parseArguments(Bundle bundle) {
        return true;
    }

    protected void initBeforeData() {

    }

    protected void initWidget(Bundle savedInstanceState) {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Example: for MyActivity extends BaseTitleActivity<ActivityMyBinding>, the generic superclass
     * has the argument ActivityMyBinding, so ActivityMyBinding.inflate is called. A null result
     * leaves binding null, and setupContentView then throws; onCreate catches that and finishes.
     */
    protected VB createBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> bindingClass = findBindingClass(this.getClass());
        if (null == bindingClass) {
            return null;
        }
        // Generated binding classes declare a static inflate(LayoutInflater), so it is invoked
        // with a null receiver.
        Method inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) inflate.invoke(null, getLayoutInflater());
    }

    private Class<?> findBindingClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        Type superclass = clazz.getGenericSuperclass();
        // A superclass without type arguments cannot name the binding, so the search moves one
        // level up.
        if (!(superclass instanceof ParameterizedType)) {
            return findBindingClass(clazz.getSuperclass());
        }

        Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
        for (Type type : actualTypeArguments) {
            // Only concrete classes count; a type variable such as VB in BaseTitleActivity<VB> is
            // not a Class, so it is skipped and the search continues upward.
            if (type instanceof Class) {
                Class<?> bindingClass = (Class<?>) type;
                if (bindingClass.getName().endsWith("Binding")) {
                    return bindingClass;
                }
            }
        }

        return findBindingClass(clazz.getSuperclass());
    }

    protected void setupContentView() {
        this.rootView = binding.getRoot();
        setContentView(rootView);

    }

    public void addFragment(int viewId, Fragment fragment, String className) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(viewId, fragment, className);
            // commitAllowingStateLoss lets the add go through after state is saved, but the
            // transaction can then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
            // currentFragment always points to the fragment added last.
            currentFragment = fragment;
        }
    }

    @Override
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Fragments get the press first; then isBackPressed can block it; then the back stack is
        // popped, and the activity finishes only when there is nothing to pop.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        if (!isBackPressed())
            return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish();
        }
    }
}
