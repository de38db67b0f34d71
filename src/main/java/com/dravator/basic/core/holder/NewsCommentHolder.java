/*
 * Binds a top-level comment with the same header, praise and collapsed-body steps as the detail
 * row, plus an embedded list of its replies. Each bind creates a fresh CommentAdapter2 wrapped in
 * an LRecyclerViewAdapter for the nested LRecyclerView. The adapter is fed the bean's own reply
 * list after a "view all" summary bean may have been inserted. Clicks from the nested list, the
 * reply count and the praise view are all routed to the outer adapter's item click listener with
 * this row's position, so the receiver sees the outer position, not a child's.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 评论列表
 *
 */
public class NewsCommentHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {
        Context context = holder.getContext();
        ImageView iv_head = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv_head, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tv_comment_reply = holder.getTextView(R.id.iv_comment_action);
        int childNum = commentBean.getChildNum();
        tv_comment_reply.setText(childNum == 0 ? "" : childNum + "");
        tv_comment_reply.setVisibility(getAdapter().isShowPraise() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_user_name, commentBean.getUsername());
        }

        String area = commentBean.getRegion();
        if (TextUtils.isEmpty(area)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, area));
        }
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(commentBean.getCreateTime(), false));

        final TextView textView = (TextView) holder
                .findCachedView(R.id.tv_comment_praise);
        Drawable drawable;
        int color;
        if (commentBean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            textView.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int mThemeColor = AppThemeInstance.getInstance().getThemeColorRes();
            color = mThemeColor;
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            textView.setTextColor(color);
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
        textView.setText(NumberFormatUtils.formatCount(commentBean.getPraiseNum()));
        String content;
        if (TextUtils.isEmpty(commentBean.getTxt())) {
            content =commentBean.getContent();
        } else {
            content = commentBean.getTxt();
        }

        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // comment's nested adapter.
        LRecyclerView childRecyclerView = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        CommentAdapter2 childCommentAdapter = new CommentAdapter2(holder.getContext());
        LRecyclerViewAdapter mCommentAdapter = new LRecyclerViewAdapter(childCommentAdapter);
        //子评论列表填充

        if (commentBean.getList() != null && commentBean.getList().size() > 0) {//有数据
            childRecyclerView.setVisibility(View.VISIBLE);//列表可见
            // With more than two replies a summary bean is added. It carries the view-all flag and
            // no id, and its text is string_child_total filled with the total count.
            if (commentBean.getChildNum() > 2) {//大于2条则添加一个查看全部
                CommentBean commentBean_child_total = new CommentBean();
                commentBean_child_total.setViewAllReplies(true);
                commentBean_child_total.setTxt(String.format(holder.getContext().getString(R.string.string_child_total), commentBean.getChildNum()));
                // The bean's own list is changed in place. For example, a childNum of 7 with three
                // loaded replies replaces the third with the summary, leaving two replies plus the
                // summary. With two loaded replies, the summary is appended as a third row.
                if (commentBean.getList().size() == 3) {//第三条替换成查看全部
                    commentBean.getList().set(2, commentBean_child_total);
                } else {//向集合添加查看全部
                    commentBean.getList().add(commentBean_child_total);

                }
            }
            childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            // The value 12 is passed unchanged to the child adapter as its comment type.
            childCommentAdapter.setCommentType(12);
            // The bean's list itself is handed to the child adapter, so the nested rows and the
            // bean share it.
            childCommentAdapter.updateItems(true, commentBean.getList());
            childRecyclerView.setAdapter(mCommentAdapter);
            // Load-more and pull-to-refresh are disabled, so the nested list shows only the beans
            // already carried by the parent.
            childRecyclerView.setLoadMoreEnabled(false);
            childRecyclerView.setPullRefreshEnabled(false);

        } else {
            childRecyclerView.setVisibility(View.GONE);

        }

        ShrinkTextView tv_comment_content = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        final String text = content;

        tv_comment_content.post(() -> {
            tv_comment_content.setContentWidth(tv_comment_content.getWidth());
            tv_comment_content.setCloseText(text);
        });

        // All routing below depends on this listener. Without it, no click in this row reaches the
        // outer adapter.
        if (getAdapter().getItemViewClickListener() != null) {
            tv_comment_reply.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
            textView.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
            // Only the summary row has an empty id, so only tapping it reports the nested list
            // view with the outer position. Taps on real replies do nothing here.
            childCommentAdapter.setItemClickListener((position1, item, v1) -> {
                if (TextUtils.isEmpty(((CommentBean) childCommentAdapter.getItems().get(position1)).getId())) {//点击查看更多
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), childRecyclerView, position);
                }
            });


            // The child holders call onPraiseClick when a reply's text is tapped and onReplyClick
            // when expansion is requested.
            childCommentAdapter.setCommentListener(new CommentAdapter2.OnCommentActionListener() {
                @Override
                public void onPraiseClick(int position_child, CommentBean commentBean) {
                    // Any tapped reply is reported as the nested list view at the outer position,
                    // and the child position is ignored.
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(),childRecyclerView,position);
                }

                // Marks the reply expanded, and the child holder uses setExpandText when it reads
                // isHasExpand on its next bind. The parameter shadows the outer commentBean, so
                // the flag lands on the tapped reply.
                @Override
                public void onReplyClick(int position_child, CommentBean commentBean) {
                    //点击查看
                   commentBean.setHasExpand(true);
                }
            });
        }
    }
}
