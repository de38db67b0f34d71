/*
 * Shows the user's saved items or their comments as swipeable tabs. The "isComment" boolean extra
 * picks between the two modes, and SiteFeatureUtils flags decide how many tabs there are and what
 * they are titled. initView2 reads the mode, builds the indicator titles and then the pages. Pager
 * callbacks drive the MagicIndicator and reset edit mode. The edit bar toggles edit mode in the
 * current collection page. Pages call changeState(boolean, Fragment) to show the edit bar only
 * while they have data.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.FragmentPageAdapter;
import com.dravator.basic.me.adapter.TabNavigatorAdapter;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_title)
    MagicIndicator mIndicatorTitle;
    @BindView(R.id.edit_ll)
    LinearLayout edit_ll;
    @BindView(R.id.edit_iv)
    ImageView edit_iv;
    @BindView(R.id.edit_tv)
    TextView edit_tv;
    @BindView(R.id.left_back_iv)
    ImageView left_back_iv;
    @BindView(R.id.ll_child_edit)
    LinearLayout llChildEdit;
    @BindView(R.id.right_comment)
    ImageView right_comment;

    /**
     * One edit flag is shared by all pages; it is reset to false on every page change.
     */
    private boolean isEditing;
    private FragmentPageAdapter adapter;
    /**
     * Arrays.asList wraps this array rather than copying it, so writing fragments[i] also changes
     * the list handed to the adapter.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0 and changes only in onPageSelected; it is also passed as the comment screen's
     * selectType.
     */
    private int currentPage = 0;
    private boolean isCommentMode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // The default is the field's initial false, so a missing extra opens collection mode.
        isCommentMode = getIntent().getBooleanExtra(IS_COMMENT_EXTRA, isCommentMode);
        if (isCommentMode) {
            llChildEdit.setVisibility(View.GONE);
            right_comment.setVisibility(View.VISIBLE);
        } else {
            llChildEdit.setVisibility(View.VISIBLE);
        }
        // The edit bar background follows the app theme: the blue shape for the blue theme,
        // otherwise the red one.
        llChildEdit.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.shape_edit_bg_blue : R.drawable.shape_edit_bg_red);
        // Both init methods branch on the same flags, so the tab count matches the page count.
        // Example: comment mode on the first variant gives one title and one page.
        initIndicator();
        initFragments();
    }

    /**
     * Unconditional version; the two-argument overload applies it only for the current page.
     */
    public void changeState(boolean show) {
        edit_ll.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null before the adapter exists or when currentPage is beyond the last page. Example:
     * with 1 page and currentPage 1, the count check fails.
     */
    public Fragment getCurrentFragment() {
        if (adapter != null && adapter.getCount() > 0 && adapter.getCount() > currentPage) {
            return adapter.getItem(currentPage);
        }
        return null;
    }

    private static final String IS_COMMENT_EXTRA = "isComment";


    /**
     * Comment mode gives three pages on the extended site, one on the first variant and two
     * otherwise. Collection mode gives one page on the first variant and two otherwise.
     */
    private void initFragments() {
        if (isCommentMode) {
            if (SiteFeatureUtils.isExtendedSite()) {
                fragments = new Fragment[]{
                        NewsRouter.getFragmentByPath("/me/activity/NewsCommentFragment"),
                        NewsRouter.getFragmentByPath("/me/activity/MediaCommentFragment"),
                        NewsRouter.getFragmentByPath("/me/activity/StraitCircleCommentFragment")
                };
            } else if (SiteFeatureUtils.isFirstVariant()) {
                fragments = new Fragment[]{
                        NewsRouter.getFragmentByPath("/me/activity/NewsCommentFragment")
                };
            } else {
                fragments = new Fragment[]{
                        NewsRouter.getFragmentByPath("/me/activity/NewsCommentFragment"),
                        NewsRouter.getFragmentByPath("/me/activity/MediaCommentFragment")
                };
            }
        } else {
            if (SiteFeatureUtils.isFirstVariant()) {
                fragments = new Fragment[]{
                        NewsRouter.getFragmentByPath("/me/activity/CollectionFragment")
                };
            } else {
                fragments = new Fragment[]{
                        NewsRouter.getFragmentByPath("/me/activity/CollectionFragment"),
                        NewsRouter.getFragmentByPath("/me/activity/CollectionMediaFragment")
                };
            }
        }
        // The adapter works from the array-backed list, so replacing an array slot in
        // onPageSelected is visible through the adapter.
        adapter = new FragmentPageAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Starts the edit bar in its non-editing look. Tapping a tab calls switchPage, which moves the
     * pager, which fires onPageSelected.
     */
    private void initIndicator() {
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        String[] titleItems;
        if (isCommentMode) {
            if (SiteFeatureUtils.isExtendedSite()) {
                titleItems = getResources().getStringArray(R.array.comment_item_title);
            } else if (SiteFeatureUtils.isFirstVariant()) {
                titleItems = new String[]{getString(R.string.collect_news)};
            } else {
                titleItems = getResources().getStringArray(R.array.collection_item_title);
            }
        } else {
            if (SiteFeatureUtils.isFirstVariant()) {
                titleItems = new String[]{getString(R.string.collect_news)};
            } else {
                titleItems = getResources().getStringArray(R.array.collection_item_title);
            }
        }
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabNavigatorAdapter(Arrays.asList(titleItems), this::switchPage, this));
        mIndicatorTitle.setNavigator(navigator);
    }


    private void switchPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Any page change ends editing: the flag, label, icon and back arrow are reset. Collection
     * pages are told to leave edit mode, and the bar is shown only if they hold data. Comment
     * pages match neither branch, so the bar keeps its previous visibility.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        mIndicatorTitle.onPageSelected(position);
        left_back_iv.setVisibility(View.VISIBLE);
        isEditing = false;
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        if (adapter.getItem(position) instanceof CollectionFragment) {
            if (fragments[position] == null) {
                fragments[position] = NewsRouter.getFragmentByPath("/me/activity/CollectionFragment");
                adapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionFragment) fragments[position]).hasData());
        } else if (adapter.getItem(position) instanceof CollectionMediaFragment) {
            if (fragments[position] == null) {
                fragments[position] = NewsRouter.getFragmentByPath("/me/activity/CollectionMediaFragment");
                adapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionMediaFragment) fragments[position]).hasData());
        }
    }

    /**
     * Forwarded so the indicator follows the swipe as it happens.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Forwarded so the indicator tracks the pager's scroll state.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        mIndicatorTitle.onPageScrollStateChanged(state);
    }

    /**
     * The fragment receives the new state before the flag flips. Example: isEditing false sends
     * true to the fragment, sets the flag, shows the complete label and hides the back arrow. On a
     * comment page the label still flips without any fragment call.
     */
    @OnClick({R.id.edit_ll, R.id.left_back_iv, R.id.right_comment})
    public void onViewClick(View view) {
        if (view.getId() == R.id.edit_ll) {
            if (adapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!isEditing);
            } else if (adapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!isEditing);
            }
            isEditing = !isEditing;
            if (isEditing) {
                edit_tv.setText(getString(R.string.m_string_edit_complete));
                edit_iv.setBackgroundResource(R.drawable.ic_complete);
                left_back_iv.setVisibility(View.GONE);
            } else {
                edit_tv.setText(getString(R.string.m_string_editing));
                edit_iv.setBackgroundResource(R.drawable.ic_edit);
                left_back_iv.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.right_comment) {
            // The current tab index is passed as selectType, so the comment screen opens at the
            // same index.
            Bundle bundle = new Bundle();
            bundle.putInt("selectType", currentPage);
            NewsRouter.navigate("/me/ReceivedCommentActivity", bundle);
        }
    }

    // 仅当传入的 fragment 为当前页时才更新编辑栏
    public void changeState(boolean show, Fragment fra) {
        // Compares by identity against the adapter's item. When getCurrentFragment returns null, a
        // non-null fra never matches, so the bar is left unchanged.
        if (getCurrentFragment() == fra) {
            edit_ll.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
