/*
 * A LinearLayout header that shows two case counts, a news carousel and a paged row of
 * sub-channels. Every constructor calls initView, which inflates the layout into this view and
 * caches its child views. The three setters then fill those views independently, in any order.
 * setSubColumnList chunks the channels through groupColumns before handing the pages to a
 * ViewPager2 adapter, and adds a dot indicator only when there is more than one page.
 */
package net.dravator.priralor.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.utils.PagerIndicatorBinder
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.indicator.CircleNavigator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.politics.gy.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.dravator.priralor.ui.adapter.ChildChannelAdapter

class PriraLorPoliticsMainHeadView : LinearLayout {
    private lateinit var mContext: Context
    private lateinit var banner: CommonCarouselView<NewsItemBean>
    private lateinit var childChannelViewPager2: ViewPager2
    private lateinit var childChannelIndicator: MagicIndicator
    private lateinit var tvTotalAccepted: TextView
    private lateinit var tvSettlement: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    // Splits the columns into pages of five.
    private fun groupColumns(columns: List<ChannelBean>?): MutableList<List<ChannelBean>> {
        val result: MutableList<List<ChannelBean>> = ArrayList()
        var subList: MutableList<ChannelBean>? = ArrayList()
        // Null or empty input yields an empty page list, so the pager gets an adapter with no
        // pages.
        if (columns == null || columns.isEmpty()) return result
        for (i in columns.indices) {
            // A new page starts at every multiple of five, e.g. seven columns give pages at i=0
            // and i=5, sized 5 and 2.
            if (i % 5 == 0) {
                subList = ArrayList()
                result.add(subList)
            }
            // subList is never null here because i=0 always opens a fresh page before the first
            // add.
            subList!!.add(columns[i])
        }
        return result
    }

    private fun initView(context: Context) {
        mContext = context
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search them.
        val rootView = inflate(context, R.layout.priralor_layout_main_head, this)
        banner = rootView.findViewById(R.id.banner)
        tvTotalAccepted = rootView.findViewById(R.id.tv_total_accepted_value)
        tvSettlement = rootView.findViewById(R.id.tv_total_settlement_value)
        childChannelIndicator = rootView.findViewById(R.id.sub_column_indicator)
        childChannelViewPager2 = rootView.findViewById(R.id.viewPager2_channel)
    }

    fun setStatData(data: PriraLorCaseStatData?) {
        // Null data leaves whatever counts were shown before unchanged.
        if (data != null) {
            tvTotalAccepted.text = data.acceptanceCount.toString()
            tvSettlement.text = data.closeCount.toString()
        }
    }

    fun setCarouselList(carouselList: List<NewsItemBean>?) {
        // Null or empty input only hides the banner and leaves its previous data in place.
        if (carouselList == null || carouselList.isEmpty()) {
            banner.visibility = GONE
        } else {
            banner.visibility = VISIBLE
            banner.setData(context, carouselList, AppThemeInstance.getInstance().carouselType)
        }
    }

    fun setSubColumnList(columns: List<ChannelBean>?) {
        val groups = groupColumns(columns)
        // Keeps up to five pages on each side of the current one built, instead of recreating them
        // on swipe.
        childChannelViewPager2.offscreenPageLimit = 5
        childChannelViewPager2.adapter = ChildChannelAdapter(groups)
        // Five or fewer columns make a single page, and the indicator is hidden, while six columns
        // make two pages and two dots.
        if (groups.size > 1) {
            childChannelIndicator.visibility = VISIBLE
            val navigator = CircleNavigator(context)
            navigator.circleCount = groups.size
            navigator.radius = DensityUtils.dp2px(context, 2f).toInt()
            navigator.circleColor = AppThemeInstance.getInstance().themeColorRes
            navigator.setUnSelectColor(Color.parseColor("#ffdedede"))
            childChannelIndicator.navigator = navigator
            PagerIndicatorBinder.bindViewPager2(childChannelIndicator, childChannelViewPager2)
        } else {
            childChannelIndicator.visibility = GONE
        }
    }
}
