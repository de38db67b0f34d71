/*
 * Dropdown popup that lists the user's media accounts from UserInfoManager so that one can be
 * picked. On creation, each entry is marked selected if its media id equals the user's current
 * media id, and every other entry is cleared. On a tap, the entries are marked again against the
 * tapped id, the listener receives each matching entry, and the whole list is redrawn. The popup
 * is focusable, with a transparent background, and sized to its content.
 */
package com.dravator.basic.me.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MediaNameAdapter;

import java.util.List;

public class MediaChangePopup extends PopupWindow {
    private MediaSelectListener listener;
    private Activity activity;

    private MediaNameAdapter adapter;
    private View contentView;
    private RecyclerView recyclerView;

    public MediaChangePopup(Activity activity, MediaSelectListener listener) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media_me, null, false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = activity;
        //width、height 必须设置
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a non-null background, let a tap outside
        // or back press dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        adapter = new MediaNameAdapter(activity);
        adapter.setViewType(501);

        recyclerView = contentView.findViewById(R.id.rv_change_media);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration2(activity, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);

        // Without a list the adapter stays empty, but the click listener below is still attached.
        if (hasMediaList()) {
            List<MediaIdListBean> mediaList = UserInfoManager.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean item = mediaList.get(i);
                // TextUtils.equals treats two nulls as equal, so with a null current id, any
                // entries with a null id are also marked selected.
                if (TextUtils.equals(item.getMediaId(), UserInfoManager.getInstance().getUserInfo().getMediaId())) {
                    item.setSelect(1);
                } else {
                    item.setSelect(0);
                }
            }

            adapter.updateItems(true, mediaList);
        }

        adapter.setItemClickListener((position, item, view) -> onItemClick(listener, position, item, view));
    }

    /**
     * Does nothing, not even update the selection, when listener is null. If several entries share
     * the tapped id, each one is marked and the listener is called once per match. The cast
     * requires every adapter item to be a MediaIdListBean.
     */
    private void onItemClick(MediaSelectListener listener, int position, Object item, View view) {
        if (listener != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaIdListBean itemLocal = (MediaIdListBean) adapter.getItems().get(i);
                if (TextUtils.equals(itemLocal.getMediaId(), ((MediaIdListBean) item).getMediaId())) {
                    itemLocal.setSelect(1);
                    listener.onMediaSelected(itemLocal);
                } else {
                    itemLocal.setSelect(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Calls getUserInfo() without a null check, and reads the list twice.
     */
    public boolean hasMediaList() {
        return UserInfoManager.getInstance().getUserInfo().getMediaList() != null && UserInfoManager.getInstance().getUserInfo().getMediaList().size() > 0;
    }


    public interface MediaSelectListener {
        void onMediaSelected(MediaIdListBean mediaItem);
    }
}
