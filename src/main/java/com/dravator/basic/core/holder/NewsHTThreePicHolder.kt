/*
 * Fills a three-image news row from a NewsItemBean: the title is rendered from HTML and coloured
 * by its read state. Then, when an article bean is present, three covers are picked and loaded,
 * and the picture count drives a badge. Each image view gets its own ImageLoaderManager request
 * with the same 4:3 placeholder.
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

class NewsHTThreePicHolder(adapter: AtlasAdapter) :
    BaseItemBinder<AtlasAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvPicNum: TextView = holder.getTextView(R.id.tv_pic_num)
        val ivPic1: ImageView = holder.getImageView(R.id.iv_news_pic1)
        val ivPic2: ImageView = holder.getImageView(R.id.iv_news_pic2)
        val ivPic3: ImageView = holder.getImageView(R.id.iv_news_pic3)
        val title: TextView = holder.getTextView(R.id.tv_title)
        title.text = Html.fromHtml(data.title)
        ReadStateUtils.setReadTextColor(title, data.id)
        // Without an article bean only the title is bound; the images and the badge are not
        // touched.
        val bean: NewsArticleBean? = data.getArticleBean()
        if (bean != null) {
            val coverImg1 = if (TextUtils.isEmpty(bean.getMCoverImg1_s())) bean.getMCoverImg_s() else bean.getMCoverImg1_s()
            // The second and third covers fall back to the first, so an article with only one
            // cover shows it in all three slots.
            val coverImg2 = if (TextUtils.isEmpty(bean.getMCoverImg2_s())) coverImg1 else bean.getMCoverImg2_s()
            val coverImg3 = if (TextUtils.isEmpty(bean.getMCoverImg3_s())) coverImg1 else bean.getMCoverImg3_s()
            ImageLoaderManager.newBuilder(holder.getContext())
                .placeholder(R.drawable.vc_default_image_4_3)
                .model(coverImg1)
                .into(ivPic1)
            ImageLoaderManager.newBuilder(holder.getContext())
                .placeholder(R.drawable.vc_default_image_4_3)
                .model(coverImg2)
                .into(ivPic2)
            ImageLoaderManager.newBuilder(holder.getContext())
                .placeholder(R.drawable.vc_default_image_4_3)
                .model(coverImg3)
                .into(ivPic3)
            // Positive counts are shown as text, e.g. 12 gives "12"; zero or less hides the badge
            // with GONE.
            if (bean.getPics() > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = "" + bean.getPics()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }
}
