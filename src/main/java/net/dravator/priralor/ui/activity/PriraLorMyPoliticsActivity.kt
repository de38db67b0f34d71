/*
 * Shows two tabs over a view pager; the tab layout pairs the title array with the fragment list by
 * position, so 我的提问 labels ListWithAdapterFragment and 我的关注 labels DeptPagedFragment.
 */
package net.dravator.priralor.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityMyPoliticsBinding
import net.dravator.priralor.ui.fragment.DeptPagedFragment
import net.dravator.priralor.ui.fragment.ListWithAdapterFragment

/**
 * 我的问政: the member's own questions and the events they follow, one tab each.
 */
@Route(path = "/priralor/activity/PriraLorMyPoliticsActivity")
class PriraLorMyPoliticsActivity : BaseTitleActivity<PriralorActivityMyPoliticsBinding>() {

    override fun getTitleName(): String = "我的问政"

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The left title button finishes the activity directly.
        titleBar.setLeftBtn(0, R.drawable.ic_left_back_black) { finish() }
        // Reordering this list without reordering the titles below would put the wrong label on
        // each tab.
        val fragments = arrayListOf<Fragment>(ListWithAdapterFragment(), DeptPagedFragment())
        binding.tabLayout.setViewPager(binding.viewPager, arrayOf("我的提问", "我的关注"), this, fragments)
    }
}
