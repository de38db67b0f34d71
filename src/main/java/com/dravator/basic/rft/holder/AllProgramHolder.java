/*
 * Binds one ProgramBean to a list row. It runs the 16:9 ratio helper on the cover view, loads the
 * small cover when one is given, shows the program name, and colours the title by the bean's
 * selected flag.
 */
package com.dravator.basic.rft.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.AllProgramAdapter;

/**
 * @描述 全部节目
 */
public class AllProgramHolder extends BaseItemBinder<AllProgramAdapter, XYBaseViewHolder, ProgramBean> {
    public AllProgramHolder(AllProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean bean, int position) {
        ImageView ivNewsPic = holder.getImageView(R.id.iv_news_pic);
        // The ratio helper runs on every bind and before the cover check, so it applies whether or
        // not a cover is loaded.
        ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), ivNewsPic, 3, "16:9", 0);
        if (!TextUtils.isEmpty(bean.getCover_s())) {
            holder.loadImageDefault32(R.id.iv_news_pic, bean.getCover_s());
        }
        TextView mTvNewsTitle = holder.getTextView(R.id.tv_news_title);
        mTvNewsTitle.setText(bean.getProgramName());
        // Both branches set a colour, so a recycled row never keeps the selected colour of an
        // earlier bean. Color.parseColor throws IllegalArgumentException if the theme string is
        // not a parsable colour.
        if (bean.isSelect()) {
            mTvNewsTitle.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getDetailVoicePlay()));
        } else {
            mTvNewsTitle.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
        }
    }
}
