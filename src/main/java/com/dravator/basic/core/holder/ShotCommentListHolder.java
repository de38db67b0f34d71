/*
 * Binds one comment row: author name, circular avatar, formatted creation date and comment body,
 * with a reply prefix when the comment answers someone. The reply button passes the comment id and
 * author name to the adapter's actionListener, so the adapter decides what a reply does.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

/**
 * T is generic only in the signature. bindData casts every item to CommentBean, so any other item
 * type fails with ClassCastException.
 */
public class ShotCommentListHolder<T> extends BaseItemBinder<CommentAdapter, XYBaseViewHolder, T> {
    /**
     * Reassigned on every bind, so it only points at the avatar of the row bound last.
     */
    ImageView iv;
    private CommentAdapter mAdapter;

    public ShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        CommentBean commentBean = (CommentBean) item;
        holder.setHtmlOrText(R.id.tv_user, commentBean.getUserName());

        iv = holder.getImageView(R.id.iv_logo);
        if (!TextUtils.isEmpty(commentBean.getHeadImage())) {
            ImageLoader.displayImage(ImageLoader.TYPE_CIRCLE, iv.getContext(), iv, commentBean.getHeadImage());
        } else {
            // Clears the avatar when there is no head image, so a recycled row does not show the
            // previous author's picture.
            iv.setImageDrawable(null);
        }
        holder.setHtmlOrText(R.id.tv_date, DateUtils.formatDate(commentBean.getCreatetime()));

        FolderTextView textView = holder.convertView.findViewById(R.id.tv_end_content);

        if (!TextUtils.isEmpty(commentBean.getReplyName())) {
            // The reply target appears as a grey "回复name：" prefix. Both the name and the content
            // pass through Html.fromHtml, so any markup in them is interpreted.
            textView.setText(Html.fromHtml("<font color='#999999'>回复" + commentBean.getReplyName() + "：</font>" + commentBean.getContent()));
        } else {
            textView.setText(commentBean.getContent());
        }

        // 回复
        holder.setOnClickListener(R.id.tv_reply, view -> {
            // The listener is read at click time, so it may be set on the adapter after rows are
            // bound. If it is null the tap does nothing.
            if (mAdapter.actionListener != null) {
                mAdapter.actionListener.onCommentAction(commentBean.getId(), commentBean.getUserName());
            }
        });

    }
}
