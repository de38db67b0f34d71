/*
 * Binds one of the user's comments. It sets a theme-coloured fold label, the comment text, an
 * optional origin line built from the province, the original article title and the formatted time.
 * Tapping the expand area marks the text view as changed and sets expand on the adapter's item at
 * the bound position.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;
import com.dravator.basic.me.widget.MineExpandTextView;

public class CommentHolder extends BaseItemBinder<CommentAdapter<CommentBean>, XYBaseViewHolder, CommentBean> {

    public CommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CommentBean bean, final int position) {
        TextView tv_flod = holder.getTextView(R.id.tv_flod);
        // The fold label uses the blue colour under the blue theme and the red colour under any
        // other theme.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tv_flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            tv_flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }

        FolderTextView title_tv = (FolderTextView) holder.getView(R.id.title_tv);
        title_tv.setText(bean.getTxt());

        // An empty or null province hides the origin line; otherwise R.string.from_format is
        // filled with the province.
        if (TextUtils.isEmpty(bean.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_comment_ip,
                    holder.getContext().getString(R.string.from_format, bean.getProvince()));

        }

        // The listener captures the position of this bind, and the expand flag is written to the
        // adapter's item at that position.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineExpandTextView tv = (MineExpandTextView) holder.itemView.findViewById(R.id.title_tv);
                tv.setChanged(true);
                getAdapter().getItems().get(position).setExpand(true);
            }
        });

        TextView originalTitle_tv = (TextView) holder.itemView.findViewById(R.id.originalTitle_tv);
        // String concatenation turns a null original title into the prefix followed by "null".
        originalTitle_tv.setText("原文：" + bean.getOriginalTitle());

        // A failure while formatting the time is caught and logged, so binding finishes without
        // throwing.
        try {
            TextView time_tv = (TextView) holder.itemView.findViewById(R.id.time_tv);
            time_tv.setText(DateUtils.formatDate(bean.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
