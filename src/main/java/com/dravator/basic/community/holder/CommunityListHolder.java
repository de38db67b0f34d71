/*
 * Fills one community list row from a CommunityListBean: the author's name and avatar, the
 * comment, praise and share counts, the time, an optional title, an optional plate label and an
 * image grid. Binding reads three settings from the adapter passed to the constructor: its
 * keyword, its checked flag and its expanded flag. Those settings must be in place before rows are
 * bound, and rows must be bound again after they change. Each optional view has its visibility set
 * in both branches of its check, so a row that is bound again does not keep a view that an earlier
 * item showed or hid.
 */
package com.dravator.basic.community.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.CommunityListAdapter;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

import com.dravator.basic.common.utils.NumberFormatUtils;

public class CommunityListHolder extends BaseItemBinder<CommunityListAdapter, XYBaseViewHolder, CommunityListBean> {


    public CommunityListHolder(CommunityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommunityListBean item, int position) {
        // A space is always appended after the name, and a null name is rendered as the text "null
        // ".
        holder.setHtmlOrText(R.id.item_user_name, item.getUserName() + " ");

        ImageView item_user_img = holder.getImageView(R.id.item_user_img);
        // A null or empty avatar URL sets the circle placeholder directly and skips the loader.
        // The same drawable is passed for both of the loader's fallback arguments.
        if (TextUtils.isEmpty(item.getUserImg())) {
            item_user_img.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), item_user_img, item.getUserImg(),
                    R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }

        // Each count becomes text by concatenation with an empty string, so 0 shows as "0" and no
        // number formatting is applied.
        holder.setHtmlOrText(R.id.item_content_comment, "" + item.getCommentCount());
        holder.setHtmlOrText(R.id.item_content_praise, "" + item.getPraiseCount());
        holder.setHtmlOrText(R.id.item_content_share, "" + item.getShareCount());
        holder.setHtmlOrText(R.id.item_content_time, DateUtils.formatTime(item.getCreatetime(), false));

        if (TextUtils.isEmpty(item.getTitle())) {
            holder.setViewVisibility(R.id.item_content_tv, View.GONE);
        } else {
            holder.setViewVisibility(R.id.item_content_tv, View.VISIBLE);
            // With no keyword the title goes through setHtmlOrText; with a keyword, the
            // highlightKeyword result is set straight on the TextView using color_4385f4.
            if (TextUtils.isEmpty(getAdapter().getKeyword())) {
                holder.setHtmlOrText(R.id.item_content_tv, item.getTitle());
            } else {
                holder.getTextView(R.id.item_content_tv).setText(NumberFormatUtils.highlightKeyword(holder.getContext().getResources().getColor(R.color.color_4385f4), item.getTitle(), getAdapter().getKeyword()));
            }
        }

        // The plate label appears only when the adapter is in checked mode and the item has a top
        // plate name. INVISIBLE rather than GONE keeps the label's space in the layout, so the
        // row's height does not depend on the label.
        if (getAdapter().isChecked()) {
            if (TextUtils.isEmpty(item.getTopPlateName())) {
                holder.setViewVisibility(R.id.community_title_local_tv, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.community_title_local_tv, View.VISIBLE);
                holder.setHtmlOrText(R.id.community_title_local_tv, item.getTopPlateName());
            }
        } else {
            holder.setViewVisibility(R.id.community_title_local_tv, View.INVISIBLE);
        }

        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nineGridView);
        List<ImageInfo> imageInfo = item.getImgList();
        // A null or empty image list hides the whole grid. Otherwise the grid is rounded, gets the
        // adapter's expanded state through setFirstLevel, and gets a new PhotoGridAdapter on every
        // bind.
        if (imageInfo != null && imageInfo.size() > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setRounded(true);
            nineGridView.setFirstLevel(getAdapter().isExpanded());
            nineGridView.setAdapter(new PhotoGridAdapter(holder.getContext(), imageInfo, false));
            // 如果图片数为1 控制图片宽高比
            if (imageInfo.size() == 1) {
                ImageInfo info = imageInfo.get(0);
                int height = info.getImgH();
                int width = info.getImgW();
                if (width > 0 && height > 0) {
                    // Example: a 1200 by 800 image gives a ratio of 1.5. A zero or negative
                    // dimension falls back to 1, which keeps a zero or infinite ratio out of the
                    // grid.
                    float r = (float) width / (float) height;
                    nineGridView.setSingleImageRatio(r);
                } else {
                    nineGridView.setSingleImageRatio(1);
                }
            }
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }

}
