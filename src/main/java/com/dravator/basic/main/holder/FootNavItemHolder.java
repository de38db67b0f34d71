/*
 * Builds the view for one bottom-navigation slot from the app theme. It picks one of two layouts,
 * then sets the label's text, color, size and visibility from the slot's entry in the theme's foot
 * list. The middle slot is treated specially when the theme's footAcr flag is 1. The icon and
 * count views are looked up but not filled here.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;

import java.util.List;

public class FootNavItemHolder {
    public View itemView;
    public ImageView iconView;
    public TextView nameView;
    public TextView numView;
    private List<FootListBean> footList;

    /**
     * position must be a valid index into the theme's foot list. Inflating with a null parent
     * leaves attaching the view to whoever holds this object.
     */
    public FootNavItemHolder(Context mContext, int position, AppTheme theme) {
        footList = theme.getFootList();
        // The middle slot is index size / 2. With five entries that is 2, and with four entries it
        // is also 2.
        if (theme.getFootAcr() == 1 && position == footList.size() / 2 && !SiteFeatureUtils.isVariantF()) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_acr_nav, null);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_nav, null);
        }
        iconView = itemView.findViewById(R.id.iv_foot_icon);
        nameView = itemView.findViewById(R.id.tv_foot_name);
        numView = itemView.findViewById(R.id.tv_foot_num);
        nameView.setText(footList.get(position).getName());
        nameView.setTextColor(ColorUtils2.parseColor(theme.getStyle().getFootNav().getDefaultFont()));
        // setTextSize(float) takes sp, so labels are 10 sp on the site or Q builds and 12 sp
        // elsewhere.
        nameView.setTextSize(SiteFeatureUtils.isSiteOrQ() ? 10 : 12);
        if (footList.get(position).getFootType() == 1) {
            nameView.setVisibility(View.GONE);
        } else if (footList.get(position).getFootType() == 2) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(footList.get(position).getName());
        }
        // Unlike the layout choice above, this test does not check the variant. So whenever
        // footAcr is 1, the middle slot's label and icon are hidden in every variant.
        if (theme.getFootAcr() == 1 && position == footList.size() / 2) {
            nameView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }
}
