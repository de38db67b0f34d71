/*
 * Binds a raw-typed QueryMessageByMediaListBean row, so items are cast and must be of that bean
 * type. The row shows the asker's portrait, name, signature, time and question content. It also
 * shows a status label whose text, background and colour depend on whether the question is
 * answered.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;

public class QueryGiveMessageByMediaHolder extends BaseItemBinder {

    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, Object item, int position) {
        QueryMessageByMediaListBean bean = (QueryMessageByMediaListBean) item;
        TextView replyTextView = baseViewHolder.getTextView(R.id.qa_status);
        //头像
        if (!TextUtils.isEmpty(bean.getUserPortrait())) {
            baseViewHolder.loadImageOrDefault(R.id.iv_quest_img,  bean.getUserPortrait());
        } else {
            // An empty or null portrait URL shows ic_circle_replace directly instead of starting a
            // load.
            baseViewHolder.showImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        baseViewHolder.getTextView(R.id.tv_quest_name).setText(bean.getUserName());
        //个人签名
        if (!TextUtils.isEmpty(bean.getUserSign())) {
            baseViewHolder.setHtmlOrText(R.id.tv_quest_sign, bean.getUserSign());
        } else {
            // Writing "" rather than skipping clears text left from the previous item on a
            // recycled row; the content branch below does the same.
            baseViewHolder.setHtmlOrText(R.id.tv_quest_sign, "");
        }
        baseViewHolder.setHtmlOrText(R.id.tv_quest_time, DateUtils.formatTime(bean.getCreateTime(), false));
        //提问内容
        if (TextUtils.isEmpty(bean.getContent())){
            baseViewHolder.setHtmlOrText(R.id.qa_personal_content, "");
        }else{
            baseViewHolder.setHtmlOrText(R.id.qa_personal_content, bean.getContent());
        }
        // Only a state equal to the string "1" counts as answered, showing has_replay on
        // ic_no_reply_btn in color_99. Any other value, including null, shows string_unanswered in
        // white.
        if (TextUtils.equals("1", bean.getState())) {
            replyTextView.setText(baseViewHolder.getContext().getString(R.string.has_replay));
            replyTextView.setBackgroundResource(R.drawable.ic_no_reply_btn);
            replyTextView.setTextColor(ContextCompat.getColor(baseViewHolder.getContext(), R.color.color_99));
        } else {
            replyTextView.setText(baseViewHolder.getContext().getString(R.string.string_unanswered));
            // The unanswered background follows the theme: ic_btn_shadow_blue when the blue theme
            // is active, otherwise politic_shape_complain_type_selected_red.
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                replyTextView.setBackgroundResource(R.mipmap.ic_btn_shadow_blue);
            } else {
                replyTextView.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
            }
            replyTextView.setTextColor(ContextCompat.getColor(baseViewHolder.getContext(), R.color.white));
        }
    }
}
