/*
 * Binds channel items laid out in three columns, each cell showing the channel's thumbnail and a
 * name cut to at most six characters. The constructor scans the list once and records the longest
 * uncut name in each column. bindItem uses that figure as the text view's minimum width in ems, so
 * the names in a column line up. It also shows a divider after the first two cells of every row.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

/**
 * Channel Navigation Adapter
 * Shows channel's image & title
 *
 * @see item_middle_navigation_1
 */
public class ChannelNavAdapter extends BaseClickAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * Maps a column index (0 to 2) to its longest name length, counting only names of six
     * characters or fewer; it is filled once from the list given to the constructor.
     */
    private final HashMap<Integer, Integer> maxNameLengths = new HashMap<>();

    public ChannelNavAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChannelBean item = list.get(i);
            String name = item.getName();
            int length = name.length();

            int column = i % 3;
            Integer colLength = maxNameLengths.get(column);
            int currLength = colLength == null ? 0 : colLength;
            // Longer names are skipped because bindItem shortens them anyway. Example: if column 0
            // holds names of 3 and 8 characters, it records 3.
            if (length <= 6 && length > currLength) {
                maxNameLengths.put(column, length);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_middle_navigation_1;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean channelBean) {
        if (channelBean != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            ImageLoader.loadImage(ImageLoader.TYPE_FIT, holder.getContext(), imageView, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

            String name = channelBean.getName();
            // A name of 7 or more characters keeps its first five characters plus an ellipsis, so
            // six characters show.
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                name = name.substring(0, 5) + "…";
            }
            TextView textView = holder.getView(R.id.tv_channel_name);

            textView.setText(name);
            Integer colLength = maxNameLengths.get(position % 3);
            // A column with no short names has no entry and falls back to 6 ems.
            textView.setMinEms(colLength != null ? colLength : 6);

            View divider = holder.getViewOrNull(R.id.v_divider);
            if (divider != null) {
                int column = position % 3;
                if (column < 2) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }
}
