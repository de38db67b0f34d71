/*
 * Binds each MaterialBean to one row layout. The row shows the activity title with a leading '#',
 * the item name, the formatted file size, the upload time and a thumbnail loaded with Glide.
 */
package com.dravator.material.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.material.FileBean;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.material.R;

public class MaterialAdapter extends BaseClickAdapter<MaterialBean, XYBaseViewHolder> {

    /**
     * Set once as the screen width minus 175dp in pixels, so every row's title gets the same cap.
     * For example, a 1080 px screen where 175dp is 525 px leaves 555 px.
     */
    private int maxTitleWidth = 0;
    public MaterialAdapter(Context context) {
        super(context);
        maxTitleWidth = (int) (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context,175));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_material_item;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, MaterialBean t) {
        FileBean fileBean = t.getFileInfo();
        ((TextView)holder.getView(R.id.tv_title)).setMaxWidth(maxTitleWidth);
        holder.setHtmlOrText(R.id.tv_title,"#" + t.getActivityTitle());
        holder.setHtmlOrText(R.id.tv_name,t.getTitle() == null ? " " : t.getTitle());
        // When file info is missing, the size falls back to 0 and the time to an empty string.
        holder.setHtmlOrText(R.id.tv_size, FileUtils.formatFileSize(fileBean != null ? fileBean.getSize() : 0));
        holder.setHtmlOrText(R.id.tv_time,fileBean != null ? fileBean.getUploadTime() : "");
        ImageView target = holder.getImageView(R.id.iv_photo);
        ImageView iv_play = holder.getImageView(R.id.iv_play);
        // Type 1 is treated as a still image: no play badge, and the thumbnail comes from the
        // item's URL. Any other type shows the badge and loads the cover URL, or an empty path
        // when file info is absent.
        if (t.getType() == 1){
            iv_play.setVisibility(View.GONE);
            Glide.with(holder.getContext()).load("https://assets.example/" + t.getUrl()).into(target);
        }else{
            iv_play.setVisibility(View.VISIBLE);
            Glide.with(holder.getContext()).load(fileBean != null? "https://assets.example/" + t.getCoverUrl(): "").into(target);
        }
    }
}
