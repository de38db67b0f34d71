/*
 * Binds ProgramBean items into program list rows that show the program name and a cover image.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

/**
 * 功能模块：频道节目列表
 */
public class ProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public ProgramAdapter() {
        super(R.layout.rtf_item_eerduos_program);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ProgramBean rftLiveBean) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_img);
        TextView tvProgramName = baseViewHolder.getView(R.id.tv_name);
        tvProgramName.setText(rftLiveBean.getProgramName());

        // The small cover is preferred and the full cover is used when the small URL is null or
        // empty; the 3:2 default image is shown while loading.
        ImageLoaderManager.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_3_2)
                .load(TextUtils.isEmpty(rftLiveBean.getCover_s()) ? rftLiveBean.getCover() : rftLiveBean.getCover_s())
                .into(ivImage);
    }
}
