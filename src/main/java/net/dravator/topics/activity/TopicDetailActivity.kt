/*
 * Reads the follow state from the local record (type 2 with the topic id) as soon as the views
 * exist, adds the topic's post list once, and loads the cover, text and fan count through
 * QuestionAskViewModel. The follow button sends the change to the server. On success it stores or
 * removes the local record, redraws the button and sets the result.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.AttentionEntity
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R
import net.dravator.topics.widget.showFollowed
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScActivityTopicDetailBinding
import net.dravator.topics.fragment.TopicPostFragment
import net.dravator.topics.viewmodel.QuestionAskViewModel

/**
 * 话题详情: a topic (KEY_ID) with its cover, text, fans, a follow button and its posts.
 * Unfollowing returns 100, so the list of followed topics drops it.
 */
@Route(path = "/topics/TopicDetailActivity")
open class TopicDetailActivity : BaseTitleActivity<ScActivityTopicDetailBinding>() {

    private val viewModel by viewModels<QuestionAskViewModel>()
    /**
     * A missing KEY_ID gives an empty id, which is still used for the load, the post list and the
     * local record.
     */
    private val topicId by lazy { intent.getStringExtra("KEY_ID").orEmpty() }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(getString(R.string.sc_topic_detail))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
        binding.tvFollow.setOnClickListener { onFollowClick() }
        // Drawn before any load, so the button shows only what is stored on this device.
        showFollow()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The topic's posts, of the type the caller gives (KEY_TYPE), else 1 as the topic post lists default to.
        if (currentFragment == null) {
            addFragment(R.id.sc_fragment_container, TopicPostFragment().newInstance(topicId, intent.getIntExtra("KEY_TYPE", 1)), "TopicPostFragment")
        }
        viewModel.getTopicInfo(topicId).observe(this) {
            when (it) {
                is ApiResult.Deleted -> it.data.data?.let { topic -> showTopic(topic) }
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    private fun showTopic(topic: TopicData) {
        Glide.with(this).load(topic.coverImg).placeholder(R.drawable.vc_default_image_4_3).into(binding.ivCover)
        binding.tvTitle.text = topic.title
        binding.tvContent.text = topic.content
        // A null fan count shows as 0.
        binding.tvFansNum.text = getString(R.string.fans_num_format, topic.fansNum ?: "0")
    }

    private fun showFollow() {
        val tvFollow = binding.tvFollow
        tvFollow.showFollowed(AppDataBase.getInstance(this).getRewardGiftRecordDao().findByTypeAndId(2, topicId) != null)
    }

    /** A stored follow of the topic (type 2) means this tap unfollows. */
    private fun onFollowClick() {
        // Without a login the tap opens the login screen and sends nothing.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(this)
            return
        }
        val attentionDao = AppDataBase.getInstance(this).getRewardGiftRecordDao()
        val toFollow = attentionDao.findByTypeAndId(2, topicId) == null
        // An Error leaves the record and the button as they were.
        viewModel.attentionTopic(topicId, toFollow).observe(this) {
            when (it) {
                is ApiResult.Deleted -> {
                    if (toFollow) {
                        attentionDao.insert(AttentionEntity(2, topicId))
                    } else {
                        attentionDao.delete(AttentionEntity(2, topicId))
                    }
                    showFollow()
                    // The result follows the last successful tap: follow then unfollow leaves 100,
                    // and unfollow then follow leaves RESULT_OK.
                    setResult(if (toFollow) Activity.RESULT_OK else 100)
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }
}
