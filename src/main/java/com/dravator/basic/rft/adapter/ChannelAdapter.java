/*
 * Shows channel covers in a list and marks the entry whose id matches selectedChannelId with the
 * checked frame at 62dp, every other entry with the unchecked frame at 52dp. Changing the
 * selection rebinds every row so both the old and the new row redraw.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class ChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, which treats null as equal to null, so while nothing is
     * selected an item with a null id shows as checked.
     */
    private String selectedChannelId;

    public ChannelAdapter() {
        super(R.layout.rtf_item_eerduos_channel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RTFLiveBean rftLiveBean) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_img);
        ImageView ivCheck = baseViewHolder.getView(R.id.iv_img_cover);
        // The small cover is preferred; the full cover is used when the small URL is null or
        // empty.
        ImageLoaderManager.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(TextUtils.isEmpty(rftLiveBean.getCoverImg_s()) ? rftLiveBean.getCoverImg() : rftLiveBean.getCoverImg_s())
                .into(ivImage);
        // The existing layout params are edited in place, so both branches set width and height; a
        // recycled row otherwise keeps the size from its last bind.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCheck.getLayoutParams();
        if (TextUtils.equals(rftLiveBean.getId(), selectedChannelId)) {
            ivCheck.setBackgroundResource(R.drawable.ic_channel_check);
            lp.height = (int) DensityUtils.dpToPx(62);
            lp.width = (int) DensityUtils.dpToPx(62);
        } else {
            ivCheck.setBackgroundResource(R.drawable.ic_channel_unchecked);
            lp.height = (int) DensityUtils.dpToPx(52);
            lp.width = (int) DensityUtils.dpToPx(52);
        }
    }

    public String getSelectedChannelId() {
        return selectedChannelId;
    }

    /**
     * A full refresh is needed because the previously and newly selected rows both change.
     */
    public void setSelectedChannelId(String selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
        notifyDataSetChanged();
    }
}
