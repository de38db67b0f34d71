/*
 * Binds each UserInfoBean row to the sc_item_attention_user layout, showing the fans count through
 * a format string, the user name, and an avatar fetched by the image loader.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import net.dravator.topics.R

class AttentionUserAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolderKt>(R.layout.sc_item_attention_user) {

    override fun convert(holder: BaseViewHolderKt, item: UserInfoBean) {
        holder.getView<TextView>(R.id.tv_fans_num).text = context.getString(R.string.fans_num_format, item.fansNum)
        // The default user drawable is shown while the head image loads.
        ImageLoaderManager.newBuilder(context).placeholder(R.drawable.ic_user_default).load(item.headimg)
                .into(holder.getView(R.id.iv_image))
        holder.getView<TextView>(R.id.tv_name).text = item.username
    }
}
