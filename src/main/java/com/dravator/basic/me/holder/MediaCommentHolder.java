/*
 * Binds a MyMediaComment into a comment row. It shows a fold button tinted for the current theme,
 * the comment text, an optional province line, the original article title and the time. It also
 * attaches a click handler that expands the text and records the expanded flag on the adapter's
 * item.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;
import com.dravator.basic.me.widget.MineExpandTextView;

public class MediaCommentHolder extends BaseItemBinder<CommentAdapter, XYBaseViewHolder, MyMediaComment> {

    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MyMediaComment item, int position) {
        final TextView button = holder.getTextView(R.id.tv_flod);
        // The fold button colour is chosen from the global theme on each bind, blue for the blue
        // theme and red otherwise, so rows follow a theme change when rebound.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            button.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            button.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        ((FolderTextView) holder.getView(R.id.title_tv)).setText(item.getContent());

        // A null or empty province hides tv_comment_ip. Otherwise the province is inserted into
        // the from_format string resource.
        if (TextUtils.isEmpty(item.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, item.getProvince()));
        }

        // Tapping expand_ll marks title_tv as changed. It then flags the adapter item at this
        // row's bound position as expanded. That position is captured when the row is bound, not
        // when it is tapped.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(v -> {
            ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
            ((CommentBean) getAdapter().getItems().get(position)).setExpand(true);
        });

        ((TextView) holder.rootView.findViewById(R.id.originalTitle_tv)).setText("原文：" + item.getContentTitle());

        // If date formatting throws, the error is printed and time_tv is cleared.
        try {
            ((TextView) holder.rootView.findViewById(R.id.time_tv)).setText(DateUtils.formatTime(item.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) holder.rootView.findViewById(R.id.time_tv)).setText("");
        }
    }

}
