/*
 * Shows a post passed as an extra at once, then reloads it by id through PostViewModel and redraws
 * it with showPost. showPost stores postData, which every click handler and the back result read.
 * Praise and follow states come from local database records, not from the post. A tap sends the
 * change to the server, and on success it writes or deletes the local record and redraws. The
 * comment and delete buttons are wired again each time the post is drawn.
 */
package net.dravator.topics.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.common.widget.divider.GridSpacingDivider
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.launchForResult
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.AttentionEntity
import com.dravator.basic.dao.db.entities.PostPraiseEntity
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog
import net.dravator.topics.R
import net.dravator.topics.widget.showFollowed
import net.dravator.topics.adapter.PostImageListAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScActivityPostDetailBinding
import net.dravator.topics.viewmodel.PostViewModel
import org.jetbrains.anko.intentFor

/**
 * 帖子详情: the post (author, text, pictures) with its follow, praise and comment buttons. Opened
 * with the post (KEY_POST_DATA) or its id alone (KEY_POST_ID); either way the post is loaded
 * again. Back returns 67 with the post as it now stands (KEY_POST_DATA) and whether its text
 * changed (KEY_POST_CONTENT); deleting the own post returns 66.
 */
@Route(path = "/topics/ScPostDetailActivity")
open class ScPostDetailActivity : BaseTitleActivity<ScActivityPostDetailBinding>() {

    /**
     * Its LiveData results are observed with this activity as owner, so they stop arriving once
     * the screen is destroyed.
     */
    val postViewModel by viewModels<PostViewModel>()

    /** Set from the extra or, for an id alone, by the first load. */
    lateinit var postData: PostData

    /**
     * Resolved once: the passed post's id wins over KEY_POST_ID, and with neither extra the id is
     * empty.
     */
    private val postId by lazy {
        intent.getParcelableExtra<PostData>("KEY_POST_DATA")?.id ?: intent.getStringExtra("KEY_POST_ID").orEmpty()
    }

