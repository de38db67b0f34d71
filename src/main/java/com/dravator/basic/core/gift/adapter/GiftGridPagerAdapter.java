/*
 * Splits a gift list into pages of PAGE_SIZE for a ViewPager, each page a new four-column
 * RecyclerView grid backed by its own GiftListAdapter over that page's slice. Each adapter is
 * recorded when its page is created, then released and dropped when the page is destroyed, so
 * releaseAll reaches the pages still alive.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

public class GiftGridPagerAdapter extends PagerAdapter {

    private static final int PAGE_SIZE = 8; // 每页显示的礼物数量
    private final Context context;
    private final List<GiftListResponse.GiftBean> gifts;

    /**
     * Every live page's adapter is kept so releaseAll can save and stop each one's countdown.
     */
    private List<GiftListAdapter> adapters;

    public GiftGridPagerAdapter(Context context, List<GiftListResponse.GiftBean> gifts) {
        this.context = context;
        this.gifts = gifts;
        this.adapters = new ArrayList<>();
    }

    public void releaseAll() {
        for (GiftListAdapter adapter : adapters) {
            adapter.release();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the RecyclerView returned from instantiateItem; its adapter is released before
        // the view leaves the container.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) object).getAdapter();
        if (adapter instanceof GiftListAdapter) {
            ((GiftListAdapter) adapter).release();
            adapters.remove(adapter);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page count rounds up: 17 gifts give 17 / 8 = 2.125, so 3 pages; a null or empty list
        // gives 0.
        return (int) Math.ceil((gifts == null ? 0 : gifts.size()) * 1.0 / PAGE_SIZE);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The slice is copied into a new list, but the GiftBean objects in it are shared with the
        // full list.
        List<GiftListResponse.GiftBean> data = new ArrayList<>();
        // The last page takes whatever remains, so the subList end stays within the list: with 17
        // gifts, page 2 covers index 16 up to 17.
        if (position == getCount() - 1) {
            data.addAll(gifts.subList(position * PAGE_SIZE, gifts.size()));
        } else {
            data.addAll(gifts.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE));
        }
        GiftListAdapter adapter = new GiftListAdapter(context, data);
        recyclerView.setAdapter(adapter);
        adapters.add(adapter);
        container.addView(recyclerView);
        return recyclerView;
    }
}
