/*
 * Lists selectable media accounts in a RecyclerView and reports a tap to an optional listener.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills that row from the
 * MediaIdListBean at its position: a circular logo, the name, a trailing flag icon, the VIP badge
 * and the selected state. Each bind also derives a rule number from the item's service list. It
 * bakes that number and the bean into the row's click handler, so a tap passes the name, the media
 * id and the rule to the listener set through setListener.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaChooseAdapter extends RecyclerView.Adapter<MediaChooseAdapter.MediaViewHolder> {

    /**
     * Used both by the image loader and to build the inflater in the constructor.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so the caller's list is the data shown.
     */
    private List<MediaIdListBean> mediaList;
    /**
     * May stay null, in which case dispatchItemClick drops clicks.
     */
    private OnMediaSelectListener listener;

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        ImageView chooseImage;
        ImageView vipImage;
        TextView nameText;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_media_head);
            chooseImage = itemView.findViewById(R.id.iv_media_choose);
            vipImage = itemView.findViewById(R.id.doctor_v_logo);
            nameText = itemView.findViewById(R.id.tv_media_name);
        }
    }

    public interface OnMediaSelectListener {
        /**
         * rule is the value found under the PAIPAI service, or 1 when none is found.
         */
        void onItemClick(String name, String mediaId, int rule);
    }

    public MediaChooseAdapter(Activity activity, List<MediaIdListBean> mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Forwards the bean's name and media id with the rule captured at bind time, and sends nothing
     * while no listener is set.
     */
    private void dispatchItemClick(MediaIdListBean mediaIdListBean, int rule, View v) {
        if (listener != null) {
            listener.onItemClick(mediaIdListBean.getName(), mediaIdListBean.getMediaId(), rule);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // Default kept when the item has no service list, no PAIPAI service, or an empty rule
        // list.
        int rule = 1;
        MediaIdListBean mediaIdListBean = mediaList.get(position);
        ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, activity, holder.headImage, mediaIdListBean.getLogo(), R.drawable.ic_circle_replace);
        // The name is always set, to an empty string when missing, so a recycled row never keeps
        // the previous item's name.
        if (!TextUtils.isEmpty(mediaIdListBean.getName())) {
            holder.nameText.setText(mediaIdListBean.getName());
        } else {
            holder.nameText.setText("");
        }
        // An item with no media id, or with createWay 1, gets the personal flag, and every other
        // item gets the media flag. Both branches put the drawable on the right, replacing
        // whatever a recycled row held.
        if (TextUtils.isEmpty(mediaIdListBean.getMediaId()) || mediaIdListBean.getCreateWay() == 1) {
            Drawable drawable = holder.nameText.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = holder.nameText.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // The badge shows only when isVipAuthentication equals 1, and chooseImage is marked
        // selected only when select equals 1.
        holder.vipImage.setVisibility(mediaIdListBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.chooseImage.setSelected(mediaIdListBean.getSelect() == 1);
        // Scans the services for the first one whose code is PAIPAI, and break stops after that
        // match. The inner loop leaves rule equal to the value of the last RuleBean in the list,
        // so rules with values 2 then 3 yield 3.
        if (mediaIdListBean.getServiceList() != null) {
            for (int i = 0; i < mediaIdListBean.getServiceList().size(); i++) {
                if (TextUtils.equals(mediaIdListBean.getServiceList().get(i).getCode(), "PAIPAI")) {
                    List<RuleBean> l = mediaIdListBean.getServiceList().get(i).getRule();
                    for (int j = 0; j < l.size(); j++) {
                        rule = l.get(j).getValue();
                    }
                    break;
                }
            }
        }
        // An effectively final copy is needed for the lambda, because rule is reassigned in the
        // loop.
        final int clickRule = rule;
        // The click listener is replaced on every bind, so a tap always refers to the bean this
        // row currently shows.
        holder.itemView.setOnClickListener(v -> MediaChooseAdapter.this.dispatchItemClick(mediaIdListBean, clickRule, v));
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(inflater.inflate(R.layout.item_media_choose, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mediaList == null ? 0 : mediaList.size();
    }

    public void setListener(OnMediaSelectListener listener) {
        this.listener = listener;
    }
}
