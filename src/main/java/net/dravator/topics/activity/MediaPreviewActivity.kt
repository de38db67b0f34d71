/*
 * Shows a swipeable full-screen preview of image or video paths passed in the launch intent, with
 * an optional delete action for the current page. The intent extras are read lazily on first use.
 * initWidget wires the back button, the delete button, the page counter and the pager. Delete goes
 * through a bottom dialog whose buttons are bound by bindDialogButtons. On back, if anything was
 * deleted, the remaining list is returned as RESULT_OK.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import net.dravator.topics.R
import net.dravator.topics.adapter.MediaPagerAdapter
import net.dravator.topics.databinding.ScActivityMediaPreviewBinding

@Route(path = "/topics/MediaPreviewActivity")
class MediaPreviewActivity : BaseTitleActivity<ScActivityMediaPreviewBinding>(){
    private lateinit var pagerAdapter: MediaPagerAdapter
    private lateinit var deleteDialog: CommonDialogFragment
    private val mediaType by lazy { intent.getIntExtra(MEDIA_TYPE, PictureMimeType.ofImage()) }
    /**
     * The non-null assertion means opening this screen without MEDIA_LIST throws on first access.
     */
    private val mediaList by lazy { intent.getStringArrayListExtra(MEDIA_LIST)!! }
    private val firstDisplayIndex by lazy { intent.getIntExtra(SELECT_INDEX, 0) }
    private val showDelBtn by lazy { intent.getBooleanExtra(SHOW_DEL_BTN, false) }
    private var hasDelAction = false
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        binding.ivBack.setOnClickListener(::onBackClick)
        if (showDelBtn) {
            binding.ivDel.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(::showDeleteDialog)
            }
        }
        // With a single item the counter text is never set here, so it keeps whatever the layout
        // gives it.
        if (mediaList.size > 1) {
            // The stored index is zero-based, so SELECT_INDEX 2 with five items is shown as page 3
            // of 5 through the format string.
            binding.tvPageNum.text = getString(R.string.page_num_format, firstDisplayIndex + 1, mediaList.size)
        }
        binding.viewPager.let {
            pagerAdapter = MediaPagerAdapter(this, mediaType, mediaList)
            it.adapter = pagerAdapter
            // Passing false skips the scroll animation, so the pager opens directly on the chosen
            // item.
            it.setCurrentItem(firstDisplayIndex, false)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tvPageNum.text = getString(R.string.page_num_format, position + 1, pagerAdapter.itemCount)
                }
            })
        }
    }

    override fun onBackPressed() {
        // A result is set only after at least one deletion, so a caller that saw no change gets no
        // updated list.
        if (hasDelAction) {
            // The launching intent is reused as result data, with MEDIA_LIST overwritten by the
            // remaining paths.
            intent.putStringArrayListExtra(MEDIA_LIST, mediaList)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun isTransparentStatusBar(): Boolean = true
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun showDeleteDialog(view: View) {
        // A new dialog is built on each click and kept in deleteDialog, because both button
        // handlers dismiss it through this lateinit field.
        deleteDialog = CommonDialogFragment.Builder()
            .setLayoutRes(
                if (mediaType == PictureMimeType.ofVideo()) {
                    R.layout.sc_dialog_layout_del_media
                } else {
                    R.layout.sc_dialog_layout_del_image
                }
            )
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.ActionSheetDialogAnimation)
            .setCancelTouchOut(true)
            .create(::bindDialogButtons)
            .apply {
                showDialog(supportFragmentManager)
            }
    }

    private fun bindDialogButtons(v: View) {
        v.findViewById<View>(R.id.btn_del).setOnClickListener(::onDeleteConfirmed)
        v.findViewById<View>(R.id.btnCancel).setOnClickListener(::onDeleteCancelled)
    }

    private fun onDeleteConfirmed(view: View) {
        hasDelAction = true
        deleteDialog.dismiss()
        val position = binding.viewPager.currentItem
        mediaList.removeAt(position)
        pagerAdapter.notifyItemRemoved(position)
        // Later pages shift down by one. For example, deleting index 1 of 4 leaves 3 items, so
        // pages 1 and 2 are rebound.
        pagerAdapter.notifyItemRangeChanged(position, pagerAdapter.itemCount - position)
        // With no items left, the screen closes and returns the empty list, because hasDelAction
        // is already true. With one item left, the counter is hidden.
        when (mediaList.size) {
            0 -> onBackPressed()
            1 -> binding.tvPageNum.visibility = View.GONE
            else -> {
                binding.tvPageNum.text = getString(R.string.page_num_format, binding.viewPager.currentItem + 1, mediaList.size)
            }
        }

    }

    private fun onDeleteCancelled(view: View) {
        deleteDialog.dismiss()
    }

    /**
     * Extra keys used both by callers that launch this screen and by the result they read back.
     */
    companion object {
        const val MEDIA_LIST = "MEDIA_LIST"
        const val MEDIA_TYPE = "MEDIA_TYPE"
        const val SELECT_INDEX = "SELECT_INDEX"
        const val SHOW_DEL_BTN = "SHOW_DEL_BTN"
    }
}
