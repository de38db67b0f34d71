/*
 * Binds one comment row on the comment detail screen: avatar, reply count, user name, region,
 * date, praise icon and count, and the comment text. Comments whose level is not 2 get a "name,
 * reply marker, replied-to name：" prefix before the content. The text is set in a post so the
 * ShrinkTextView gets its laid-out width first. Taps on the reply action and on the praise count
 * go to the adapter's item click listener with this row's position.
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
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 评论详情页面
 */
public class MNewsCommentDetailHolder extends BaseItemBinder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentDetailHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final MNewsCommentResponse data, final int position) {
        final Context context = holder.getContext();
        final ImageView imageView = (ImageView) holder.getImageView(R.id.iv_head);
        // Loads the portrait with loader type 3, passing the same circle placeholder drawable for
        // both fallback arguments.
        ImageLoader.loadImage(3
                , context
                , imageView
                , data.getUserPortrait(),
                R.drawable.ic_circle_replace
                , R.drawable.ic_circle_replace);
        final TextView replyText = holder.getTextView(R.id.iv_comment_action);
        // A count of zero shows empty text rather than "0"; a count of 5 shows "5".
        replyText.setText(data.getChildNum() == 0 ? "" : "" + data.getChildNum());
        // The reply count view is hidden (GONE) whenever the adapter's isShowPraise flag is false.
        replyText.setVisibility(getAdapter().isShowPraise() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(data.getUserName())) {
            // INVISIBLE keeps the name's space in the layout, while an empty region below uses
            // GONE and removes its view's space.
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
        // The false flag is passed here; MediaCommentListHolder passes true for its dates.
        holder.setHtmlOrText(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));

        String content = data.getContent();

        final TextView tvPraise = (TextView) holder.findCachedView(R.id.tv_comment_praise);
        final Drawable drawable;
        // An isPraise value of 0 means not praised: the plain icon and the black_comment colour
        // are used. Any other value uses the selected icon tinted with the theme colour through
        // SRC_ATOP.
        if (data.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            // ContextCompat.getDrawable may return null, so the tint is skipped in that case.
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(color);
        }
        // The icon is placed on the left of the count text.
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraise.setText(NumberFormatUtils.formatCount(data.getPraiseNum()));

        final ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        String userName = "";
        // Unlike the child holder there is no id check here, and a level-2 row gets no prefix at
        // all.
        if (data.getLevel() != 2) {
            userName = data.getUserName();
            String reply = "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t";
            String beReplyName = data.getBeCommentName();
            String to = "：";
            userName = String.format("%s%s%s%s", userName,reply, beReplyName,to);
            content = String.format("%s%s", userName, content);
        }

        // userName stays empty only for level-2 rows, since any other row gets a reply marker. So
        // level 2 gives a head length of 0, and other rows give the author name's length.
        if (TextUtils.isEmpty(userName)) {
            tvContent.setHeadContentLength(0);
        } else {
            tvContent.setHeadContentLength(!TextUtils.isEmpty(data.getUserName()) ? data.getUserName().length() : 0);
        }
        final String finalContent = content;
        tvContent.post(() -> {
            tvContent.setContentWidth(tvContent.getWidth());
            tvContent.setCloseText(finalContent);
        });

        // Click listeners are attached only if an item click listener exists when the row is
        // bound.
        if (getAdapter().getItemViewClickListener() != null) {
            // The receiver gets the adapter, the tapped view and the row position, so it can tell
            // a reply tap from a praise tap by the view.
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
            tvPraise.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
        }
    }
}
