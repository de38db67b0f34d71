/*
 * Binds push messages in one layout, showing a title only when one is present and choosing which
 * time to display from the timing flag.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

import java.util.List;

/**
 * 推送消息
 */
public class PushMessageAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {


    public PushMessageAdapter() {
        super(R.layout.list_item_push_message);
    }

    public PushMessageAdapter(List<PushMsgChildEntity> pushMsgChildEntities){
        super(R.layout.list_item_push_message,pushMsgChildEntities);
    }
    @Override
    protected void convert(BaseViewHolder holder, PushMsgChildEntity item) {
        if (TextUtils.isEmpty(item.getTitle())) {
            // The text is cleared as well as hidden, so a recycled row keeps no old title.
            holder.setText(R.id.tv_push_title, "");
            holder.setGone(R.id.tv_push_title, true);
        } else {
            holder.setText(R.id.tv_push_title, item.getTitle());
            holder.setGone(R.id.tv_push_title, false);
        }
        // isTiming 1 shows the scheduled time; any other value, 0 included, shows the creation
        // time.
        if (item.getIsTiming() == 1){
            holder.setText(R.id.tv_push_msg_time, item.getTiming());
        }else {
            holder.setText(R.id.tv_push_msg_time, item.getCreatetime());
        }

    }
}
