package net.dravator.priralor.ui.widgets.comment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.dravator.basic.common.base.BaseBottomSheetDialog
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.politics.gy.R

/**
 * Comment input of an event. While the case is not rated (satisfiedStatus 0) it also asks for a
 * rating: 1 satisfied, 2 basically satisfied, 3 unsatisfied; afterwards the rating given stays.
 */
class PriraLorCommentDialog : BaseBottomSheetDialog() {

    private var satisfiedStatus = 0
    private var questionType = 0
    private var submitListener: ((String, Int) -> Unit)? = null

    fun setSatisfiedStatus(satisfiedStatus: Int) {
        this.satisfiedStatus = satisfiedStatus
    }

    /** The type of the question the comment is on, as the detail page reports it. */
    fun setQuestionType(questionType: Int) {
        this.questionType = questionType
    }

    fun setOnSubmitListener(listener: (content: String, status: Int) -> Unit) {
        submitListener = listener
    }

    override fun getBackgroundColorRes(): Int = R.color.white

    override fun getStubLayoutRes(): Int = R.layout.priralor_dialog_comment

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val rgSatisfied = rootView.findViewById<RadioGroup>(R.id.rg_satisfied)
        val etContent = rootView.findViewById<EditText>(R.id.et_content)
        rgSatisfied.visibility = if (satisfiedStatus == 0) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.tv_submit).setOnClickListener {
            val content = etContent.text.toString().trim()
            val status = if (satisfiedStatus != 0) satisfiedStatus else when (rgSatisfied.checkedRadioButtonId) {
                R.id.rb_satisfied -> 1
                R.id.rb_basically_satisfied -> 2
                R.id.rb_unsatisfied -> 3
                else -> 0
            }
            if (status == 0) {
                ToastUtils.show("请选择满意度")
            } else if (content.isEmpty()) {
                ToastUtils.show("请输入内容")
            } else {
                submitListener?.invoke(content, status)
                dismiss()
            }
        }
    }
}
