package net.dravator.topics.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dravator.topics.fragment.FollowTopicListFragment
import net.dravator.topics.fragment.FollowUserListFragment
import net.dravator.topics.fragment.SubscribeRecommendFragment

/**
 * Stands in for the pages of my attention, in the order of R.array.attention_tabs: the users,
 * the topics and the media accounts I follow.
 */
class MyAttentionPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FollowUserListFragment()
        1 -> FollowTopicListFragment()
        else -> SubscribeRecommendFragment()
    }
}
