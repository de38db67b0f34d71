/*
 * Binds one media comment row: circular avatar, user name, date and content in a FolderTextView. A
 * link view is shown only when the adapter is replyable, and taps on the reply view go to the
 * adapter's item click listener with this row's position.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.CommentAdapter;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;

public class MediaCommentListHolder extends BaseItemBinder<CommentAdapter, XYBaseViewHolder, MediaCommentResult> {
    /**
     * Overwritten on every bindData call, so it always refers to the avatar of the row bound most
     * recently.
     */
    ImageView iv;

    public MediaCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(XYBaseViewHolder holder, final MediaCommentResult data, final int position) {
        iv = holder.getImageView(R.id.iv_logo);
        Context context = holder.getContext();
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv, data.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setHtmlOrText(R.id.tv_user, data.getUserName());
        // The true flag is passed here, while the MNewsComment holders pass false.
        holder.setHtmlOrText(R.id.tv_date, DateUtils.formatTime(data.getCreateTime(), true));

        // Found through itemView.findViewById rather than the holder's cached view lookups.
        final FolderTextView endView = (FolderTextView) holder.itemView.findViewById(R.id.tv_end_content);
        endView.setText(data.getContent());
        // The link view is GONE unless the adapter's replyable field is true.
        holder.setViewVisibility(R.id.tv_link, ((CommentAdapter) getAdapter()).replyable ? View.VISIBLE : View.GONE);
        if (getAdapter().getItemViewClickListener() != null) {
            // A reply tap passes the adapter, the tapped view and the row position, and is
            // attached only if a listener exists at bind time.
            holder.getView(R.id.tv_reply).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position));
        }
    }
}
