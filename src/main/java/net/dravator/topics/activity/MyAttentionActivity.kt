/*
 * Shows the user's attention lists as swipeable pages under a tab strip, with its own back button
 * in place of the base title bar. Each page's tab label comes from the attention_tabs array by
 * page position. That array must therefore hold at least as many entries as the pager has pages.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.adapter.MyAttentionPagerAdapter
import net.dravator.topics.databinding.ScActivityMyAttentionBinding

@Route(path = "/topics/MyAttentionActivity")
class MyAttentionActivity : BaseTitleActivity<ScActivityMyAttentionBinding>() {

    companion object {
        //取消关注成功
        const val RESULT_CANCEL_ATTENTION_SUC = 100
        //关注成功
        const val RESULT_ATTENTION_SUC = 101
    }

    private lateinit var pagerAdapter: MyAttentionPagerAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        viewDivider.visibility = View.GONE
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }
            pagerAdapter = MyAttentionPagerAdapter(this@MyAttentionActivity)
            viewPager.adapter = pagerAdapter
            // Attaching ties tab taps to page swipes and creates one tab per adapter page,
            // labelling each one.
            TabLayoutMediator(tlTabs, viewPager) { tab, position ->
                tab.text = StringUtils.getStringArray(R.array.attention_tabs)[position]
            }.attach()
        }
    }
}
