/*
 * Abstract base holder that routes each news item to a type-specific bind hook, chosen by its
 * content type or by type predicates on the item. Around the hook it runs shared steps. Before the
 * hook come the parent bind, resetView and title line limiting. After it, for non-null items, come
 * adapter type, subscribe header, share/comment/praise bar, audio button state and video button
 * position. Partial refreshes through bindDataPayloads re-run only the audio button state or the
 * title. Subclasses supply the hooks; bindTvRadioProgram and resetView do nothing unless
 * overridden.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * The only hook for content type 30; for those items the base skips setTitle and
     * setBottomInfo, so the hook must handle them itself.
     */
    protected abstract void bindUar(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindArticle(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindTopic(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindLive(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindActivity(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindSubscribe(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindPartyNews(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    protected abstract void bindRadioTelevision(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    /**
     * Empty by default, so a subclass that does not override it leaves such items with only the
     * shared steps.
     */
    protected void bindTvRadioProgram(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission) {
    }

    protected abstract void setAdapterType(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission);

    /**
     * Runs before title limiting and dispatch, giving subclasses a point to clear a reused view
     * before it is rebound.
     */
    protected void resetView(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission) {
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission) {
        // The parent bind runs before the null check, so it also sees null items; everything after
        // it is skipped for null.
        super.bindData(holder, data, permission);
        if (data == null) {
            return;
        }
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        resetView(holder, data, permission);
        TextView tv_news_title = holder.getTextView(R.id.tv_news_title);
        if (tv_news_title != null) {
            holder.limitLines(tv_news_title);
        }
        // Checks run in order and the first match wins. An item satisfying several predicates,
        // such as isArticle and isActivity, goes only to the earlier hook, and an item matching
        // none gets only the shared steps.
        if (data.getContentType() == 30) {
            bindUar(holder, data, permission);
        } else {
            setTitle(holder, data, permission);
            setBottomInfo(holder, data, permission);
            if (data.isArticle()) {
                bindArticle(holder, data, permission);
            } else if (data.getContentType() == 6) {
                bindTopic(holder, data, permission);
            } else if (data.getContentType() == 7) {
                bindLive(holder, data, permission);
            } else if (data.isActivity()) {
                bindActivity(holder, data, permission);
            } else if (data.isSubscribe()) {
                bindSubscribe(holder, data, permission);
            } else if (data.isRadioAndTelevision()) {
                bindRadioTelevision(holder, data, permission);
            } else if (data.isPartyNews()) {
                bindPartyNews(holder, data, permission);
            } else if (data.isRadioAndTelevisionProgram()) {
                bindTvRadioProgram(holder, data, permission);
            }
        }
        // These shared steps run for every non-null item, whichever branch was taken above.
        setAdapterType(holder, data, permission);
        setSubscribeHeader(holder, data, permission);
        setBottomShareCommentPraise(holder, data, permission);
        setAudioPlayButtonState(holder, data, permission);
        setVideoPlayBtnPosition(holder);
    }

    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission, @NonNull List<Object> payloads) {
        super.bindDataPayloads(holder, data, permission, payloads);
        // A String equal to the audio-play-change key refreshes only the play icon, and an Integer
        // equal to VIEW_TYPE_EXTRA_Z rebinds only the title. Other payloads are ignored, and
        // duplicate payloads repeat the same work.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String str = (String) payload;
                    if (TextUtils.equals(str, NewsItemAdapter.PAYLOAD_AUDIO_PLAY_CHANGE_KEY)) {
                        setAudioPlayButtonState(holder, data, permission);
                    }
                } else if (payload instanceof Integer) {
                    int pInt = (int) payload;
                    if (pInt == NewsItemAdapter.VIEW_TYPE_EXTRA_Z) {
                        setTitle(holder, data, permission);
                    }
                }
            }
        }
    }

    /**
     * Rows whose layout lacks iv_play_news are left untouched.
     */
    protected void setAudioPlayButtonState(@NonNull XYBaseViewHolder holder, NewsItemBean data, int permission) {
        ImageView iv = holder.getImageView(R.id.iv_play_news);
        if (iv == null) {
            return;
        }
        boolean isAudioStyle = getAdapter().getChannelType() == 4 && data.getContentType() == 5;
        boolean isAudioShow = (data.getContentType() == 1 && data.getArticleBean().getLinkType() == 0 && data.getArticleBean().getPayAmount() == 0)
                || (data.getContentType() == 11 && data.getMediaBean() != null && data.getMediaBean().getLinkType() == 0 && data.getMediaBean().getPrice() == 0);
        isAudioShow = isAudioStyle;
        // After the assignment above, the icon shows only when the channel type is 4, the content
        // type is 5 and the adapter's listPattern is not 107; otherwise it is hidden.
        if (isAudioShow && ((NewsItemAdapter) getAdapter()).listPattern != 107) {
            iv.setVisibility(View.VISIBLE);
            // 正在播放的条目显示播放中图标
            ListAudioPlayer audioPlayManager = VideoManager.getInstance().getAudioPlayer();
            if (audioPlayManager != null && audioPlayManager.getPlayList().size() > 0) {
                // The playlist entry at the player's current position is compared by id with this
                // row. For example, with three entries and position 1, only the row whose id
                // equals entry 1's id gets the red playing icon, and the others stay gray. The
                // play position must lie inside the list.
                NewsItemBean item = (NewsItemBean) audioPlayManager.getPlayList().get(audioPlayManager.getPlayPosition());
                if (item != null && TextUtils.equals(item.getId(), data.getId())) {
                    iv.setImageResource(R.drawable.ic_playing_red);
                } else {
                    iv.setImageResource(R.drawable.ic_play_gray);
                }
            } else {
                iv.setImageResource(R.drawable.ic_play_gray);
            }
            if (isAudioStyle) {
                // A tap passes the adapter's whole item list and this row's position, together
                // with the channel id and source type, to VideoManager to start list audio
                // playback.
                iv.setOnClickListener(view -> VideoManager.getInstance().playAudioList((BaseActivity) holder.context, getAdapter().getChannel().getId(), getAdapter().getSourceType(),
                        ((NewsItemAdapter) getAdapter()).getItems(), permission));
            } else {
                holder.getView(R.id.iv_play_news).setOnClickListener(view -> VideoManager.getInstance().playVoiceList((BaseActivity) holder.getActivity(), getAdapter().getSourceType(),
                        ((NewsItemAdapter) getAdapter()).getItems(), permission));
            }
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * The position is fixed when the listener is set, but the adapter's click listener is looked
     * up at click time, so one installed later still receives clicks; with none set, the click is
     * ignored.
     */
    @Override
    protected void setOnItemViewClickListener(View itemView, int position) {
        if (itemView != null) {
            itemView.setOnClickListener(view -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), view, position);
                }
            });
        }
    }
}
