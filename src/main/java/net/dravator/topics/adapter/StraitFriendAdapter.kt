/*
 * Binds the recommended-friends list. Each row shows the user name, or an empty string when it is
 * null, an avatar with a default placeholder, and a follow button styled from isAttention.
 */
package net.dravator.topics.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.StraitFriendData
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import net.dravator.topics.R

/**
 * @aim:推荐好友列表
 */
class StraitFriendAdapter() :
    BaseQuickAdapter<StraitFriendData, BaseViewHolderKt>(R.layout.sc_item_recommend_strait_friend) {

    override fun convert(holder: BaseViewHolderKt, item: StraitFriendData) {
        holder.setText(R.id.tv_name, item.username ?: "")
        ImageLoaderManager.newBuilder(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView<ImageView>(R.id.iv_image))

        // 关注按钮
        val tvAttention = holder.getView<TextView>(R.id.tv_attention)
        // Only 1 counts as followed; any other value shows the blue follow style. Both branches
        // set the text, color and background, so a recycled row keeps none of the other state.
        if (item.isAttention == 1) {
            tvAttention.setText(R.string.followed)
            tvAttention.setTextColor(ContextCompat.getColor(context, R.color.theme_second_text_color))
            tvAttention.setBackgroundResource(R.drawable.shape_corner_3_gray_bg)
        } else {
            tvAttention.setText(R.string.follow)
            tvAttention.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvAttention.setBackgroundResource(R.drawable.item_community_public_plate_select_blue)
        }

    }
}
