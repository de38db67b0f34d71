/*
 * Binds one institute row in a search result. It shows the name, wrapping each occurrence of the
 * adapter's current keyword in red font markup, and shows a type tag for certain possession types.
 * The keyword is read from the adapter on each bind, so a changed keyword takes effect on the next
 * bind.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.SearchBean;

public class SearchHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {


    private TextView mTag;

    public SearchHolder(ActionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {

        final SearchBean signOrgBean = (SearchBean) item;

        holder.setTag(AppThemeInstance.getInstance().getThemeColorHex());
        holder.setViewVisibility(R.id.iv_select_img, View.GONE);
        if (TextUtils.isEmpty(getAdapter().getKeyword())) {
            holder.setHtmlOrText(R.id.tv_item_title, signOrgBean.getInstituteName());
        } else {
            // String.replace is literal and case-sensitive. A name "Art Station" with keyword
            // "Art" becomes "<font color='red'>Art</font> Station", while the keyword "art" would
            // not match.
            String keyWord = signOrgBean.getInstituteName().replace(getAdapter().getKeyword(),
                    "<font " + "color='red'" + ">" + getAdapter().getKeyword() + "</font>");
            holder.setHtmlOrText(R.id.tv_item_title, String.valueOf(keyWord));
        }
        mTag = holder.getTextView(R.id.tv_tag);
        // Set visible first because the else branch below may have hidden this view in an earlier
        // bind.
        mTag.setVisibility(View.VISIBLE);
        // Only types 2 and 3 set the tag. Any other type hides it.
        if (signOrgBean.getPossessType() == 2) {
            mTag.setText("所");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_red);
        } else if (signOrgBean.getPossessType() == 3) {
            mTag.setText("站");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_yellow);
        } else {
            mTag.setVisibility(View.GONE);
        }

    }
}
