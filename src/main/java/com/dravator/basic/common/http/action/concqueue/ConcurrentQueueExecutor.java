/*
 * Runs a group of callback tasks at the same time and delivers each task's outcome to its own
 * callback on the Android main thread. execute passes every task of the group to subscribeTask,
 * which wraps runTask in an Observable subscribed on a new thread. runTask turns the task's return
 * value into onNext plus onComplete, or into onError. Each subscription is added to a
 * CompositeDisposable that is shared and created on first use, so cancel can dispose all tasks
 * still running. Callbacks come in the order the threads finish, not the order the tasks were
 * added.
 */
package com.dravator.basic.common.http.action.concqueue;

import com.dravator.basic.common.http.callback.RequestCallback;
import com.dravator.basic.common.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ConcurrentQueueExecutor<TRet> {

    /**
     * Holds the tasks for one execute call; the list is synchronized so tasks can be added from
     * other threads while it is being filled.
     */
    public static class CallbackTaskGroup<TRet> {
        private Collection<CallbackTask<TRet>> tasks;

        public CallbackTaskGroup() {
            this.tasks = Collections.synchronizedList(new ArrayList<CallbackTask<TRet>>());
        }

        public void addTask(CallbackTask<TRet> task) {
            this.tasks.add(task);
        }

        public Collection<CallbackTask<TRet>> getTasks() {
            return tasks;
        }
    }

    /**
     * Created lazily by the first subscribeTask and reused after cancel, because clear disposes
     * its contents but leaves the container usable.
     */
    private CompositeDisposable disposables;

    private void subscribeTask(final CallbackTask<TRet> task) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Schedulers.newThread gives each task its own thread, so tasks in a group never wait on
        // each other.
        Observable.create(new ObservableOnSubscribe<TRet>() {
            @Override
            public void subscribe(ObservableEmitter<TRet> emitter) throws Exception {
                runTask(task, emitter);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<TRet>() {

                    Disposable subscription;

                    // The callback is read once, when the observer is built, and is used for all
                    // four events of this task.
                    RequestCallback callback = task.getCallback();

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered before onStart so that cancel can reach a
                        // task even while its callback is still starting.
                        disposables.add(d);
                        subscription = d;
                        callback.onStart();
                    }

                    @Override
                    public void onNext(TRet object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    // Emits the task's result; a null result or a thrown exception ends in an error
    private static void runTask(final CallbackTask task, ObservableEmitter emitter)
            throws Exception {
        try {
            Object o = task.call();
            if (o == null) {
                Logger.error("return null by DataManager request");
                emitter.onError(new Throwable("数据加载失败"));
            } else {
                emitter.onNext(o);
                emitter.onComplete();
            }
        } catch (Exception e) {
            // An exception that has a cause is reported as that cause, so a wrapper around an
            // IOException reaches onError as the IOException itself.
            emitter.onError(e.getCause() != null ? e.getCause() : e);
        }
    }

    private void subscribeGroup(final CallbackTaskGroup<TRet> group) {
        for (CallbackTask<TRet> callbackTask : group.getTasks()) {
            subscribeTask(callbackTask);
        }
    }


    /**
     * Does nothing before the first execute; afterwards it disposes every running task, so their
     * remaining callbacks are not delivered.
     */
    public void cancel() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void execute(CallbackTaskGroup<TRet> taskGroup) {
        // A null or empty group is ignored, and no callback is called.
        if (taskGroup == null || taskGroup.getTasks().size() == 0) {
            return;
        }
        subscribeGroup(taskGroup);
    }


}
