/*
 * Binds one AuthInfoResponse row: the media icon, name, formatted modify time and audit reason,
 * plus an unread marker shown only when the read status matches STATUS_UNREAD.
 */
package com.dravator.certification.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.modle_media_certification.R;

public class CertificationInfoHolder extends BaseItemBinder {
    public CertificationInfoHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, Object object, int realPosition) {
        // The raw BaseItemBinder hands over an Object, so this cast throws ClassCastException if
        // the adapter passes this binder any other item type.
        AuthInfoResponse response = (AuthInfoResponse) object;
        viewHolder.loadImageWithSize(R.id.iv_media_head, response.getMediaIconUrl(), R.drawable.ic_circle_replace);
        //加载文字
        viewHolder.setHtmlOrText(R.id.tv_media_name, response.getMediaName());
        viewHolder.setHtmlOrText(R.id.tv_media_time, DateUtils.formatTime(response.getModifyTime(), false));
        viewHolder.setHtmlOrText(R.id.tv_content, response.getAuditReason());
        //显示是否已读
        boolean isReadHasContent = TextUtils.equals(response.getReadStatus(), AuthInfoResponse.STATUS_UNREAD) ? true : false;
        // Visibility is set on every bind, GONE for any other status, so a recycled row does not
        // keep a stale marker from an earlier item.
        viewHolder.setViewVisibility(R.id.iv_read_flag, isReadHasContent ? View.VISIBLE : View.GONE);
    }
}
