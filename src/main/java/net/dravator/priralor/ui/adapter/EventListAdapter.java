/*
 * Binds each PriraLorEventListData to a list row showing time, content, author name and avatar, a
 * status badge, a follow ("ding") count and icon, and a share button. Attachments appear either as
 * one large video cover or as a three-column grid driven by PicturePreviewAdapter, and tapping a
 * picture opens PriraLorPictureDetailActivity with the whole list and a start index. Follow counts
 * come only from followStatusMap, keyed by item id and filled through updateFollowCount.
 * onSupportClick updates that map, the row and UserFollowManager at once, then posts an EventBus
 * event. A bind carrying PAYLOAD_UPDATE_FOLLOW redraws only the badge and follow views. The
 * context must be an AppCompatActivity, because it is cast for the ViewModel and LiveData owner.
 */
package net.dravator.priralor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.dao.model.events.priralor.HandShootSupportChangedEvent;
import com.dravator.basic.dao.model.response.priralor.PriraLorAttachData;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData;
import com.dravator.basic.dao.model.response.priralor.HandShootPictureData;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.politics.gy.R;
import com.dravator.xinhuasdk.widget.image.AspectRatioImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.VideoUrlChecker;
import net.dravator.priralor.base.Resource2;
import net.dravator.priralor.core.PriraLorMemberSession;
import net.dravator.priralor.core.SessionDispatcher;
import net.dravator.priralor.core.ShareDispatcher;
import net.dravator.priralor.core.UserFollowManager;
import net.dravator.priralor.ui.activity.PriraLorPictureDetailActivity;
import net.dravator.priralor.viewmodel.PriraLorEventFollowViewModel;

import org.greenrobot.eventbus.EventBus;

/** 事件反馈概览列表适配器 */
public class EventListAdapter extends BaseQuickAdapter<PriraLorEventListData, BaseViewHolderKt> {
    /**
     * Payload for notifyItemChanged(position, payload). When it is present, the payload convert
     * redraws only the status and follow views, not the whole row.
     */
    public static final int PAYLOAD_UPDATE_FOLLOW = 0x29A;
    private PriraLorEventFollowViewModel supportViewModel;
    /**
     * Item id to status data holding its follow count. An id with no entry shows as count 0, which
     * is an empty label.
     */
    private HashMap<String, PriraLorEventStatusData> followStatusMap = new HashMap<>();

    /**
     * Created lazily from the hosting activity's ViewModelProvider, so it is scoped to that
     * activity. A non-AppCompatActivity context throws ClassCastException here.
     */
    private PriraLorEventFollowViewModel getSupportViewModel() {
        if (null == supportViewModel) {
            supportViewModel = new ViewModelProvider((AppCompatActivity) getContext()).get(PriraLorEventFollowViewModel.class);
        }
        return supportViewModel;
    }

    /** 为 true 时，未发布的条目隐藏点赞与分享 */
    private boolean mineMode;

    public EventListAdapter(Context context) {
        this(context, false);
    }

    /**
     * mineMode is fixed for the adapter's lifetime; the one-argument constructor passes false.
     */
    public EventListAdapter(Context context, boolean mineMode) {
        super(R.layout.priralor_recycler_item_event_list);
        this.mineMode = mineMode;
    }

