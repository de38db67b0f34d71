/*
 * Binds an RTFLiveBean to a card. The card's width scales with the screen, and its left and right
 * margins depend on its position and the adapter's item count. The card then loads a rounded
 * cover, preferring the small one, and shows the channel name. It also shows the live program name
 * unless the item is shielded, and a tag coloured by theme type when a url is present.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftLiveAdapter;

public class RftLiveHolder extends BaseItemBinder<RftLiveAdapter, XYBaseViewHolder, RTFLiveBean> {

    /**
     * Margin in dp for an item's outer edge; all inner edges use 3 dp.
     */
    private final int marginSize = 12;

    public RftLiveHolder(RftLiveAdapter adapter) {
        super(adapter);
    }

    ImageView iv;

    @Override
    public void bindData(XYBaseViewHolder holder, RTFLiveBean rtfLiveInfo, int position) {
        View view = holder.getView(R.id.rl_root);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 宽度按 375 宽设计稿中的 206 随屏宽等比缩放
        layoutParams.width = DensityUtils2.getScreenWidth(view.getContext()) * 206 / 375;
        // Branch order matters because an item can match several cases: with one item, position 0
        // is also the last but gets left 12, right 3. With 4 items, positions 0 and 1 get left 12
        // and positions 2 and 3 get right 12. With 6 items, 0 and 1 get left 12, 4 and 5 get right
        // 12, and 2 and 3 get 3 on both sides. With 5 items only position 4 gets right 12.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils2.dp2px(marginSize);
            layoutParams.rightMargin = DensityUtils2.dp2px(3);
        } else if (getAdapter().getItemCount() > 3 && position == 1) {
            layoutParams.leftMargin = DensityUtils2.dp2px(marginSize);
            layoutParams.rightMargin = DensityUtils2.dp2px(3);
        } else if (getAdapter().getItemCount() == 4 && position == 2) {
            layoutParams.leftMargin = DensityUtils2.dp2px(3);
            layoutParams.rightMargin = DensityUtils2.dp2px(marginSize);
        } else if (position == getAdapter().getItemCount() - 1) {
            layoutParams.leftMargin = DensityUtils2.dp2px(3);
            layoutParams.rightMargin = DensityUtils2.dp2px(marginSize);
        } else if (getAdapter().getItemCount() % 2 == 0 && getAdapter().getItemCount() > 5 && position == getAdapter().getItemCount() - 2) {
            layoutParams.leftMargin = DensityUtils2.dp2px(3);
            layoutParams.rightMargin = DensityUtils2.dp2px(marginSize);
        } else {
            layoutParams.leftMargin = DensityUtils2.dp2px(3);
            layoutParams.rightMargin = DensityUtils2.dp2px(3);
        }
        // Setting the params back applies the new width and margins to a view that may have been
        // sized for another position.
        view.setLayoutParams(layoutParams);
        iv = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), iv, TextUtils.isEmpty(rtfLiveInfo.getCoverImg_s()) ? rtfLiveInfo.getCoverImg() : rtfLiveInfo.getCoverImg_s(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.setHtmlOrText(R.id.tv_name, rtfLiveInfo.getChannelName());
        TextView textView = holder.getTextView(R.id.tv_channel_name);
        // The program name shows only when shieldStatus is 0; any other value clears the text so a
        // recycled card does not keep an old name.
        if (rtfLiveInfo.getShieldStatus() == 0) {
            textView.setText(rtfLiveInfo.getLiveProgramName());
        } else {
            textView.setText("");
        }
        ImageView tagImageView = holder.getView(R.id.iv_live_tag);
        // INVISIBLE keeps the tag's space in the layout. Theme type 0 picks the blue tag and any
        // other value picks the red one.
        if (TextUtils.isEmpty(rtfLiveInfo.getUrl())) {
            tagImageView.setVisibility(View.INVISIBLE);
        } else {
            tagImageView.setVisibility(View.VISIBLE);
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                tagImageView.setImageResource(R.drawable.ic_iv_push_url_tag_blue);
            } else {
                tagImageView.setImageResource(R.drawable.ic_iv_push_url_tag_red);
            }
        }
    }

}
