/*
 * Shows one grid cell per HandShootPictureData: the cover image, plus a play icon for videos.
 */
package net.dravator.priralor.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.priralor.HandShootPictureData;
import com.dravator.politics.gy.R;

/** 视频图片预览 */
public class PicturePreviewAdapter
    extends BaseQuickAdapter<HandShootPictureData, BaseViewHolder> {

  public PicturePreviewAdapter() {
    super(R.layout.priralor_recycle_handphoto_item_pic);
  }

  @Override
  protected void convert(BaseViewHolder helper, HandShootPictureData item) {
    ImageView ivCover = helper.getView(R.id.iv_cover);
    ImageView ivStart = helper.getView(R.id.iv_start);

    // The type prefix decides the cell: a video shows the play icon and its cover, and an image
    // hides the icon and loads its thumbnail. Any other type leaves the recycled cell showing
    // whatever was bound before.
    if (item.getType().startsWith("video")) {
      ivStart.setVisibility(View.VISIBLE);
      Glide.with(getContext())
          .load(item.getVideoCover())
          .placeholder(R.drawable.priralor_bg_common_default_1_1)
          .into(ivCover);
    } else if (item.getType().startsWith("image")) {
      try {
        ivStart.setVisibility(View.GONE);
        Glide.with(getContext())
            .load(item.getImageThumbnail())
            .placeholder(R.drawable.priralor_bg_common_default_1_1)
            .into(ivCover);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
