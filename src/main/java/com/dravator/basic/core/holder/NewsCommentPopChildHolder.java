/*
 * Binds one reply row in the comment pop-up list using a ShrinkTimerTextView. Rows with an id get
 * a speaker prefix, a time stamp and collapsed or expanded text set after layout, with clicks
 * forwarded to the adapter's comment listener. Rows without an id, such as the summary bean added
 * by the parent list, show their text with its tail shrunk and greyed. The expanded state comes
 * from the bean's hasExpand flag.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 评论弹出页面回复列表
 */
public class NewsCommentPopChildHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {
        CommentAdapter2 mAdapter = (CommentAdapter2) getAdapter();
        ShrinkTimerTextView textView = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);
        String content;
        if (TextUtils.isEmpty(commentBean.getTxt())) {
            content =commentBean.getContent();
        } else {
            content = commentBean.getTxt();
        }

        String time = DateUtils.formatTime(commentBean.getCreateTime(), false);
        String tag = "";
        // Replies to the first comment, or replies without a reply username, get just "name：". For
        // example, "Ann：" has length 4.
        if (TextUtils.equals(commentBean.getFirstCommentId(),commentBean.getReplyId())) {
            tag = String.format("%s%s", commentBean.getUsername(), "：");
        } else {
            if (TextUtils.isEmpty(commentBean.getReplyUsername())) {
                tag = String.format("%s%s", commentBean.getUsername(), "：");
            } else {
                // Otherwise the prefix names both sides, as in "Ann<tab><reply word><tab>Bob：".
                String namePrefix = String.format("%s%s%s%s", commentBean.getUsername(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                        commentBean.getReplyUsername(), "：");
                tag = namePrefix;
            }
        }
        if (!TextUtils.isEmpty(commentBean.getId())) {
            // Unlike the other child holder, the head length here covers the whole prefix,
            // including the reply part and the colon.
            textView.setHeadContentLength(tag.length());
            textView.setTime(time);
            final String final_tag = tag;
            // Posted so the measured width is known before the text is laid out.
            textView.post(() -> {
                textView.setContentWidth(textView.getWidth());
                if (commentBean.isHasExpand()) {
                    textView.setExpandText(final_tag + content);
                } else {
                    textView.setCloseText(final_tag + content);
                }

                // Three or more lines get the shrink listener with separate tap and expand
                // callbacks. Shorter text gets a plain click that reports onPraiseClick.
                if (textView.getLineCount() >= 3) {
                    textView.setContentListener(new ShrinkTimerTextView.ShrinkTimerActionListener() {
                        @Override
                        public void onTextClicked() {
                            if (mAdapter.getCommentListener() != null) {
                                mAdapter.getCommentListener().onPraiseClick(position, commentBean);
                            }
                        }

                        @Override
                        public void onExpandRequested() {
                            if (mAdapter.getCommentListener() != null) {
                                mAdapter.getCommentListener().onReplyClick(position, commentBean);
                            }
                        }
                    });
                } else {
                    textView.setOnClickListener(v -> {
                        if (mAdapter.getCommentListener() != null) {
                            mAdapter.getCommentListener().onPraiseClick(position, commentBean);
                        }
                    });
                }
            });
        } else {
            // Content must be at least six characters long or setSpan throws. The first six
            // characters keep their normal size and color, and the rest is set to 0.7 size in
            // #999999.
            SpannableString sp = new SpannableString(content);
            sp.setSpan(new RelativeSizeSpan(0.7f), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(sp);
        }


    }


}
