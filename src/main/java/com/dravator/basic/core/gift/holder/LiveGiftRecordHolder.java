/*
 * Binds one gift record row: loads the gift icon, then builds a single styled line from the sender
 * name and a gift description. bindData formats the two parts, and setGiftContentText colours the
 * gift part and marks each star in it with a clickable span carrying the icon URL before setting
 * the text.
 */
package com.dravator.basic.core.gift.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.ClickableTextSpan;
import com.dravator.basic.dao.model.response.user.PresentBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveGiftRecordHolder extends BaseItemBinder<LiveGiftAdapter, XYBaseViewHolder, PresentBean> {
    public LiveGiftRecordHolder(LiveGiftAdapter adapter) {
        super(adapter);
    }

    /**
     * The colour span starts right after userName, so it covers the two separating spaces and the
     * whole gift part; with userName "Amy:" it begins at index 4 and runs to the end of the
     * content.
     */
    private void setGiftContentText(XYBaseViewHolder helper, String userName, String giftName, String presentIcon) {
        String content = userName + "  " + giftName;
        SpannableString spannableText = new SpannableString(content);
        spannableText.setSpan(new ForegroundColorSpan(AppContextUtils.getContext().getResources().getColor(R.color.color_gift)), userName.length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each star marker is replaced by the gift icon
        Pattern pattern = Pattern.compile("\u2605");
        Matcher matcher = pattern.matcher(content);
        // A new ClickableTextSpan, built from the icon URL and the name TextView, is set over each
        // match, so several stars would each get their own span.
        while (matcher.find()) {
            spannableText.setSpan(new ClickableTextSpan(presentIcon, helper.getTextView(R.id.tv_user_name)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.getTextView(R.id.tv_user_name).setText(spannableText);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, PresentBean item, int position) {
        ImageLoader.loadImage(0, helper.getContext(), helper.getImageView(R.id.iv_gift_icon), item.getPresentIcon());
        // The sender name gets a trailing colon, and the gift text embeds the star marker before
        // the count, which is what the pattern in setGiftContentText looks for.
        setGiftContentText(helper, item.getUserName() + ":", "送出" + item.getPresentName() + " ★ x" + item.getPresentNum(), item.getPresentIcon());
    }
}
