/*
 * Lays out a two-column grid of flash news cards. On each bind it sets the card to half the usable
 * screen width and shapes the cover image by the app theme's list ratio and corner setting. It
 * then loads the cover with a placeholder matched to that ratio and fills in the title and publish
 * time.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class FlashListAdapter extends BaseClickAdapter<NewsItemBean, XYBaseViewHolder> {
    public FlashListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_flash_list;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        ViewGroup.LayoutParams layoutParams = holder.convertView.getLayoutParams();
        // The card width is the screen width minus 10dp of margin on each side, split in two. For
        // example, a 1080px screen at density 3 gives (1080 - 30*2) / 2 = 510px. The dp value is
        // cast to int before doubling.
        layoutParams.width = (DensityUtils.getScreenWidth(holder.getContext()) - (int) DensityUtils.dp2px(holder.getContext(),10) *2) / 2;
        holder.convertView.setLayoutParams(layoutParams);
        RCImageView ivPic = holder.getView(R.id.iv_pic);

        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        ConstraintLayout.LayoutParams picLayoutParams = (ConstraintLayout.LayoutParams) ivPic.getLayoutParams();
        // ConstraintLayout reads dimensionRatio as a ratio string, so the theme value sets the
        // image's aspect directly.
        picLayoutParams.dimensionRatio = listviewRatio;
        ivPic.setLayoutParams(picLayoutParams);

        // 图片圆角
        ivPic.setRadius(AppThemeInstance.getInstance().isImageRadian() ? SizeUtils.dp2px(3) : 0);
        // The placeholder comes from the same theme ratio, so it fills the same frame as the
        // loaded cover.
        holder.loadImageWithPlaceholder(R.id.iv_pic,item.getMCoverImg_s(), ImageSizeHelper.getInstance().getDefaultImageRes(listviewRatio));

        holder.setHtmlOrText(R.id.tv_title,item.getTitle(true));
        holder.setHtmlOrText(R.id.tv_time,item.getPublishTime());
    }

    @Override
    public int resolveViewType(int position) {
        // Every row uses the single layout from getItemLayoutId.
        return 0;
    }
}
