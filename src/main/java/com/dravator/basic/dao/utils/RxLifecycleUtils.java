/*
 * Supplies RxJava transformers that run work off the main thread and end subscriptions when an
 * Android screen goes away. Each bind method accepts only RxLifecycle LifecycleProviders and picks
 * the cut-off event by type. An Activity ends at DESTROY and a Fragment at FragmentEvent.DESTROY;
 * other providers use bindToLifecycle's default pairing. ioMainTransformer adds bindMvpLifecycle
 * after its threading, so its view must pass the same check.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxLifecycleUtils {

    private RxLifecycleUtils() {

    }

    public static <T> ObservableTransformer<T, T> ioMainTransformer(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                // The io subscribeOn is nearest the source, so upstream work runs on io. The later
                // subscribeOn only moves the doOnSubscribe hook onto the main thread, and
                // observeOn delivers items there.
                return observable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                            }
                        })
                        .compose(bindMvpLifecycle(view));
            }
        };
    }

    /**
     * 给前面的操作绑定生命周期，当页面销毁时取消订阅
     *
     * @param <T>
     * @param view
     * @return
     */
    public static <T> LifecycleTransformer<T> bindContextLifecycle(Context view) {
        // Throws IllegalArgumentException for a plain Context, such as an Application, that does
        // not implement LifecycleProvider.
        if (!(view instanceof LifecycleProvider))
            throw new IllegalArgumentException("view isn't activity or fragment");
        if (view instanceof Activity) {
            return ((LifecycleProvider)view).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            // A non-Activity provider ends at whatever event bindToLifecycle pairs with its
            // current lifecycle state.
            return ((LifecycleProvider)view).bindToLifecycle();
        }
    }

    /**
     * 给前面的操作绑定生命周期，当页面销毁时取消订阅
     *
     * @param <T>
     * @param activity
     * @return
     */
    public static <T> LifecycleTransformer<T> bindActivityLifecycle(RxAppCompatActivity activity) {
        // RxAppCompatActivity is already a LifecycleProvider, so this check fails only for null.
        if (!(activity instanceof LifecycleProvider))
            throw new IllegalArgumentException("view isn't activity");
            return ((LifecycleProvider)activity).bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 给前面的操作绑定生命周期，当页面销毁时取消订阅
     *
     * @param <T>
     * @param view
     * @return
     */
    public static <T> LifecycleTransformer<T> bindViewLifecycle(IBaseView view) {
        if (!(view instanceof LifecycleProvider))
            throw new IllegalArgumentException("view isn't activity or fragment");
        // Fragment here is the androidx class; a provider of any other kind falls back to
        // bindToLifecycle.
        if (view instanceof Activity) {
            return ((LifecycleProvider)view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider)view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider)view).bindToLifecycle();
        }
    }
    /**
     * 给前面的操作绑定生命周期，当页面销毁时取消订阅
     *
     * @param <T>
     * @param baseView
     * @param fragment
     * @return
     */
    public static <T> LifecycleTransformer<T> bindViewOrFragmentLifecycle(IBaseView baseView, Fragment fragment) {
        // baseView wins when it is an Activity or Fragment provider; in any other case, including
        // a provider of another kind, the fragment argument decides.
        if (baseView instanceof LifecycleProvider) {
            if (baseView instanceof Activity) {
                return ((LifecycleProvider) baseView).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (baseView instanceof Fragment) {
                return ((LifecycleProvider) baseView).bindUntilEvent(FragmentEvent.DESTROY);
            }
        }
        //Fragment的生命周期绑定
        if (fragment instanceof LifecycleProvider) {
            return ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            // Reached when neither argument yields a binding, for example when both are null.
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
    /**
     * 给前面的操作绑定生命周期，当页面销毁时取消订阅
     *
     * @param <T>
     * @param view
     * @return
     */
    public static <T> LifecycleTransformer<T> bindMvpLifecycle(IView view) {
        // Same rules as bindViewLifecycle, applied to the IView type that ioMainTransformer passes
        // in.
        if (!(view instanceof LifecycleProvider))
            throw new IllegalArgumentException("view isn't activity or fragment");
        if (view instanceof Activity) {
            return ((LifecycleProvider)view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider)view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider)view).bindToLifecycle();
        }
    }
}
