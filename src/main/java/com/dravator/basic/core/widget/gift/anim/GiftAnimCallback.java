/*
 * Builds the banner view of one gift for GiftAnimLayout from live_layout_gift_show, filling in the
 * sender's name and avatar and the gift's title and image. It also refreshes the count text when
 * gifts are merged. The binding is kept as the view's tag, which is how updateCount finds the
 * widgets again.
 */
package com.dravator.basic.core.widget.gift.anim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.databinding.LiveLayoutGiftShowBinding;

import giftmodel.GiftUser;

/**
 * Stands in for the missing row adapter of GiftAnimLayout: builds the banner of one gift
 * (live_layout_gift_show), updates its count and hears when a banner has left.
 */
public class GiftAnimCallback {

    public View createView(Context context, GiftUser user, GiftInfo gift) {
        LiveLayoutGiftShowBinding binding = LiveLayoutGiftShowBinding.inflate(LayoutInflater.from(context));
        binding.liveIdName.setText(user.getName());
        binding.liveIdGiftName.setText(gift.getTitle());
        ImageLoader.loadImage(0, context, binding.liveIdAvatar, user.getAvatar());
        ImageLoader.loadImage(0, context, binding.liveIdGiftImage, gift.getImageUrl());
        View view = binding.getRoot();
        // updateCount casts this tag back, so it only accepts views made here.
        view.setTag(binding);
        // Sets the first "x" + count text and plays the bounce on it right away.
        updateCount(view, gift);
        return view;
    }

    public void updateCount(View view, GiftInfo gift) {
        LiveLayoutGiftShowBinding binding = (LiveLayoutGiftShowBinding) view.getTag();
        binding.liveIdGiftNum.setText("x" + gift.getCount());
        new GiftBounceAnimator().playBounce(binding.liveIdGiftNum);
    }

    /**
     * Called by GiftAnimLayout after a banner is removed; does nothing here.
     */
    public void onGiftHidden(GiftUser user, GiftInfo gift) {
    }
}
