/*
 * Hosts a bundled H5 page in a WebView and connects it to native data through a JavaScript bridge.
 * The page is loaded from assets with a dark-mode flag. When the page reports it has loaded, the
 * fragment fetches the question detail and passes it back as JSON. The page also sends the
 * selected child case, which is stored in fields that the comment dialog later reads. Every bridge
 * callback is moved onto the main thread before it touches views or observes view-model results,
 * and a successful submission reloads the page.
 */
package net.dravator.priralor.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.dravator.basic.common.utils.ThemeUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorH5PreviewData
import com.dravator.basic.dao.model.response.priralor.HandShootPictureData
import com.dravator.politics.gy.databinding.PriralorFragmentDetailBinding
import net.dravator.priralor.base.Resource2
import net.dravator.priralor.ui.activity.PriraLorPictureDetailActivity
import net.dravator.priralor.ui.widgets.comment.PriraLorCommentDialog
import net.dravator.priralor.viewmodel.PriraLorDetailViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

class PriraLorDetailFragment : BaseTitleFragment<PriralorFragmentDetailBinding>() {
    val viewModel: PriraLorDetailViewModel by viewModels()

    /**
     * Set once from the arguments in initBundle and sent with every detail, evaluate and comment
     * request.
     */
    private var questionId = ""//问题id
    /**
     * Stays empty until the page reports a selection through currentSelectChildEvent, so until
     * then the comment bar does nothing.
     */
    private var currentCaseId = "" // 当前caseId
    private var questionType = 0//问题类型
    /**
     * Decides where a submission goes: 0 sends it to evaluate, and any other value sends it to
     * addComment.
     */
    private var satisfiedStatus = 0//是否已经评价

