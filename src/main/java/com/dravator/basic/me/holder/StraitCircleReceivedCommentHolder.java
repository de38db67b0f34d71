/*
 * Binds one received post-comment row from a PostCommentData for a MineCommentAdapter. It colors
 * the fold label by theme and fills the foldable content, the province label, a circular avatar
 * from the user image, the user name, the original title and the formatted creation time. Tapping
 * the expand area marks the text view as changed, then casts the adapter's entry at the captured
 * position to CommentBean and sets its expand flag.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MineCommentAdapter;
import com.dravator.basic.me.widget.MineExpandTextView;

/**
 * The adapter is used as a raw MineCommentAdapter, so getItems() entries come back untyped and
 * need the cast in the click handler.
 */
public class StraitCircleReceivedCommentHolder extends BaseItemBinder<MineCommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleReceivedCommentHolder(MineCommentAdapter adapterNew) {
        super(adapterNew);
    }

    @Override
    public void bindData(final XYBaseViewHolder viewHolder, PostCommentData item, final int position) {
        // The fold label color is picked from the theme on every bind, with blue for the blue
        // theme and red otherwise.
        TextView tv_flod = viewHolder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tv_flod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_theme_blue));
        } else {
            tv_flod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_theme_red));
        }
        final FolderTextView expandTextView = viewHolder.getView(R.id.title_tv);
        expandTextView.setText(item.getContent());
        // The source label is hidden for a null or empty province and shown with the formatted
        // province otherwise. Both branches set visibility so recycled rows are corrected.
        if (TextUtils.isEmpty(item.getProvince())) {
            viewHolder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            viewHolder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            viewHolder.setHtmlOrText(R.id.tv_comment_ip, viewHolder.getContext().getString(R.string.from_format, item.getProvince()));
        }
        // Replaces any earlier listener on this recycled row. The captured position indexes the
        // adapter's item list when the tap arrives.
        viewHolder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) viewHolder.itemView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) getAdapter().getItems().get(position)).setExpand(true);
            }
        });
        // The avatar is forced visible on each bind before loading, so a recycled row cannot keep
        // it hidden.
        ImageView iv = viewHolder.getView(R.id.received_img);
        iv.setVisibility(View.VISIBLE);
        // Loads getUserImg() as a circular image, passing the same placeholder drawable for both
        // fallback arguments.
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, viewHolder.getContext(), iv, item.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tvCommentByUser = viewHolder.getView(R.id.received_name);
        tvCommentByUser.setVisibility(View.VISIBLE);
        // getUserName() supplies the commenter name shown next to the avatar.
        tvCommentByUser.setText(item.getUserName());
        //原文
        TextView originalTitle = viewHolder.itemView.findViewById(R.id.originalTitle_tv);
        // The prefix is joined to getTitle(), and a null title appears as "null".
        originalTitle.setText("原文：" + item.getTitle());
        try {
            //时间格式化
            TextView time = viewHolder.itemView.findViewById(R.id.time_tv);
            // A formatting exception is caught and printed, leaving the time view's previous text
            // in place.
            String strtime = DateUtils.formatDate(item.getCreatetime(), false);
            time.setText(strtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
