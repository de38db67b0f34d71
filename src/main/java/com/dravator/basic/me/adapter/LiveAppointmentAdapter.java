/*
 * Lists live broadcasts for the appointment screen, each row with a cover image, a tiny copy of
 * the same cover as backdrop, a start day label, a live state badge and a subscribe icon. The icon
 * reflects whether LocalDataManager has the item recorded as appointed, and it is registered for
 * child clicks so the host receives taps on it. A partial refresh carrying SUBSCRIBE_PAYLOAD
 * redraws only that icon. One circle drawable, built at construction, decorates every row.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveAppointmentAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    /**
     * Type 1 hides the subscribe icon; any other value shows the appointed or not-appointed icon.
     */
    private final int appointmentType;
    private LocalDataManager subscribeManager;
    /**
     * Marker for a partial rebind of the subscribe icon; other payload values are ignored.
     */
    public static final int SUBSCRIBE_PAYLOAD = 0X29A;
    /**
     * Created once and set on every row's circle view, so all rows share a single drawable
     * instance.
     */
    private GradientDrawable circleBackground;

    public LiveAppointmentAdapter(Context context, int appointmentType) {
        super(R.layout.item_live_appointment);
        this.appointmentType = appointmentType;
        subscribeManager = new LocalDataManager(context);
        initCircleBackground(context);
        // Taps on the subscribe icon are reported through the base adapter's child click listener.
        addChildClickViewIds(R.id.iv_operate);
    }

    private void bindSubscribeIcon(BaseViewHolder helper, NewsItemBean item) {
        ImageView operateImageView = helper.getView(R.id.iv_operate);
        // Hidden rows never set the icon back to visible, which holds because appointmentType is
        // fixed for the adapter's lifetime.
        if (appointmentType == 1) {
            operateImageView.setVisibility(View.GONE);
        } else {
            // Reads the stored appointment state each bind, so after the host changes it a
            // SUBSCRIBE_PAYLOAD refresh is enough to update the icon.
            if (subscribeManager.isAppointed(item.getId())) {
                operateImageView.setImageResource(R.drawable.ic_live_subscribe);
            } else {
                operateImageView.setImageResource(R.drawable.ic_live_no_subscribe);
            }
        }
    }

    private void bindLiveState(BaseViewHolder helper, NewsItemBean item) {
        ImageView stateImageView = helper.getView(R.id.iv_state);
        // State 1 shows the notice badge, 2 the living badge, and every other value, including
        // unknown ones, the review badge.
        switch (item.getLiveBean().getState()) {
            case 1:
                stateImageView.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                stateImageView.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                stateImageView.setImageResource(R.drawable.ic_live_review);
                break;
        }
    }

    private void initCircleBackground(Context context) {
        circleBackground = new GradientDrawable();
        // A 1.5 dp stroke in the app theme colour around a white oval fill.
        circleBackground.setStroke((int) DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColorRes());
        circleBackground.setColor(ContextCompat.getColor(context, R.color.white));
        circleBackground.setShape(GradientDrawable.OVAL);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        helper.getView(R.id.view_circle).setBackground(circleBackground);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, DateUtils.formatDayLabel(item.getLiveBean().getBegintime()));
        RCImageView backgroundImageView = helper.getView(R.id.iv_background);
        RCImageView imageView = helper.getView(R.id.iv_image);
        // One builder serves both images, so they load the same cover model.
        ImageRequest.Builder imageLoaderBuilder = ImageLoaderManager.newBuilder(getContext())
                .model(item.getMCoverImg_s())
                .placeholderRes(R.drawable.vc_default_image_16_9)
                .errorRes(R.drawable.vc_default_image_16_9);
        imageLoaderBuilder.into(imageView);
        // The backdrop clears the placeholder and error images and loads the cover at 3 by 3
        // pixels, so scaling it up gives only a soft colour wash.
        imageLoaderBuilder.placeholderRes(0)
                .errorRes(0)
                .override(3, 3)
                .into(backgroundImageView);
        bindSubscribeIcon(helper, item);
        bindLiveState(helper, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsItemBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list adds nothing here, and duplicate payloads just rebind the icon
        // again.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((Integer) payload == SUBSCRIBE_PAYLOAD) {
                        bindSubscribeIcon(helper, item);
                    }
                }
            }
        }
    }
}
