/*
 * Binds one reply row inside a comment popup. It builds a "user：" or "user reply target：" header
 * and hands the header plus the content to a ShrinkTimerTextView. Rows without an id are drawn as
 * a plain styled string instead. Taps are routed to the adapter's comment listener, which
 * NewsMCommentPopHolder installs on the child adapter it creates.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

public class NewsMCommentPopChildHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {


    public NewsMCommentPopChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse bean, int position) {
        CommentAdapter2 adapter = getAdapter();

        ShrinkTimerTextView tvContent = holder.getView(R.id.tv_comment_child_content);
        String contentText = bean.getContent();
        String timeText = DateUtils.formatTime(bean.getCreateTime(), false);
        String userText = "";
        // Level-2 comments and comments with no target name get "name：". Otherwise the header
        // names both sides, e.g. user "A" replying to "B" gives "A\t<reply string>\tB：".
        if (bean.getLevel() == 2) {
            userText = String.format("%s%s", bean.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(bean.getBeCommentName())) {
                userText = String.format("%s%s", bean.getUserName(), "：");
            } else {
                userText = String.format("%s%s%s%s", bean.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply )+ "\t", bean.getBeCommentName(), "：");
            }
        }
        // Id-less rows, such as the expand-more entry appended by the parent holder, skip the
        // header. From index 6 to the end, the text is drawn at 0.8× size in grey. contentText
        // must be at least 6 characters long, or setSpan throws.
        if (TextUtils.isEmpty(bean.getId())) {
            SpannableString spannableString = new SpannableString(contentText);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        } else {
            String finalUserText = userText;
            // Passes the header's character count so the view can tell the header apart from the
            // body in the combined text.
            tvContent.setHeadContentLength(finalUserText.length());
            tvContent.setTime(timeText);
            // Deferred with post so getWidth is read after layout. Before layout it can still be
            // 0, and line counts would be wrong.
            tvContent.post(() -> {
                tvContent.setContentWidth(tvContent.getWidth());
                // hasExpand is set to true by the parent holder's onReplyClick. After that,
                // rebinding shows the full text rather than the shortened one.
                if (bean.isHasExpand()) {
                    tvContent.setExpandText(finalUserText + contentText);
                } else {
                    tvContent.setCloseText(finalUserText + contentText);
                }
                // Only text of three or more lines gets the shrink listener: text taps go to
                // onPraiseClick and expand requests go to onReplyClick. Shorter text gets a plain
                // click handler that calls onPraiseClick.
                if (tvContent.getLineCount() >= 3) {
                    tvContent.setContentListener(new ShrinkTimerTextView.ShrinkTimerActionListener() {
                        @Override
                        public void onTextClicked() {;
                            if (adapter.getMCommentListener() != null) {
                                adapter.getMCommentListener().onPraiseClick(position, bean);
                            }
                        }

                        @Override
                        public void onExpandRequested() {
                            if(adapter.getMCommentListener() != null)
                            adapter.getMCommentListener().onReplyClick(position,bean);

                        }
                    });

                } else {
                    tvContent.setOnClickListener(v -> {
                        if (adapter.getMCommentListener() != null) {
                            adapter.getMCommentListener().onPraiseClick(position, bean);
                        }
                    });
                }
            });
        }
    }


}
