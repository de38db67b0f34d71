/*
 * Binds one saved-item row with its title and formatted creation date. It also shows a delete icon
 * only while the adapter is editable, with the drawable chosen by theme. Tapping the edit area
 * passes the bean and position to the adapter click listener's onDeleteClick.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionAdapter;

import java.text.SimpleDateFormat;

public class CollectionHolder extends BaseItemBinder<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CollectionBean bean, final int position) {
        boolean isEditable = getAdapter().isEditable();
        ImageView editIv = holder.getImageView(R.id.edit_iv);
        editIv.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // The blue theme uses ic_delete; any other theme uses ic_delete_red.
        editIv.setImageResource(AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.ic_delete : R.drawable.ic_delete_red);

        TextView content_tv = (TextView) holder.itemView.findViewById(R.id.content_tv);
        content_tv.setText(bean.getTitle());

        // A failure while formatting the date is caught and logged, so the delete listener below
        // is still set.
        try {
            TextView date_tv = (TextView) holder.itemView.findViewById(R.id.date_tv);
            date_tv.setText(DateUtils.formatDate(bean.getCreatetime(), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the adapter and its listener are checked, so a tap with no listener does
                // nothing.
                if (getAdapter() != null && getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onDeleteClick(bean, position);
                }
            }
        });
    }
}
