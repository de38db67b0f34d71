/*
 * Renders a program guide in which each EPGBean's start and end times, compared with the clock at
 * bind time, put its row into one of three states: upcoming, airing, or ended. Upcoming rows are
 * grey and disabled; the airing row is enabled and shows a status text; ended rows are enabled
 * only when allowPlayback is true and are otherwise grey and disabled. Tapping an enabled row that
 * differs from selectedProgram makes it the selection, rebinds all rows and passes the program and
 * its position to the listener. Selection is matched by program id, not by object identity.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

/**
 * 功能模块：节目单列表
 */
public class EPGAdapter extends RecyclerView.Adapter<EPGAdapter.EPGViewHolder> {

    private final List<EPGBean> programs;
    private final EPGFragment.ProgramClickListener listener;
    private Context context;
    /**
     * Null means no row is highlighted; setSelectedProgram sets it without refreshing the rows.
     */
    private EPGBean selectedProgram = null; // 当前选中的节目项
    /**
     * Overwritten whenever an airing row is bound, so it holds the airing program that was bound
     * last.
     */
    private EPGBean playingProgram = null;
    /**
     * Decides whether ended programs can be tapped, highlighted and given the playing status text.
     */
    private boolean allowPlayback;

    public EPGAdapter(boolean allowPlayback, List<EPGBean> programs, EPGFragment.ProgramClickListener listener) {
        this.programs = programs;
        this.listener = listener;
        this.allowPlayback = allowPlayback;
    }

    public class EPGViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView timeView;
        public TextView titleView;
        public TextView statusView;
        /**
         * Item last bound to this holder, read by the click listener.
         */
        public EPGBean program;

        public EPGViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public void onBindViewHolder(EPGViewHolder holder, int position) {
        holder.program = programs.get(position);
        // The start time is shown as hours and minutes in 24-hour form, such as 19:30.
        holder.timeView.setText(DateUtils.formatTime(holder.program.getStartTime(), "HH:mm"));
        holder.titleView.setText(holder.program.getTitle());
        // Reset on every bind because a recycled holder may still show the previous row's status.
        holder.statusView.setVisibility(View.GONE);

        // The clock is read per bind, so a row changes state only when it is rebound. For example,
        // at 10:00 a program starting at 10:30 is upcoming, one from 09:30 to 10:30 is airing, and
        // one that ended at 09:00 is ended.
        long time = System.currentTimeMillis();
        int selectedColor = AppThemeInstance.getInstance().getThemeColorRes();
        if (holder.program.getStartTime() > time) {
            //未播放
            holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.timeView.setTypeface(Typeface.DEFAULT);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.titleView.setTypeface(Typeface.DEFAULT);
            // A disabled view does not run its click listener, so the listener set below never
            // fires for these rows.
            holder.rootView.setEnabled(false);
        } else if (holder.program.getEndTime() > time) {
            //正在播放
            if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                holder.timeView.setTextColor(selectedColor);
                holder.timeView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.titleView.setTextColor(selectedColor);
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_black));
                holder.timeView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                holder.titleView.setTypeface(Typeface.DEFAULT);
            }
            // The airing row shows its status text whether or not it is selected; only the colors
            // and the weight follow the selection.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("直播中");
            holder.statusView.setTextColor(selectedColor);
            playingProgram = holder.program;
            // Enabled is set in each branch because a recycled holder may carry the disabled state
            // from an upcoming or ended item.
            holder.rootView.setEnabled(true);
        } else {
            // With allowPlayback, ended programs act like the airing row, but a selected one gets
            // a different status text; unselected ones show no status.
            if (allowPlayback) {
                holder.rootView.setEnabled(true);
                if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                    holder.timeView.setTextColor(selectedColor);
                    holder.timeView.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.titleView.setTextColor(selectedColor);
                    holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("正在播放");
                    holder.statusView.setTextColor(selectedColor);
                } else {
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_black));
                    holder.timeView.setTypeface(Typeface.DEFAULT);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                    holder.titleView.setTypeface(Typeface.DEFAULT);
                }
            } else {
                //已结束
                holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                holder.timeView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                holder.rootView.setEnabled(false);
                holder.titleView.setTypeface(Typeface.DEFAULT);
            }
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when there is no listener or the row is already selected, so
                // repeat taps are not reported again.
                if (listener != null && (selectedProgram == null || !selectedProgram.getId().equals(holder.program.getId()))) {
                    selectedProgram = holder.program;
                    // A full refresh repaints both the previous and the new selection.
                    notifyDataSetChanged();
                    // position is the value captured at bind time; the refresh above rebinds every
                    // row and recaptures it for later taps.
                    listener.onProgramClick(holder.program, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public EPGViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here and used by every bind for color lookups.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pragram_item, parent, false);
        return new EPGViewHolder(view);
    }

    // 手动设置选中项
    public void setSelectedProgram(EPGBean program) {
        // The adapter is not notified here, so the highlight appears on the next rebind.
        this.selectedProgram = program;
    }

}
