/*
 * Binds short video cells that show a 9:16 cover, a title, a play count and, for live content, a
 * live-state badge. bindData does a full bind: it sizes and loads the cover, resets both live
 * indicators to hidden, and fills the count through setNewsProperties. It then toggles the side
 * spacers by position parity and picks the badge from the media cast state. bindDataPayloads lets
 * the adapter refresh only the play count with PAYLOAD_PROPERTIES_CHANGE, without reloading the
 * image or title. The counts come from the adapter's property store, looked up per item.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.ShortVideoImgAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.List;

public class ShortVideoImgHolder extends BaseItemBinder<ShortVideoImgAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoImgAdapter adapter) {
        super(adapter);
    }

    /**
     * Shows the play count from the adapter's per-item properties. A count of zero hides the label
     * instead of showing "0次播放", and layouts without tv_visit are skipped.
     */
    private void setNewsProperties(XYBaseViewHolder holder, NewsItemBean item, int position) {
        TextView tvNews = holder.getViewOrNull(R.id.tv_visit);
        NewsPropertiesBean propertiesBean = getAdapter().getBeanProperties(item);
        if (tvNews != null) {
            // propertiesBean is dereferenced here, so getBeanProperties must return a non-null
            // bean for every item this holder binds.
            int visitNum = propertiesBean.getReadCount();
            if (visitNum == 0) {
                tvNews.setVisibility(View.GONE);
            } else {
                tvNews.setVisibility(View.VISIBLE);
                tvNews.setText(NumberFormatUtils.formatCount(visitNum) + "次播放");
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        ImageView ivPic = holder.getImageView(R.id.iv_pic);
        // Tags the holder with the current theme colour value.
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), ivPic, 2, "9:16", 4);
        // Both live indicators are hidden first so a recycled cell does not keep a badge from a
        // previous live item. Only content type 18 turns one back on below.
        holder.setViewVisible(R.id.ll_living, false);
        holder.setViewVisible(R.id.iv_cast_state, false);
        holder.loadImageDefault916(ivPic.getId(), item.getMCoverImg_s());
        holder.setHtmlOrText(R.id.tv_content, item.getTitle());

        setNewsProperties(holder, item, position);

        // Even positions (0, 2, 4…) show the right spacer and hide the left one; odd positions do
        // the reverse.
        if (position % 2 == 0) {
            holder.setViewVisibility(R.id.v_left, View.GONE);
            holder.setViewVisibility(R.id.v_right, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_left, View.VISIBLE);
            holder.setViewVisibility(R.id.v_right, View.GONE);
        }
        if (item.getContentType() == 18) {
            // getMediaBean is read without a null check, so items of content type 18 must carry a
            // media bean.
            int castState = item.getMediaBean().getCastState();
            // Cast states 1, 2 and 5 show the finished icon, 0 and 3 show the live layout, and 4
            // or any other value shows the broadcast icon.
            switch (castState) {
                case 1:
                case 2:
                case 5:
                    holder.setViewVisible(R.id.ll_living, false);
                    holder.setViewVisible(R.id.iv_cast_state, true);
                    holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                    break;

                case 0:
                case 3:
                    holder.setViewVisible(R.id.ll_living, true);
                    holder.setViewVisible(R.id.iv_cast_state, false);
                    break;


                case 4:
                default:
                    holder.setViewVisible(R.id.ll_living, false);
                    holder.setViewVisible(R.id.iv_cast_state, true);
                    holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
                    break;
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        // The base class handles the payload list first; this override then reacts only to Integer
        // flags.
        super.bindDataPayloads(holder, item, position, payloads);

        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int payloadFlag = (int) payload;
                    // Integer flags other than the properties change are ignored here.
                    if (payloadFlag == NewsItemAdapter.PAYLOAD_PROPERTIES_CHANGE) {
                        //属性变化
                        setNewsProperties(holder, item, position);
                    }
                }
            }
        }
    }
}
