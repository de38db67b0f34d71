/*
 * Binds one share target in the share sheet, setting its icon from a drawable resource id and its
 * title from the ShareHelper item.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShareAdapter;
import com.dravator.basic.core.utils.ShareHelper;

public class ShareHolder extends BaseItemBinder<ShareAdapter, XYBaseViewHolder, ShareHelper.ShareItem> {

    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareHelper.ShareItem item, int position) {
        ImageView ivIcon = holder.getView(R.id.share_icon);
        // The icon comes from a local drawable resource id, not from a URL, so getIconRes must
        // return a valid drawable id.
        ivIcon.setImageResource(item.getIconRes());
        holder.setHtmlOrText(R.id.share_name, item.getTitle());
    }
}
