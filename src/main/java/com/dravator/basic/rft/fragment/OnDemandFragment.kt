/*
 * Plays the on-demand episodes of one radio program, which newInstance passes in through the
 * fragment arguments. On data init it asks for the first page of episodes for that program's id. A
 * non-empty reply fills the player's list, shows the first episode's title, date and covers, and
 * starts playing it. An empty, failed or errored reply falls back to the program's own name and
 * cover. The lazy ProgramListDialog and the player share the episode list and the current play id:
 * player callbacks push the play id into the dialog, and a pick in the dialog moves the player to
 * that episode.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.common.http.RetrofitClient
import com.dravator.basic.common.utils.DateUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.ProgramListDialog
import com.dravator.basic.rft.widget.RadioDetailPlayer
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import app.api.VodApiService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class OnDemandFragment : BaseTitleFragment<FragmentRftOnDemandBinding>(),
    RadioDetailPlayer.PlayListener {

    /**
     * Read once from the arguments; it is null when there are no arguments or nothing is stored
     * under KEY_DATA.
     */
    private val programBean: ProgramBean? by lazy {
        arguments?.getParcelable(KEY_DATA)
    }

    /**
     * Created on first use, which may be a player callback calling updatePlayId rather than a tap
     * on the play-list label.
     */
    private val listDialog: ProgramListDialog by lazy {
        ProgramListDialog().apply {
            programBean?.id?.let { setProgramId(it) }
            setProgramSelectListener(object : ProgramListDialog.ProgramSelectListener {
                override fun onProgramPicked(programBean: VodProgramBean) {
                    val beanList = getProgramBeanList()
                    val player = viewBinding.player
                    player.setProgramBeanList(beanList)
                    val i = beanList.indexOf(programBean)
                    // Picking the episode already at playIdx clicks the start button instead of
                    // reloading its url, and leaves the dialog open; only a different pick
                    // dismisses it.
                    if (i == player.playIdx) {
                        player.startButton.performClick()
                    } else {
                        onProgramSelected(programBean)
                        player.playIdx = i
                        player.setUp(programBean.playUrl, true, "")
                        player.startPlayLogic()
                        dismiss()
                    }
                }
            })
            // Hands the dialog's list back to the player on every close, not only after a pick, so
            // both hold the same list.
            setOnDismissListener {
                viewBinding.player.setProgramBeanList(getProgramBeanList())
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        loadVodPrograms()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.setVisibility(View.GONE)
        viewDivider.setVisibility(View.GONE)
        viewBinding.tvPlayList.setOnClickListener {
            // The dialog gets the player's current play id before it is shown.
            listDialog.setPlayId(viewBinding.player.playId)
            listDialog.showDialog(childFragmentManager)
        }
        with(viewBinding.player) {
            playListener = this@OnDemandFragment
            // Each of these five playback events forwards the player's current play id to the
            // dialog, keeping the dialog's play id in step with start, resume, stop, prepare and
            // auto-complete.
            setVideoAllCallBack(object : GSYSampleCallBack() {

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    listDialog.updatePlayId(viewBinding.player.playId)
                }

                override fun onClickResume(url: String?, vararg objects: Any?) {
                    super.onClickResume(url, *objects)
                    listDialog.updatePlayId(viewBinding.player.playId)
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                    listDialog.updatePlayId(viewBinding.player.playId)
                }

                override fun onClickStop(url: String?, vararg objects: Any?) {
                    super.onClickStop(url, *objects)
                    listDialog.updatePlayId(viewBinding.player.playId)
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    listDialog.updatePlayId(viewBinding.player.playId)
                }
            })
        }
        // The cast needs the image's parent to be a RelativeLayout. Its width is 80% of the
        // screen, so a 1080 px screen gives 864 px, and its top margin clears the status bar plus
        // 88 dp.
        val lp: RelativeLayout.LayoutParams = viewBinding.ivImg.layoutParams as RelativeLayout.LayoutParams
        lp.width = (DensityUtils.getScreenWidth(context) * 0.8).toInt()
        lp.topMargin = (StatusBarUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 88f)).toInt()
    }

    override fun onDestroyView() {
        // Released before super so the binding is still reachable.
        viewBinding.player.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The timer task is restarted only if the player was still playing when the fragment
        // resumes.
        if (viewBinding.player.isInPlayingState) {
            viewBinding.player.restartTimerTask()
        }
    }

    override fun onProgramSelected(programBean: VodProgramBean) {
        // Posted before the context check, so listeners hear of the change even when the fragment
        // has no context and the views stay untouched.
        EventBus.getDefault().post(ChangeVodProgramEvent(programBean))
        val context = context ?: return
        viewBinding.tvTitle.text = programBean.title
        viewBinding.tvTime.text = DateUtils.formatDate(programBean.createtime)
        programBean.coverImg.let {
            ImageLoaderManager.newBuilder(context)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(it)
                .into(viewBinding.ivImg)
            // The same cover is loaded twice: sharp into ivImg and blurred into the background.
            Glide.with(context)
                .load(it)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 300)))
                .into(viewBinding.ivBlurBg)
        }
    }

    private fun loadVodPrograms() {
        val params = VodProgramListParams().apply {
            // Only the first page of ten episodes is requested; no later page is fetched here.
            pageNum = 1
            pageSize = 10
            programBean?.id?.let { programId = it }
        }
        // Runs on the io scheduler and delivers on the main thread, so onNext and onError can
        // touch views directly.
        RetrofitClient.getInstance().createService(VodApiService::class.java)
            .getVodProgramList(params.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContextLifecycle(context))
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(result: VodProgramListResult) {
                    if (result.isSuccess) {
                        val list = result.list
                        // A success with a null or empty list is handled like a failure and shows
                        // the program's own info.
                        if (list == null || list.isEmpty()) {
                            bindProgramInfo()
                        } else if (list.isNotEmpty()) {
                            val player = viewBinding.player
                            // The first episode fills the header, and its url is set up and
                            // started.
                            onProgramSelected(list[0])
                            player.setProgramBeanList(list)
                            player.setUp(list[0].playUrl, true, "")
                            player.startPlayLogic()
                        }
                    } else {
                        bindProgramInfo()
                    }
                }

                // Network or parse errors also fall back to the program's info instead of leaving
                // the header blank.
                override fun onError(throwable: Throwable) {
                    bindProgramInfo()
                }

                override fun onComplete() {
                }
            })
    }

    private fun bindProgramInfo() {
        // Does nothing when programBean is null, so the views keep their layout defaults.
        programBean?.let {
            viewBinding.tvTitle.text = it.programName
            val coverUrl =
                if (TextUtils.isEmpty(it.cover_s)) it.cover else it.cover_s
            ImageLoaderManager.newBuilder(context)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(coverUrl)
                .into(viewBinding.ivImg)
            Glide.with(context)
                .load(coverUrl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 200)))
                .into(viewBinding.ivBlurBg)
        }
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun newInstance(programBean: ProgramBean): OnDemandFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, programBean)
            val fragment = OnDemandFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
