/*
 * Holds one or two leader detail pages. When the detail asks for it, page 0 is an intro fragment
 * built from the detail HTML and page 1 is the news fragment; otherwise the news fragment is the
 * only page.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.fragment.LeaderNewsContentFragment;

public class LeaderDetailPagerAdapter extends FragmentStatePagerAdapter {

    private final LeaderDetailBean detail;
    private String detailHtml;
    private boolean showDetail;


    public LeaderDetailPagerAdapter(@NonNull FragmentManager fm, LeaderDetailBean detail) {
        super(fm);
        this.detail = detail;
        // A null detail leaves showDetail false, so there is one page, built by
        // LeaderNewsContentFragment.newInstance(null).
        if (detail != null) {
            detailHtml = detail.getDetailHtml();
            // Only the value 1 turns on the intro page; any other value gives a single news page.
            showDetail = detail.getIsShowDetail() == 1;
        }
    }

    @Override
    public int getCount() {
        return showDetail ? 2 : 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (showDetail) {
            if (position == 0) {
                return LeaderIntroFragment.newInstance(detailHtml);
            }
        }
        // Reached for position 1 when the intro is shown, and for position 0 when it is not.
        return LeaderNewsContentFragment.newInstance(detail);

    }
}
