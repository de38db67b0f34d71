/*
 * Binds one attachment into a grid cell. Only attachments of type 1 are drawn: the image view is
 * first sized by ratio, and then the attachment path is loaded into it as a rounded image.
 */
package com.dravator.module_politics.holder;

import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.ImgAttachAdapter;

public class PoliticImgItemHolder extends BaseItemBinder<ImgAttachAdapter, XYBaseViewHolder, AttachBean> {
    private ImgAttachAdapter adapter;
    public PoliticImgItemHolder(ImgAttachAdapter mAdapter) {
        super(mAdapter);
        adapter = mAdapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, AttachBean item, int position) {
        // Any other attachment type is skipped entirely, so no view is sized or loaded for that
        // cell.
        if (item.getType()==1){
            ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
            //设置图片比例
            ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), imageView,
                    3, "1:1", 40);
            ImageLoader.display(ImageLoader.TYPE_ROUND,holder.getContext(),imageView,item.getPath());
        }
    }
}
