/*
 * Collects a question's type, area, department, text and attachments, then sends it. The type
 * list, area list and department tree come from the view model in initData, and the values picked
 * from them come back through onActivityResult and setDeptPickerData. submit checks the fields,
 * then uploadFrom uploads the attachments one after another, each success starting the next. Only
 * when all are done does addQuestion post the question, and any error re-enables the button
 * through failed.
 */
package net.dravator.priralor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityQuestionSubmitBinding
import net.dravator.priralor.base.NetworkErrorMessages
import net.dravator.priralor.base.Resource2
import net.dravator.priralor.ui.adapter.SelectedPictureAdapter
import net.dravator.priralor.viewmodel.PriraLorQuestionSubmitViewModel
import utils.VideoUrlChecker

/**
 * Asks a question: its type and area are picked from lists, its department from the department
 * tree; the attached pictures or video are uploaded one by one before the question is sent.
 */
@Route(path = "/priralor/activity/PriraLorQuestionSubmitActivity")
class PriraLorQuestionSubmitActivity : BaseTitleActivity<PriralorActivityQuestionSubmitBinding>() {

    companion object {
        /**
         * Codes for the value picker; they must stay distinct from REQUEST_MEDIA so
         * onActivityResult can tell the results apart.
         */
        private const val REQUEST_TYPE = 1
        private const val REQUEST_AREA = 2
        // the request code the picture adapter opens the gallery with
        private const val REQUEST_MEDIA = 188
    }

    private val viewModel: PriraLorQuestionSubmitViewModel by viewModels()
    private val pictureAdapter = SelectedPictureAdapter()
    /**
     * Empty until the view model's question types arrive, and replaced as a whole on each success.
     */
    private var typeList = arrayListOf<PriraLorValueData>()
    private var areaList = arrayListOf<PriraLorValueData>()
    /**
     * Null until loaded; while it is null or empty, the department tap hides the picker.
     */
    private var deptTree: List<PriraLorDeptData>? = null
    private var questionType: PriraLorValueData? = null
    private var area: PriraLorValueData? = null
    /**
     * An empty id means no department has been picked yet, which submit rejects.
     */
    private var deptId = ""

