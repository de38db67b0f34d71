/*
 * Lists named icons in substation rows. When a search keyword is set, the first match in each name
 * is wrapped in a font tag in the app theme color and the name is rendered as HTML.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.NamedIcon;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorHexUtils;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

public class SubstationAdapter extends BaseQuickAdapter<NamedIcon, BaseViewHolder> {
    private String keyword;
    /**
     * The {appColor} placeholder is replaced once, in the constructor, so a later change of theme
     * color does not reach this adapter.
     */
    private String highlightTemplate = "<font color='{appColor}'>";

    public SubstationAdapter(Context context) {
        super(R.layout.list_item_substation);
        highlightTemplate = highlightTemplate.replace("{appColor}", ColorHexUtils.toHexString(AppThemeInstance.getInstance().getThemeColorRes()));
    }

    @Override
    protected void convert(BaseViewHolder helper, NamedIcon item) {
        TextView textView = (TextView) helper.getView(R.id.tv_name);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
        ImageLoaderManager.newBuilder(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getIcon()).into(imageView);
        String name = item.getName();
        // highlight the first match of the search keyword in the theme color
        if (keyword != null && !"".equals(keyword)) {
            // Only the name is lowercased, so the keyword must already be lowercase to match. For
            // example, with the name "Harbor Port" and the keyword "port", the match starts at 7
            // and ends at 11. "Port" keeps its original case inside the font tag because it is cut
            // from the original name.
            if (name.toLowerCase().contains(keyword)) {
                int startIndex = name.toLowerCase().indexOf(keyword);
                int keyEndIndex = startIndex + keyword.length();
                textView.setText(Html.fromHtml(name.substring(0, startIndex) + highlightTemplate + name.substring(startIndex, keyEndIndex) + "</font>" + name.substring(keyEndIndex)));
            } else {
                textView.setText(name);
            }
        } else {
            textView.setText(name);
        }
    }

    public void setKeyword(String keyword) {
        // Only stores the keyword; rows show it once the caller triggers a rebind.
        this.keyword = keyword;
    }
}
