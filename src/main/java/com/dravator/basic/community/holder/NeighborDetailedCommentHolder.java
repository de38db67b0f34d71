/*
 * Binds one comment on a neighbor post detail page: the avatar, the author's name colored by the
 * app theme, the date, the praise count with a selected or unselected icon, and the comment text
 * with an optional colored reply prefix. Each bind attaches two new click handlers. A tap on the
 * praise count forwards the view and the row position to the adapter's item view click listener. A
 * tap on comment_call opens a BottomDialog built from the item's content id, comment id and user
 * name. Both handlers return early when NewsRouter reports that the user is not logged in, and the
 * reply handler also requires a bound phone.
 */
package com.dravator.basic.community.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborDetailedAdapter;
import com.dravator.basic.community.dilalog.BottomDialog;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

public class NeighborDetailedCommentHolder extends BaseItemBinder<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {


    public NeighborDetailedCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean item, int position) {

        TextView comment_name = holder.getTextView(R.id.comment_name);
        if (TextUtils.isEmpty(item.getHeadImage())) {
            holder.getImageView(R.id.detailed_comment_img).setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.detailed_comment_img), item.getHeadImage(),
                    R.drawable.ic_circle_replace, R.drawable.ic_circle_replace
            );
        }
        comment_name.setText(item.getUserName());
        // A theme type of 0 gives the name color_theme_blue; any other theme value gives
        // color_theme_red.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            comment_name.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            comment_name.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }

        holder.setHtmlOrText(R.id.comment_time, DateUtils.formatDate(item.getCreatetime()));

        TextView comment_praise = holder.getTextView(R.id.comment_praise);
        // An isPraise of 0 shows the unselect icon with color_99 text. Every other value, not only
        // 1, shows the select icon with a fixed color.
        if (item.getIsPraise() == 0) {
            Drawable drawable = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_unselect);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            comment_praise.setCompoundDrawables(drawable, null, null, null);
            comment_praise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_99));
        } else {
            Drawable drawable = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            comment_praise.setCompoundDrawables(drawable, null, null, null);
            comment_praise.setTextColor(Color.parseColor("#FF3131"));
        }
        comment_praise.setText("" + item.getPraiseCount());

        // The listener is replaced on every bind and captures this bind's position. The adapter's
        // listener decides what a praise tap does, and nothing happens when no listener is set.
        comment_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NewsRouter.isNotLoggedIn()) {
                    return;
                }
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), view, position);
                }
            }
        });

        TextView comment_content = holder.getTextView(R.id.comment_content);
        // A null or empty pid shows the content unchanged. Otherwise the text is a fixed word, the
        // reply name and ": ", followed by the content, and only that prefix is colored. Example:
        // for a 6-character prefix the span covers indexes 0 to 5, and the content keeps the
        // view's own color.
        if (TextUtils.isEmpty(item.getPid())) {
            comment_content.setText(item.getContent());
        } else {
            String reply = "回复" + item.getReplyName() + ": ";
            String all = reply + item.getContent();
            SpannableString s1 = new SpannableString(all);
            s1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, reply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            comment_content.setText(s1);
        }

        holder.getView(R.id.comment_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewsRouter.isNotLoggedIn()) {
                    return;
                }

                // The dialog opens only after both the login check and the phone check pass.
                if (!UserInfoManager.getInstance().isPhoneBound()) {
                    return;
                }

                // The dialog is shown through the activity's support fragment manager under the
                // tag "dialog".
                BottomDialog.newInstance(item.getContentId(), item.getId(), item.getUserName()).show(holder.getActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

}
