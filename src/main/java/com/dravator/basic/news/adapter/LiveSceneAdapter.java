/*
 * Binds live-scene cards, each with a cover image, a title colored by selection and a state badge
 * chosen from the live type. The card width is set once in the constructor so that two cards fit
 * the app screen width, and every bind applies it to the card container. Covers load through Glide
 * with the 16:9 default image while loading and on error.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LiveSceneAdapter extends BaseQuickAdapter<LiveReportBean, BaseViewHolder> {

    private final int itemWidth;

    public LiveSceneAdapter(Context context) {
        super(R.layout.item_live_scene);
        int screenWidth = DensityUtils.getAppScreenWidth(context);
        int decoration = (int) DensityUtils.dp2px(50);
        // Half of the app screen width less 50dp. For example, 1080 px at density 3 gives (1080 -
        // 150) / 2 = 465 px.
        itemWidth = (screenWidth - decoration) / 2;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder contentHolder, LiveReportBean item) {
        ConstraintLayout layout = contentHolder.getView(R.id.cl_container);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Applied on every bind, so recycled and new cards get the same width.
        layoutParams.width = itemWidth;
        layout.setLayoutParams(layoutParams);
        RCImageView imageView = contentHolder.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.getLiveCover_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(imageView);
        TextView textView = contentHolder.getView(R.id.tv_title);
        textView.setText(item.getTitle());
        if (item.isSelect()) {
            // A selected title uses the value from getThemeColorRes directly as its text color,
            // and other titles use color_33.
            textView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
        }
        ImageView ivState = contentHolder.getView(R.id.iv_state);
        // Types 1, 2 and 3 each show their own badge. Any other value hides the badge, which also
        // clears a badge left from the view's earlier item.
        switch (item.getLiveType()) {
            case 1:
                ivState.setBackgroundResource(R.drawable.ic_live_notice);
                ivState.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivState.setBackgroundResource(R.drawable.ic_live_living2);
                ivState.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivState.setBackgroundResource(R.drawable.ic_live_review);
                ivState.setVisibility(View.VISIBLE);
                break;
            default:
                ivState.setVisibility(View.GONE);
                break;
        }
    }
}
