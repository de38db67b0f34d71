/*
 * Binds each PunchTheClockBean row into a list item with a title and four stat lines for visits,
 * shares, comments and praise. BaseQuickAdapter calls convert once per row it shows, and each stat
 * line is formatted from its count through a string resource and then styled by comparing that
 * count with a fixed value. A match keeps the plain look, which is noBoldColor, the default
 * typeface and the regular icon, while any other value switches to boldColor, the bold typeface
 * and the bold icon. Both branches set color and typeface, and the icon is set after the branch,
 * so a recycled view never keeps the style of an earlier row.
 */
package com.dravator.basic.me.adapter

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.me.R

import org.jetbrains.anko.textColor

class PunchTheClockAdapter : BaseQuickAdapter<PunchTheClockBean, BaseViewHolder>(R.layout.list_item_punch_the_clock) {

    override fun convert(holder: BaseViewHolder, item: PunchTheClockBean) {
        val tvTitle=holder.getView<TextView>(R.id.tv_title)
        val tvReadRate=holder.getView<TextView>(R.id.tv_read_rate)
        val tvShareRate=holder.getView<TextView>(R.id.tv_share_rate)
        val tvCommentRate=holder.getView<TextView>(R.id.tv_comment_rate)
        val tvPraiseRate=holder.getView<TextView>(R.id.tv_praise_rate)
        // Both colors are resolved once per bind and shared by all four stat lines.
        val noBoldColor=ContextCompat.getColor(context,R.color.black_40)
        val boldColor=ContextCompat.getColor(context,R.color.color_E60000)

        tvTitle.text=item.contentTitle
        tvReadRate.text=tvReadRate.context.getString(R.string.read_rate_format,item.visitNum)
        var rateDrawable= ContextCompat.getDrawable(tvReadRate.context,R.mipmap.ic_read_rate)
        // The read line treats 2 as its plain value, where the other three lines use 1, so
        // visitNum 1 renders bold here while shareNum 1 renders plain.
        if (item.visitNum==2){
            tvReadRate.textColor = noBoldColor
            tvReadRate.typeface = Typeface.DEFAULT
        }else{
            tvReadRate.textColor = boldColor
            tvReadRate.typeface=Typeface.DEFAULT_BOLD
            rateDrawable=ContextCompat.getDrawable(tvReadRate.context,R.mipmap.ic_read_rate_bold)
        }
        // The icon goes on the left only, at its intrinsic size, replacing whatever icon the
        // recycled view held.
        tvReadRate.setCompoundDrawablesWithIntrinsicBounds(rateDrawable,null,null,null)


        tvShareRate.text=tvShareRate.context.getString(R.string.share_rate_format,item.shareNum)
        var shareDrawable= ContextCompat.getDrawable(tvShareRate.context,R.mipmap.ic_share_rate)
        // shareNum 1 gives the plain style, and any other count, such as 0 or 5, gives the bold
        // style.
        if (item.shareNum==1){
            tvShareRate.textColor = noBoldColor
            tvShareRate.typeface = Typeface.DEFAULT
        }else{
            tvShareRate.textColor = boldColor
            tvShareRate.typeface=Typeface.DEFAULT_BOLD
            shareDrawable=ContextCompat.getDrawable(tvShareRate.context,R.mipmap.ic_share_rate_bold)
        }
        tvShareRate.setCompoundDrawablesWithIntrinsicBounds(shareDrawable,null,null,null)

        tvCommentRate.text=tvCommentRate.context.getString(R.string.comment_rate_format,item.commentNum)
        var commentDrawable= ContextCompat.getDrawable(tvCommentRate.context,R.mipmap.ic_comment_rate)

        // Same rule as the share line: only commentNum 1 stays plain.
        if (item.commentNum==1){
            tvCommentRate.textColor = noBoldColor
            tvCommentRate.typeface = Typeface.DEFAULT
        }else{
            tvCommentRate.textColor = boldColor
            tvCommentRate.typeface=Typeface.DEFAULT_BOLD
            commentDrawable=ContextCompat.getDrawable(tvCommentRate.context,R.mipmap.ic_comment_rate_bold)
        }
        tvCommentRate.setCompoundDrawablesWithIntrinsicBounds(commentDrawable,null,null,null)

        tvPraiseRate.text=tvPraiseRate.context.getString(R.string.praise_rate_format,item.praiseNum)
        var praiseDrawable= ContextCompat.getDrawable(tvPraiseRate.context,R.mipmap.ic_praise_rate)
        // Only praiseNum 1 stays plain, and every other count is bold.
        if (item.praiseNum==1){
            tvPraiseRate.textColor = noBoldColor
            tvPraiseRate.typeface = Typeface.DEFAULT
        }else{
            tvPraiseRate.textColor = boldColor
            tvPraiseRate.typeface=Typeface.DEFAULT_BOLD
            praiseDrawable=ContextCompat.getDrawable(tvPraiseRate.context,R.mipmap.ic_praise_rate_bold)
        }
        tvPraiseRate.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable,null,null,null)
    }
}
