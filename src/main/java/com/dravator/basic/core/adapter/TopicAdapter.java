/*
 * Shows news items that carry a topic as alternating tiles sized by ImageSizeHelper, each with the
 * topic title and a click callback that reports the whole NewsItemBean. Items without a topic bind
 * as blank rows that cannot be clicked. The list is held by reference and is replaced or extended
 * through updateData, which is followed by a full refresh.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private List<NewsItemBean> newsList;

    public TopicAdapter(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * A fresh load swaps in the caller's list itself, so later appends write into that list;
     * appending needs both lists to be non-null and the held list to accept addAll.
     */
    public void updateData(boolean isFresh, List<NewsItemBean> newNewsList) {
        if (isFresh) {
            this.newsList = newNewsList;
        } else {
            this.newsList.addAll(newNewsList);
        }
        notifyDataSetChanged();
    }


    public interface OnTopicClickListener {

        void onTopicClick(NewsItemBean newsItemBean);
    }

    private OnTopicClickListener clickListener;

    public OnTopicClickListener getItemClickListener() {
        return clickListener;
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Captured from the parent in onCreateViewHolder, which runs before any bind that uses its
     * holder, so onBindViewHolder can pass it to ImageSizeHelper.
     */
    private Context context;


    @Override
    public void onBindViewHolder(@NonNull final TopicViewHolder holder, final int position) {
        final NewsItemBean newsItemBean = newsList.get(position);
        if (newsItemBean.getTopicBean() != null) {
            final NewsTopicBean topicBean = newsItemBean.getTopicBean();
            // Even positions are marked selected and odd ones are not, so rows 0, 2 and 4 share
            // one state and rows 1, 3 and 5 the other.
            holder.rootLayout.setSelected(position % 2 == 0);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTopicClick(newsItemBean);
                    }
                }
            });
            ImageSizeHelper.getInstance().setGroupRatioSize(context, holder.rootLayout, 2, "16:9", 40f);
            holder.titleView.setText(topicBean.getTitle());
        } else {
            // Both are cleared because holders are reused and could still carry a previous topic's
            // listener and title.
            holder.rootView.setOnClickListener(null);
            holder.titleView.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_new_style, parent, false);
        return new TopicViewHolder(v);
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout rootLayout;
        TextView titleView;

        private TopicViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            rootLayout = itemView.findViewById(R.id.root_view);
            titleView = itemView.findViewById(R.id.tv_content);
        }
    }
}
