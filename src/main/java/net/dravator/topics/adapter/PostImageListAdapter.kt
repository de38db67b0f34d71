package net.dravator.topics.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.dao.model.response.strait.PostFileData
import net.dravator.topics.R

/**
 * Stands in for the image grid of a multi-image post: one picture per file; a tap opens the
 * preview through the item click listener the post adapters set.
 */
class PostImageListAdapter(files: MutableList<PostFileData>) :
    BaseQuickAdapter<PostFileData, BaseViewHolderKt>(R.layout.sc_item_post_image, files) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileData) {
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, holder.getView<ImageView>(R.id.iv_image), item.path)
    }
}
