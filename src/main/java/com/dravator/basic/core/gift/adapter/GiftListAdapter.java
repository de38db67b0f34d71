/*
 * Drives one page of the gift grid: tapping an item selects it, and the selected item shows a send
 * button. Sending starts a quick-click combo in which each tap adds to the gift's count and posts
 * GiftClickEvent; when the combo animation ends, the total is reported once through
 * GiftActionListener and GiftSendEvent, and the count is reset. Free gifts (type 1) whose stored
 * record count is 10 or more run a 60-second countdown instead, stored per user and gift so it can
 * resume. Changing selection or calling release saves any running countdown and flushes pending
 * taps.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CircleProgressView;
import com.dravator.basic.core.widget.gift.quick.QuickClickAnimation;
import com.dravator.basic.core.widget.gift.quick.QuickClickView;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.RewardGiftRecordData;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import org.greenrobot.eventbus.EventBus;

import events.GiftClickEvent;
import events.GiftSendEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {

    private static final String TAG = "GiftListAdapter";
    private final Context context;
    private final List<GiftListResponse.GiftBean> gifts;
    /**
     * -1 marks no selected item; on item click it is set from the holder's adapter position.
     */
    private int selectedPosition = -1; // 初始状态下未选中任何礼物
    private GiftListResponse.GiftBean selectedGift;
    /**
     * selectedGift and selectedHolder are the targets of saveCountDown and sendLastGift, so during
     * an item click they still refer to the previous selection until sendLastGift has run.
     */
    private GiftViewHolder selectedHolder;

    /**
     * Holds countdown subscriptions; a non-empty set is read as a running countdown, and clearing
     * it disposes them.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Shared by every item, so a quick-click tap on any item within 100 ms of the last one is
     * dropped.
     */
    private long lastClickTime;

    public GiftListAdapter(Context context, List<GiftListResponse.GiftBean> gifts) {
        this.context = context;
        this.gifts = gifts;
        this.compositeDisposable = new CompositeDisposable();
    }

    private GiftActionListener giftListener;

    public void setGiftListener(GiftActionListener listener) {
        this.giftListener = listener;
    }

    /**
     * The combo animation begins and the first tap is counted; send stays disabled until the
     * animation's end callback re-enables it.
     */
    private void sendGift(GiftViewHolder holder, GiftListResponse.GiftBean gift) {
        holder.quickClickView.startQuickClick();
        onGiftTapped(gift);
        holder.sendButton.setEnabled(false);
    }

    private RewardGiftRecordData findGiftRecord(String presentId) {
        // Looked up synchronously by the current user id and the present id; null means the gift
        // has no record.
        return AppDataBase.getInstance(context).getCommonServiceDao().findByGiftIdAndUserId(UserInfoManager.getInstance().getUserId(), presentId);
    }


    /**
     * Seconds elapsed in the current countdown, or -1 once it has completed.
     */
    private long countDownValue;

    private void saveCountDown() {
        // Stops any running countdown before persisting its last value; nothing is saved if
        // none was running.
        boolean running = compositeDisposable.size() > 0;
        compositeDisposable.clear();
        // Without a selected item there is also nothing to save.
        if (!running || selectedHolder == null || selectedGift == null) return;
        RewardGiftRecordData recordData = findGiftRecord(selectedGift.getPresentId());
        // Records under 10 are not gated by a countdown, so there is no state to keep for them.
        if (recordData == null || recordData.getRecordNum() < 10) return;
        recordData.setCountDownValue(countDownValue);
        // A value of -1 means the countdown finished; storing -1 as the time makes the send
        // handler skip the countdown next time.
        if (countDownValue == -1) {
            recordData.setCountDownTime(-1);
        } else {
            // The save time lets a resume add the wall-clock seconds since then: saved at 20 s and
            // resumed 15 s later gives 35 s elapsed and 25 s shown.
            recordData.setCountDownTime(System.currentTimeMillis());
        }
        Log.e(TAG, "saveCountDownValue: " + recordData.toString());
        AppDataBase.getInstance(context).getCommonServiceDao().insert(recordData);
    }


    private void onGiftTapped(GiftListResponse.GiftBean gift) {
        gift.setCount(gift.getCount() + 1);
        if (giftListener != null) {
            giftListener.onGiftCounted(gift);
        }
        EventBus.getDefault().post(new GiftClickEvent(gift));
    }

    private void onGiftSent(GiftListResponse.GiftBean gift) {
        if (giftListener != null) {
            giftListener.onGiftSend(gift);
        }
        EventBus.getDefault().post(new GiftSendEvent(gift));
    }

    /**
     * Runs before the selection changes: it saves the old item's countdown, re-enables its send
     * button and reports any taps not yet sent.
     */
    private void sendLastGift() {
        saveCountDown();
        if (selectedHolder != null) {
            selectedHolder.sendButton.setEnabled(true);
        }
        // A count of 0 means nothing is pending, so no send is reported.
        if (selectedGift == null || selectedGift.getCount() == 0) return;
        Log.e(TAG, String.format("sendLastGift共点击了==========：%s次: ", selectedGift.getCount()));
        onGiftSent(selectedGift);
        selectedGift.setCount(0);
    }


    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    private void startCountDown(GiftViewHolder holder, RewardGiftRecordData recordData, final GiftListResponse.GiftBean gift) {

        Log.e(TAG, "startRewardCountDown RewardGiftRecordData : " + recordData.toString());

        holder.countDownView.setVisibility(View.VISIBLE);
        long interval;
        long showValue;
        // A stored value of 0 means no saved progress, so the countdown shows the full 60 s.
        if (recordData.getCountDownValue() == 0) {
            showValue = 60;
            interval = 0;
        } else {
            interval = (System.currentTimeMillis() - recordData.getCountDownTime()) / 1000 + recordData.getCountDownValue();
            showValue = 60 - interval;
        }
        Log.e(TAG, "startRewardCountDown  interval: " + interval);
        holder.countDownView.setValueText(showValue);
        long start = interval;
        // Elapsed seconds of 60 or more count as a fresh start.
        countDownValue = start >= 60 ? 0 : start;
        // 600 ticks of 100 ms make 60 s; ticks are observed on the main thread because they update
        // views.
        Disposable disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .take(600)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long progress = aLong + 1;
                        // The tick number is offset by the elapsed seconds in ticks: with start
                        // 20, the first tick gives 1 + 200 = 201.
                        progress = progress + (start >= 60 ? 0 : (start * 10));
                        // At 600 the countdown is done; saveCountDown both stores -1 and clears
                        // the subscription, which stops further ticks.
                        if (progress == 600) {
                            holder.countDownView.setVisibility(View.GONE);
                            countDownValue = -1;
                            saveCountDown();
                            holder.sendButton.setEnabled(true);
                        }

                        // The ring shows the remaining ticks.
                        holder.countDownView.setProgress(600 - progress);

                        // Every 10 ticks is one second: progress 250 sets countDownValue to 25 and
                        // the label to 35.
                        if (progress % 10 == 0) {
                            countDownValue = progress / 10;
                            holder.countDownView.setValueText(60 - (int) countDownValue);
                        }
                    }
                });

        compositeDisposable.add(disposable);
    }


    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {

        final GiftListResponse.GiftBean gift = gifts.get(position);
        // Every bind zeroes the count; item clicks flush the previous count through sendLastGift
        // before notifyDataSetChanged rebinds.
        gift.setCount(0);
        Glide.with(context).load(gift.getPresentIcon()).into(holder.giftImage);
        holder.giftName.setText(gift.getPresentName());

        final int presentType = gift.getPresentType();
        // Both views are hidden first because holders are reused across items of different types.
        holder.giftCost.setVisibility(View.GONE);
        holder.countDownView.setVisibility(View.GONE);
        if (presentType == 3) {
            holder.giftCost.setVisibility(View.VISIBLE);
            holder.giftCost.setText(String.format("%s金币", gift.getCost()));
        } else if (presentType == 2) {
            holder.giftCost.setVisibility(View.VISIBLE);
            holder.giftCost.setText(String.format("%s积分", gift.getCost()));
        } else if (presentType == 1) {
            holder.giftCost.setText("免费");
        }
        holder.quickClickView.setVisibility(View.GONE);
        // Only the selected row gets an enabled send button and the highlight background.
        if (selectedPosition == position) {
            holder.sendButton.setVisibility(View.VISIBLE);
            holder.sendButton.setEnabled(true);
            holder.itemView.setBackgroundResource(R.drawable.live_gift_select_background); // 应用选中的背景效果
        } else {
            holder.sendButton.setVisibility(View.INVISIBLE);
            holder.itemView.setBackground(null); // 移除背景
        }

        // 连击动画回调
        holder.quickClickView.setOnAnimationListener(new QuickClickAnimation.OnAnimationListener() {
            @Override
            public void onAnimationChanged(boolean ended) {
                // Only the end of the combo acts; a zero count reports nothing, and the count is
                // reset for the next combo.
                if (!ended) return;
                if (gift.getCount() != 0) {
                    onGiftSent(gift);
                }
                holder.sendButton.setEnabled(true);
                Log.e(TAG, String.format("共点击了==========：%s次", gift.getCount()));
                gift.setCount(0);
            }
        });

        holder.quickClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer than 100 ms to the previous one are ignored and do not move
                // lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < 100) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                onGiftTapped(gift);
            }
        });

        holder.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only free gifts are gated by a countdown, and only once their record count
                // reaches 10.
                if (presentType == 1) {
                    RewardGiftRecordData recordBean = findGiftRecord(gift.getPresentId());
                    Log.e(TAG, recordBean == null ? "null" : recordBean.toString());
                    if (null != recordBean && recordBean.getRecordNum() >= 10) {
                        boolean isInCountDown = false;
                        // A negative stored value, such as -1 after completion, leaves
                        // isInCountDown false.
                        if (recordBean.getCountDownValue() >= 0) {
                            // Still counting down when seconds since the save plus the saved
                            // seconds stay under 60: saved at 30 s, 10 s ago, gives 40, which
                            // resumes with 20 shown.
                            isInCountDown = (System.currentTimeMillis() - recordBean.getCountDownTime()) / 1000 + recordBean.getCountDownValue() < 60;
                        }

                        // A countdown starts when nothing was saved yet (time 0) or one is still
                        // running, unless the time is -1, which marks a finished one; every other
                        // case falls through to sendGift.
                        if (recordBean.getCountDownTime() == 0 || isInCountDown) {
                            if (recordBean.getCountDownTime() != -1) {
                                startCountDown(holder, recordBean, gift);
                                holder.sendButton.setEnabled(false);
                                return;
                            }
                        }
                    }
                }
                sendGift(holder, gift);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous selection is flushed before this item replaces it;
                // notifyDataSetChanged then rebinds every row so the highlight and send button
                // move.
                sendLastGift();
                selectedGift = gift;
                selectedHolder = holder;
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_item_gift_list, parent, false);
        return new GiftViewHolder(view);
    }

    /**
     * Saves and stops any running countdown, for use when the page goes away.
     */
    public void release() {
        saveCountDown();
        compositeDisposable.clear();
    }

    public interface GiftActionListener {
        /**
         * 计数点击
         *
         * @param gift 礼物
         */
        void onGiftCounted(GiftListResponse.GiftBean gift);

        /**
         * 打赏礼物
         */
        void onGiftSend(GiftListResponse.GiftBean gift);
    }


    /**
     * Caches the views of one live_item_gift_list row, looked up once per holder.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView giftImage;
        public TextView giftName;
        public TextView giftCost;
        public QuickClickView quickClickView;
        public TextView sendButton;
        public CircleProgressView countDownView;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.live_id_gift_image);
            giftName = itemView.findViewById(R.id.live_id_gift_name);
            giftCost = itemView.findViewById(R.id.live_id_gift_consume);
            quickClickView = itemView.findViewById(R.id.live_id_gift_quick_click);
            sendButton = itemView.findViewById(R.id.sendTv);
            countDownView = itemView.findViewById(R.id.countdownView);
        }
    }
}