    @Override
    protected void convert(BaseViewHolderKt helper, final PriraLorEventListData item) {
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
        bindUserInfo(helper, item);
        bindStatusAndSupport(helper, item);

        TextView tv_ding = helper.getView(R.id.tv_ding);
        // The listener is set on every bind, because recycled views would otherwise keep a
        // listener for a previous item.
        tv_ding.setOnClickListener(v -> onSupportClick(item, tv_ding, v));
        helper.setGone(R.id.tv_ding, mineMode && !item.isPublish());
        // Share is also hidden for every row whenever ShareDispatcher reports sharing as disabled,
        // in or out of mine mode.
        helper.setGone(R.id.iv_share, (mineMode && !item.isPublish()) ||
                !ShareDispatcher.isShareEnabled());

        // Each attachment becomes a HandShootPictureData. Video types keep their thumbnail as the
        // video cover and other types as the image thumbnail, and both keep the uri as the region
        // URL. A null attachment list leaves this list empty.
        ArrayList<HandShootPictureData> pics = new ArrayList();
        List<PriraLorAttachData> attachmentList = item.getAttachmentList();
        if (attachmentList != null) {
            for (PriraLorAttachData priraLorAttachData : attachmentList) {
                HandShootPictureData data = new HandShootPictureData();
                if (VideoUrlChecker.isVideo(priraLorAttachData.getType())) {
                    data.setType("video");
                    data.setVideoCover(priraLorAttachData.getThumbnailUrl());
                } else {
                    data.setType("image");
                    data.setImageThumbnail(priraLorAttachData.getThumbnailUrl());
                }
                data.setRegionUrl(priraLorAttachData.getUri());
                pics.add(data);
            }
        }
        AspectRatioImageView ivPic = helper.getView(R.id.iv_pic);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        RecyclerView rvPic = helper.getView(R.id.recycler_photo);
        // Only a single video uses the large cover view with its overlay. A single image, no
        // attachments or several attachments all use the grid, so one image gives a one-cell grid
        // and none gives an empty grid.
        if (pics.size() == 1) {
            HandShootPictureData picture = pics.get(0);
            if (picture.getType().equals("video")) {
                ivPic.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.VISIBLE);
                rvPic.setVisibility(View.GONE);

                // A single video opens the detail screen at index 0, through openFirstPicture.
                ivPic.setOnClickListener(v -> openFirstPicture(pics, v));
                Glide.with(getContext()).load(picture.getVideoCover())
                        .placeholder(R.drawable.priralor_bg_common_default_3_4).into(ivPic);

            } else {
                ivPic.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                rvPic.setVisibility(View.VISIBLE);
                bindPhotoGrid(helper, pics);
            }
        } else {
            ivPic.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            rvPic.setVisibility(View.VISIBLE);
            bindPhotoGrid(helper, pics);
        }
    }

    private void bindStatusAndSupport(BaseViewHolder helper, PriraLorEventListData item) {
        MaterialButton mbResponse = helper.getView(R.id.btn_response);
        // Status codes 10, 20 and 50 each show the badge with their own text and colours, and any
        // other code hides it. Every branch sets visibility, because a recycled row may still show
        // an earlier badge.
        switch (item.getStatus()) {
            case 10:
                mbResponse.setVisibility(View.VISIBLE);
                mbResponse.setText(R.string.priralor_to_be_handle);
                mbResponse.setTextColor(ContextCompat.getColor(getContext(), R.color.priralor_event_to_be_handle_text_color));
                mbResponse.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.priralor_event_to_be_handle_bg_color));
                break;
            case 20:
                mbResponse.setVisibility(View.VISIBLE);
                mbResponse.setText(R.string.priralor_handle);
                mbResponse.setTextColor(ContextCompat.getColor(getContext(), R.color.priralor_event_handle_text_color));
                mbResponse.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.priralor_event_handle_bg_color));
                break;
            case 50:
                mbResponse.setVisibility(View.VISIBLE);
                mbResponse.setText(R.string.priralor_end);
                mbResponse.setTextColor(ContextCompat.getColor(getContext(), R.color.priralor_event_end_text_color));
                mbResponse.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.priralor_event_end_bg_color));
                break;
            default:
                mbResponse.setVisibility(View.GONE);
                break;
        }

        long followQty = 0;
        PriraLorEventStatusData statusData = null;
        if (followStatusMap != null && !TextUtils.isEmpty(item.getId())) {
            statusData = followStatusMap.get(item.getId());
        }
        if (statusData != null) {
            followQty = statusData.getFollowQty();
        }

        TextView tvDing = helper.getView(R.id.tv_ding);

        // For example, a count of 0 gives an empty label, 7 gives "7" and 1500 gives "1.5k".
        if (followQty <= 0) {
            tvDing.setText("");
        } else {
            tvDing.setText(formatFollowCount(followQty));
        }
        // The icon follows UserFollowManager's state, not the count in followStatusMap.
        if (UserFollowManager.getInstance().isFollowed(item.getId())) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.priralor_ic_ding_selected);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tvDing.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.priralor_ic_ding_unselected);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tvDing.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void bindUserInfo(BaseViewHolder helper, final PriraLorEventListData item) {
        ExpandableTextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getUserName());
        // A tap on the name is forwarded as a click on the whole row.
        tvName.setViewClickListener(v -> onContentClick(tvName, item, v));

        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getAvatar()).
                placeholder(R.drawable.priralor_login_default_user_head).into(ivHead);
    }

    private void onSupportClick(PriraLorEventListData item, TextView tvDing, View view) {

        // Repeated taps within ClickUtils3's fast-click window are ignored.
        if (ClickUtils3.isFastClick()) return;

        if (!PriraLorMemberSession.getInstance().isLoggedIn()) {
            // Users who are not logged in only trigger the session dispatcher, and nothing else
            // changes.
            SessionDispatcher.dispatchSessionChanged();
            return;
        }
        boolean followed = UserFollowManager.getInstance().isFollowed(item.getId());
        // Starts the follow or unfollow request for the opposite of the current state. The row
        // below is updated immediately, without waiting for the result.
        getSupportViewModel().eventFollow(!followed, item.getId()).observe((AppCompatActivity) getContext(),
                new Observer<Resource2<Boolean>>() {
                    @Override
                    public void onChanged(Resource2<Boolean> booleanResource2) {

                    }
                });
        long followQty = 0;
        PriraLorEventStatusData statusData = null;
        if (followStatusMap != null && !TextUtils.isEmpty(item.getId())) {
            statusData = followStatusMap.get(item.getId());
        }
        if (statusData != null) {
            followQty = statusData.getFollowQty();
        }
        if (followed) {
            //已经点赞，现在取消点赞
            long afterCount = Math.max(0, followQty - 1);
            UserFollowManager.getInstance().removeFollow(getContext(), item.getId());
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.priralor_ic_ding_unselected);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tvDing.setCompoundDrawables(drawable, null, null, null);
            if (afterCount <= 0) {
                tvDing.setText("");
            } else {
                tvDing.setText(formatFollowCount(afterCount));
            }
            // Stores the new count so later binds of this row show it.
            updateFollowCount(item.getId(), afterCount);

            HandShootSupportChangedEvent event = new HandShootSupportChangedEvent();
            event.setId(item.getId());
            event.setStatus(HandShootSupportChangedEvent.SUB);
            event.setCount(afterCount);
            // Tells other EventBus subscribers the item's id, the SUB direction and the new count.
            EventBus.getDefault().post(event);

        } else {
            //未点赞，现在点赞
            long afterCount = followQty + 1;
            UserFollowManager.getInstance().addFollow(getContext(), item.getId());
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.priralor_ic_ding_selected);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            tvDing.setCompoundDrawables(drawable, null, null, null);
            if (afterCount <= 0) {
                tvDing.setText("");
            } else {
                tvDing.setText(formatFollowCount(afterCount));
            }
            updateFollowCount(item.getId(), afterCount);

            HandShootSupportChangedEvent event = new HandShootSupportChangedEvent();
            event.setId(item.getId());
            event.setStatus(HandShootSupportChangedEvent.ADD);
            event.setCount(afterCount);
            // Same as the unfollow branch, but with the ADD direction.
            EventBus.getDefault().post(event);
        }
    }

    private void bindPhotoGrid(final BaseViewHolderKt helper, final ArrayList<HandShootPictureData> pics) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_photo);
        // 点击图片网格的空白处时按整条目点击处理
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press and release within 10 px on both axes counts as a tap. A drag that moves
                // farther is not forwarded.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (v.getId() != 0) {
                        if (Math.abs(downX - event.getX()) <= 10 && Math.abs(downY -
                                event.getY()) <= 10) {
                            if (getOnItemClickListener() != null) {
                                // The position subtracts the header count, so listeners get the
                                // index into the data list.
                                getOnItemClickListener().onItemClick(EventListAdapter.this, recyclerView, helper.getPositionCompat() -
                                        getHeaderLayoutCount());
                            }
                        }
                    }
                }
                // Returns false so the RecyclerView still handles scrolling and clicks on its own
                // cells.
                return false;
            }
        });

        PicturePreviewAdapter adapter;

        // The inner adapter, layout manager and decoration are created once per recycled
        // RecyclerView and reused. Checking the decoration count stops spacing from being added
        // again on each bind.
        if (recyclerView.getAdapter() != null) {
            adapter = (PicturePreviewAdapter) recyclerView.getAdapter();
        } else {
            adapter = new PicturePreviewAdapter();
            recyclerView.setAdapter(adapter);
        }

        // Reset on every bind, because pics differs for each row and the listener must open that
        // row's list.
        adapter.setOnItemClickListener((adapter1, view, position) -> openPictureAt(pics, adapter1, view, position));

        adapter.setList(pics);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        }

        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    SmartUtil.dp2px(4),
                    false));
        }
    }

    /**
     * Sends the row's full picture list and the tapped cell's position, under the detail screen's
     * bundle keys.
     */
    private void openPictureAt(ArrayList<HandShootPictureData> pics,
                               BaseQuickAdapter adapter1, View view, int position) {
        Intent intent = new Intent(getContext(), PriraLorPictureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PriraLorPictureDetailActivity.BANDLE_KEY_IMAGES_URL, pics);
        bundle.putInt(PriraLorPictureDetailActivity.BANDLE_KEY_CURRENT_POSITION,
                position);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    private void openFirstPicture(ArrayList<HandShootPictureData> pics, View v) {
        Intent intent = new Intent(getContext(), PriraLorPictureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PriraLorPictureDetailActivity.BANDLE_KEY_IMAGES_URL, pics);
        bundle.putInt(PriraLorPictureDetailActivity.BANDLE_KEY_CURRENT_POSITION, 0);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    private void onContentClick(ExpandableTextView view, final PriraLorEventListData item,
                                View v) {
        if (getOnItemClickListener() != null) {
            // The index comes from indexOf on the data list, so it is -1 if the item is no longer
            // present.
            getOnItemClickListener().onItemClick(EventListAdapter.this, view, getData().indexOf(item));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt holder, final PriraLorEventListData stringList,
                     @NonNull List<?> payloads) {
        super.convert(holder, stringList, payloads);
        // An empty payload list needs nothing here.
        if (payloads.isEmpty()) {
            return;
        } else {
            for (Object object : payloads) {
                // Only the follow payload is handled here; any other payload has no effect in this
                // method.
                if (object instanceof Integer && (Integer) object == PAYLOAD_UPDATE_FOLLOW) {
                    bindStatusAndSupport(holder, stringList);
                }
            }
        }
    }

    /**
     * Values of 1000 and above are shown in thousands with one decimal and a "k", counts from 1 to
     * 999 as plain numbers, and zero or negative counts as an empty string.
     */
    public String formatFollowCount(long count) {
        if (count >= 1000) {
            return String.format("%.1f", count * 1.0f / 1000) + "k";
        }
        if (count > 0) {
            return String.valueOf(count);
        } else {
            return "";
        }
    }

    /**
     * Creates the entry when the id is missing, then sets its count. It only changes the map, so
     * the row shows the new value after a rebind, for example notifyItemChanged with
     * PAYLOAD_UPDATE_FOLLOW.
     */
    public void updateFollowCount(String questionId, long count) {
        if (followStatusMap != null) {
            PriraLorEventStatusData statusData = followStatusMap.get(questionId);
            if (statusData == null) {
                statusData = new PriraLorEventStatusData();
                statusData.setQuestionId(questionId);
                followStatusMap.put(questionId, statusData);
            }
            statusData.setFollowQty(count);
        }
    }
}