    override fun getTitleName(): String = "我要提问"

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setLeftBtn(0, R.drawable.ic_left_back_black) { finish() }
        binding.rvPictures.layoutManager = GridLayoutManager(this, 4)
        binding.rvPictures.adapter = pictureAdapter
        pictureAdapter.setList(listOf(addTile()))
        binding.tvType.setOnClickListener { selectValue("问题类型", typeList, REQUEST_TYPE) }
        binding.tvArea.setOnClickListener { selectValue("所属区域", areaList, REQUEST_AREA) }
        binding.tvDept.setOnClickListener {
            binding.deptPicker.reset()
            binding.deptPicker.setNetSourceData(deptTree)
            binding.deptPicker.visibility = if (deptTree.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.getQuestionType().observe(this) {
            if (it is Resource2.Success) typeList = ArrayList(it.data?.questionTypeList ?: emptyList())
        }
        viewModel.getAreaTree().observe(this) {
            if (it is Resource2.Success) areaList = ArrayList(it.data ?: emptyList())
        }
        viewModel.getDeptTree().observe(this) {
            if (it is Resource2.Success) deptTree = it.data
        }
    }

    // the empty-path item is the adapter's "add" tile
    private fun addTile() = LocalMedia("", null)

    private fun selectValue(title: String, list: ArrayList<PriraLorValueData>, requestCode: Int) {
        // A tap before the list has loaded opens nothing; otherwise the whole list goes to the
        // picker screen as parcelables.
        if (list.isEmpty()) return
        val intent = Intent(this, PriraLorSelectValueActivity::class.java)
        intent.putExtra(PriraLorSelectValueActivity.KEY_TITLE, title)
        intent.putParcelableArrayListExtra(PriraLorSelectValueActivity.KEY_LIST, list)
        startActivityForResult(intent, requestCode)
    }

    /** The department picker's last level was picked: ids of the chain from the top down. */
    fun setDeptPickerData(name: String, id: String) {
        deptId = id
        binding.tvDept.text = name
        binding.deptPicker.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back first closes an open department picker and leaves the screen only when none is
        // open.
        if (binding.deptPicker.visibility == View.VISIBLE) {
            binding.deptPicker.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data leaves the earlier choice untouched.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_TYPE -> {
                questionType = data.getParcelableExtra(PriraLorSelectValueActivity.KEY_SELECT_DATA)
                binding.tvType.text = questionType?.name
            }
            REQUEST_AREA -> {
                area = data.getParcelableExtra(PriraLorSelectValueActivity.KEY_SELECT_DATA)
                binding.tvArea.text = area?.name
                // an area with sub-areas is narrowed down a level further
                area?.childList?.let { selectValue("所属区域", ArrayList(it), REQUEST_AREA) }
            }
            REQUEST_MEDIA -> {
                // The gallery returns the whole selection, so the list is rebuilt from it with the
                // add tile appended last, and earlier items missing from the result drop out.
                pictureAdapter.setList(PictureSelector.obtainMultipleResult(data) + addTile())
            }
        }
    }

    private fun submit() {
        val content = binding.etContent.text.toString().trim()
        // The checks run in order and only the first missing field is reported; with no type and
        // no area, for example, the toast asks for the type.
        val message = when {
            questionType == null -> "请选择问题类型"
            area == null -> "请选择所属区域"
            deptId.isEmpty() -> "请选择部门"
            content.isEmpty() -> "请描述您的问题"
            else -> null
        }
        if (message != null) {
            ToastUtils.show(message)
            return
        }
        // Disabled so a second tap cannot start a parallel upload chain; failed turns it back on,
        // while success finishes the screen.
        binding.tvSubmit.isEnabled = false
        // Drops the add tile, whose path is empty.
        val medias = pictureAdapter.data.filter { !it.path.isNullOrEmpty() }
        uploadFrom(medias, 0, arrayListOf(), content)
    }

    private fun uploadFrom(medias: List<LocalMedia>, index: Int, uploaded: ArrayList<PriraLorUploadFileData>, content: String) {
        // With no attachments, index 0 equals size 0 and the question goes out at once. With two,
        // index 0 uploads, its success adds the file and recurses to index 1, then index 2 equals
        // size and addQuestion gets both files in pick order.
        if (index == medias.size) {
            addQuestion(uploaded, content)
            return
        }
        val path = medias[index].usefulPath
        // VideoUrlChecker decides from the path whether the file goes to the video upload or the
        // photo upload.
        val upload = if (VideoUrlChecker.isVideo(path)) viewModel.uploadVideo(path) else viewModel.uploadPhoto(path)
        upload.observe(this) {
            if (it is Resource2.Success) {
                uploaded.add(it.data)
                uploadFrom(medias, index + 1, uploaded, content)
            } else if (it is Resource2.Error) {
                // An error ends the chain here; files already uploaded are not sent, and a new
                // submit starts again from index 0 with an empty list.
                failed(it)
            }
        }
    }

    private fun addQuestion(files: List<PriraLorUploadFileData>, content: String) {
        val param = PriraLorAddQuestionParam().apply {
            setQuestionType(questionType?.id)
            setAreaId(area?.id)
            setDeptId(deptId)
            setContent(content)
            setAttachmentList(files)
        }
        viewModel.addQuestion(param).observe(this) {
            if (it is Resource2.Success) {
                ToastUtils.show("提交成功")
                finish()
            } else if (it is Resource2.Error) {
                failed(it)
            }
        }
    }

    private fun failed(error: Resource2.Error) {
        binding.tvSubmit.isEnabled = true
        // The server message is shown first; without one, the thrown cause is turned into text.
        ToastUtils.show(error.message ?: NetworkErrorMessages.getErrorMessage(error.throwable))
    }
}
