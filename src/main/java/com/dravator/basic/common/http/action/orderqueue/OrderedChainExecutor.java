/*
 * Runs an ordered chain of Operators on a seed value in the background and hands the final value
 * to a RequestCallback on the Android main thread. OperatorChain stores the operators in insertion
 * order. subscribeChain folds them into one Observable, one map per operator, so each operator
 * receives the previous one's output. execute is the public entry point and ignores a null chain.
 * Each run has a single seed and yields at most one onSuccess.
 */
package com.dravator.basic.common.http.action.orderqueue;

import com.dravator.basic.common.http.callback.RequestCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class OrderedChainExecutor {

    /**
     * The unchecked exception a raw Operator may throw propagates out of map, and RxJava routes it
     * to the callback's onError.
     */
    private static Object applyOperator(Operator operator, Object t)
            throws Exception {
        return operator.apply(t);
    }

    private <TRet> void subscribeChain(final OperatorChain chain, Object seed,
                                       final RequestCallback<TRet> callback) {
        if (chain == null) {
            return;
        }
        // RxJava 2 rejects a null seed in Observable.just with an exception. With an empty chain,
        // the seed itself is delivered to onSuccess.
        Observable observable = Observable.just(seed);
        // The queue iterates in FIFO order, so for operators a then b the callback receives
        // b(a(seed)). In RxJava 2, an operator that returns null makes map signal an error instead
        // of a value.
        for (Operator op : chain.getOperators()) {
            final Operator operator = op;
            observable = observable.map(new Function<Object, Object>() {
                @Override
                public Object apply(Object t) throws Exception {
                    return applyOperator(operator, t);
                }
            });
        }
        // All operators run on the io scheduler, and every callback method runs on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TRet>() {

                    // The Disposable is not kept, so onStart is the only effect of subscribing.
                    @Override
                    public void onSubscribe(Disposable d) {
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

    public static class OperatorChain {
        private Queue<Operator> operators;

        public OperatorChain() {
            // A concurrent queue lets operators be added from any thread; it rejects null
            // operators.
            operators = new ConcurrentLinkedQueue<>();
        }

        /**
         * Returns this so calls can be chained, e.g. new
         * OperatorChain().addOperator(a).addOperator(b).
         */
        public OperatorChain addOperator(Operator op) {
            operators.add(op);
            return this;
        }

        public Queue<Operator> getOperators() {
            return operators;
        }
    }

    /**
     * The callback is raw, so the type of the last operator's output is not checked against what
     * the callback expects.
     */
    public void execute(OperatorChain chain, Object seed, RequestCallback callback) {
        if (chain == null) {
            return;
        }
        subscribeChain(chain, seed, callback);
    }

}
