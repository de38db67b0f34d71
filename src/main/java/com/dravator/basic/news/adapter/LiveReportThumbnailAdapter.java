/*
 * Binds live-report picture beans to thumbnail rows. A full bind loads the item's image and then
 * sets the selection border. A partial bind that carries the selectionPayload integer redraws only
 * the border and leaves the loaded image alone. A caller can therefore notify a changed item with
 * that payload to toggle its highlight without reloading the image.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveReportThumbnailAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {
    /**
     * Integer payload matched in the payload bind; a change notification carrying it refreshes
     * only the stroke.
     */
    public static final int selectionPayload = 666;

    public LiveReportThumbnailAdapter() {
        super(R.layout.item_live_report_thumbnail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView rcImageView = helper.getView(R.id.iv_image);
        // An empty or null thumbnail makes TextUtils.isEmpty true, so the original URL is loaded
        // instead. The same default drawable shows while loading and on failure.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9).into(rcImageView);
        updateStrokeWidth(helper, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads != null) {
            if (!payloads.isEmpty()) {
                for (Object o : payloads) {
                    // Payloads that are not Integers, or that are other integers, are ignored on
                    // this path.
                    if (o instanceof Integer) {
                        int ipayload = (Integer) o;
                        if (ipayload == selectionPayload) {
                            updateStrokeWidth(helper, item);
                        }
                    }
                }
            }
        }

    }

    private void updateStrokeWidth(BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView rcImageView = helper.getView(R.id.iv_image);
        // A selected item gets 2dp converted to pixels for the device density, for example 6px at
        // density 3. Any other item gets 0, which removes the border.
        rcImageView.setStrokeWidth(item.isSelected() ? SizeUtils.dp2px(2.0F) : 0);
    }
}
