/*
 * A screen routed at "/news/topicDetail" that shows a special-topic list in a refreshable list
 * inside a custom scroll view. initView2, which runs again on every new intent, injects routed
 * extras and sets up the title bar and the list's style. buildItemList flattens a
 * SpecialListResponse into one list in which each channel adds a header entry followed by its
 * content items. getFlatPosition and getHeightOfItemsBefore turn a channel index into that flat
 * position and then into a pixel height, and the scroll listener compares that height with the
 * scroll offset.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.model.response.SpecialListResponse;
import com.dravator.basic.news.R;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/topicDetail")
public class SpecialActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.ll_features_head)
    LinearLayout llFeaturesHead;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.activity_feature)
    CustomerScrollView activityFeature;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    /**
     * buildItemList, getFlatPosition and the scroll listener all read this, so it must be set
     * before any of them runs, or they throw NullPointerException.
     */
    SpecialListResponse response;

    /**
     * contentItems holds the flattened headers and items; channelTitles holds one name per channel
     * in the same order, and its size is the number of headers.
     */
    private List<SpecialListResponse.DatalistBean.ContentListBean> contentItems = new ArrayList<>();
    private List<String> channelTitles = new ArrayList<>();
    /**
     * Set to false at the start of each onScrolled call and back to true at its end, so it is
     * false only while a scroll event is being handled.
     */
    private boolean scrollLocked = true;

    /**
     * Adds up the heights of the layout manager's children from index 0 up to the flat position of
     * the given header, giving the pixel offset at which that header starts. Example: with
     * channels of 2 and 3 items, index 1 maps to flat position 3, so the heights of children 0, 1
     * and 2 are summed.
     */
    private int getHeightOfItemsBefore(int topVisibleFlatPosition) {
        int height = 0;
        // The bound is recomputed on each pass but stays the same, since getFlatPosition depends
        // only on its argument and the response.
        for (int flatPosition = 0; flatPosition < getFlatPosition(topVisibleFlatPosition); flatPosition++) {
            height = height + recyclerView.getLayoutManager().getChildAt(flatPosition).getHeight();
        }
        return height;
    }
    /**
     * Each earlier channel adds its item count plus one for its own header. Example: item counts
     * [2, 3] and headerIndex 2 give 2 + 3 + 2 = 7; headerIndex 0 gives 0. headerIndex must not
     * exceed the size of the data list.
     */
    private int getFlatPosition(int headerIndex) {
        int numberOfItems = 0;
        for (int headerIndexCounter = 0; headerIndexCounter < headerIndex; headerIndexCounter++) {
            numberOfItems = numberOfItems + response.getDatalist().get(headerIndexCounter).getContentList().size();
        }
        return numberOfItems + headerIndex;
    }
    /**
     * The scroll callback's t and oldT are the new and previous vertical offsets; comparing them
     * decides which direction the headers are checked in.
     */
    private void setupScrollListener() {
        for (int i=0;i<response.getChannels().size();i++){
        }
        activityFeature.setScrollListener(new CustomerScrollView.ScrollCallback() {
            @Override
            public void onScrolled(int l, int t, int oldL, int oldT) {
                scrollLocked = false;
                int headerSelected = -1;
                // With one channel or none there is nothing to choose between, so headerSelected
                // stays -1.
                if(channelTitles.size() > 1) {
                    if (t > oldT){
                        // Scrolling down: the loop goes upward from index 1, so headerSelected
                        // ends as one past the highest header whose start offset t has passed.
                        for (int headerIndex = 1; headerIndex < channelTitles.size(); headerIndex++) {
                            if (t > getHeightOfItemsBefore(headerIndex)) {
                                headerSelected = headerIndex + 1;
                                if(t > getHeightOfItemsBefore(headerSelected)) {
                                }
                            }
                        }
                    }
                    else {
                        // Scrolling up: the loop goes downward from the channel count, so the last
                        // match, and thus headerSelected, comes from the smallest index whose
                        // start offset t has passed, plus one.
                        for (int headerIndex = channelTitles.size(); headerIndex > 0; headerIndex--) {
                            if (t > getHeightOfItemsBefore(headerIndex)) {
                                headerSelected = headerIndex + 1;
                                if(t > getHeightOfItemsBefore(headerSelected)) {
                                }
                            }
                        }
                    }

                }
                scrollLocked = true;
            }
        });
    }

    /**
     * Also runs from onNewIntent through initView2, so the old divider is removed first to keep
     * dividers from stacking on each run.
     */
    private void initViews(){
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = ItemDecorationUtils.createListDivider(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        // The three hints are, in order, the text shown while loading more, at the end of the
        // list, and on a network error.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),getString(R.string.list_footer_end),getString(R.string.list_footer_network_error));

    }

    /**
     * Pairs the i-th channel with the i-th data list entry, so the data list needs at least as
     * many entries as there are channels. Example: channels A and B with 2 and 1 items give
     * [headerA, a1, a2, headerB, b1] and titles [A, B]. It appends without clearing, so each
     * further call adds another copy.
     */
    private void buildItemList(){
        for(int i=0;i<response.getChannels().size();i++){
            SpecialListResponse.DatalistBean.ContentListBean header = new SpecialListResponse.DatalistBean.ContentListBean();
            // Headers are content entries built on the spot; they are marked with content type 99
            // and take the channel name as their title.
            header.setContentType(99);
            header.setTitle(response.getChannels().get(i).getName());
            channelTitles.add(response.getChannels().get(i).getName());
            contentItems.add(header);
            for (int j=0;j<response.getDatalist().get(i).getContentList().size();j++){
                contentItems.add(response.getDatalist().get(i).getContentList().get(j));
            }
        }
    }

    @Override
    protected void initView2() {
        // Injection comes before the view setup so routed fields are filled in before anything
        // reads them.
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the full setup, including injection, for the new intent instead of creating a new
        // activity.
        initView2();
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }
}
