/*
 * Binds a top-level comment in a comment popup: avatar, name, region, date, praise count and icon,
 * and the comment text. Replies are shown in a nested LRecyclerView. That list gets a new
 * CommentAdapter2 on every bind, and each child row is bound by NewsMCommentPopChildHolder. Clicks
 * on the praise view, the content, a child row or a retry row are passed to the
 * CommentActionListener set through setItemActionListener. Child-row clicks and content clicks are
 * forwarded only while the outer adapter's isShowPraise is true.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

public class NewsMCommentPopHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {


    /**
     * Receives all row actions; each callback is skipped while it is null.
     */
    private CommentActionListener mItemActionListener;

    public NewsMCommentPopHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    public void setItemActionListener(CommentActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }


    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse bean, int position) {
        // Posts the bound comment to the default EventBus on every bind, including rebinds while
        // scrolling.
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_head), bean.getUserPortrait(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        if (TextUtils.isEmpty(bean.getUserName())) {
            // INVISIBLE rather than GONE keeps the name's space in the row, while an empty region
            // below collapses with GONE.
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_user_name, bean.getUserName());
        }
        String regionText = bean.getRegion();
        if (TextUtils.isEmpty(regionText)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, regionText));
        }
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(bean.getCreateTime(), false));
        TextView tvPraise = (TextView) holder.findCachedView(R.id.tv_comment_praise);
        tvPraise.setText(NumberFormatUtils.formatNumber(bean.getPraiseNum()));

        Drawable drawable;
        // isPraise 0 means not praised, giving the small grey icon; any other value gives the
        // selected icon with red text.
        if (bean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.theme_second_text_color));
        } else {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small_selected);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_theme_red));
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraise.setCompoundDrawablePadding(4);

        // This praise handler is replaced at the end of bindData when the adapter has an item-view
        // click listener, since a view holds only one OnClickListener.
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onCommentClick(position, bean);
            }
        });


        LRecyclerView lRecyclerView = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        CommentAdapter2 childCommentAdapter = new CommentAdapter2<>(holder.getContext());
        com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter adapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(childCommentAdapter);
        if (bean.getList() != null && bean.getList().size() > 0) {
            lRecyclerView.setVisibility(View.VISIBLE);
            // When more than two replies exist but only two are loaded, an id-less entry holding
            // the expand-more text is appended. This changes the bean's own list to size 3, so
            // later rebinds fail the size == 2 test and do not append it again.
            if (bean.getChildNum() > 2 && bean.getList().size() == 2) {
                MNewsCommentResponse moreComment = new MNewsCommentResponse();
                moreComment.setContent(holder.getContext().getString(R.string.string_expand_more));
                bean.getList().add(moreComment);
            }
            lRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            // Comment type 25 is passed to the child adapter before its items are set.
            childCommentAdapter.setCommentType(25);
            childCommentAdapter.updateItems(true, bean.getList());
            childCommentAdapter.setMCommentListener(new CommentAdapter2.OnMCommentActionListener() {
                @Override
                public void onPraiseClick(int childPosition, MNewsCommentResponse item) {
                    if (mItemActionListener != null && getAdapter().isShowPraise()) mItemActionListener.onChildClick(position, childPosition, item);
                }

                @Override
                public void onReplyClick(int childPosition, MNewsCommentResponse item) {
                    // Marks the reply as expanded; the child holder reads this flag to pick
                    // expanded text on its next bind.
                    item.setHasExpand(true);
                }
            });
            childCommentAdapter.setItemClickListener((pos, data, view) -> {
                // An empty id marks the appended expand-more entry. Tapping it asks the listener
                // to retry loading with this comment's id as the root.
                if (TextUtils.isEmpty(((MNewsCommentResponse) childCommentAdapter.getItems().get(pos)).getId())) { //重试
                    if (mItemActionListener != null) mItemActionListener.onRetryClick(position, bean.getId());
                }

            });
            lRecyclerView.setAdapter(adapter);
            lRecyclerView.setPullRefreshEnabled(false);
            lRecyclerView.setLoadMoreEnabled(false);
        } else {
            lRecyclerView.setVisibility(View.GONE);
        }

        String contentText = bean.getContent();

        ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);

        // Runs after layout so the measured width is known before the text is shortened and its
        // line count checked.
        tvContent.post(() -> {
            tvContent.setContentWidth(tvContent.getWidth());
            tvContent.setCloseText(contentText);
            // Text of three or more lines gets the shrink listener, whose expand request does
            // nothing here. Shorter text uses an ordinary click handler that reports the same
            // content click.
            if (tvContent.getLineCount() >= 3) {
                tvContent.setContentListener(new ShrinkTextView.ShrinkTextActionListener() {
                    @Override
                    public void onTextClicked() {;
                    if (mItemActionListener != null && getAdapter().isShowPraise()) {
                        mItemActionListener.onContentClick(position, bean);
                        }
                    }

                    @Override
                    public void onExpandRequested() {}
                });

            } else {

                tvContent.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isShowPraise()) {
                        mItemActionListener.onContentClick(position, bean);
                    }
                });
            }
        });

        if (getAdapter().getItemViewClickListener() != null) {
            // Overrides the praise click set earlier and sends the tap to the adapter's generic
            // item-view listener with this row's position.
            tvPraise.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
        }
    }



    /**
     * Row actions from the popup. onRetryClick receives the parent comment's id, not a row
     * position within the child list.
     */
    public interface CommentActionListener {

        void onContentClick(int position, MNewsCommentResponse item);

        void onCommentClick(int position, MNewsCommentResponse item);

        void onChildClick(int position, int childPosition, MNewsCommentResponse item);

        void onRetryClick(int position, String rootId);

    }

}
