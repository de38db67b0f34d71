/*
 * Binds on-demand VodProgramBean rows, each showing a title, a formatted creation time, a cover
 * image and a play-state icon. The icon depends on two pieces of shared state: playingId, which is
 * set from outside, and whether the global GSYVideoManager player is currently playing. After
 * changing playingId, a caller can ask for the icons to be redrawn by notifying with any Integer
 * payload, which runs the payload branch.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import java.util.List;

public class RftOnDemandAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public static int TYPE_ON_DEMAND = 1;
    /**
     * Id of the program the player is set to; it is null until setPlayingId is called, so no row
     * shows ic_play before then.
     */
    private String playingId;

    public RftOnDemandAdapter() {
        super(R.layout.rft_list_item_on_demand);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageView ivPlayState = holder.getView(R.id.iv_play_state);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTitle.setText(item.getTitle());
        tvTime.setText(DateUtils.formatTime(item.getCreatetime()));
        ImageLoaderManager.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1).load(item.getCoverImg())
                .into(imageView);
        // A row shows ic_play only when its id equals playingId and the player is playing; for
        // example, with playingId "a" and the player paused, every row shows ic_pause.
        if (TextUtils.equals(playingId, item.getId()) && com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()) {
            ivPlayState.setImageResource(R.drawable.ic_play);
        } else {
            ivPlayState.setImageResource(R.drawable.ic_pause);
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        ImageView ivPlayState = holder.getView(R.id.iv_play_state);
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if (TextUtils.equals(playingId, item.getId()) && com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()) {
                    ivPlayState.setImageResource(R.drawable.ic_play);
                } else {
                    ivPlayState.setImageResource(R.drawable.ic_pause);
                }
            }
        }
    }


    public String getPlayingId() {
        return playingId;
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }
}
