/*
 * Binds the header of a neighbor post detail from the item's nested CommunityListBean: the title,
 * the date and time, optional body text, the praise and comment counts with fixed suffixes, the
 * author's name and avatar, and an image grid. When the nested bean is null nothing is bound and
 * no layout listener is added. Each bind ends by adding a one-shot global layout listener. That
 * listener passes base_layout's measured height to the adapter through setSortOrder, so the
 * adapter receives the header height only after layout.
 */
package com.dravator.basic.community.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborDetailedAdapter;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

public class NeighborDetailedTopHolder extends BaseItemBinder<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {


    public NeighborDetailedTopHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean item, int position) {

        CommunityListBean totalBean = item.getTotalBean();
        if (null != totalBean) {
            holder.setHtmlOrText(R.id.detailed_title, totalBean.getTitle());
            holder.setHtmlOrText(R.id.detailed_time, DateUtils.formatDateTime(totalBean.getCreatetime()));
            if (TextUtils.isEmpty(totalBean.getContent())) {
                holder.setViewVisibility(R.id.detailed_content, View.GONE);
            } else {
                holder.setViewVisibility(R.id.detailed_content, View.VISIBLE);
                holder.setHtmlOrText(R.id.detailed_content, totalBean.getContent());
            }
            // Each count is followed by fixed suffix text; for example, a praise count of 12
            // renders as "12" followed by the suffix.
            holder.setHtmlOrText(R.id.item_content_praise, totalBean.getPraiseCount() + "条点赞");
            holder.setHtmlOrText(R.id.item_content_comment, totalBean.getCommentCount() + "条评论");
            holder.setHtmlOrText(R.id.detailed_name, totalBean.getUserName());

            NineGridView nineGridView = (NineGridView) holder.getView(R.id.nineGridView);
            // The grid's detailed and rounded flags are set before the image check, so they are
            // applied even when the grid ends up hidden.
            nineGridView.setDetailed(true);
            nineGridView.setRounded(true);

            List<ImageInfo> imageInfo = totalBean.getImgList();

            // An empty avatar URL sets the core module's placeholder directly. The loader is given
            // this module's resource of the same name for its two fallback arguments.
            if (TextUtils.isEmpty(totalBean.getUserImg())) {
                holder.getImageView(R.id.detailed_head).setImageResource(com.dravator.basic.core.R.drawable.ic_circle_replace);
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.detailed_head), totalBean.getUserImg(),
                        R.drawable.ic_circle_replace, R.drawable.ic_circle_replace
                );
            }
            // The media container and the grid are both hidden for a null or empty image list, and
            // both shown otherwise.
            if (imageInfo != null && imageInfo.size() > 0) {
                holder.setViewVisibility(R.id.detailed_media_layout, View.VISIBLE);
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setAdapter(new PhotoGridAdapter(holder.getContext(), imageInfo, false));

                if (imageInfo.size() == 1) {
                    ImageInfo info = imageInfo.get(0);
                    int height = info.getImgH();
                    int width = info.getImgW();
                    if (width > 0 && height > 0) {
                        // The ratio rule matches the list row: a 600 by 900 image gives about
                        // 0.67, and a zero or negative dimension gives 1.
                        float r = Float.valueOf(width) / Float.valueOf(height);
                        nineGridView.setSingleImageRatio(r);
                    } else {
                        nineGridView.setSingleImageRatio(1);
                    }
                }
            } else {
                holder.setViewVisibility(R.id.detailed_media_layout, View.GONE);
                nineGridView.setVisibility(View.GONE);
            }

            LinearLayout baseLayout = ((LinearLayout) holder.getView(R.id.base_layout));
            // A new listener is added on every bind and removes itself on its first callback, so
            // it reports one height measured after layout. Reading getHeight during bind could
            // return 0 before the view is laid out.
            baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getAdapter().setSortOrder(baseLayout.getHeight());
                }
            });
        }
    }

}
