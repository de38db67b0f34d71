package com.dravator.basic.common.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's list view holder: the adapter library's holder, with its bound position under the
 * names the adapters ask for.
 */
public class BaseViewHolderKt extends BaseViewHolder {

    public BaseViewHolderKt(@NonNull View view) {
        super(view);
    }

    public int getBindPosition() {
        return getBindingAdapterPosition();
    }

    public int getBindingPosition() {
        return getBindingAdapterPosition();
    }

    public int getPositionCompat() {
        return getBindingAdapterPosition();
    }
}
