/*
 * Builds a two-tab screen made of a title bar with a "more" button, a tab indicator, and a
 * ViewPager holding two JiaXiuMediaFragment pages keyed "shiji" and "quxian". onCreateView
 * inflates the layout, binds views through ButterKnife, and then runs loadData. loadData themes
 * the title bar, fills the shared titles and fragments lists, and wires the indicator to the
 * pager. setupViewPager has to run before setupMagicIndicator because the navigator adapter reads
 * both the titles list and the pager. Tapping "more" routes to the subscribe-more activity, and
 * onDestroyView releases the view bindings.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.widget.TabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/subscribe/fragment/GuiYangPlusFragment")
public class GuiYangPlusFragment extends BaseFragment2{
   private Unbinder unbinder;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.v_title_background)
    RelativeLayout vTitleBackground;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Tab labels, index-aligned with fragments, so titles[i] labels the page at fragments[i].
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Both lists are cleared first so a repeated call leaves exactly two tabs instead of appending
     * duplicates. The child fragment manager makes the pages belong to this fragment.
     */
    private void setupViewPager() {
        titles.clear();
        titles.add(getString(R.string.municipal));  //市级
        titles.add(getString(R.string.districts_counties)); //区县

        fragments.clear();
        fragments.add(JiaXiuMediaFragment.getInstance("shiji"));
        fragments.add(JiaXiuMediaFragment.getInstance("quxian"));

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupMagicIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        // TabNavigatorAdapter receives the titles list and the pager, so both must already be
        // filled and have an adapter.
        mCommonNavigator.setAdapter(new TabNavigatorAdapter(18, titles, viewPager, 20, 3));
        magicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    protected void loadData() {
        // Adds the status bar height as padding so the title content sits below the status bar.
        StatusBarUtils.addStatusBarPadding(context,vTitleBackground);
        // Only a non-white theme gets the dark background, and then the text and icons are turned
        // white so they stay readable.
        if (!AppThemeInstance.getInstance().isWhiteTheme()){
            vTitleBackground.setBackgroundResource(R.drawable.status_bar_bg);
            tvMore.setTextColor(Color.WHITE);
            // getCompoundDrawables always returns four slots, with null for each side that has no
            // icon, so each element is checked before tinting.
            Drawable[] drawables = tvMore.getCompoundDrawables();
            if (drawables !=null){
                for (Drawable drawable:drawables){
                    if (drawable !=null){
                        drawable.setTint(Color.WHITE);
                    }
                }
            }
        }

        setupViewPager();
        setupMagicIndicator();
    }

    /**
     * The id check in the body keeps the method correct if more ids are added to this annotation.
     */
    @OnClick({R.id.tv_more})
    public void myClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_more) {
           ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gui_yang_plus, container, false);
        // Views must be bound before loadData runs, because loadData touches vTitleBackground,
        // tvMore, magicIndicator and viewPager.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listener so the fragment keeps no reference
        // to the destroyed view tree.
        unbinder.unbind();
    }
}
