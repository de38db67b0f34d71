/*
 * Keeps the picked pictures in a SelectedMediaAdapter that holds at most nine pictures plus one
 * shared add tile, which sits after them while there is room. The picker, its result and the
 * delete button each keep that shape. publish reads the form, disables the button and runs one
 * request on the BaseViewModel that uploads the pictures and then publishes. The LiveData of that
 * request finishes the screen on Deleted, or enables the button again and shows a toast on Error.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import net.dravator.topics.R
import net.dravator.topics.adapter.SelectedMediaAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel
import net.dravator.topics.databinding.ScActivityReleaseBinding

/**
 * The post editor that my releases and the circle's publish button open: a title, a text and up
 * to nine pictures. The pictures are uploaded first and the post is published with their file ids
 * to the plate given as PLATE_CODE; RESULT_OK once the server took the post.
 */
@Route(path = "/topics/ReleaseActivity")
open class ReleaseActivity : BaseTitleActivity<ScActivityReleaseBinding>() {

    /**
     * Only its request is used; publish turns the returned flow into LiveData.
     */
    private val viewModel: BaseViewModel by viewModels()
    private val mediaAdapter = SelectedMediaAdapter()
    /**
     * The one add tile instance; the picker result and the delete listener find it in the
     * adapter's data with contains, indexOf and remove.
     */
    private val addTile = SelectedMediaData(true, null, null, null)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(getString(R.string.sc_release_title))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
        binding.rvMedia.layoutManager = GridLayoutManager(this, 3)
        binding.rvMedia.adapter = mediaAdapter
        mediaAdapter.setList(listOf(addTile))
        mediaAdapter.setOnItemClickListener { _, _, position ->
            // only the add tile opens the picker, for what is left of the nine pictures
            if (mediaAdapter.getItem(position).isAddBtn) {
                // Example: with four pictures in the grid the picker allows five more. Request
                // code 188 is the one onActivityResult checks.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_PICTURES - mediaAdapter.getPathList().size).selectionMode(2)
                    .imageSpanCount(4).isCamera(true).previewImage(true).compress(true).forResult(188)
            }
        }
        mediaAdapter.addChildClickViewIds(R.id.iv_del)
        mediaAdapter.setOnItemChildClickListener { _, _, position ->
            mediaAdapter.removeAt(position)
            // Deleting a picture when the grid was full brings the add tile back at the end: nine
            // pictures, one deleted, leaves eight and the tile.
            if (!mediaAdapter.data.contains(addTile)) mediaAdapter.addData(addTile)
        }
        binding.tvPublish.setOnClickListener { publish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests and a cancelled picker are ignored.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        // picks go before the add tile, which leaves once nine pictures are there
        val picked = PictureSelector.obtainMultipleResult(data)
            .take(MAX_PICTURES - mediaAdapter.getPathList().size)
            .map { SelectedMediaData(false, it, it.path, null) }
        mediaAdapter.addData(mediaAdapter.data.indexOf(addTile), picked)
        // Example: seven pictures and two picked make nine, so the tile goes; take() has already
        // dropped any picks beyond the room left.
        if (mediaAdapter.getPathList().size >= MAX_PICTURES) mediaAdapter.remove(addTile)
    }

    private fun publish() {
        val content = binding.etContent.text.toString().trim()
        // A blank text stops here with a toast; the title may be empty.
        if (content.isEmpty()) {
            ToastUtils.show(getString(R.string.sc_release_content_empty))
            return
        }
        val title = binding.etTitle.text.toString().trim()
        val plateCode = intent.getStringExtra("PLATE_CODE")
        val pictures = mediaAdapter.getLocalMediaList()
        // Further taps do nothing while the request runs; only an Error enables the button again.
        binding.tvPublish.isEnabled = false
        viewModel.request {
            var fileIds = ""
            if (pictures.isNotEmpty()) {
                // a picked content uri is read into a file first
                val files = pictures.map {
                    if (it.isCompressed) it.compressPath
                    else if (PictureMimeType.isContent(it.path)) PictureFileUtils.getPath(this@ReleaseActivity, Uri.parse(it.path))
                    else it.path
                }
                val upload = uploadFiles(files, plateCode.orEmpty())
                // A failed upload ends the block with the upload response, so publishPost is not
                // called, and request turns an unsuccessful BaseResponse into an Error.
                if (!upload.isSuccess) return@request upload
                // With no pictures fileIds stays empty; otherwise the returned ids are joined by
                // commas.
                fileIds = upload.data.orEmpty().joinToString(",")
            }
            // A blank title is sent as null.
            publishPost(
                plateCode = plateCode,
                title = title.ifEmpty { null },
                content = content,
                fileIds = fileIds
            )
        }.asLiveData().observe(this) {
            // Loading and Finished fall through this when and change nothing.
            when (it) {
                is ApiResult.Deleted -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ApiResult.Error -> {
                    binding.tvPublish.isEnabled = true
                    it.showToast()
                }
            }
        }
    }

    private companion object {
        const val MAX_PICTURES = 9
    }
}
