/*
 * Binds a VodProgramBean in one of two layouts chosen by the adapter's getItemType(). Type 1 shows
 * a 16:9 cover, title and select marker. Any other type shows a circular thumbnail, formatted
 * creation time, title and a play-state icon. In both layouts isSelect() marks the current item.
 * Every view a branch touches is set or cleared on each bind, so recycled rows keep no stale
 * state.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodProgramAdapter;

public class RftProgramListHolder extends BaseItemBinder<RftVodProgramAdapter, XYBaseViewHolder, VodProgramBean> {

    /**
     * These view fields are reassigned on each bind and refer only to the most recently bound row.
     */
    TextView videoName, audioName;
    ImageView iv, audioStateIv;


    public RftProgramListHolder(RftVodProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodProgramBean bean, int position) {
        // The layout is chosen by the adapter as a whole, not by the bean or position, so every
        // row takes the same branch.
        if (getAdapter().getItemType() == 1) {
            ImageView ivNewsPic = holder.getImageView(R.id.iv_news_pic);
            iv = ivNewsPic;
            AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
            ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), ivNewsPic, 3, "16:9", 0);
            if (!TextUtils.isEmpty(bean.getCoverImg())) {
                holder.loadImageDefault32(R.id.iv_news_pic, bean.getCoverImg());
            } else {
                // Clearing the drawable keeps a recycled row from showing an earlier cover when
                // this bean has none.
                ivNewsPic.setImageDrawable(null);
            }
            videoName = holder.getTextView(R.id.tv_news_title);
            videoName.setText(bean.getTitle());
            holder.getView(R.id.select_iv).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            iv = holder.getImageView(R.id.report_thumb);
            // The cover is loaded only when the URL is non-empty; otherwise the thumbnail is cleared.
            if (!TextUtils.isEmpty(bean.getCoverImg()))
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), iv, bean.getCoverImg());
            else
                iv.setImageDrawable(null);
            holder.setHtmlOrText(R.id.report_time, DateUtils.formatCreateTime(bean.getCreatetime()));
            audioName = holder.getTextView(R.id.report_des);
            audioStateIv = holder.getImageView(R.id.report_play_state);
            audioName.setText(bean.getTitle());
            // Each branch sets both the icon and the title colour, so switching selection between
            // rows fully updates both.
            if (bean.isSelect()) {
                audioStateIv.setImageResource(R.drawable.video_play_stop);
                audioName.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            } else {
                audioName.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
                audioStateIv.setImageResource(R.drawable.video_play_start);
            }
        }

    }


}
