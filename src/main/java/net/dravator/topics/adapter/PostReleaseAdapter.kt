/*
 * Lists posts with preview text, a formatted creation date and an audit status label. Each bind
 * takes the preview from the title or the content, and maps the numeric state to a label text and
 * color.
 */
package net.dravator.topics.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DateUtils
import com.dravator.basic.dao.model.response.strait.PostData
import net.dravator.topics.R

class PostReleaseAdapter : BaseQuickAdapter<PostData, BaseViewHolderKt>(R.layout.sc_item_release) {

    override fun convert(holder: BaseViewHolderKt, item: PostData) {

        // TextUtils.isEmpty is true for a null or empty title, so such posts show their content
        // instead.
        if (TextUtils.isEmpty(item.title)) {
            holder.getView<TextView>(R.id.tv_content).text = item.content
        } else {
            holder.getView<TextView>(R.id.tv_content).text = item.title
        }

        holder.getView<TextView>(R.id.tv_date).text = DateUtils.formatDate(item.createtime)

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // 1: to be audited, 2: audited, 3: audit failed
        when (item.state) {
            1 -> {
                tvStatus.text = context.getString(R.string.sc_string_to_audit)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_common_color))
            }
            2 -> {
                tvStatus.text = context.getString(R.string.sc_string_audited)
                // The audited color is a fixed hex literal rather than a color resource.
                tvStatus.setTextColor(Color.parseColor("#007EFF"))
            }
            3 -> {
                tvStatus.text = context.getString(R.string.sc_string_audit_fail)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff3827))
            }
        }
    }

}
