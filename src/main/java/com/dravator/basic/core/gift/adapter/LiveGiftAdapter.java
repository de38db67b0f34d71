/*
 * Serves one of several row kinds (gift records, three shop variants, recharge options, fan
 * ranking) from a single list, registering a layout and holder class for each type code. One
 * itemType field applies to every item at once, so the whole list is one kind. getItemKey casts
 * each item to the bean class of that kind to read its key. The callback and extraId are stored
 * here and exposed through getters.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.gift.fragment.GiftCallbacks;
import com.dravator.basic.core.gift.holder.LiveFansRankHolder;
import com.dravator.basic.core.gift.holder.LiveGiftRecordHolder;
import com.dravator.basic.core.gift.holder.LiveRechargeHolder;
import com.dravator.basic.core.gift.holder.LiveShopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.FansRankBean;
import com.dravator.basic.dao.model.response.allive.RechargeBean;
import com.dravator.basic.dao.model.response.allive.ShopBean;
import com.dravator.basic.dao.model.response.user.PresentBean;

public class LiveGiftAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    /**
     * Registered codes run from 4 to 9; the three shop codes share one layout and holder class.
     */
    public static final int TYPE_GIFT_RECORD = 4;

    public static final int TYPE_SHOP_FIRST = 5;
    public static final int TYPE_SHOP_SECOND = 6;
    public static final int TYPE_SHOP_THIRD = 7;
    public static final int TYPE_RECHARGE = 8;

    public static final int TYPE_FANS_RANK = 9;

    private GiftCallbacks.GiftActionCallback callback;

    private String extraId;

    /**
     * The default value 0 matches none of the registered codes, so it must be set to one of the
     * TYPE_ constants.
     */
    private int itemType;


    public LiveGiftAdapter(Context mContext) {
        super(mContext);

        // Each code maps to a layout resource and the holder class used for rows of that code.
        registerHolder(TYPE_GIFT_RECORD, R.layout.al_item_gift_record, LiveGiftRecordHolder.class);
        registerHolder(TYPE_SHOP_FIRST, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_SHOP_SECOND, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_SHOP_THIRD, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_RECHARGE, R.layout.al_recharge_item, LiveRechargeHolder.class);
        registerHolder(TYPE_FANS_RANK, R.layout.al_item_fans_rank, LiveFansRankHolder.class);
    }

    @Override
    protected String getItemKey(T data) {
        if (itemType == TYPE_GIFT_RECORD) {
            return ((PresentBean) data).getId();
        } else if (itemType == TYPE_SHOP_FIRST) {
            return ((ShopBean) data).getId();
        } else if (itemType == TYPE_SHOP_SECOND) {
            return ((ShopBean) data).getId();
        } else if (itemType == TYPE_SHOP_THIRD) {
            return ((ShopBean) data).getId();
        } else if (itemType == TYPE_RECHARGE) {
            return ((RechargeBean) data).getId();
        } else if (itemType == TYPE_FANS_RANK) {
            return ((FansRankBean) data).getUserId();
        }

        return "";
    }

    @Override
    protected int getItemType(T data) {
        return itemType;
    }

    public String getExtraId() {
        return extraId;
    }

    public GiftCallbacks.GiftActionCallback getCallback() {
        return callback;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setCallback(GiftCallbacks.GiftActionCallback callback) {
        this.callback = callback;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
