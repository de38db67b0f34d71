/*
 * Binds one post-comment row: avatar, name, formatted time, reply count, optional region, the
 * comment text, the praise count with its liked icon, and up to two inline reply previews. A full
 * bind goes through `convert`, which calls `bindContent`, `bindPraise` and `bindReplies` in turn.
 * A partial bind with `PAY_LOAD_PRAISE` reruns only `bindPraise`. With `isReply` set, the adapter
 * lists replies: content may get a colored "reply to" prefix and the nested preview block is
 * hidden.
 */
package net.dravator.topics.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DateUtils
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import net.dravator.topics.R

/**
 * `isReply` switches between the top-level and reply list modes; `commentName` is compared with
 * each item's `replyName` so replies aimed at that name get no prefix.
 */
class TopicCommentAdapter(
    private val isReply: Boolean = false,
    private val commentName: String = ""
) :
    BaseQuickAdapter<PostCommentData, BaseViewHolderKt>(R.layout.sc_item_post_comment) {

    companion object {
        // Payload that refreshes only the praise view
        const val PAY_LOAD_PRAISE = 666
    }

    init {
        // Registering these ids routes taps on praise and on the reply previews to the adapter's
        // child click listener.
        addChildClickViewIds(
            R.id.sc_tv_praise,
            R.id.sc_tv_reply_first,
            R.id.sc_tv_reply_second,
            R.id.sc_tv_reply_more
        )
    }

    override fun convert(helper: BaseViewHolderKt, item: PostCommentData) {
        Glide.with(context).load(item.headImage).placeholder(R.drawable.ic_user_default)
            .into(helper.getView<ImageView>(R.id.sc_iv_head))
        helper.setText(R.id.sc_tv_name, item.userName)
        helper.setText(R.id.sc_tv_time, DateUtils.formatTime(item.createtime))
        helper.setText(
            R.id.sc_tv_child_num,
            if (item.commentCount > 0) item.commentCount.toString() else ""
        )
        val region = item.region
        // A null or empty region hides the label, so a recycled row never keeps an older item's
        // region.
        if (region.isNullOrEmpty()) {
            helper.setVisible(R.id.tv_comment_ip, false)
        } else {
            helper.setVisible(R.id.tv_comment_ip, true)
            helper.setText(R.id.tv_comment_ip, region)
        }
        bindContent(helper, item)
        bindPraise(helper, item)
        bindReplies(helper, item)
    }

    /**
     * Each payload is read as an Int; the loop stops at the first `PAY_LOAD_PRAISE` match and
     * rebinds only the praise view, leaving the avatar and text untouched.
     */
    override fun convert(helper: BaseViewHolderKt, item: PostCommentData, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (payload in payloads) {
            if ((payload as Int) == PAY_LOAD_PRAISE) {
                bindPraise(helper, item)
                break
            }
        }
    }

    private fun bindContent(helper: BaseViewHolderKt, item: PostCommentData) {
        val replyName = item.replyName
        // The prefix is added only in reply mode, for a non-empty `replyName` that differs from
        // `commentName`.
        if (isReply && !TextUtils.isEmpty(replyName) && !TextUtils.equals(replyName, commentName)) {
            var builder = SpannableStringBuilder()
            builder.append(context.getString(R.string.string_reply))
                .append(replyName)
                .append("：")
                .append(item.content)
            // The span starts at index 2 and ends at length+3, so it colors the name and the
            // following "：" when the reply label is two characters long. For example, with the
            // name "Ann" it covers indices 2 to 5.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)),
                2,
                replyName!!.length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.sc_tv_content, builder)
        } else {
            helper.setText(R.id.sc_tv_content, item.content)
        }
    }

    private fun bindPraise(helper: BaseViewHolderKt, item: PostCommentData) {
        val textView = helper.getView<TextView>(R.id.sc_tv_praise)
        textView.text = item.praiseCount.toString()
        // A row with type 4 and this comment's id in the local follow table marks the comment as
        // liked, which selects the highlighted drawable. This lookup runs on every praise bind.
        if (AppDataBase.getInstance(textView.context).mediaFollowDao
                .findByTypeAndId(4, item.id) != null
        ) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    textView.context,
                    R.drawable.sc_ic_post_comment_praise_selected
                ), null, null, null
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    textView.context,
                    R.drawable.sc_ic_post_comment_praise_normal
                ), null, null, null
            )
        }
    }

    private fun bindReplies(helper: BaseViewHolderKt, item: PostCommentData) {
        val childrenComment = item.childrenComment
        // Previews appear only in the top-level list and only when the item has at least one child
        // comment.
        if (!isReply && !childrenComment.isNullOrEmpty()) {
            helper.setGone(R.id.sc_ll_reply, false)
            helper.setText(
                R.id.sc_tv_reply_first,
                buildReplyText(childrenComment.get(0))
            )
            val second = helper.getView<TextView>(R.id.sc_tv_reply_second)
            val more = helper.getView<TextView>(R.id.sc_tv_reply_more)
            // One child hides the second and "more" lines. Two or more show the second preview,
            // and "more" appears only when `commentCount` exceeds 2; a count of 5 fills
            // `string_child_total` with 5.
            when (childrenComment.size) {
                1 -> {
                    second.visibility = View.GONE
                    more.visibility = View.GONE
                }
                else -> {
                    second.visibility = View.VISIBLE
                    second.text = buildReplyText(childrenComment.get(1))

                    if (item.commentCount > 2) {
                        more.visibility = View.VISIBLE
                        more.text = String.format(
                            context.getString(R.string.string_child_total),
                            item.commentCount
                        )
                    } else {
                        more.visibility = View.GONE
                    }
                }
            }
        } else {
            // Hides the whole preview container, which covers reply mode and items with no
            // children.
            helper.setGone(R.id.sc_ll_reply, true)
        }
    }


    /**
     * Builds "user label target：content" with null fields as empty text, coloring only the user
     * name; with a null name the span is 0 to 0.
     */
    private fun buildReplyText(item: PostCommentData): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(item.userName ?: "").append(" ")
            .append(context.getString(R.string.sc_string_post_comment_reply)).append(" ")
            .append(item.replyName ?: "").append("：")
            .append(item.content ?: "")
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)),
            0,
            item.userName?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
