/*
 * Switches a host view between state screens (no data, error, no network, loading and content)
 * through a LoadService. GlobalBuilder writes state callbacks into the static callbacks map and
 * commits them to a LoadSir builder. EmptyViewHelperBuilder merges its own callbacks over that map
 * and builds a private LoadService; if it has none of its own, it falls back to
 * LoadSir.getDefault(). For each state, the show methods take the instance callback if there is
 * one and otherwise the global one. They register a Convertor that writes the image and text into
 * the state view, then show it. Global setters must run before a helper is built for their
 * callbacks to reach that helper's service.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.Convertor;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadService;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadSir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmptyViewHelper implements EmptyViewActions {

    /**
     * Every action checks this for null and does nothing when it is null.
     */
    protected LoadService loadService;
    /**
     * Per-state callbacks for this helper, already merged with the global map at build time; it
     * stays null for helpers built on the default LoadSir, so every lookup then reads the static
     * map at call time.
     */
    protected HashMap<Integer, EmptyCallbacks> customCallbacks;

    // 全局的状态
    public static Map<Integer, EmptyCallbacks> callbacks = new HashMap<>();

    // 全局的自定义状态
    private static final List<EmptyCallbacks> globalCustomCallbacks = new ArrayList<>();

    public static EmptyViewHelperBuilder builder() {
        return new EmptyViewHelperBuilder();
    }

    public static GlobalBuilder globalBuilder() {
        return new GlobalBuilder();
    }

    private EmptyViewHelper(LoadService loadService, HashMap<Integer, EmptyCallbacks> customCallbacks) {
        this.loadService = loadService;
        this.customCallbacks = customCallbacks;
    }

    private EmptyViewHelper(LoadService loadService) {
        this.loadService = loadService;
    }

    /**
     * Its state setters write straight into the static map, so they take effect for later lookups
     * even if apply() is never called.
     */
    public static class GlobalBuilder {

        private int defaultState = STATE_CONTENT;
        /**
         * Kept here for apply() and also copied into globalCustomCallbacks so per-helper builders
         * register them too.
         */
        private final List<EmptyCallbacks> customCallbacks = new ArrayList<>();

        // 应用全局的状态配置
        public void apply() {
            LoadSir.Builder builder = LoadSir.beginBuilder();
            if (callbacks != null) {
                Collection<EmptyCallbacks> all = callbacks.values();
                // If no global state callback has been set, apply() returns before committing, so
                // custom callbacks and the default state set on this builder are dropped.
                if (all != null && all.size() != 0) {
                    for (EmptyCallbacks callback : all) {
                        builder.addCallback(callback);
                    }
                    // Custom callbacks are added only on the path where at least one state
                    // callback exists.
                    for (EmptyCallbacks callback : customCallbacks) {
                        builder.addCallback(callback);
                    }
                } else {
                    return;
                }
            }

            // STATE_CONTENT maps to SuccessCallback, the content view itself.
            if (defaultState == STATE_CONTENT) {
                builder.setDefaultCallback(SuccessCallback.class);
            } else {
                // When the chosen state has no global callback, no default is set and the builder
                // keeps whatever default it already has.
                if (callbacks != null && callbacks.get(defaultState) != null) {
                    builder.setDefaultCallback(callbacks.get(defaultState).getClass());
                }
            }

            builder.commit();

        }

        public GlobalBuilder setDefaultState(int defaultState) {
            this.defaultState = defaultState;
            return this;
        }

        /**
         * put replaces any earlier no-data callback, and because the map is static this affects
         * every helper that later reads it.
         */
        public GlobalBuilder setNoDataCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_NO_DATA, callback);
            return this;
        }

        public GlobalBuilder setErrorCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_ERROR, callback);
            return this;
        }

        public GlobalBuilder setNoNetworkCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_NO_NETWORK, callback);
            return this;
        }

        public GlobalBuilder setLoadingCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_LOADING, callback);
            return this;
        }

        /** A state view outside the four states, shown through setCallback by its class. */
        public GlobalBuilder setCustomCallback(EmptyCallbacks callback) {
            // globalCustomCallbacks is never cleared, so calling this again with the same callback
            // adds it to the list a second time.
            customCallbacks.add(callback);
            globalCustomCallbacks.add(callback);
            return this;
        }
    }

    public static class EmptyViewHelperBuilder {

        /**
         * Instance map that shadows the static callbacks field inside this builder;
         * EmptyViewHelper.callbacks is named explicitly where the global one is meant.
         */
        private HashMap<Integer, EmptyCallbacks> callbacks = new HashMap<Integer, EmptyCallbacks>();
        /**
         * Passed to setCallback as the retry callback of the built LoadService.
         */
        private EmptyCallbacks.RetryCallback callbackBuilder;
        private int defaultState = STATE_CONTENT;
        /**
         * Passed unchanged as the target of LoadService.setCallback; its type is not checked here.
         */
        private Object context;

        public EmptyViewHelperBuilder setContext(Object context) {
            this.context = context;
            return this;
        }

        /**
         * 使用自定义的，未设置的状态使用全局的
         *
         * @return
         */
        public EmptyViewHelper build() {

            // Only when this builder set at least one state callback does it build its own
            // LoadSir; otherwise defaultState is ignored and the default LoadSir is used.
            if (callbacks.size() > 0) {
                Set<Integer> globalKeys = EmptyViewHelper.callbacks.keySet();
                // Fills gaps from the global map without overriding. For example, if this builder
                // set only error and the global map holds no-data, error and loading, the result
                // is error from here and no-data and loading from global.
                for (Integer key : globalKeys) {
                    if (!callbacks.containsKey(key)) {
                        callbacks.put(key, EmptyViewHelper.callbacks.get(key));
                    }
                }

                LoadSir.Builder builder = new LoadSir.Builder();
                // callbacks is initialised at declaration, so this check and the size test always
                // pass here.
                if (callbacks != null) {
                    Collection<EmptyCallbacks> all = callbacks.values();
                    if (all != null && all.size() > 0) {
                        for (EmptyCallbacks callback : all) {
                            builder.addCallback(callback);
                        }
                    }
                }
                // Global custom states are registered so setCallback and showCallback can reach
                // them by class on this service.
                for (EmptyCallbacks callback : globalCustomCallbacks) {
                    builder.addCallback(callback);
                }
                if (defaultState == STATE_CONTENT) {
                    builder.setDefaultCallback(SuccessCallback.class);
                } else {

                    // Since the map was merged from the global keys above, the global lookup finds
                    // the same entries; a default state set on neither ends with SuccessCallback.
                    builder.setDefaultCallback(callbacks.get(defaultState) != null ? callbacks.get(defaultState).getClass() : EmptyViewHelper.callbacks.get(defaultState) != null ? EmptyViewHelper.callbacks.get(defaultState).getClass() : SuccessCallback.class);
                }

                // A fresh LoadSir per helper, so this helper's state set does not alter the shared
                // default.
                LoadService loadService = builder.build().setCallback(context, callbackBuilder);

                // The merged map is kept so the show methods resolve states the same way the
                // service was configured.
                return new EmptyViewHelper(loadService, callbacks);

            } else {
                // customCallbacks stays null here, so later lookups go to the static map at call
                // time.
                LoadService loadService = LoadSir.getDefault().setCallback(context, callbackBuilder);
                return new EmptyViewHelper(loadService);
            }
        }

        /**
         * 设置默认状态
         *
         * @param defaultState
         * @return
         */
        public EmptyViewHelperBuilder setDefaultState(int defaultState) {
            // Honoured only on the path with instance callbacks.
            this.defaultState = defaultState;
            return this;
        }

        public EmptyViewHelperBuilder setNoDataCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_NO_DATA, callback);
            return this;
        }

        public EmptyViewHelperBuilder setErrorCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_ERROR, callback);
            return this;
        }

        public EmptyViewHelperBuilder setNoNetworkCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_NO_NETWORK, callback);
            return this;
        }

        public EmptyViewHelperBuilder setLoadingCallback(EmptyCallbacks callback) {
            callbacks.put(STATE_LOADING, callback);
            return this;
        }

        public EmptyViewHelperBuilder setCallbackBuilder(EmptyCallbacks.RetryCallback callbackBuilder) {
            this.callbackBuilder = callbackBuilder;
            return this;
        }
    }

    /**
     * resId -1 keeps the layout's image and a null message keeps its text; if the view lacks these
     * ids, nothing is changed.
     */
    private static void bindNoData(final int resId, final String message, Context context, View view) {

        ImageView ivEmpty = (ImageView) view.findViewById(R.id.ivEmptyNoData);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmptyNoData);

        if (ivEmpty != null && resId != -1) {
            ivEmpty.setImageResource(resId);
        }

        if (tvEmpty != null && message != null) {
            tvEmpty.setText(message);
        }
    }

    /**
     * Same rules as bindNoData, applied to the error view ids.
     */
    private static void bindError(final int resId, final String message, Context context, View view) {
        ImageView ivEmpty = (ImageView) view.findViewById(R.id.ivEmptyError);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmptyError);
        if (ivEmpty != null && resId != -1) {
            ivEmpty.setImageResource(resId);
        }

        if (tvEmpty != null && message != null) {
            tvEmpty.setText(message);
        }
    }

    /**
     * The loading view only takes text; a null message leaves the layout's text.
     */
    private static void bindLoading(final String message, Context context, View view) {
        TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmptyLoading);
        if (tvEmpty != null && message != null) {
            tvEmpty.setText(message);
        }
    }

    /**
     * Same rules as bindNoData, applied to the no-network view ids.
     */
    private static void bindNoNetwork(final int resId, final String message, Context context, View view) {
        ImageView ivEmpty = (ImageView) view.findViewById(R.id.ivEmptyNoNetWork);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tvEmptyNoNetWork);
        if (ivEmpty != null && resId != -1) {
            ivEmpty.setImageResource(resId);
        }

        if (tvEmpty != null && message != null) {
            tvEmpty.setText(message);
        }
    }


    //-----------EmptyViewActions-------------------

    @Override
    public void showError(String message) {
        // -1 tells bindError to leave the image as laid out.
        showErrorWithImage(-1, message);
    }

    @Override
    public void showErrorView() {
        // Shows the error view without registering a new Convertor, so no image or text is bound
        // by this call.
        EmptyCallbacks errorCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_ERROR) != null) {
            errorCallback = customCallbacks.get(STATE_ERROR);
        } else {
            errorCallback = callbacks.get(STATE_ERROR);
        }
        if (errorCallback != null && loadService != null) {
            loadService.showCallback(errorCallback.getClass());
        }
    }

    @Override
    public void showLoadingMessage(String message) {
        EmptyCallbacks loadingCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_LOADING) != null) {
            loadingCallback = customCallbacks.get(STATE_LOADING);
        } else {
            loadingCallback = callbacks.get(STATE_LOADING);
        }
        if (loadingCallback != null && loadService != null) {

            // The Convertor is set before showCallback so the message is written when the view is
            // shown; the lambda captures this call's message.
            loadService.setCallback(loadingCallback.getClass(), (context, view) -> bindLoading(message, context, view));

            loadService.showCallback(loadingCallback.getClass());

        }
    }

    @Override
    public void showErrorWithImage(@DrawableRes int resId, String message) {
        EmptyCallbacks errorCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_ERROR) != null) {
            errorCallback = customCallbacks.get(STATE_ERROR);
        } else {
            errorCallback = callbacks.get(STATE_ERROR);
        }
        // When neither map has an error callback or there is no service, the call is a silent
        // no-op.
        if (errorCallback != null && loadService != null) {

            loadService.setCallback(errorCallback.getClass(), (context, view) -> bindError(resId, message, context, view));

            loadService.showCallback(errorCallback.getClass());

        }
    }

    @Override
    public void restore() {
        // Shows the content view that SuccessCallback stands for.
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showNoData(String message) {
        showNoDataWithImage(-1, message);
    }

    @Override
    public void showNoDataWithImage(@DrawableRes int resId, String message) {
        EmptyCallbacks noDataCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_NO_DATA) != null) {
            noDataCallback = customCallbacks.get(STATE_NO_DATA);
        } else {
            noDataCallback = callbacks.get(STATE_NO_DATA);
        }
        if (noDataCallback != null && loadService != null) {

            // Registered on every call, so each call binds its own resId and message.
            loadService.setCallback(noDataCallback.getClass(), (context, view) -> bindNoData(resId, message, context, view));

            loadService.showCallback(noDataCallback.getClass());

        }
    }

    @Override
    public void showNoNetwork(String message) {
        showNoNetworkWithImage(-1, message);
    }

    @Override
    public void showNoDataImage(@DrawableRes int resId) {
        // A null message keeps the layout's text while the image is replaced.
        showNoDataWithImage(resId, null);
    }

    @Override
    public void showNoDataView() {
        // Like showErrorView, this shows the no-data view without binding anything.
        EmptyCallbacks noDataCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_NO_DATA) != null) {
            noDataCallback = customCallbacks.get(STATE_NO_DATA);
        } else {
            noDataCallback = callbacks.get(STATE_NO_DATA);
        }
        if (noDataCallback != null && loadService != null) {
            loadService.showCallback(noDataCallback.getClass());
        }
    }

    @Override
    public void showNoNetworkWithImage(@DrawableRes int resId, String message) {
        EmptyCallbacks noNetWorkCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_NO_NETWORK) != null) {
            noNetWorkCallback = customCallbacks.get(STATE_NO_NETWORK);
        } else {
            noNetWorkCallback = callbacks.get(STATE_NO_NETWORK);
        }
        // Same lookup and no-op rule as the other states, using the no-network key.
        if (noNetWorkCallback != null && loadService != null) {

            loadService.setCallback(noNetWorkCallback.getClass(), (context, view) -> bindNoNetwork(resId, message, context, view));

            loadService.showCallback(noNetWorkCallback.getClass());

        }
    }

    @Override
    public void showNoNetworkView() {
        EmptyCallbacks noNetWorkCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_NO_NETWORK) != null) {
            noNetWorkCallback = customCallbacks.get(STATE_NO_NETWORK);
        } else {
            noNetWorkCallback = callbacks.get(STATE_NO_NETWORK);
        }
        if (noNetWorkCallback != null && loadService != null) {
            // Shows the view with no Convertor registered here.
            loadService.showCallback(noNetWorkCallback.getClass());
        }
    }

    @Override
    public void setCallback(Class<? extends EmptyCallbacks> callback, Convertor convertor) {
        // Lets callers bind custom states added by setCustomCallback, which have no dedicated show
        // method; it is ignored when there is no service.
        if (loadService != null) {
            loadService.setCallback(callback, convertor);
        }
    }

    @Override
    public void showNoNetworkImage(@DrawableRes int resId) {
        showNoNetworkWithImage(resId, null);
    }

    @Override
    public void showErrorImage(@DrawableRes int resId) {
        showErrorWithImage(resId, null);
    }

    @Override
    public void showLoading() {
        // Unlike showLoadingMessage, no Convertor is set here, so no message is written by this
        // call.
        EmptyCallbacks loadingCallback = null;
        if (customCallbacks != null && customCallbacks.get(STATE_LOADING) != null) {
            loadingCallback = customCallbacks.get(STATE_LOADING);
        } else {
            loadingCallback = callbacks.get(STATE_LOADING);
        }
        if (loadingCallback != null && loadService != null) {
            loadService.showCallback(loadingCallback.getClass());
        }
    }

    public LoadLayout getLoadLayout() {
        // Returns null when there is no service, so callers must null-check it.
        return loadService != null ? loadService.getLoadLayout() : null;
    }

    public LoadService getLoadService() {
        return loadService;
    }
}
