package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.LayoutFollowButtonBinding;

/**
 * Follow button of a media account: "+ 关注" until followed, then "已关注" (selected state, so the
 * background can tell the two apart).
 */
public class FollowButton extends FrameLayout {

    private final LayoutFollowButtonBinding binding;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFollowButtonBinding.inflate(LayoutInflater.from(context), this, true);
        setFollowed(false);
    }

    public void setFollowed(boolean followed) {
        binding.tvFollow.setText(followed ? R.string.focusing : R.string.follow_add);
        binding.llRoot.setSelected(followed);
    }

    /** Back to "+ 关注". */
    public void reset() {
        setFollowed(false);
    }

    public void markFollowed() {
        setFollowed(true);
    }
}
