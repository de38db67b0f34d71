/*
 * Shows a list of NewsItemBean rows, each with an icon and a title, and reports row taps to one
 * listener. The caller passes the list in the constructor and calls setItemClickListener before
 * any row can be tapped. The adapter reads that same list on every bind and never copies or
 * changes it. Whether a row is selected comes from isSelect on its bean, so the caller marks a row
 * by changing the bean and then notifying the adapter.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioListViewHolder> {

    /**
     * Held by reference, so changes the caller makes show up after a notify call; a null list
     * counts as empty in getItemCount.
     */
    private List<NewsItemBean> items;
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public AudioListAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AudioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioListViewHolder holder, int position) {
        NewsItemBean newsItemBean = items.get(position);
        // The text shown comes from getLongTitle and is cleared when that is empty.
        if (!TextUtils.isEmpty(newsItemBean.getLongTitle())) {
            holder.title.setText(NumberFormatUtils.formatText(newsItemBean.getLongTitle()));
        } else {
            holder.title.setText("");
        }
        // The selected flag picks the icon's state from the selector drawable set in the holder,
        // and the title color below follows the same flag.
        holder.icon.setSelected(newsItemBean.isSelect());
        if (newsItemBean.isSelect()) {
            if (!AppThemeInstance.getInstance().isBlueTheme()) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            } else {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }
        // The tap reports the position this row had when it was bound.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, view));
    }

    private void notifyItemClick(int position, View view) {
        // Throws NullPointerException if setItemClickListener was never called.
        listener.onClickListener(view, position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public class AudioListViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public AudioListViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_audio_btn);

            // The theme is checked once, when the holder is created, so a holder keeps this icon
            // drawable for as long as it is reused.
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                icon.setImageResource(R.drawable.selector_item_audio_blue);
            } else {
                icon.setImageResource(R.drawable.selector_item_audio);
            }

            title = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onClickListener(View view, int position);
    }
}
