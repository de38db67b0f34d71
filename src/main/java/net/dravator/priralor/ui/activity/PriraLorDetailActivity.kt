/*
 * Opens a detail screen for one event. The start function puts the event in the intent under
 * "KEY_DATA", and parseArguments reads it back into entity. initWidget then adds the detail
 * fragment, built from that event's id, to the container and makes the back button finish the
 * screen. The fragment gets a real id only if entity is already set when initWidget runs.
 */
package net.dravator.priralor.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityNewsDetailBinding
import net.dravator.priralor.ui.fragment.PriraLorDetailFragment

/**
 * Hosts the detail fragment for a single event passed in via "KEY_DATA".
 */
class PriraLorDetailActivity : BaseTitleActivity<PriralorActivityNewsDetailBinding>() {

    /**
     * Stays null when the starting intent carries no event.
     */
    private var entity: PriraLorEventListData? = null

    override fun parseArguments(bundle: Bundle?): Boolean {
        entity = bundle?.getParcelable("KEY_DATA")
        return super.parseArguments(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // With no event, or an event without an id, the fragment is still added but with an empty
        // id. The fragment's class name is its tag.
        FragmentUtils.add(
            supportFragmentManager,
            PriraLorDetailFragment.create(entity?.id ?: ""),
            R.id.news_detail_fragment_container,
            PriraLorDetailFragment::class.java.name
        )
        titleBar.setLeftBtn(0, R.drawable.ic_left_back_black) { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {

        /**
         * The extra key must match the one parseArguments reads, or the screen opens with no
         * event.
         */
        fun start(context: Context, data: PriraLorEventListData?) {
            val intent = Intent(context, PriraLorDetailActivity::class.java)
            intent.putExtra("KEY_DATA", data)
            context.startActivity(intent)
        }
    }
}
