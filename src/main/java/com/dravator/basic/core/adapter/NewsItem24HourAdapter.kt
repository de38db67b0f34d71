/*
 * Binds each NewsItemBean into a 24-hour timeline row. The row shows the publish time as HH:mm
 * (wrapped in the yesterday_time string when the item is from yesterday), tinted with the theme
 * colour like the ring icon, plus the title, an optional summary and an optional cover image. The
 * full convert sets every view. The payload convert only reapplies the title's read-state colour
 * through bindTitleId, which the full bind also uses.
 */
package com.dravator.basic.core.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.utils.parseTimeMillis
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.ReadStateUtils
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import org.jetbrains.anko.textColor

class NewsItem24HourAdapter : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(R.layout.news_item_24_hour) {

    /**
     * Read once when the adapter is constructed, so every row bound by this instance uses that
     * same colour.
     */
    val appColor: Int = AppThemeInstance.getInstance().themeColorRes

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        val llContentLayout: LinearLayout = holder.getView(R.id.ll_content)
        val tvTime: TextView = holder.getTextView(R.id.tv_time)
        val tvTitle: TextView = holder.getTextView(R.id.tv_title)
        val tvDescription: TextView = holder.getTextView(R.id.tv_description)
        val imageView: ImageView = holder.getImageView(R.id.iv_img)
        val ivRing: ImageView = holder.getImageView(R.id.iv_ring)

        // The yesterday check works on publishTime parsed to millis, while format takes the raw
        // string; for example, a 23:40 publish time from yesterday becomes "23:40" passed into
        // yesterday_time.
        val isYesterday = com.dravator.basic.common.utils.DateUtils.isYesterday(item.publishTime.parseTimeMillis())
        val timeFormat = com.dravator.basic.common.utils.DateUtils.format(item.publishTime, "HH:mm")
        tvTime.text = if (isYesterday) tvTime.context.getString(R.string.yesterday_time, timeFormat) else timeFormat
        tvTime.textColor = appColor

        ivRing.setColorFilter(appColor)

        tvTitle.text = item.title
        // Called after the title text is set so the read-state colour applies to this item's id.
        bindTitleId(holder, item)

        val content = item.summary

        tvDescription.text = content
        tvDescription.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE

        // A null or empty summary hides the description and uses SizeUtils.dp2px(15f) instead of
        // SizeUtils.dp2px(12f) as the bottom padding.
        llContentLayout.setPadding(0, 0, 0, if (TextUtils.isEmpty(content)) SizeUtils.dp2px(15f) else SizeUtils.dp2px(12f))

        // The cover defaults to mCoverImg_s; when mListpattern is 3 it comes from articleBean's
        // getMCoverImg1_s() instead.
        var imageUrl: String? = item.mCoverImg_s
        if (item.mListpattern == 3) {
            imageUrl = item.articleBean.getMCoverImg1_s()
        }

        // A null or empty URL only hides the image view; the load below runs in both cases.
        val noImage = imageUrl.isNullOrEmpty()
        if (noImage) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
        }

        // 加载图片
        ImageLoaderManager.newBuilder(context).placeholder(R.drawable.vc_default_image_4_3).load(imageUrl)
                .into(imageView)
    }

    /**
     * Partial refresh path: time, summary and image are left as they are, and bindTitleId runs
     * once for each payload entry whatever it holds, so an empty list refreshes nothing here.
     */
    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (o in payloads){
            bindTitleId(holder, item)
        }
    }

    /**
     * Looks up tv_title again rather than taking the view from convert, so the payload path can
     * call it alone.
     */
    private fun bindTitleId(holder: XYBaseViewHolder, item: NewsItemBean){
        ReadStateUtils.setReadTextColor(holder.getTextView(R.id.tv_title), item.id)
    }
}
