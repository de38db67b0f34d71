/*
 * Binds one received-comment row from a CommentBean into an XYBaseViewHolder. bindData colors the
 * fold label for the current app theme and fills in the foldable comment text, the source
 * province, a circular avatar, the commenter name, the original title and the formatted creation
 * time. Tapping the expand area marks the text view as changed. It also sets the expand flag on
 * the adapter's list entry at the bound position, so that state is held in the data list rather
 * than only in the recycled view.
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
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MineCommentAdapter;
import com.dravator.basic.me.widget.MineExpandTextView;

/**
 * The type arguments tie this binder to a MineCommentAdapter over CommentBean items, so
 * getAdapter().getItems() yields CommentBean entries that setExpand can be called on directly.
 */
public class NewsReceivedCommentHolder extends BaseItemBinder<MineCommentAdapter<CommentBean>, XYBaseViewHolder, CommentBean> {

    /**
     * Hands the adapter to the base binder; the expand click handler later reads it back through
     * getAdapter().
     */
    public NewsReceivedCommentHolder(MineCommentAdapter adapterNew) {
        super(adapterNew);
    }

    @Override
    public void bindData(final XYBaseViewHolder viewHolder, CommentBean item, final int position) {
        //全文
        TextView tv_flod = viewHolder.getTextView(R.id.tv_flod);
        // The theme is read on every bind, so a theme change shows up the next time a row is
        // bound. The blue theme gets one color and every other theme gets the red one.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tv_flod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_4385f4));
        } else {
            tv_flod.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.color_f54d42));
        }
        final FolderTextView expandTextView = viewHolder.getView(R.id.title_tv);
        expandTextView.setText(item.getTxt());
        // A new listener replaces the one left by whatever item this recycled view showed before.
        // It captures the final position, so it acts on the position as it was at bind time.
        viewHolder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) viewHolder.itemView.findViewById(R.id.title_tv)).setChanged(true);
                // Sets the flag on the list entry looked up by the captured position in the
                // adapter's items, not on the local item parameter.
                getAdapter().getItems().get(position).setExpand(true);
            }
        });
        // 来源
        if (TextUtils.isEmpty(item.getProvince())) {
            // A null or empty province hides the source label. Otherwise the label is made visible
            // again, which is needed because a recycled view may have been hidden by an earlier
            // item.
            viewHolder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            viewHolder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The province is passed as the format argument of the from_format string resource.
            viewHolder.setHtmlOrText(R.id.tv_comment_ip, viewHolder.getContext().getString(R.string.from_format, item.getProvince()));
        }
        ImageView iv = viewHolder.getView(R.id.received_img);
        // Visibility is set explicitly on each bind, so a recycled row never keeps a hidden
        // avatar.
        iv.setVisibility(View.VISIBLE);
        // The same placeholder drawable is passed for both fallback arguments of the circular
        // image load.
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, viewHolder.getContext(), iv, item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tvCommentByUser = viewHolder.getView(R.id.received_name);
        tvCommentByUser.setVisibility(View.VISIBLE);
        tvCommentByUser.setText(item.getUsername());
        //原文
        TextView originalTitle = viewHolder.itemView.findViewById(R.id.originalTitle_tv);
        // A null original title is concatenated by Java as the text "null" after the prefix.
        originalTitle.setText("原文：" + item.getOriginalTitle());
        // If date formatting throws, the stack trace is printed and the time view keeps whatever
        // text it already had.
        try {
            //时间格式化
            TextView time = viewHolder.itemView.findViewById(R.id.time_tv);
            String strtime = DateUtils.formatDate(item.getCreateTime(), false);
            time.setText(strtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
