/*
 * Binds account detail entries into a single-layout click adapter, showing each entry's creation
 * time, its info text and its amount with a sign that depends on the flow value.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.me.R;

import java.math.BigDecimal;

public class AccountDetailAdapter extends BaseClickAdapter<AccountDetailBean, XYBaseViewHolder> {


    public AccountDetailAdapter(Context context) {
        super(context);
    }

    //获取条目的布局
    @Override
    public int getItemLayoutId(int position) {

        return R.layout.layout_item_beans_detail;
    }

    //绑定条目的数据
    @Override
    public void bindItem(XYBaseViewHolder holder, int position, AccountDetailBean item) {
        TextView tv_intro = holder.getTextView(R.id.tv_intro);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_count = holder.getTextView(R.id.tv_count);
        tv_time.setText(item.getCreateTime());
        tv_intro.setText(item.getInfo());
        // Going from the value's string form through BigDecimal drops trailing zeros, and
        // toPlainString avoids exponent notation, so a value whose string is 100.0 shows as 100
        // rather than 1E+2.
        String amount = new BigDecimal(item.getAmount() + "").stripTrailingZeros().toPlainString();
        // Flow 1 gets a plus sign; every other flow value, including 0, gets a minus.
        if (item.getFlow() == 1) {
            tv_count.setText(String.format("+%s", amount));
        } else {
            tv_count.setText(String.format("-%s", amount));
        }
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int resolveViewType(int position) {
        return 0;
    }

}
