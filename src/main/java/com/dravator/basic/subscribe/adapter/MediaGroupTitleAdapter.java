/*
 * Supplies title rows for a list widget from a list of MediaGroupItemBean and marks each row as
 * selected or not by its text color and background. The list is swapped through setTitles, and the
 * count is zero while it is null. Neither setTitles nor anything else here asks the widget to
 * redraw, so callers must refresh it after changing the titles or their selection flags.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaGroupTitleAdapter extends BaseAdapter {

    private Context context;
    private List<MediaGroupItemBean> titles;

    class TitleViewHolder {
        TextView titleView;
    }

    public void setTitles(List<MediaGroupItemBean> titles) {
        this.titles = titles;
    }

    public MediaGroupTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object getItem(int i) {
        return titles == null ? 0 : titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new item view is inflated on every call; the recycled view is not reused
        TitleViewHolder viewHolder = new TitleViewHolder();
        view = View.inflate(context, R.layout.item_subs_title, null);
        viewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
        view.setTag(viewHolder);
        viewHolder.titleView.setText(titles.get(position).getName());
        // Which rows look selected depends only on each bean's isSelect flag, set outside this
        // adapter. Selected rows get the app theme color on the login_register_bg background, and
        // the rest get common_title on a transparent background.
        if (titles.get(position).isSelect()) {
            viewHolder.titleView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            viewHolder.titleView.setBackgroundResource(R.color.login_register_bg);
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.common_title));
            viewHolder.titleView.setBackgroundResource(R.color.transparent);
        }
        return view;
    }
}
