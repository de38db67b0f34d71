/*
 * Binds each SubscribeBean to one row: the logo is loaded through ImageLoaderManager with the
 * default user picture as placeholder, and the name and description are set as text.
 */
package net.dravator.topics.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import net.dravator.topics.R

/**
 * Stands in for the media account rows of my attention: logo, name and description.
 */
class MediaNumAdapter : BaseQuickAdapter<SubscribeBean, BaseViewHolderKt>(R.layout.sc_item_media_num) {

    override fun convert(holder: BaseViewHolderKt, item: SubscribeBean) {
        // The placeholder shows until the logo has loaded, and also when it cannot load.
        ImageLoaderManager.newBuilder(context).placeholder(R.drawable.ic_user_default).load(item.logo)
            .into(holder.getView(R.id.iv_image))
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_description).text = item.description
    }
}
