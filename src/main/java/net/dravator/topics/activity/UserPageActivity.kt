/*
 * Loads the user through UserPageViewModel. On each answer it draws the avatar, name, fan count
 * and follow button, and adds the user's post list fragment once. fansNum holds the shown count,
 * so a follow can change it without a reload. The follow state comes from the local record of type
 * 1 with the user id, which a successful tap stores or removes.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.AttentionEntity
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import net.dravator.topics.R
import net.dravator.topics.widget.showFollowed
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScActivityUserPageBinding
import net.dravator.topics.viewmodel.UserPageViewModel

/**
 * 个人主页: a user (KEY_USER_ID) with their fans, a follow button and their posts. Following
 * returns 101, unfollowing 100, so the lists that opened the page redraw their follow buttons.
 */
@Route(path = "/topics/UserPageActivity")
class UserPageActivity : BaseTitleActivity<ScActivityUserPageBinding>() {

    private val viewModel by viewModels<UserPageViewModel>()
    /**
     * Empty when KEY_USER_ID is missing; it is used for the load, the post list, the local record
     * and the own-page check.
     */
    private val userId by lazy { intent.getStringExtra("KEY_USER_ID").orEmpty() }
    private var fansNum = 0

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(getString(R.string.sc_user_page))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
        // The follow state is drawn only in showUser, so until the user has loaded the button
        // looks as the layout sets it.
        binding.tvFollow.setOnClickListener { onFollowClick() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.requestUserInfo(userId).observe(this) {
            when (it) {
                is ApiResult.Deleted -> showUser(it.data)
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    private fun showUser(user: UserPageResponse) {
        Glide.with(this).load(user.headimg).placeholder(R.drawable.ic_user_default).into(binding.ivAvatar)
        binding.tvName.text = user.username
        fansNum = user.fansNum
        binding.tvFansNum.text = getString(R.string.fans_num_format, "$fansNum")
        showFollow()
        // The post list follows the user's choice whether others may see it.
        if (currentFragment == null) {
            val fragment = ARouter.getInstance().build("/topics/UserPostListFragment")
                .withString("KEY_USER_ID", userId)
                .withBoolean("KEY_IS_SHOW_LIST", user.isShow == 1)
                .withBoolean("KEY_IS_SHOW_SUBSCRIBE", false)
                .navigation() as Fragment?
            addFragment(R.id.sc_fragment_container, fragment, "UserPostListFragment")
        }
    }

    private fun showFollow() {
        val tvFollow = binding.tvFollow
        // On their own page the user sees no follow button.
        if (TextUtils.equals(UserInfoManager.getInstance().userId, userId)) {
            tvFollow.visibility = View.GONE
            return
        }
        tvFollow.visibility = View.VISIBLE
        tvFollow.showFollowed(AppDataBase.getInstance(this).getRewardGiftRecordDao().findByTypeAndId(1, userId) != null)
    }

    /** A stored follow of the user (type 1) means this tap unfollows. */
    private fun onFollowClick() {
        // Without a login the tap opens the login screen and sends nothing.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(this)
            return
        }
        val attentionDao = AppDataBase.getInstance(this).getRewardGiftRecordDao()
        val toFollow = attentionDao.findByTypeAndId(1, userId) == null
        // An Error leaves the record, the count and the button unchanged.
        viewModel.attentionUser(userId, toFollow).observe(this) {
            when (it) {
                is ApiResult.Deleted -> {
                    if (toFollow) {
                        attentionDao.insert(AttentionEntity(1, userId))
                        fansNum += 1
                    } else {
                        attentionDao.delete(AttentionEntity(1, userId))
                        // Example: with 12 fans, following shows 13 and unfollowing shows 12
                        // again; a count of 0 is not lowered.
                        if (fansNum > 0) fansNum -= 1
                    }
                    binding.tvFansNum.text = getString(R.string.fans_num_format, "$fansNum")
                    showFollow()
                    // The last successful tap sets the result: follow then unfollow leaves 100.
                    setResult(if (toFollow) 101 else 100)
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }
}
