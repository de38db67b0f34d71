/*
 * Binds news items to video cards: it loads each cover with Glide and shows a praise count looked
 * up by item id in the properties map passed to the constructor. A full bind sets the cover, the
 * count and the unpraised icon. A partial bind carrying PAY_LOAD_PROPERTIES only refreshes the
 * count, so the map can be updated and rows notified with that payload without reloading images.
 */
package com.dravator.basic.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dravator.basic.common.utils.NumberFormatUtils
import com.dravator.basic.core.adapter.VBAdapter
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

class ChannelVideoAdapter(private val properties: HashMap<String, NewsPropertiesBean>) :
    VBAdapter<NewsItemBean, LayoutChannelVideoItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LayoutChannelVideoItemBinding {
        return LayoutChannelVideoItemBinding.inflate(inflater, parent, false)
    }

    private fun bindPraiseCount(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        val newsPropertiesBean = properties[item.id]
        // A missing entry, or a count of zero or below, gives an empty label; a count of 1500 is
        // passed to NumberFormatUtils.formatCount as 1500L.
        val praiseCount = if ((newsPropertiesBean?.praiseCount ?: 0) <= 0) "" else NumberFormatUtils.formatCount((newsPropertiesBean?.praiseCount ?: 0).toLong())
        holder.vb.likeNumTv.text = praiseCount
    }
    override fun convert(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        holder.vb.run {
            Glide.with(context)
                .load(item.articleBean.mCoverImg_s)
                .into(coverIv)

            bindPraiseCount(holder, item)

            // The like icon is always reset to the unpraised drawable here, whatever the
            // properties entry holds.
            likeIv.setImageResource(R.drawable.ic_unpraise_white_30)

        }
    }

    /**
     * super.convert runs first; then each payload equal to PAY_LOAD_PROPERTIES rebinds only the
     * count, and all other payloads are ignored.
     */
    override fun convert(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is Int && payload == PAY_LOAD_PROPERTIES) {
                    bindPraiseCount(holder, item)
                }
            }
        }
    }

    companion object ConstantVal {
        /**
         * Int marker checked by the partial convert; any other Int value leaves the count
         * untouched.
         */
        public const val PAY_LOAD_PROPERTIES = 666
    }
}
