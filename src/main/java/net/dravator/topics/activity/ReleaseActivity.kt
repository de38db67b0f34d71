package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel
import net.dravator.topics.databinding.ScActivityReleaseBinding

/**
 * Stands in for the post editor that my releases opens: a title and a text published to the
 * plate given as PLATE_CODE; RESULT_OK once the server took the post.
 */
@Route(path = "/topics/ReleaseActivity")
class ReleaseActivity : BaseTitleActivity<ScActivityReleaseBinding>() {

    private val viewModel: BaseViewModel by viewModels()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(getString(R.string.sc_release_title))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
        binding.tvPublish.setOnClickListener { publish() }
    }

    private fun publish() {
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.show(getString(R.string.sc_release_content_empty))
            return
        }
        val title = binding.etTitle.text.toString().trim()
        binding.tvPublish.isEnabled = false
        viewModel.request {
            publishPost(
                plateCode = intent.getStringExtra("PLATE_CODE"),
                title = title.ifEmpty { null },
                content = content,
                fileIds = ""
            )
        }.asLiveData().observe(this) {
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
}
