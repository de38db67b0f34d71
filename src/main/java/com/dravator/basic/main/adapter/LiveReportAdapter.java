/*
 * Lists report reasons, each with a check icon and a name, on top of BaseRecyclerAdapter using
 * item_live_report. Selection is read from each ReportReason's own flag: bindItem picks the icon
 * from it, and getSelectedText joins the names of the selected reasons. The adapter keeps its own
 * reasons reference next to the base class's items list.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.List;

import com.dravator.basic.dao.model.response.main.ReportReason;

public class LiveReportAdapter extends BaseRecyclerAdapter<ReportReason, LiveReportAdapter.ReportViewHolder> {
    /**
     * Read by getReasons and getSelectedText. setItems replaces only this reference and sends no
     * notification, while binding reads the base class list given to the constructor.
     */
    List<ReportReason> reasons;
    private String selectedText="";

    public LiveReportAdapter(Context context, List<ReportReason> reasons) {
        super(context, reasons);
        this.reasons = reasons;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_report;
    }

    @Override
    public void setItems(List<ReportReason> items) {
        this.reasons = items;
    }

    @Override
    protected void bindItem(@NonNull ReportViewHolder holder, ReportReason item, int position) {
        // An unselected reason shows live_report_normal; a selected one uses the blue variant
        // under the blue theme and live_report_checked otherwise.
        int resId = R.drawable.live_report_normal;
        if (item.isSelected()) {
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                resId = R.drawable.live_report_checked_blue;
            } else {
                resId = R.drawable.live_report_checked;
            }
        }
        holder.checkIcon.setImageResource(resId);
        holder.reasonText.setText(item.getName());
    }

    @Override
    protected ReportViewHolder createViewHolder(View root) {
        return new ReportViewHolder(root);
    }

    public List<ReportReason> getReasons() {
        return reasons;
    }

    public String getSelectedText() {
        // Selected names are joined with commas and the trailing comma is cut: selecting "A" and
        // "C" gives "A,C", and selecting nothing gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).isSelected()) {
                builder.append(reasons.get(i).getName());
                builder.append(",");
            }
        }
        String str = builder.toString();
        if (str.contains(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;

    }

    /**
     * The check icon and reason text are found by id once per inflated row and reused on every
     * bind.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkIcon;
        private TextView reasonText;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon=itemView.findViewById(R.id.iv_check);
            reasonText=itemView.findViewById(R.id.tv_reason);

        }
    }
}
