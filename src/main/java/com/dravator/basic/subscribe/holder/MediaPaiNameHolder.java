/*
 * Binds a selectable MediaIdListBean row: the name, a selection tag shown when select is 1, and a
 * trailing flag icon chosen from the media id.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

public class MediaPaiNameHolder extends BaseItemBinder {

    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, Object item, int position) {
        MediaIdListBean bean = (MediaIdListBean) item;
        ImageView tagView = baseViewHolder.getImageView(R.id.iv_select_tag);
        TextView nameView = baseViewHolder.getTextView(R.id.tv_media_name);
        nameView.setText(bean.getName());
        // Any select value other than 1, including 0, hides the tag.
        tagView.setVisibility(bean.getSelect() == 1 ? View.VISIBLE : View.GONE);
        // The media id picks the trailing icon: the literal "persion" gets ic_personal_flag, an
        // empty or null id clears all compound drawables, and any other non-empty id gets
        // ic_media_flag. The clearing branch matters because a recycled row would otherwise keep
        // the icon of its last item.
        if (TextUtils.equals(bean.getMediaId(), "persion")) {
            Drawable drawable = nameView.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (TextUtils.isEmpty(bean.getMediaId())) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = nameView.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
