/*
 * Binds one CommentBean into a comment row: avatar, user name, region, date, a praise count whose
 * icon is tinted with the theme colour when praised, a nested list of child replies, and
 * collapsible body text. Clicks go to the optional CommentActionListener given to
 * setItemActionListener, and every call is skipped while it is null. Each bind builds a fresh
 * CommentAdapter2 wrapped in an LRecyclerViewAdapter for the replies. Content clicks and child
 * praise clicks also require getAdapter().isShowPraise(). The bean is posted on the default
 * EventBus before anything is rendered.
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
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

import org.greenrobot.eventbus.EventBus;

public class NewsCommentPopHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    /**
     * Optional receiver for praise, reply, child and content clicks; it may stay null.
     */
    private CommentActionListener mItemActionListener;

    public NewsCommentPopHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    public void setItemActionListener(CommentActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean data, int position) {
        // Runs on every bind, including when a recycled row is bound again, so subscribers can see
        // the same bean more than once.
        EventBus.getDefault().post(data);
        Context context = holder.getContext();

        ImageView ivHead = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, ivHead, data.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // An empty name uses INVISIBLE so the name keeps its space, while an empty region below
        // uses GONE and collapses.
        if (TextUtils.isEmpty(data.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_user_name, data.getUsername());
        }

        String regionName = data.getRegion();
        if (TextUtils.isEmpty(regionName)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The region is passed as the format argument of the from_format string.
            holder.setHtmlOrText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, regionName));
        }

        // The false argument is passed through unchanged to DateUtils.formatTime.
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));

        TextView textView = (TextView) holder.findCachedView(R.id.tv_comment_praise);
        textView.setText(NumberFormatUtils.formatNumber(data.getPraiseNum()));

        Drawable drawable;
        // Only 0 counts as not praised; any other value picks the selected icon and the theme
        // colour.
        if (data.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            textView.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int colorRes = AppThemeInstance.getInstance().getThemeColorRes();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            // getDrawable can return null, so the tint is applied only when a drawable exists; a
            // null drawable is still passed to setCompoundDrawablesWithIntrinsicBounds, which
            // accepts it.
            if (drawable != null) {
                drawable.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP); // 设置颜色
            }
            textView.setTextColor(colorRes);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // This listener is replaced further down when the adapter has an item view click listener,
        // because a view keeps only one click listener.
        textView.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, data);
            }
        });


        LRecyclerView recyclerView = holder.getView(R.id.rlv_child_comment);

        // A new child adapter is made on every bind, so no child state carries over between rows.
        CommentAdapter2 commentAdapter = new CommentAdapter2(holder.getContext());
        LRecyclerViewAdapter rlvAdapter = new LRecyclerViewAdapter(commentAdapter);

        if (data.getList() != null && data.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            // For example, if childNum is 5 and two replies are loaded, a text-only "expand more"
            // bean is appended and the list grows to 3. Because the bean's own list is changed, a
            // later bind sees size 3 and does not add a second one.
            if (data.getChildNum() > 2 && data.getList().size() == 2) {
                CommentBean lastBean = new CommentBean();
                lastBean.setTxt(holder.getContext().getString(R.string.string_expand_more));
                data.getList().add(lastBean);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            commentAdapter.setCommentType(15);
            commentAdapter.updateItems(true, data.getList());

            commentAdapter.setCommentListener(new CommentAdapter2.OnCommentActionListener() {
                @Override
                public void onPraiseClick(int childPosition, CommentBean bean) {
                    // Reports the parent row position along with the child's position.
                    if (mItemActionListener != null && getAdapter().isShowPraise()) {
                        mItemActionListener.onChildCommentClick(position, childPosition, bean);
                    }
                }

                @Override
                public void onReplyClick(int position, CommentBean bean) {
                    // Only marks the child as expanded; the parameter named position here is the
                    // child's position and hides the outer row position.
                    bean.setHasExpand(true);
                }
            });

            commentAdapter.setItemClickListener((childPosition, viewType, holder1) -> {
                CommentBean bean = (CommentBean) commentAdapter.getItems().get(childPosition);
                // A child whose id is null or empty is treated as the expand-more entry and asks
                // the listener to open replies for the parent comment id; children with an id do
                // nothing here.
                if (TextUtils.isEmpty(bean.getId())) {
                    //点击展开更多
                    if (mItemActionListener != null) {
                        mItemActionListener.onReplyClick(position, data.getId());
                    }
                }
            });

            recyclerView.setAdapter(rlvAdapter);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // txt is preferred and content is the fallback.
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();

        ShrinkTextView tvContent = holder.getView(R.id.tv_comment_content);
        // Deferred with post so getWidth returns the laid-out width; before layout it is 0.
        tvContent.post(() -> {
            tvContent.setContentWidth(tvContent.getWidth());
            tvContent.setCloseText(content);
            // With 3 or more lines, clicks go through ShrinkTextView's listener, and its expand
            // callback is empty. Shorter text gets a plain click listener.
            if (tvContent.getLineCount() >= 3) {
                tvContent.setContentListener(new ShrinkTextView.ShrinkTextActionListener() {
                    @Override
                    public void onExpandRequested() {

                    }

                    @Override
                    public void onTextClicked() {
                        if (mItemActionListener != null && getAdapter().isShowPraise()) {
                            mItemActionListener.onContentClick(position, data);
                        }
                    }
                });
            } else {
                tvContent.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isShowPraise()) {
                        mItemActionListener.onContentClick(position, data);
                    }
                });
            }

        });


        // When set, this replaces the praise listener above, so praise taps go to the adapter's
        // item view listener instead of onPraiseClick.
        if (getAdapter().getItemViewClickListener() != null) {
            textView.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
        }
    }

    /**
     * In every method, position is the parent comment's row position.
     */
    public interface CommentActionListener {
        void onPraiseClick(int position, CommentBean bean);

        void onReplyClick(int position, String id);

        void onChildCommentClick(int position, int childPosition, CommentBean childBean);

        void onContentClick(int position, CommentBean childBean);
    }
}
