/*
 * Binds one saved media row from the bean's nested data object. It sets the title and formatted
 * creation date, and shows a delete icon only while the adapter is editable, with the drawable
 * chosen by theme. Tapping the edit area passes the bean and position to the adapter click
 * listener's onDelete.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;

import java.text.SimpleDateFormat;

public class CollectionMediaHolder extends BaseItemBinder<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> {

    private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CollectionMediaBean bean, final int position) {
        boolean isEditable = getAdapter().isEditable();
        ImageView editIv = holder.getImageView(R.id.edit_iv);
        editIv.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // The blue theme uses ic_delete; any other theme uses ic_delete_red.
        editIv.setImageResource(AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.ic_delete : R.drawable.ic_delete_red);

        TextView content_tv = (TextView) holder.itemView.findViewById(R.id.content_tv);
        // The title is read from getData() outside the try, so the nested data object must be
        // present here.
        content_tv.setText(bean.getData().getTitle());

        // A failure while reading or formatting the date is caught and logged, so the delete
        // listener is still set.
        try {
            holder.setHtmlOrText(R.id.date_tv, DateUtils.formatDate(bean.getData().getCreatetime(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(view -> {
            // Both the adapter and its listener are checked, so a tap with no listener does
            // nothing.
            if (getAdapter() != null && getAdapter().getClickListener() != null) {
                getAdapter().getClickListener().onDelete(bean, position);
            }
        });
    }
}
