/*
 * Binds a top-level comment that may carry child comments. The header fields are filled the same
 * way as in MNewsCommentDetailHolder, and the content is shown with no prefix. The child comments
 * go into a nested LRecyclerView backed by a new CommentAdapter2, with an optional summary item
 * for the total count. Child events come back through that adapter's comment listener: a child tap
 * is reported as a click on this row, and a child's expansion request marks that child as
 * expanded.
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
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 带有子级的父级元素
 */
public class MNewsCommentHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentHolder(CommentAdapter2 adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, final MNewsCommentResponse data, final int position) {
        final Context context = holder.getContext();
        final ImageView imageView = (ImageView) holder.getImageView(R.id.iv_head);
        ImageLoader.loadImage(3
                , context
                , imageView
                , data.getUserPortrait(),
                R.drawable.ic_circle_replace
                , R.drawable.ic_circle_replace);
        final TextView replyText = holder.getTextView(R.id.iv_comment_action);
        replyText.setText(data.getChildNum() == 0 ? "" : "" + data.getChildNum());
        // Visibility follows the adapter's isShowPraise flag, as in the detail holder.
        replyText.setVisibility(getAdapter().isShowPraise() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(data.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_user_name, data.getUserName());
        }
        final String city = data.getRegion();
        if (TextUtils.isEmpty(city)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, city));
        }
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));
        final TextView tvPraise = (TextView) holder.findCachedView(R.id.tv_comment_praise);
        final Drawable drawable;
        if (data.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(color);
        }

        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraise.setText(NumberFormatUtils.formatCount(data.getPraiseNum()));

        // Parent content is shown as-is; only child and detail rows get name prefixes.
        final String finalContent = data.getContent();
        LRecyclerView view = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new inner adapter and wrapper are created on every bind, so nested-list state is not
        // carried between rows.
        CommentAdapter2 adapter = new CommentAdapter2(holder.getContext());
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // A null or empty child list hides the nested list entirely.
        if (data.getList() != null && data.getList().size() > 0) {
            view.setVisibility(View.VISIBLE);

            // 子评论超过两条时，在第三项显示总数
            if (data.getChildNum() > 2) {
                // The summary row has only its content set, so it carries no id, name or level.
                MNewsCommentResponse allItem = new MNewsCommentResponse();
                // The string_child_total format is filled with the total child count, not the
                // number of children in the list.
                allItem.setContent(String.format(holder.getContext().getString(R.string.string_child_total), data.getChildNum()));
                // The response's own list is changed in place. A three-item list has index 2
                // replaced, and any other size gets the summary appended. With childNum 7,
                // [c1,c2,c3] becomes [c1,c2,summary] and [c1,c2] becomes [c1,c2,summary].
                // Rebinding a three-item list replaces index 2 again instead of adding a second
                // summary.
                if (data.getList().size() == 3) {
                    data.getList().set(2, allItem);
                } else {
                    data.getList().add(allItem);
                }
            }

            view.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentType(22);
            adapter.updateItems(true, data.getList());
            // The wrapper, not the inner adapter, is attached to the view; load-more and
            // pull-refresh are then switched off for the nested list.
            view.setAdapter(wrapperAdapter);
            view.setLoadMoreEnabled(false);
            view.setPullRefreshEnabled(false);
        } else {
            view.setVisibility(View.GONE);
        }

        final ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        tvContent.post(() -> {
            tvContent.setContentWidth(tvContent.getWidth());
            tvContent.setCloseText(finalContent);
        });

        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
            tvPraise.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
            // Child callbacks are wired only when the outer item click listener exists, since the
            // praise handler calls it directly.
            adapter.setMCommentListener(new CommentAdapter2.OnMCommentActionListener() {
                @Override
                public void onPraiseClick(int childPosition, MNewsCommentResponse data) {
                    // A child tap is reported as a click on this parent row, with the nested list
                    // as the view and the parent's position rather than childPosition.
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), view, position);
                }

                @Override
                public void onReplyClick(int position, MNewsCommentResponse response) {
                    // Marks the tapped child as expanded; MNewsCommentChildHolder reads this flag
                    // the next time that child is bound, and no refresh is requested here.
                    response.setHasExpand(true);
                }
            });
        }

    }
}
