/*
 * Shows short-video child channels as a row of names, and one of them may be highlighted.
 * setSelectedPosition notifies the old and new rows with a payload, and both convert overloads end
 * in bindSelection, so a change of selection restyles only those two rows. A highlightStyle of 1
 * uses the theme color and black unselected text; any other value uses white-based colors.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class ShortVideoChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
        /**
         * -1 means no row is selected.
         */
        private int selectedPosition = -1;

    private final int highlightStyle;

    public ShortVideoChannelAdapter(List<ChannelBean> data) {
        this(data, 0);
    }

    public ShortVideoChannelAdapter(List<ChannelBean> data, int highlightStyle) {
        super(R.layout.item_short_video_child_channel, data);
        this.highlightStyle = highlightStyle;
    }


    private void bindSelection(@NonNull BaseViewHolderKt helper) {
        TextView textView = (TextView) helper.getView(R.id.tvName);

        // A selected row gets bold white text on the rounded shape background. Otherwise the row
        // has no background and regular weight, with black text for style 1 and white text for
        // other styles.
        if (helper.getBindPosition() == selectedPosition) {

            Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_white20_8);
            if (background instanceof GradientDrawable) {
                ((GradientDrawable)background).setColor(highlightStyle == 1 ? AppThemeInstance.getInstance().getThemeColorRes() : ContextCompat.getColor(getContext(), R.color.white_p20));
            }

            textView.setBackgroundResource(R.drawable.shape_white20_8);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            textView.setBackgroundResource(0);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextColor(ContextCompat.getColor(getContext(), highlightStyle == 1 ? R.color.black : R.color.white));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, ChannelBean typeBean) {

        helper.setText(R.id.tvName, typeBean.getName());

        bindSelection(helper);
    }


    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, ChannelBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Payload updates from setSelectedPosition arrive here, so the selection styling is
        // applied again without this method setting the name.
        bindSelection(helper);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are refreshed with a payload. For example, moving the selection from 2 to 5
        // restyles only rows 2 and 5.
        notifyItemChanged(oldSelectedPosition, oldSelectedPosition);
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