    /**
     * Set to true when a reload brings a text different from the one shown, and never reset; sent
     * back as KEY_POST_CONTENT.
     */
    private var contentChanged = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(getString(R.string.sc_post_detail))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackPressed() }
        // the same 4dp gap between the pictures as the feed's
        binding.rvImages.addItemDecoration(GridSpacingDivider(SizeUtils.dp2px(4f)))
        // Drawing the passed post here sets postData before the reload answers, so the reload can
        // compare the texts.
        intent.getParcelableExtra<PostData>("KEY_POST_DATA")?.let { showPost(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reloadData()
    }

    /** Loads the post again, e.g. after it was edited. */
    fun reloadData() {
        postViewModel.getPostDetail(postId).observe(this) {
            when (it) {
                is ApiResult.Deleted -> it.data.data?.let { post ->
                    if (::postData.isInitialized && !TextUtils.equals(postData.content, post.content)) {
                        contentChanged = true
                    }
                    showPost(post)
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    private fun showPost(post: PostData) {
        // Set first because the listeners below, showPraise and showFollow read postData, so they
        // act on the latest loaded post.
        postData = post
        Glide.with(this).load(post.userImg).placeholder(R.drawable.ic_user_default).into(binding.ivAvatar)
        binding.tvName.text = post.userName
        binding.tvTime.text = post.createtime
        binding.tvContent.text = post.content
        binding.tvComment.text = "${post.commentCount}"
        showImages(post)
        showPraise()
        showFollow()
        binding.ivAvatar.setOnClickListener {
            startActivity(intentFor<UserPageActivity>("KEY_USER_ID" to postData.userId))
        }
        binding.tvFollow.setOnClickListener { onFollowClick() }
        binding.tvPraise.setOnClickListener { onPraiseClick() }
        // The comment screen answers RESULT_OK when comments changed: the post is loaded again.
        binding.tvComment.setOnClickListener {
            launchForResult(
                intentFor<PostCommentActivity>(
                    "KEY_POST_ID" to postData.id,
                    "KEY_OPEN_COMMENT" to (postData.isOpenComment() == 1)
                ), ActivityOkResultHandler(this)
            )
        }
        // Only the author may delete the post.
        if (TextUtils.equals(UserInfoManager.getInstance().userId, post.userId)) {
            // The right button is set only for the author; for anyone else the title bar is left
            // as it is.
            titleBar.setRightBtn(R.string.share_del, 0) {
                ConfirmDialog.show(this, getString(R.string.sc_delete_post_confirm), DeletePostListener(this))
            }
        }
    }

    /** The pictures in a grid of three; a tap opens the preview at that file (a video's player). */
    private fun showImages(post: PostData) {
        // Paths are built from the same filtered list, so a grid position is also the preview
        // index: files [a, null, c] give two cells, and a tap on c opens index 1.
        val files = post.files?.filter { it.path != null }.orEmpty().toMutableList()
        val paths = ArrayList(files.map { it.path })
        // An itemType of 3 opens the preview as video; any other value opens it as images.
        val mediaType = if (post.itemType == 3) PictureMimeType.ofVideo() else PictureMimeType.ofImage()
        // The layout manager and adapter are replaced on each showPost, so a reload redraws the
        // grid from scratch.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = PostImageListAdapter(files).apply {
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList(MediaPreviewActivity.MEDIA_LIST, paths)
                    .withInt(MediaPreviewActivity.SELECT_INDEX, position)
                    .withInt(MediaPreviewActivity.MEDIA_TYPE, mediaType)
                    .navigation()
            }
        }
    }

    private fun showPraise() {
        binding.tvPraise.text = "${postData.praiseCount}"
        // The number shown is the post's own count; the filled icon depends only on a locally
        // stored type-3 record for the post id.
        val praised = AppDataBase.getInstance(this).getMediaFollowDao().findByTypeAndId(3, postData.id) != null
        binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(
            if (praised) R.drawable.sc_ic_praised_list else R.drawable.sc_ic_praise_list, 0, 0, 0
        )
    }

    private fun showFollow() {
        val tvFollow = binding.tvFollow
        // The author sees no follow button on their own post; for anyone else a stored type-1
        // record of the author id shows them as followed.
        if (TextUtils.equals(UserInfoManager.getInstance().userId, postData.userId)) {
            tvFollow.visibility = android.view.View.GONE
            return
        }
        tvFollow.visibility = android.view.View.VISIBLE
        tvFollow.showFollowed(AppDataBase.getInstance(this).getRewardGiftRecordDao().findByTypeAndId(1, postData.userId) != null)
    }

    /** A praise stored for the post (type 3) means this tap takes it back. */
    private fun onPraiseClick() {
        // Without a login the tap opens the login screen and sends nothing.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(this)
            return
        }
        val post = postData
        val praiseDao = AppDataBase.getInstance(this).getMediaFollowDao()
        val toPraise = praiseDao.findByTypeAndId(3, post.id) == null
        // On an Error neither the record nor the icon changes, so the next tap tries the same
        // direction again.
        postViewModel.praise(post.id, toPraise).observe(this) {
            when (it) {
                is ApiResult.Deleted -> {
                    if (toPraise) {
                        // The count is changed locally rather than reloaded and never drops below
                        // zero: 5 praises taken back show 4, and 0 stays 0.
                        post.praiseCount += 1
                        praiseDao.insert(PostPraiseEntity(3, post.id))
                    } else {
                        if (post.praiseCount > 0) post.praiseCount -= 1
                        praiseDao.delete(PostPraiseEntity(3, post.id))
                    }
                    showPraise()
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    /** A stored follow of the author (type 1) means this tap unfollows. */
    private fun onFollowClick() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(this)
            return
        }
        val userId = postData.userId
        val attentionDao = AppDataBase.getInstance(this).getRewardGiftRecordDao()
        val toFollow = attentionDao.findByTypeAndId(1, userId) == null
        postViewModel.attentionUser(userId, toFollow).observe(this) {
            when (it) {
                is ApiResult.Deleted -> {
                    if (toFollow) {
                        attentionDao.insert(AttentionEntity(1, userId))
                    } else {
                        attentionDao.delete(AttentionEntity(1, userId))
                    }
                    showFollow()
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    override fun onBackPressed() {
        // When the post never loaded, for example an id whose load failed, no result is set here
        // and the caller gets RESULT_CANCELED unless a result was set elsewhere.
        if (::postData.isInitialized) {
            setResult(67, Intent().putExtra("KEY_POST_DATA", postData).putExtra("KEY_POST_CONTENT", contentChanged))
        }
        // setResult has to run before super, which finishes the activity and delivers the result.
        super.onBackPressed()
    }
}
