/*
 * Renders live-room chat lines into one TextView per row, caps the list at 100 messages, and
 * refuses new messages once a type 14 message has been added. bindItem picks text and colour by
 * message type: types -1, 12 and 19 are handled inline, and the rest go to bindSystemMessage.
 * bindSystemMessage builds spans with bindStyledText or, for gifts, with bindStarText. Sender
 * names take one of six colours chosen by row position. Every row forwards its touch events to an
 * optional TouchStateListener as held or released.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.ClickableTextSpan;
import com.dravator.basic.dao.model.others.ChatRoomMsgBean;
import com.dravator.basic.dao.model.others.XYMsgBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatRoomAdapter extends BaseRecyclerAdapter<ChatRoomMsgBean, ChatRoomAdapter.ChatMessageViewHolder> {

    public static class ChatMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ChatMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Set by addItem after it appends a type 14 message; once true it stays true, and every later
     * addItem returns at once.
     */
    private boolean liveEnded = false;
    private TouchStateListener touchStateListener;

    public ChatRoomAdapter(Context context, List<ChatRoomMsgBean> items) {
        super(context, items);
    }

    public interface TouchStateListener {
        void onTouchStateChanged(boolean released);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        // Caps the visible count even when the constructor list holds more, so a starting list of
        // 120 shows only its first 100 rows.
        return Math.min(items.size(), 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.al_msg_item;
    }

    @Override
    public void addItem(ChatRoomMsgBean item) {
        if (liveEnded) {
            return;
        }
        // Dropping the head before appending keeps the list at 100 or fewer, so the 101st message
        // pushes out the oldest one.
        if (items.size() >= 100) {
            items.remove(items.get(0));
        }
        items.add(item);
        // A full refresh is used because the head removal and the append shift every position at
        // once.
        notifyDataSetChanged();
        // Checked after the append, so the type 14 message itself still shows before further
        // messages are refused.
        if (item.getMsgType() == 14) {
            liveEnded = true;
        }
    }

    @Override
    protected void bindItem(@NonNull ChatMessageViewHolder holder, ChatRoomMsgBean item, int position) {
        // The colour is reset first because holders are reused; the branches below then set their
        // own colour.
        holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        if (item.getMsgType() == -1) {
            holder.textView.setText(item.getMsg());
            holder.textView.setTextColor(Color.parseColor("#FFC467"));
        } else if (item.getMsgType() == 12) {
            if (null != item.getDetail().getExtend()){
                holder.textView.setText(item.getDetail().getExtend().getUserName() + " 被主播禁言");
                holder.textView.setTextColor(Color.parseColor("#E05151"));
            }
        } else if (item.getMsgType() == 19) {
            if (null != item.getDetail().getExtend()){
                holder.textView.setText(item.getDetail().getExtend().getUserName() + " 被主播解除禁言");
                holder.textView.setTextColor(Color.parseColor("#309B7E"));
            }
        } else {
            holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            bindSystemMessage(holder, item, position);
        }
        // Re-attached on every bind, so each reused row reports to the current touchStateListener.
        holder.itemView.setOnTouchListener(this::handleTouch);
    }

    private int getColorForIndex(int index) {
        // Cycles through six colours by position: position 8 gives 8 % 6 = 2, which is
        // colorSendName2, and position 12 wraps back to colorSendName.
        int colorIndex = index % 6;
        switch (colorIndex) {
            case 0:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName);
            case 1:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName1);
            case 2:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName2);
            case 3:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName3);
            case 4:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName4);
            case 5:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName5);
            default:
                return AppContextUtils.getApp().getResources().getColor(R.color.colorSendName);
        }
    }

    private boolean handleTouch(View v, MotionEvent event) {
        Log.d("TAG", event.getAction() + "---------");
        // Down and move report the list as held, and up or cancel reports it released. Other
        // actions report nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchStateListener != null) {
                touchStateListener.onTouchStateChanged(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (touchStateListener != null) {
                touchStateListener.onTouchStateChanged(true);
            }
        }
        // Returning false leaves the event unconsumed, so scrolling and other touch handling
        // continue.
        return false;
    }

    private String shortenText(String text) {
        // Texts longer than 10 characters keep their first and last 5 characters with "..."
        // between them, so a 12-character text becomes 13 characters.
        if (text.length() > 10) {
            return text.substring(0, 5) + "..." + text.substring(text.length() - 5, text.length());
        }
        return text;
    }

    private void bindStyledText(ChatMessageViewHolder holder, String name, String message, int index) {
        // Two spaces separate name and message, and the colour span covers only the name; for a
        // 2-character name, indexes 0 to 2 take the position colour and the message keeps the
        // view's text colour.
        String fullText = name + "  " + message;
        SpannableString spannableString = new SpannableString(fullText);
        int nameColor = getColorForIndex(index);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(nameColor);
        spannableString.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.textView.setText(spannableString);
    }

    private void bindStarText(ChatMessageViewHolder holder, String name, String message, String icon, int index) {
        // A fixed text colour covers the whole line, and the name then gets the position colour on
        // top of it.
        holder.textView.setTextColor(Color.parseColor("#F8CC37"));
        String fullText = name + "  " + message;
        SpannableString spannableString = new SpannableString(fullText);
        int nameColor = getColorForIndex(index);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(nameColor);
        spannableString.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        Pattern starPattern = Pattern.compile("★");
        Matcher starMatcher = starPattern.matcher(fullText);
        // Every ★ found anywhere in the full text, the name included, gets its own
        // ClickableTextSpan carrying the icon value and the text view.
        while (starMatcher.find()) {
            ClickableTextSpan clickableSpan = new ClickableTextSpan(icon, holder.textView);
            spannableString.setSpan(clickableSpan, starMatcher.start(), starMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.textView.setText(spannableString);
    }

    private void bindSystemMessage(ChatMessageViewHolder holder, ChatRoomMsgBean item, int position) {
        // Types 0, 10 and 11 need the sender's extend data and skip binding when it is null; types
        // 6, 7, 14, 17 and 18 use fixed texts.
        switch (item.getMsgType()) {
            case 0:
                if (item.getDetail().getExtend() != null) {
                    bindStyledText(holder, item.getDetail().getExtend().getUserName() + "：", item.getMsg(), position);
                }
                break;
            case 6:
                // 直播间已开启全体禁言
                bindStyledText(holder, "管理员：", "直播间已开启全体禁言", position);
                break;
            case 7:
                // 直播间全体禁言已被解除
                bindStyledText(holder, "管理员：", "直播间全体禁言已被解除", position);
                break;
            case 10:
                if (item.getDetail().getExtend() != null) {
                    bindStyledText(holder, item.getDetail().getExtend().getUserName() + " ", item.getMsg(), position);
                }
                break;
            case 11:
                if (item.getDetail().getExtend() != null) {
                    bindStyledText(holder, item.getDetail().getExtend().getUserName() + " ", "关注了主播", position);
                }
                break;
            case 14:
                // 直播结束
                bindStyledText(holder, "直播结束", "", position);
                break;
            case 15:
                // 礼物
                XYMsgBean.DetailBean.ExtendBean extendBeanGift = item.getDetail().getExtend();
                // A present count of zero or less shows as 1, so the message ends with "★ x1"; a
                // count of 3 gives "★ x3".
                int num = 1;
                if (extendBeanGift.getPresentNum() > 0) {
                    num = extendBeanGift.getPresentNum();
                }
                bindStarText(holder, extendBeanGift.getUserName() + ":",
                        "送出" + extendBeanGift.getPresentName() + " " + String.format("★ x%s", num),
                        extendBeanGift.getIconUrl(), position);

                break;
            case 17:
                // 主播离开一下，马上回来
                bindStyledText(holder, "主播离开一下，马上回来", "", position);
                break;
            case 18:
                // 主播回来啦，视频马上恢复
                bindStyledText(holder, "主播回来啦，视频马上恢复", "", position);
                break;
        }
    }

    public void setTouchStateListener(TouchStateListener listener) {
        this.touchStateListener = listener;
    }

    @Override
    protected ChatMessageViewHolder createViewHolder(View itemView) {
        // The tv_content lookup runs once for each created view, not on every bind.
        return new ChatMessageViewHolder(itemView);
    }
}
