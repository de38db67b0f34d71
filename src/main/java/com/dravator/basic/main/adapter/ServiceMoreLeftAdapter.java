/*
 * Binds the left-hand column of service groups, one title per row. The row at selectedPosition
 * gets a highlight background, blue bold text and a visible line. Setting a new selection rebinds
 * every row so the old row loses its highlight.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceMoreLeftAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0 ;

    public ServiceMoreLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        TextView titleView = helper.getTextView(R.id.tv_title);

        LinearLayout layout = helper.getView(R.id.ll_root);
        View lineView = helper.getView(R.id.view_line);

        // titles longer than four characters are cut and shown with an ellipsis
        String title ;
        if (item.getGroupname().length() > 4){
            String groupname = item.getGroupname();
            // Only the first four characters go into the three_point format string. For example, a
            // six-character name shows its first four characters plus whatever that string adds.
            // getGroupname must not be null here.
            title = String.format(getContext().getString(R.string.three_point), groupname.substring(0,4));
        } else {
            title = item.getGroupname();
        }

        titleView.setText(title);

        // Compared with the layout position, so the highlight follows row order, not which item is
        // in the row.
        if (selectedPosition == helper.getLayoutPosition()) {
            layout.setBackgroundResource(R.color.login_register_bg);
            titleView.setBackgroundResource(R.color.login_register_bg);
            titleView.setTextColor(ContextCompat.getColor(getContext(),R.color.lj_blue));
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            lineView.setVisibility(View.VISIBLE);

        } else {
            layout.setBackgroundResource(R.color.transparent);
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            lineView.setVisibility(View.INVISIBLE);
            titleView.setBackgroundResource(R.color.transparent);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because the previously highlighted row is not tracked separately.
        notifyDataSetChanged();
    }
}
