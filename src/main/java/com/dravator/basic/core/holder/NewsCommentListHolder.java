/*
 * Binds a row in a list backed by CommentAdapter. It shows the avatar, user and date, then an
 * HTML-built body in a FolderTextView with a grey "回复name：" prefix for replies, a link line with
 * the original title, and a reply button. The adapter's isShowPraise flag controls the reply
 * button and its replyable field controls the link line. Taps on the reply button go to the
 * adapter's item click listener with the row position.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

public class NewsCommentListHolder extends BaseItemBinder<CommentAdapter, XYBaseViewHolder, CommentBean> {
    /**
     * Holds the avatar view of the most recently bound row and is overwritten on every bind.
     */
    ImageView iv;

    public NewsCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {

        iv = holder.getImageView(R.id.iv_logo);
        Context context = holder.getContext();
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setHtmlOrText(R.id.tv_user, commentBean.getUsername());
        holder.setHtmlOrText(R.id.tv_date, DateUtils.formatTime(commentBean.getCreateTime(), true));
        StringBuilder sb = new StringBuilder();
        // Any non-empty replyId adds the grey prefix, for example "回复Bob：" before the text.
        if (!TextUtils.isEmpty(commentBean.getReplyId())) {
            sb.append("<font color='#999999'>");
            sb.append("回复");
            sb.append(commentBean.getReplyUsername());
            sb.append("：");
            sb.append("</font>");
        }
        // The txt field wins over content whenever it is non-empty.
        String text = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
        sb.append(text);
        FolderTextView tv_end_content = (FolderTextView) holder.itemView.findViewById(R.id.tv_end_content);
        // The built string is parsed as HTML, so the font tag becomes a colored span.
        tv_end_content.setText(Html.fromHtml(sb.toString()));
        holder.setHtmlOrText(R.id.tv_link, "原文: " + commentBean.getOriginalTitle());
        holder.setViewVisibility(R.id.tv_reply, getAdapter().isShowPraise() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.tv_link, ((CommentAdapter) getAdapter()).replyable ? View.VISIBLE : View.GONE);
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
        }
    }
}
