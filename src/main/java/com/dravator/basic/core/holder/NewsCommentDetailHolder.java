/*
 * Binds one comment in a detail view: avatar, reply count, name, region and date, then the praise
 * icon and count, then the body text with an optional "user replies to user" prefix. The body is
 * set in a posted runnable so ShrinkTextView knows its measured width first. When the adapter has
 * an item click listener, the reply-count view and the praise view both report this row's position
 * to it, and the receiver tells them apart by the clicked view.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

public class NewsCommentDetailHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentDetailHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {
        Context context = holder.getContext();
        ImageView iv_head = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv_head, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tv_comment_reply = holder.getTextView(R.id.iv_comment_action);
        int childNum = commentBean.getChildNum();
        // Zero child replies shows an empty label rather than "0". A count of 4 shows "4".
        tv_comment_reply.setText(childNum == 0 ? "" : childNum + "");
        tv_comment_reply.setVisibility(getAdapter().isShowPraise() ? View.VISIBLE : View.GONE);
        // INVISIBLE, not GONE, keeps the name's space so the rest of the row does not shift.
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_user_name, commentBean.getUsername());
        }

        String area = commentBean.getRegion();
        // The region line is removed entirely when empty. Otherwise the area is formatted through
        // the from_format string.
        if (TextUtils.isEmpty(area)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, area));
        }
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(commentBean.getCreateTime(), false));

        String content;
        if (TextUtils.isEmpty(commentBean.getTxt())) {
            content =commentBean.getContent();
        } else {
            content = commentBean.getTxt();
        }

        final TextView textView = (TextView) holder
                .findCachedView(R.id.tv_comment_praise);
        Drawable drawable;
        int color;
        // Zero means not praised and gives the default icon with comment-black text. Any other
        // value gives the selected icon, tinted with the theme value, which is also used as the
        // text color.
        if (commentBean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            textView.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int mThemeColor = AppThemeInstance.getInstance().getThemeColorRes();
            color = mThemeColor;
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            // getDrawable can return null, so the tint is skipped in that case. The
            // compound-drawable call below also accepts null.
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            textView.setTextColor(color);
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
        textView.setText(NumberFormatUtils.formatCount(commentBean.getPraiseNum()));
        ShrinkTextView tv_comment_content = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        String tag="";
        // TextUtils.equals treats two nulls as equal, so a bean with neither id gets no prefix.
        // Otherwise the content becomes, for example, "Ann<tab><reply word><tab>Bob：text", and the
        // prefix is remembered in tag.
        if (!TextUtils.equals(commentBean.getReplyId(),commentBean.getFirstCommentId())){
            String user = commentBean.getUsername() + "\t";
            user = String.format("%s%s%s%s", user,
                    holder.getContext().getString(R.string.string_comment_reply) + "\t", commentBean.getReplyUsername(), "：");
            tag = user;
            user = String.format("%s%s", user, content);
            content = user;
        }

        // The head length stays 0 unless a reply prefix was added. When a prefix was added, it
        // covers only the username's length.
        if (TextUtils.isEmpty(tag)) {
            tv_comment_content.setHeadContentLength(0);
        } else {
            tv_comment_content.setHeadContentLength(!TextUtils.isEmpty(commentBean.getUsername()) ? commentBean.getUsername().length() : 0);
        }

        final String text = content;
        // Posted until after layout so getWidth is nonzero. This row always shows its text
        // collapsed.
        tv_comment_content.post(() -> {
            tv_comment_content.setContentWidth(tv_comment_content.getWidth());
            tv_comment_content.setCloseText(text);
        });

        // Listeners are attached only when the adapter has one, and both views report the same row
        // position.
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
            textView.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
        }
    }
}
