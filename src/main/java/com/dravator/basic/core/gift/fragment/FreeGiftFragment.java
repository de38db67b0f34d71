/*
 * Pages a list of gifts in a ViewPager of grids with a line indicator underneath. newInstance
 * copies the list into the arguments Bundle, and onCreateView reads it back before inflating.
 * onViewCreated then builds the pager adapter from it and sets the indicator's page count. The
 * fragment listens to its own pager and forwards every scroll, state and selection event to the
 * indicator, keeping the two in step. onDestroyView releases the adapter's resources.
 */
package com.dravator.basic.core.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.GiftGridPagerAdapter;
import com.dravator.basic.core.widget.indicator.HorizontalLineIndicator;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

public class FreeGiftFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * The same Bundle key is used to write the list in newInstance and to read it in onCreateView.
     */
    private static final String GIFT_DATAS_ARG = "giftDatas";

    private ViewPager viewPager;
    private HorizontalLineIndicator indicator;

    private GiftGridPagerAdapter pagerAdapter;

    /**
     * Null if no arguments were set, and handed to the adapter as is.
     */
    private List<GiftListResponse.GiftBean> giftList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Reading from the arguments lets the list come back when the framework recreates the
            // fragment, since arguments are restored with it.
            giftList = args.getParcelableArrayList(GIFT_DATAS_ARG);
        }
        return inflater.inflate(R.layout.fragment_free_gift, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pagerAdapter is made in onViewCreated, so this relies on that step having run for the
        // view being torn down.
        pagerAdapter.releaseAll();
    }

    public static FreeGiftFragment newInstance(List<GiftListResponse.GiftBean> giftDatas) {
        FreeGiftFragment fragment = new FreeGiftFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes only that type; a null
        // giftDatas makes the ArrayList constructor throw.
        args.putParcelableArrayList(GIFT_DATAS_ARG, new ArrayList<>(giftDatas));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.indicator);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new GiftGridPagerAdapter(requireContext(), giftList);
        viewPager.setAdapter(pagerAdapter);
        // The indicator starts at position 0 with one mark per adapter page, so an adapter with 3
        // pages gives 3 marks.
        indicator.setPageCount(pagerAdapter.getCount(), 0);
    }
}
