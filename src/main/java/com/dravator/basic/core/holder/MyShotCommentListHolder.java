/*
 * Binds one comment row from a generic item cast to CommentBean. It shows the formatted creation
 * time, the content in a FolderTextView, and the source title prefixed with "原文: ". The title line
 * is visible only when the adapter's replyable flag is set.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

public class MyShotCommentListHolder<T> extends BaseItemBinder<CommentAdapter, XYBaseViewHolder, T> {

    public MyShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        // Throws ClassCastException if the bound item is not a CommentBean.
        CommentBean commentBean = (CommentBean) data;

        String pattern = "yyyy-MM-dd HH:mm";
        // Comments from the current year drop the year and show only month, day and time.
        if (DateUtils.isCurrentYear(commentBean.getCreatetime())) {
            pattern = "MM-dd HH:mm";
        }

        holder.setHtmlOrText(R.id.tv_date, DateUtils.formatDate(commentBean.getCreatetime(), pattern));
        // Looked up directly on convertView instead of through the holder's view cache.
        FolderTextView folderTextView = holder.convertView.findViewById(R.id.tv_end_content);
        folderTextView.setText(commentBean.getContent());

        holder.setHtmlOrText(R.id.tv_link, "原文: " + commentBean.getShootTitle());
        holder.setViewVisibility(R.id.tv_link, getAdapter().replyable ? View.VISIBLE : View.GONE);
    }
}
