/*
 * Shows a list of reporters, each with a name and an avatar. Each row forwards taps with its
 * reporter bean to an optional click listener. updateReporters either replaces the list or appends
 * to it, then redraws every row. The avatar falls back to one of two built-in icons, depending on
 * whether the reporter has a media id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    private ReporterViewHolder lastHolder;

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean reporterArrBean);
    }

    /**
     * May stay null; dispatchClick then drops taps silently.
     */
    private OnReporterClickListener clickListener;

    public void setClickListener(OnReporterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must be non-null, since getItemCount reads its size. It must also be mutable when appending,
     * because updateReporters calls addAll on it.
     */
    private List<ReporterArrBean> reporters;
    private Context context;

    public ReporterAdapter(Context context, List<ReporterArrBean> reporters) {
        this.reporters = reporters;
        this.context = context;
    }

    public void updateReporters(boolean refresh, List<ReporterArrBean> reporters) {
        if (refresh) {
            this.reporters = reporters;
        } else {
            // Appends into whichever list is currently held, so the list passed to the constructor
            // or an earlier refresh is modified in place.
            this.reporters.addAll(reporters);
        }
        // A full refresh is used for both replacing and appending, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    private void dispatchClick(ReporterArrBean reporterArrBean, View view) {
        if (clickListener != null) {
            clickListener.onReporterClick(reporterArrBean);
        }
    }


    @Override
    public int getItemCount() {
        return reporters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReporterViewHolder holder, int position) {
        ReporterArrBean reporterArrBean = reporters.get(position);
        // The lambda captures this row's bean, and the listener is replaced on each bind, so a
        // recycled view reports its current reporter.
        holder.rootView.setOnClickListener(v -> dispatchClick(reporterArrBean,v));
        holder.nameText.setText(reporterArrBean.getReporterName());
        if (TextUtils.isEmpty(reporterArrBean.getReporterHeadImg())) {
            // With no head image, a reporter without a media id gets ic_report, and one with a
            // media id gets ic_media_report.
            holder.headImage.setImageResource(TextUtils.isEmpty(reporterArrBean.getReporterMediaId()) ? R.drawable.ic_report : R.mipmap.ic_media_report);
        } else {
            ImageLoader.loadRoundedImage(ImageLoader.TYPE_CIRCLE, context, holder.headImage, reporterArrBean.getReporterHeadImg(), 50);
        }
    }

    @NonNull
    @Override
    public ReporterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        // The background is set once per created view, not per bind, so every row shares it.
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        lastHolder = new ReporterViewHolder(view);
        return lastHolder;
    }


    static class ReporterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView headImage;
        TextView nameText;
        RelativeLayout rootLayout;

        public ReporterViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView=itemView;
            headImage = itemView.findViewById(R.id.img_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
