package net.dravator.topics.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.luck.picture.lib.config.PictureMimeType
import net.dravator.topics.fragment.VideoPreviewFragment

/**
 * Pages of the media preview: one VideoPreviewFragment per video, else the news photo page per
 * image. The list is shared with the screen, which removes deleted items from it in place.
 */
class MediaPagerAdapter(
    activity: FragmentActivity,
    private val mediaType: Int,
    private val mediaList: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = mediaList.size

    override fun createFragment(position: Int): Fragment {
        val url = mediaList[position]
        if (mediaType == PictureMimeType.ofVideo()) {
            return VideoPreviewFragment.newInstance(url)
        }
        return PhotoDetailFragment().apply {
            arguments = Bundle().apply { putString("photo_detail_imgsrc", url) }
        }
    }

    // Pages are keyed by their media, so a page after a deleted one is not shown from the old
    // fragment of its former position.
    override fun getItemId(position: Int): Long = mediaList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = mediaList.any { it.hashCode().toLong() == itemId }
}
