/*
 * Binds community channels as one-type rows with a name and a tick, and highlights the row whose
 * code matches selectedCode. setSelectedCode stores the code and rebinds every row. bindItem reads
 * that code and the global theme type to pick the highlight color. Rows whose enable flag is zero
 * or below are hidden.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.community.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

public class CommunityChannelAdapter extends BaseClickAdapter<CommunityChannelBean, XYBaseViewHolder> {

    /**
     * Code of the highlighted channel. It stays null until setSelectedCode is called, and then no
     * row matches.
     */
    private String selectedCode;

    public CommunityChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_bbs;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, CommunityChannelBean item) {

        TextView mTvName = holder.getTextView(R.id.tv_name);
        ImageView mIvTick = holder.getImageView(R.id.iv_tick);

        mTvName.setText(item.getName());
        // equals is called on the item's code, so each item needs a non-null code.
        if (item.getCode().equals(selectedCode)) {
            mIvTick.setVisibility(View.VISIBLE);
            // Theme type 0 highlights in blue; any other value uses red.
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                mTvName.setTextColor(ContextCompat.getColor(context, R.color.color_theme_blue));
                mIvTick.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_blue));
            } else {
                mTvName.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
                mIvTick.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            mIvTick.setVisibility(View.GONE);
            mTvName.setTextColor(context.getResources().getColor(R.color.theme_black));
        }
        // This runs after the selection branch, so a disabled row hides its tick even when it is
        // the selected one.
        if (item.getIsEnable() > 0) {
            mTvName.setVisibility(View.VISIBLE);
        } else {
            mTvName.setVisibility(View.GONE);
            mIvTick.setVisibility(View.GONE);
        }
    }

    public void setSelectedCode(String code) {
        selectedCode = code;
        notifyDataSetChanged();
    }
}
