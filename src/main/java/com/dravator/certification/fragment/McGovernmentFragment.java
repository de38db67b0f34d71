package com.dravator.certification.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;

/**
 * Form for a government certification application (authenticate_type 3): McCompanyFragment's form
 * with the unit's name and certificate photo instead of a credit code, plus the missive id that
 * LetterOfResidenceActivity passed as "missive_id".
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends McCompanyFragment {

    LinearLayout ll_1;
    LinearLayout ll_missive;
    TextView tv_prompt;
    RelativeLayout rl_company_card;

    private String missiveId;

    @Override
    protected void initView() {
        missiveId = getArguments() == null ? null : getArguments().getString("missive_id");
        super.initView();
    }

    @Override
    protected void showOrgCode(MediaDetailBean detail) {
    }

    @Override
    protected void putOrgFields(ApplyMediaParams params) {
        params.setMediaType(3);
        params.setMissiveId(missiveId);
    }
}
