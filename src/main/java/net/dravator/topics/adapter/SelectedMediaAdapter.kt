/*
 * Shows picked media as thumbnails, plus an add-photo entry, and turns the list back into picker
 * objects or paths. Items flagged isAddBtn are drawn as the add icon, and both getters skip them.
 * Other items show a delete icon, and those that are not images also show a play icon.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import net.dravator.topics.R

class SelectedMediaAdapter : BaseQuickAdapter<SelectedMediaData, BaseViewHolderKt>(R.layout.sc_item_media) {

    override fun convert(holder: BaseViewHolderKt, item: SelectedMediaData) {
        val localMedia = item.mediaData
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)
        val ivPlayVideo = holder.getView<ImageView>(R.id.iv_play_video)

        if (item.isAddBtn) {
            ivDel.visibility = View.GONE
            ivPlayVideo.visibility = View.GONE
            ivImage.setImageResource(R.drawable.ic_common_add_photo)
        } else {
            // A non-button item without media returns here and leaves the row's views as they
            // were.
            if (localMedia == null) return
            ivDel.visibility = View.VISIBLE
            // Any mime type other than PictureMimeType.ofImage() is drawn as video, and its
            // thumbnail comes from videoPath.
            if (localMedia.mimeType == PictureMimeType.ofImage()) {
                ivPlayVideo.visibility = View.GONE
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, ivImage, item.photoPath)
            } else {
                ivPlayVideo.visibility = View.VISIBLE
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, ivImage, item.videoPath)
            }
        }
    }

    /**
     * Collects media in list order, skipping the add entry and any item whose mediaData is null.
     */
    fun getLocalMediaList(): MutableList<LocalMedia> {
        val localMediaList = mutableListOf<LocalMedia>()
        val data = this.data
        data.forEach {
            if (!it.isAddBtn) {
                it.mediaData?.let { media ->
                    localMediaList.add(media)
                }
            }
        }
        return localMediaList
    }

    /**
     * Unlike getLocalMediaList, this keeps items whose mediaData is null and adds whatever
     * getPath() returns for them.
     */
    fun getPathList(): MutableList<String> {
        val localMediaList = mutableListOf<String>()
        val data = this.data
        data.forEach {
            if (!it.isAddBtn) {
                localMediaList.add(it.getPath())
            }
        }
        return localMediaList
    }

}
