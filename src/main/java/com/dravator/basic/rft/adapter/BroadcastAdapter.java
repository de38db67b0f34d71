/*
 * Binds RTFLiveBean entries into broadcast list rows showing the channel name, an optional program
 * name, a rounded cover image and a live tag. Every visibility is set in both branches because
 * rows are recycled and would otherwise keep the previous entry's state.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

public class BroadcastAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolderKt> {

    public BroadcastAdapter() {
        super(R.layout.rtf_broadcast_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt baseViewHolder, RTFLiveBean rftLiveBean) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_img);
        TextView tvChannelName = baseViewHolder.getView(R.id.tv_channel_name);
        TextView tvProgramName = baseViewHolder.getView(R.id.tv_program_name);
        tvChannelName.setText(rftLiveBean.getChannelName());
        String programName = rftLiveBean.getLiveProgramName();
        // A null or empty program name hides the line rather than showing blank text.
        if (TextUtils.isEmpty(programName)) {
            tvProgramName.setVisibility(View.GONE);
        } else {
            tvProgramName.setVisibility(View.VISIBLE);
            tvProgramName.setText(programName);
        }
        // Prefers the small cover and falls back to the full one when the small URL is null or
        // empty; the same default drawable serves as both placeholder and error image.
        ImageLoader.loadImageWithError(ImageLoader.TYPE_ROUND, getContext(), ivImage, TextUtils.isEmpty(rftLiveBean.getCoverImg_s()) ? rftLiveBean.getCoverImg() : rftLiveBean.getCoverImg_s(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        ImageView ivLiveTag = baseViewHolder.getView(R.id.iv_live_tag);
        // The tag shows only when the entry has a non-empty url; a null or empty url hides it.
        if (TextUtils.isEmpty(rftLiveBean.getUrl())) {
            ivLiveTag.setVisibility(View.GONE);
        } else {
            ivLiveTag.setVisibility(View.VISIBLE);
        }
    }
}
