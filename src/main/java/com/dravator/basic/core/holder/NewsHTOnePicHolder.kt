/*
 * Fills a one-image news row from a NewsItemBean: the title is rendered from HTML and coloured by
 * its read state. Then, when the item carries an article bean, its cover is loaded into the image
 * view and its picture count drives a badge. All image loading goes through ImageLoaderManager
 * with a 4:3 placeholder.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.AtlasAdapter
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.ReadStateUtils
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager

class NewsHTOnePicHolder(adapter: AtlasAdapter?) :
    BaseItemBinder<AtlasAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val title: TextView = holder.getTextView(R.id.tv_title)
        title.text = Html.fromHtml(data.title)
        ReadStateUtils.setReadTextColor(title, data.id)
        val ivPic: ImageView = holder.getImageView(R.id.iv_news_pic1)
        val tvPicNum: TextView = holder.getTextView(R.id.tv_pic_num)
        val bean: NewsArticleBean? = data.getArticleBean()
        if (bean != null) {
            // Uses the first small cover; when that is null or empty, falls back to the general
            // small cover.
            var coverImg = if (TextUtils.isEmpty(bean.getMCoverImg1_s())) bean.getMCoverImg_s() else bean.getMCoverImg1_s()
            ImageLoaderManager.newBuilder(holder.getContext())
                .placeholder(R.drawable.vc_default_image_4_3)
                .model(coverImg)
                .into(ivPic)
            // The badge shows positive counts, e.g. 5 shows "5"; zero or less hides it with GONE
            // so it takes no space.
            if (bean.getPics() > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = "" + bean.getPics()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }
}
