/*
 * Shows every row of a news list with one custom-ratio holder. Type 12 is registered, and
 * getItemViewType returns 12 for every position, overriding any type the base adapter would pick.
 * The ratio and the tag are stored for callers, and the tag is returned in place of the channel
 * id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

public class CustomRatioNewsAdapter extends NewsItemAdapter {
    private String ratioTag;
    private String ratio;

    public CustomRatioNewsAdapter(Context context) {
        super(context);
        registerHolder(12, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    public String getRatio() {
        return ratio;
    }

    @Override
    public String getChannelId() {
        return ratioTag;
    }

    public void setRatioTag(String ratioTag) {
        this.ratioTag = ratioTag;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    @Override
    public int getItemViewType(int position) {
        return 12;
    }
}