    companion object Factory {
        /**
         * The id is stored under "KEY_ID", the same key initBundle reads; with the default empty
         * id, requestDetail is called with "".
         */
        fun create(id: String = ""): PriraLorDetailFragment {
            val fragment = PriraLorDetailFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initBundle(bundle: Bundle?) {
        // A missing bundle or key gives an empty string instead of null.
        questionId = bundle?.getString("KEY_ID") ?: ""
        super.initBundle(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.visibility = View.GONE
        viewDivider.visibility = View.GONE
        viewBinding.run {
            webView.initWebSettings()
            webView.setBlockNetworkImageEnabled(false)
            // The page calls native code through the name "xyJSBridge"; native replies go back
            // through window.xyJSBridgeIn in evaluateJavascript.
            webView.addJavascriptInterface(JsBridge(), "xyJSBridge")
            llCommentInputLayout.onClick {
                if (TextUtils.isEmpty(currentCaseId)) {//空的caseId不能评论
                    return@onClick
                }
                openCommentDialog()
            }
            webView.loadUrl(buildPageUrl())
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes the fragment's pause and resume on to the WebView, so the page's work is paused
        // while the fragment is not in front.
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
    }

    override fun onDestroy() {
        viewBinding.webView.onDestroy()
        super.onDestroy()
    }


    /*bridge begin*/
    private inner class JsBridge {
        /**
         * WebView runs JavascriptInterface methods on its own bridge thread, not the main thread,
         * so each handler here is posted with runOnMainThread.
         */
        @JavascriptInterface
        fun currentSelectChildEvent(info: String?) {
            runOnMainThread {
                handleCurrentSelect(info, this@PriraLorDetailFragment)
            }
        }

        private fun handleCurrentSelect(info: String?, fragment: PriraLorDetailFragment) {
            // Null or empty info is ignored, and malformed JSON is caught and printed, so the
            // values stored earlier stay as they were.
            if (TextUtils.isEmpty(info)) return
            try {
                JSONObject(info).apply {
                    // Missing keys give "" or 0; for example {"caseId":"7"} hides the bar
                    // (commentStatus 0) and makes the next submission an evaluation
                    // (satisfiedStatus 0).
                    val caseId = optString("caseId")
                    val commentStatus = optInt("commentStatus")
                    val satisfiedStatus = optInt("satisfiedStatus")
                    val questionType = optInt("questionType")

                    fragment.satisfiedStatus = satisfiedStatus
                    fragment.questionType = questionType
                    fragment.currentCaseId = caseId
                    // The bottom comment bar is shown only when commentStatus is exactly 1.
                    fragment.viewBinding.rlBottomWrapper.visibility =
                        if (commentStatus == 1) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun loadFinished() {
            runOnMainThread {
                handleLoadFinished(this@PriraLorDetailFragment)
            }
        }

        private fun handleLoadFinished(fragment: PriraLorDetailFragment) {
            // Each call adds a new observer tied to the view lifecycle, so when a reload fires
            // loadFinished again, the detail is requested again.
            fragment.viewModel.requestDetail(fragment.questionId)
                .observe(fragment.viewLifecycleOwner) {
                    handleDetailData(fragment, it)
                }
        }

        private fun handleDetailData(
            fragment: PriraLorDetailFragment,
            resource: Resource2<*>
        ) {
            // States other than Success and Error are ignored. The Gson output is placed as-is
            // into the JavaScript call, so the page receives it as an object literal.
            if (resource is Resource2.Success) {
                val json = Gson().toJson(resource.data)
                fragment.callJsFunction("sucDetailData", json)
            } else if (resource is Resource2.Error) {
                ToastUtils.show(resource.message)
            }
        }

        @JavascriptInterface
        fun getChildEventComment(info: String?) {
            runOnMainThread {
                handleGetChildComment(info, this@PriraLorDetailFragment)
            }
        }

        private fun handleGetChildComment(info: String?, fragment: PriraLorDetailFragment) {
            if (TextUtils.isEmpty(info)) return
            try {
                // If caseId is missing, the request is still made with an empty string.
                val caseId = JSONObject(info).optString("caseId")
                fragment.viewModel.requestCommentList(caseId)
                    .observe(fragment.viewLifecycleOwner) {
                        handleCommentInfo(caseId, fragment, it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun handleCommentInfo(
            caseId: String,
            fragment: PriraLorDetailFragment,
            resource: Resource2<*>
        ) {
            if (resource is Resource2.Success) {
                (resource.data as PriraLorCommentInfoData).caseId = caseId
                val json = Gson().toJson(resource.data)
                fragment.callJsFunction("getCommentList", json)
            } else if (resource is Resource2.Error) {
                ToastUtils.show(resource.message)
            }
        }

        //视频或者图片 list
        @JavascriptInterface
        fun previewFiles(imageData: String?) {
            runOnMainThread {
                handlePreviewFiles(imageData, fragment = this@PriraLorDetailFragment)
            }
        }

        private fun handlePreviewFiles(
            imageData: String?,
            fragment: PriraLorDetailFragment
        ) {
            if (TextUtils.isEmpty(imageData)) return
            try {
                val parseMsg = JSONObject(imageData)
                // selectIndex defaults to 0. If there is no "data" array, nothing is opened.
                val index = parseMsg.optInt("selectIndex")
                val array = parseMsg.optJSONArray("data") ?: return
                val imageList = ArrayList<HandShootPictureData>()
                for (i in 0 until array.length()) {
                    // An element that is not a JSON object throws JSONException, which is caught
                    // below, so the whole preview is dropped.
                    val item = array.getJSONObject(i)
                    val h5Data = PriraLorH5PreviewData().apply {
                        fileType = item.optInt("fileType")
                        coverImage = item.optString("coverImage")
                        url = item.optString("url")
                    }
                    val pictureData = HandShootPictureData().apply {
                        // The item url is used for both the thumbnail and the full image, and
                        // coverImage is used as the video cover.
                        imageThumbnail = h5Data.url
                        regionUrl = h5Data.url
                        videoCover = h5Data.coverImage
                    }
                    imageList.add(pictureData)
                }
                fragment.openPictureDetail(index, imageList)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
    }
    /*bridge end*/

    /**
     * 去图片大图
     */
    private fun openPictureDetail(
        index: Int,
        imageList: ArrayList<HandShootPictureData>
    ) {
        val intent = Intent(context, PriraLorPictureDetailActivity::class.java)
        val bundle = Bundle()
        // PriraLorPictureDetailActivity receives the list under "imageUrls" and the start position
        // under "index".
        bundle.putParcelableArrayList("imageUrls", imageList)
        bundle.putInt("index", index)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun runOnMainThread(runnable: Runnable) {
        // When attached, the fragment's context is cast to Activity and the runnable runs on its
        // UI thread. When detached, the context is null and the runnable is posted to the main
        // looper instead.
        context?.let {
            (it as Activity).runOnUiThread(runnable)
        } ?: Handler(Looper.getMainLooper()).post(runnable)
    }

    private fun openCommentDialog() {
        val dialog = PriraLorCommentDialog()
        dialog.setSatisfiedStatus(satisfiedStatus)
        dialog.setQuestionType(questionType)
        dialog.setOnSubmitListener { content, status ->
            submitComment(content, status)
        }
        dialog.showDialog(childFragmentManager)
    }

    private fun evaluateJavascript(jsFun: String) {
        // For example, callJsFunction("getCommentList", "{...}") runs
        // "javascript:window.xyJSBridgeIn.getCommentList({...})". The result callback is null, so
        // the return value is discarded.
        val javacsript = String.format("javascript:window.xyJSBridgeIn.%s", jsFun)
        viewBinding.webView.evaluateJavascript(javacsript, null)
    }

    /**
     * @param methodParam 多个参数的拼组，使用方法 string，1，2,3 +”'"+param+"'“
     */
    private fun callJsFunction(methodName: String, methodParam: String) {
        // An empty parameter produces a call with no arguments, such as "sucDetailData()".
        if (TextUtils.isEmpty(methodParam)) {
            evaluateJavascript("$methodName()")
        } else {
            evaluateJavascript("$methodName($methodParam)")
        }
    }

    /**
     * 提交评价或评论
     */
    private fun submitComment(content: String, status: Int) {
        // Uses the satisfiedStatus from the most recent page selection, so it must have been
        // reported before the dialog is opened.
        if (satisfiedStatus == 0) {
            viewModel.evaluate(questionId, currentCaseId, content, status)
                .observe(viewLifecycleOwner) {
                    handleEvaluateResult(it)
                }
        } else {
            viewModel.addComment(questionId, currentCaseId, content, status)
                .observe(viewLifecycleOwner) {
                    handleCommentResult(it)
                }
        }
    }

    private fun handleEvaluateResult(resource: Resource2<*>) {
        if (resource is Resource2.Success) {
            ToastUtils.show("评价成功")
            // Reloading makes the page call loadFinished again, which fetches fresh detail.
            // currentCaseId keeps its old value until the page reports a new selection.
            viewBinding.webView.loadUrl(buildPageUrl())
        } else if (resource is Resource2.Error) {
            // A null or empty error message is replaced with the fixed failure text.
            ToastUtils.show(if (resource.message.isNullOrEmpty()) "评价失败" else resource.message)
        }
    }

    private fun handleCommentResult(resource: Resource2<*>) {
        if (resource is Resource2.Success) {
            ToastUtils.show("评论成功")
            viewBinding.webView.loadUrl(buildPageUrl())
        } else if (resource is Resource2.Error) {
            ToastUtils.show(if (resource.message.isNullOrEmpty()) "评论失败" else resource.message)
        }
    }

    private fun buildPageUrl(): String {
        // The dark flag goes after the "#/" fragment, for example "index.html#/?isDark=1" in dark
        // mode and "isDark=0" otherwise.
        return "file:///android_asset/priralor/h5/index.html#/" +
                "?isDark=${if (ThemeUtils.getInstance().isDarkMode) 1 else 0}"
    }
}
