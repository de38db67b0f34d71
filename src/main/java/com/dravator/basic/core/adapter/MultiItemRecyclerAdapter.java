/*
 * Base adapter for lists with several item kinds, where each view type registers a layout and a
 * binder class. Subclasses call registerHolder in their constructor and implement getItemType and
 * getItemKey; resolveViewType and getItemLayoutId then map a position to its layout. Binding looks
 * up a binder by view type and item key. A binder is created by reflection on first use and then
 * cached, so an item keeps its binder until it is removed.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiItemRecyclerAdapter<T, K extends XYBaseViewHolder> extends BaseClickAdapter<T, K> {
    private SparseArray<Integer> holderLayoutIds;
    private SparseArray<Class<? extends BaseItemBinder>> holderClasses;
    /**
     * Maps each view type to a map from item key to binder; the inner map for a type is created by
     * registerHolder.
     */
    private Map<Integer, Map<String, BaseItemBinder>> holderCache;


    public MultiItemRecyclerAdapter(Context context) {
        super(context);
    }

    protected abstract String getItemKey(T model);

    @Override
    public void bindItem(K holder, int position, T model) {
        String key = getItemKey(model);
        int viewType = holder.getItemViewType();
        // Every type returned by getItemType must be registered, because get on an unregistered
        // type returns null here.
        BaseItemBinder baseItemBinder = holderCache.get(viewType).get(key);
        if (null == baseItemBinder) {
            try {
                Class<? extends BaseItemBinder> handlerClass = holderClasses.get(viewType);
                Logger.info("holderClasses name is " + handlerClass.getName());
                // The binder is built with the first declared constructor and this adapter as its
                // only argument, so binder classes should declare a single constructor that takes
                // the adapter. setAccessible lets a private constructor be used.
                Constructor<?> constructor = handlerClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                baseItemBinder = (BaseItemBinder) constructor.newInstance(this);
                holderCache.get(viewType).put(key, baseItemBinder);
            } catch (Exception e) {
                Logger.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (null != baseItemBinder) {
            baseItemBinder.bindData(holder, model, position);
        }
    }

    @Override
    public void bindPayload(K holder, int position, T model, List<Object> payloads) {
        // Runs the base payload handling first, then the same lookup and lazy creation as
        // bindItem.
        super.bindPayload(holder, position, model, payloads);
        String key = getItemKey(model);
        int viewType = holder.getItemViewType();
        BaseItemBinder baseItemBinder = holderCache.get(viewType).get(key);
        if (null == baseItemBinder) {
            try {
                Class<? extends BaseItemBinder> handlerClass = holderClasses.get(viewType);
                Logger.info("holderClasses name is " + handlerClass.getName());
                Constructor<?> constructor = handlerClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                baseItemBinder = (BaseItemBinder) constructor.newInstance(this);
                holderCache.get(viewType).put(key, baseItemBinder);
            } catch (Exception e) {
                Logger.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (null != baseItemBinder) {
            baseItemBinder.bindDataPayloads(holder, model, position, payloads);
        }
    }

    @Override
    public void removeItemAt(int position) {
        // The model is read before super removes it, because afterwards the position no longer
        // points at it; its cached binder is then dropped.
        T model = getItem(position);
        super.removeItemAt(position);
        int type = getItemType(model);
        Map<String, BaseItemBinder> itemBinders = holderCache.get(type);
        itemBinders.remove(getItemKey(model));
    }

    @Override
    public void removeItem(T model) {
        super.removeItem(model);
        int type = getItemType(model);
        Map<String, BaseItemBinder> itemBinders = holderCache.get(type);
        itemBinders.remove(getItemKey(model));
    }

    protected abstract int getItemType(T model);

    @Override
    public int getItemLayoutId(int viewType) {
        // Unregistered types yield layout id 0.
        if (holderLayoutIds.indexOfKey(viewType) >= 0){
            return holderLayoutIds.get(viewType);
        }
        return 0;
    }

    @Override
    public int resolveViewType(int position) {
        // Out-of-range positions resolve to type 0.
        if (position >= 0 && position < getItemCount()) {
            T model = getItem(position);
            return getItemType(model);
        }else {
            return 0;
        }
    }

    /**
     * The maps are created on the first call. Registering a type again replaces its layout and
     * class and empties its binder cache.
     */
    protected void registerHolder(int viewType, @LayoutRes int layoutId, Class<? extends BaseItemBinder> holderClass) {
        if (null == holderLayoutIds) {
            holderLayoutIds = new SparseArray<>();
        }
        holderLayoutIds.put(viewType, layoutId);

        if (null == holderClasses) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(viewType, holderClass);

        if (null == holderCache) {
            holderCache = new HashMap<>();
        }

        holderCache.put(viewType, new HashMap<>());
    }

    /**
     * Returns the cached binder for an item, or null when the type is unregistered or no binder
     * has been created yet.
     */
    public BaseItemBinder getHolder(int type, String key) {
        if (holderCache.containsKey(type)) {
            return holderCache.get(type).get(key);
        } else {
            return null;
        }
    }
}
