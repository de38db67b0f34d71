/*
 * Binds one row of a nested reply list. It styles the ShrinkTextView by whether the row is the
 * "view all replies" entry, builds the display text from the reply body plus a speaker prefix,
 * then waits for the view's layout pass to set collapsed or expanded text and wire clicks. Clicks
 * go to the owning adapter's comment listener, whose onReplyClick side can set the bean's expand
 * flag that the next bind reads.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 评论子评论列表
 */
public class NewsCommentChildHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {
        ShrinkTextView textView = (ShrinkTextView) holder.getView(R.id.tv_comment_child_content);
        // The summary row is drawn at size 12 in the secondary color and ordinary replies at 16 in
        // black. Both cases are set on every bind because rows are recycled.
        if (commentBean.isViewAllReplies()){
            textView.setTextSize(12);
            textView.setContentColor(R.color.theme_second_text_color);
        }else {
            textView.setTextSize(16);
            textView.setContentColor(R.color.theme_black);
        }
        String content;
        if (TextUtils.isEmpty(commentBean.getTxt())) {
            content =commentBean.getContent();
        } else {
            content = commentBean.getTxt();
        }
        String tag = "";
        // Rows without an id, such as the summary bean added by the parent list, show their text
        // with no name prefix.
        if (!TextUtils.isEmpty(commentBean.getId())) {
            if (TextUtils.equals(commentBean.getFirstCommentId(),commentBean.getReplyId())) {
                String namePrefix = String.format("%s%s", commentBean.getUsername(), "：");
                tag = String.format("%s%s", namePrefix, content);
            } else {
                // For example, user Ann answering Bob yields "Ann<tab><reply word><tab>Bob："
                // followed by the content.
                String namePrefix = String.format("%s%s%s%s", commentBean.getUsername(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                        commentBean.getReplyUsername(), "：");
                tag = String.format("%s%s", namePrefix, content);

            }
        } else {
            tag = content;
        }

        // Only the username's length is passed, for example 3 for "Ann", not the full prefix. It
        // is 0 when the name is empty.
        textView.setHeadContentLength(!TextUtils.isEmpty(commentBean.getUsername()) ? commentBean.getUsername().length() : 0);

        final String text = tag;

        // Posted so that getWidth returns the laid-out width instead of 0 for a view that has not
        // been measured yet.
        textView.post(() -> {
            textView.setContentWidth(textView.getWidth());
            if (commentBean.isHasExpand()) {
                textView.setExpandText(text);
            } else {
                textView.setCloseText(text);
            }

            // The line count is read after the text is set. Three or more lines get the shrink
            // listener, and shorter text gets a plain click that reports onPraiseClick.
            if (textView.getLineCount() >= 3) {
                textView.setContentListener(new ShrinkTextView.ShrinkTextActionListener() {
                    @Override
                    public void onTextClicked() {
                        if (getAdapter().getCommentListener() != null) {
                            getAdapter().getCommentListener().onPraiseClick(position, commentBean);
                        }
                    }

                    @Override
                    public void onExpandRequested() {
                        if (getAdapter().getCommentListener() != null) {
                            getAdapter().getCommentListener().onReplyClick(position, commentBean);
                        }
                    }
                });
            } else {
                textView.setOnClickListener(v -> {
                    if (getAdapter().getCommentListener() != null) {
                        getAdapter().getCommentListener().onPraiseClick(position, commentBean);
                    }
                });
            }
        });


    }


}
