/*
 * Binds one channel cell: the name as its title and its thumbnail loaded through ImageLoader. The
 * same 1:1 default drawable serves as both the placeholder and the error image, and
 * ChildChannelAdapter creates one of these adapters per page.
 */
package net.dravator.priralor.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.politics.gy.R

class SubColumnAdapter :
    BaseQuickAdapter<ChannelBean, BaseViewHolderKt>(R.layout.priralor_item_sub_column) {
    override fun convert(helper: BaseViewHolderKt, item: ChannelBean) {
        helper.setText(R.id.tv_title, item.name)
        helper.getView<ImageView>(R.id.iv_img).run {
            ImageLoader.loadImage(
                1,
                this@SubColumnAdapter.context,
                this,
                item.thumb,
                R.drawable.vc_default_image_1_1,
                R.drawable.vc_default_image_1_1
            )
        }
    }
}
