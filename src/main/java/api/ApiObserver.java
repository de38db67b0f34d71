package api;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the PriraLor requests: subclasses handle onNext; a failure is logged unless they
 * override onError.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ApiObserver", "PriraLor request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
