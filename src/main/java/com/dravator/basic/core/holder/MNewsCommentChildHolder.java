/*
 * Binds one child comment row of a CommentAdapter2 list into a ShrinkTextView. It builds one
 * string from the author name, plus a reply marker and replied-to name for rows whose level is not
 * 2, followed by the content. After layout it sets that text expanded or collapsed. Taps are
 * reported to the adapter's comment listener: onPraiseClick for taps on the text, and onReplyClick
 * when a text of three or more lines asks to expand.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 子级评论
 */
public class MNewsCommentChildHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(XYBaseViewHolder holder, final MNewsCommentResponse data, final int position) {
        final ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_child_content);
        String content = data.getContent();
        String userName = "";
        // Rows with an empty id keep the bare content with no name prefix.
        if (!TextUtils.isEmpty(data.getId())) {
            if (data.getLevel() == 2) {
                // Level-2 rows become "name：content", e.g. name "Ann" and content "Hi" give
                // "Ann：Hi".
                userName = String.format("%s%s", data.getUserName(), "：");
                content = String.format("%s%s", userName, content);
            } else {
                userName = data.getUserName();
                // Other rows become name, tab, the reply string, tab, replied-to name, "：", then
                // content, e.g. "Ann\t<reply>\tBob：Hi".
                String reply = "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t";
                String beReplyName = data.getBeCommentName();
                String to = "：";
                userName = String.format("%s%s%s%s", userName, reply, beReplyName, to);
                content = String.format("%s%s", userName, content);
            }
        }

        final String finalContent = content;
        // Only the author's name length is passed, not the full prefix, so for reply rows the
        // marker and replied-to name fall outside it; an empty name gives 0.
        tvContent.setHeadContentLength(!TextUtils.isEmpty(data.getUserName()) ? data.getUserName().length() : 0);
        // Posting defers the work until the view is laid out, so getWidth() returns the measured
        // width instead of 0 on a first bind.
        tvContent.post(() -> {
            tvContent.setContentWidth(tvContent.getWidth());
            // hasExpand chooses expanded or collapsed text; MNewsCommentHolder sets it to true
            // when a child asks to expand.
            if (data.isHasExpand()) {
                tvContent.setExpandText(finalContent);
            } else {
                tvContent.setCloseText(finalContent);
            }

            // The line count is read after the text is set, so it reflects the text just chosen.
            if (tvContent.getLineCount() >= 3) {
                tvContent.setContentListener(new ShrinkTextView.ShrinkTextActionListener() {
                    @Override
                    public void onTextClicked() {
                        if (getAdapter().getMCommentListener() != null) {
                            getAdapter().getMCommentListener().onPraiseClick(position, data);
                        }
                    }

                    @Override
                    public void onExpandRequested() {
                        if (getAdapter().getMCommentListener() != null) {
                            // An expansion request is reported as onReplyClick; the nested-list
                            // listener in MNewsCommentHolder answers it by setting hasExpand on
                            // the child.
                            getAdapter().getMCommentListener().onReplyClick(position, data);
                        }
                    }
                });
            } else {
                // Texts under three lines get a plain click listener that reports the same
                // onPraiseClick as a text tap.
                tvContent.setOnClickListener(v -> {
                    if (getAdapter().getMCommentListener() != null) {
                        getAdapter().getMCommentListener().onPraiseClick(position, data);
                    }
                });
            }
        });
    }
}
