/*
 * Hosts the classified search results as a tab strip over a view pager whose pages come from
 * SearchResultPagerAdapter. The keyword travels from newInstance through the fragment arguments
 * into the adapter during initWidget. The selected tab text and the indicator both take the theme
 * color.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.SearchResultPagerAdapter;
import com.dravator.xinhuasdk.base.fragment.BaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

public class ClassifySearchPageFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static ClassifySearchPageFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // initWidget reads this same key back, so the two must match.
        args.putString("search_key", keyword);
        ClassifySearchPageFragment fragment = new ClassifySearchPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_search_result;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipe.
        mViewPager.setOffscreenPageLimit(5);

        mTabLayout.setTextSelectColor(AppThemeInstance.getInstance().getThemeColorInt());
        mTabLayout.setIndicatorColor(AppThemeInstance.getInstance().getThemeColorInt());

        if(getArguments()!= null){
            String keyword = getArguments().getString("search_key");
            // Passing this fragment makes the adapter use the child fragment manager, so the
            // result pages live inside this fragment. Without arguments no adapter is set, and the
            // pager stays empty.
            SearchResultPagerAdapter adapter = new SearchResultPagerAdapter(this, keyword);
            mViewPager.setAdapter(adapter);
            // setViewPager reads the tab titles from the pager's adapter, so it must come after
            // setAdapter.
            mTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

}
