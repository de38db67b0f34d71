/*
 * Shows chat messages in a RecyclerView, choosing one of three layouts from each message's
 * resource type while binding all of them through RftChatHolder. Rows are keyed by message id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChatHolder;

public class RftChatAdapter extends MultiItemRecyclerAdapter<MessageBean, XYBaseViewHolder> {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_AUDIO = 2;

    public RftChatAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TEXT, R.layout.rft_chat_item, RftChatHolder.class);
        registerHolder(TYPE_PICTURE, R.layout.rft_chat_picture_item, RftChatHolder.class);
        registerHolder(TYPE_AUDIO, R.layout.rft_chat_audio_item, RftChatHolder.class);
    }

    @Override
    protected int getItemType(MessageBean rftLiveBean) {
        // Resource type 1 picks the picture layout and 2 the audio layout; any other value, for
        // example 0 or 5, falls through to the text layout.
        if (rftLiveBean.getResourceType() == 1) {
            return TYPE_PICTURE;
        } else if (rftLiveBean.getResourceType() == 2) {
            return TYPE_AUDIO;
        } else {
            return TYPE_TEXT;
        }
    }

    @Override
    protected String getItemKey(MessageBean item) {
        return item.getId();
    }
}
