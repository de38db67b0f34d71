/*
 * Binds a MediaCommentListResponse into a received-comment row. It shows a theme-tinted fold
 * button, the comment text, an optional province line, the commenter's round avatar and name, the
 * original article title and the time. It also attaches a click handler that expands the text and
 * records the expanded flag on the adapter's item.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MineCommentAdapter;
import com.dravator.basic.me.widget.MineExpandTextView;

public class MediaReceivedCommentHolder extends BaseItemBinder<MineCommentAdapter, XYBaseViewHolder, MediaCommentListResponse> {

    public MediaReceivedCommentHolder(MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MediaCommentListResponse item, int position) {
        final TextView button = holder.getTextView(R.id.tv_flod);
        // The fold button is tinted from the global theme on every bind, color_4385f4 for the blue
        // theme and color_f54d42 otherwise.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            button.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            button.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }
        ((FolderTextView) holder.getView(R.id.title_tv)).setText(item.getContent());

        // An empty or null province hides tv_comment_ip. Otherwise the from_format resource from
        // the core module is used, taking the province as its argument.
        if (TextUtils.isEmpty(item.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(com.dravator.basic.core.R.string.from_format, item.getProvince()));
        }

        // A tap on expand_ll marks title_tv as changed. It then sets expand on the adapter item at
        // the position captured when this row was bound.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(v -> {
            ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
            ((CommentBean) getAdapter().getItems().get(position)).setExpand(true);
        });

        // The avatar is made visible on every bind, so it shows whatever its state in the layout
        // or in an earlier use of the row. ImageLoader draws it as a circle, and the same
        // ic_circle_replace drawable is passed for both placeholder arguments.
        ImageView receivedImg = (ImageView) holder.getView(R.id.received_img);
        receivedImg.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, holder.getContext(), receivedImg, item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);


        // The commenter's name is also forced visible on each bind and set from userName.
        TextView receivedName = (TextView) holder.getView(R.id.received_name);
        receivedName.setVisibility(View.VISIBLE);
        receivedName.setText(item.getUserName());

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
