/*
 * Shows the given media list in a full-width, wrap-height popup built around one RecyclerView. The
 * adapter and the click handler work on the caller's own list. A tap rewrites every bean's select
 * flag in that list, redraws the rows and then reports the tapped bean, so the caller's list
 * reflects the choice when the listener runs.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaPaiChooseAdapter;

import java.util.List;

/**
 * Drop-down list of the user's media. A tap marks that media as the selected one and hands it to
 * the listener.
 */
public class MediaSelectPopup extends PopupWindow {

    public interface OnMediaSelectListener {
        void onMediaSelect(MediaIdListBean bean);
    }

    public MediaSelectPopup(Context context, List<MediaIdListBean> mediaList, OnMediaSelectListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_media_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A transparent colour (0) is set as the background, so only the inflated layout itself is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MediaPaiChooseAdapter adapter = new MediaPaiChooseAdapter(context);
        adapter.updateItems(true, mediaList);
        adapter.setItemClickListener((position, data, view) -> {
            for (MediaIdListBean bean : mediaList) {
                // This compares references, so only the tapped bean gets 1 and every other bean
                // gets 0, even if two beans hold equal data.
                bean.setSelect(bean == data ? 1 : 0);
            }
            adapter.notifyDataSetChanged();
            listener.onMediaSelect((MediaIdListBean) data);
        });
        recyclerView.setAdapter(adapter);
    }
}
