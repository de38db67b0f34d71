/*
 * Builds a themed top navigation bar whose slots are filled from the app theme's foot item at a
 * given position. setupTitleBar and refreshTitle first call resetNavLayouts, which hides every
 * slot and rebuilds navLayouts from the RelativeLayout children of constrainLayout in child order.
 * They then call bindFootItem, which walks the item's top-nav list and moves an index cursor
 * through navLayouts, showing one slot per placed item and tagging it with the item's tool type.
 * Taps on tagged slots reach click(), which passes the tag to the stored OnToolClickListener. Hot
 * words load asynchronously and can take over the middle slot's tap handling until the next reset.
 * ButterKnife bindings are released on detach and made again on attach.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ThemeBackgroundHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.WeatherIconHelper;

import app.api.ContentApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomTitleBar extends ConstraintLayout {
    private static final String TAG = "CustomTitleBar";
    @BindView(R.id.constrainLayout)
    public ConstraintLayout constrainLayout;
    @BindView(R.id.fl_custom_container)
    public FrameLayout flCustomContainer;
    @BindView(R.id.rly_nav_top_left_1)
    public RelativeLayout rlyNavTopLeft1;
    @BindView(R.id.rly_nav_top_left_2)
    public RelativeLayout rlyNavTopLeft2;
    @BindView(R.id.rly_nav_top_right_1)
    public RelativeLayout rlyNavTopRight1;
    @BindView(R.id.rly_nav_top_right_2)
    public RelativeLayout rlyNavTopRight2;
    @BindView(R.id.rly_nav_top_middle)
    public RelativeLayout rlyNavTopMiddle;
    @BindView(R.id.iv_nav_top_left_1)
    public ImageView ivNavTopLeft1;
    @BindView(R.id.iv_nav_top_left_2)
    public ImageView ivNavTopLeft2;
    @BindView(R.id.iv_nav_top_right_1)
    public ImageView ivNavTopRight1;
    @BindView(R.id.iv_nav_top_right_2)
    public ImageView ivNavTopRight2;
    @BindView(R.id.iv_nav_top_middle)
    public ImageView ivNavTopMiddle;
    @BindView(R.id.tv_nav_top_middle)
    public TextView tvNavTopMiddle;
    @BindView(R.id.search_nav_top_middle)
    public TextView searchNavTopMiddle;
    @BindView(R.id.iv_search_box)
    public ImageView ivSearchBox;
    @BindView(R.id.llyNavTopMiddle)
    public LinearLayout llyNavTopMiddle;
    @BindView(R.id.rl_nav_top_indicator)
    public RelativeLayout rlNavTopIndicator;
    @BindView(R.id.magic_indicator_nav_top_middle)
    public MagicIndicator magicIndicatorNavTopMiddle;
    @BindView(R.id.tv_pull_channel)
    public TextView tvPullChannel;

    @BindView(R.id.llTabContent)
    public LinearLayout llTabContent;
    @BindView(R.id.magic_indicator_content)
    public MagicIndicator magicIndicatorContent;
    @BindView(R.id.iv_add_channel)
    public ImageView ivAddChannel;
    @BindView(R.id.vfHotWords)
    ViewFlipper vfHotWords;
    public ImageView ivAvatar;
    public ImageView ivWeather;
    /**
     * Rebuilt by each resetNavLayouts call; bindFootItem picks slots from it by position, so the
     * order of constrainLayout's children decides which slot each index means.
     */
    private List<RelativeLayout> navLayouts = new ArrayList<>();
    private Context context;
    private Unbinder unbinder;
    /**
     * Icon URL of the personal nav item, saved by bindFootItem so that refreshAvatar can show it
     * again whenever the user is logged out.
     */
    private String personalIcon;
    /**
     * Set by setupTitleBar and refreshTitle; while it is null, click() ignores every tap.
     */
    private OnToolClickListener listener;
    /**
     * Stays null until the first updateChannelBar call on a hot-word site, then holds the tab
     * bar's height from that call so the 4dp reduction is always taken from the same base.
     */
    private Integer tabContentHeight;

    /**
     * All three constructors inflate and bind through initView, so the bar already has the 49dp
     * top height before any theme is applied.
     */
    public CustomTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only makes views visible and never hides slots it skips, so it relies on resetNavLayouts
     * having hidden everything first. The position must be a valid index into the theme's foot
     * list. Outlink and qmp items collapse the bar to the status bar height: outlink also hides
     * the container, while qmp keeps it visible but transparent. An item without a top nav hides
     * the container.
     */
    private void bindFootItem(AppTheme appTheme, int position) {
        FootListBean footListBean = appTheme.getFootList().get(position);
        if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.outlink.name())) {
            setTopHeight(0);
            flCustomContainer.setVisibility(GONE);
            return;
        }
        if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.qmp.name())) {
            setTopHeight(0);
            flCustomContainer.setBackgroundResource(R.color.trans);
            flCustomContainer.setVisibility(VISIBLE);
            return;
        }
        if (footListBean.getTopNav() == null) {
            flCustomContainer.setVisibility(GONE);
            return;
        }
        List<NavListBean> list = footListBean.getTopNav().getNavList();
        // An empty or null nav list falls through to the bbs/burst title handling at the end of
        // this method instead of the slot loop.
        if (list != null && list.size() > 0) {
            // A serve item hides the whole container, even when it has nav entries.
            if (TextUtils.equals(footListBean.getToolType(), ToolType.serve.name())) {
                flCustomContainer.setVisibility(GONE);
                return;
            }
            flCustomContainer.setVisibility(VISIBLE);
            // Cursor into navLayouts. Each placed side item moves it forward by one, and any item
            // that fills the middle jumps it to 3, so later items land after that position.
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                NavListBean navListBean = list.get(i);
                String toolType = navListBean.getToolType();
                // Entries without a tool type are skipped and use up no slot.
                if (TextUtils.isEmpty(toolType)) {
                    continue;
                }
                if (TextUtils.equals(toolType, ToolType.navCenter.name())) {
                    // Three cases show the tab indicator in the middle instead of a title: wemedia
                    // with wemediaType 1, rft with wemediaType 5, and bbs on a bbs-tab site. In
                    // every other case the centre shows the entry name as text, or its icon when
                    // one is given.
                    if (TextUtils.equals(footListBean.getToolType(), ToolType.wemedia.name())
                            && footListBean.getWemediaType() == 1) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlNavTopIndicator.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (TextUtils.equals(footListBean.getToolType(), ToolType.rft.name())
                            && footListBean.getWemediaType() == 5) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlNavTopIndicator.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (TextUtils.equals(footListBean.getToolType(), ToolType.bbs.name()) && SiteFeatureUtils.isBbsTabSite()) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlNavTopIndicator.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (TextUtils.isEmpty(navListBean.getIcon())) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        tvNavTopMiddle.setVisibility(VISIBLE);
                        tvNavTopMiddle.setText(navListBean.getName());
                        if (AppThemeInstance.getInstance().isWhiteNavStyle() || AppThemeInstance.getInstance().isWhiteTitleStyle()) {
                            tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvNavTopMiddle.setTextColor(ColorUtils2.parseColor(appTheme.getStyle().getTopNav().getTitleColor()));
                        }
                    } else {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        ivNavTopMiddle.setVisibility(VISIBLE);
                        loadImage(ivNavTopMiddle, navListBean.getIcon(), true, true);
                    }
                    // Re-centres the middle slot and gives it a fixed width for each of the
                    // branches above. The tag set next is what click() reports for the middle
                    // slot.
                    setLayoutInCenter(R.id.rly_nav_top_middle);
                    rlyNavTopMiddle.setTag(navListBean.getToolType());
                    // items after a middle element go to the right-hand slots
                    index = 3;
                } else if (TextUtils.equals(toolType, ToolType.search.name())) {
                    // A sole search entry always gets the full search box in the middle, whatever
                    // its layout value.
                    if (list.size() == 1) {  //只有搜索
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlyNavTopMiddle.setTag(navListBean.getToolType());
                        llyNavTopMiddle.setVisibility(VISIBLE);
                        Drawable dr ;
                        // Opaque white text is kept only in white nav style. Every other style
                        // takes its text colour from the theme's top-nav search font colour and
                        // tints the pill background with the search background colour.
                        int searchColor = 0xFFFFFFFF;
                        if (AppThemeInstance.getInstance().isWhiteNavStyle()) {
                            dr = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_white10);
                        } else {
                            dr = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                            TopNavFont topNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                            DrawableCompat.setTint(dr, ColorUtils2.parseColor(topNavFont.getSearchBgColor()));
                            searchColor = ColorUtils2.parseColor(topNavFont.getSearchFontColor());
                        }
                        searchNavTopMiddle.setTextColor(searchColor);
                        llyNavTopMiddle.setBackground(dr);
                        setImgColorFilter(ivSearchBox);
                        if (!TextUtils.isEmpty(navListBean.getIcon())) {
                            loadIcon(ivSearchBox, navListBean.getIcon());
                        }
                        if (SiteFeatureUtils.isHotWordSite()) {
                            loadHotWords();
                        }
                        index = 3;
                    } else {
                        // Layout 0 shows search as a plain icon in a side slot. The cursor is
                        // moved past position 2, the slot that layout-1 icon items centre. For
                        // example, a cursor at 2 becomes 3, the icon goes into slot 3, and the
                        // cursor ends at 4.
                        if (navListBean.getLayout() == 0) { // 左边
                            if (index == 2) {
                                index = 3;
                            }
                            // An icon-less search entry is skipped here, but the cursor may
                            // already have moved from 2 to 3.
                            if (TextUtils.isEmpty(navListBean.getIcon())) {
                                continue;
                            }
                            navLayouts.get(index).setVisibility(VISIBLE);
                            navLayouts.get(index).setTag(navListBean.getToolType());
                            // Only the first ImageView child of the slot gets the icon. A dark
                            // theme tints it first, and white nav style then replaces that tint
                            // with white.
                            for (int j = 0; j < navLayouts.get(index).getChildCount(); j++) {
                                View view = navLayouts.get(index).getChildAt(j);
                                if (view instanceof ImageView) {
                                    view.setVisibility(VISIBLE);
                                    ImageView iconImg = (ImageView) view;
                                    if (ThemeUtils.getInstance().isDark()) {
                                        iconImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_d8));
                                    }
                                    setImgColorFilter(iconImg);
                                    loadIconRound(iconImg, navListBean.getIcon(), true);
                                    break;
                                }
                            }
                            index++;
                        } else {
                            // Any non-zero layout puts the search box in the middle. Unlike the
                            // sole-search case, a dark theme overrides both the pill tint and the
                            // text colour.
                            rlyNavTopMiddle.setVisibility(VISIBLE);
                            rlyNavTopMiddle.setTag(navListBean.getToolType());
                            llyNavTopMiddle.setVisibility(VISIBLE);
                            Drawable dr ;
                            int searchColor = 0xFFFFFFFF;
                            if (AppThemeInstance.getInstance().isWhiteNavStyle()) {
                                dr = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_white10);
                            } else {
                                dr = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                                TopNavFont topNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                                DrawableCompat.setTint(dr, ThemeUtils.getInstance().isDark() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNavFont.getSearchBgColor()));
                                searchColor = ThemeUtils.getInstance().isDark() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNavFont.getSearchFontColor());
                            }
                            llyNavTopMiddle.setBackground(dr);
                            searchNavTopMiddle.setTextColor(searchColor);
                            setImgColorFilter(ivSearchBox);
                            if (!TextUtils.isEmpty(navListBean.getIcon())) {
                                loadIcon(ivSearchBox, navListBean.getIcon());
                            }
                            if (SiteFeatureUtils.isHotWordSite()) {
                                loadHotWords();
                            }
                            index = 3;
                        }
                    }
                } else if (TextUtils.equals(toolType, ToolType.wemedia.name()) ||
                        TextUtils.equals(toolType, ToolType.politic.name()) ||
                        TextUtils.equals(toolType, ToolType.video.name()) ||
                        TextUtils.equals(toolType, ToolType.topic.name()) ||
                        TextUtils.equals(toolType, ToolType.scene.name())) {
                    // Content-list tool types show only the tab indicator in the middle and send
                    // later items past position 3.
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(navListBean.getToolType());
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    index = 3;
                } else if (TextUtils.equals(toolType, ToolType.channel.name())) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    // Only the pull variant tags the middle slot. For level and title the tag is
                    // cleared, so click() passes null.
                    rlyNavTopMiddle.setTag(null);
                    // Pull shows the pull-channel text, level shows the indicator, and title shows
                    // the name or icon. Only the title variant re-centres the middle slot.
                    if (TextUtils.equals(navListBean.getChannelType(), NavListBean.ChannelType.pull.name())) {
                        tvPullChannel.setVisibility(VISIBLE);
                        rlyNavTopMiddle.setTag(navListBean.getToolType());
                    } else if (TextUtils.equals(navListBean.getChannelType(), NavListBean.ChannelType.level.name())) {
                        rlNavTopIndicator.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (TextUtils.equals(navListBean.getChannelType(), NavListBean.ChannelType.title.name())) {
                        if (TextUtils.isEmpty((navListBean.getIcon()))) {
                            tvNavTopMiddle.setVisibility(VISIBLE);
                            tvNavTopMiddle.setText(navListBean.getName());
                            if (AppThemeInstance.getInstance().isWhiteNavStyle() || AppThemeInstance.getInstance().isWhiteTitleStyle()) {
                                tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvNavTopMiddle.setTextColor(ColorUtils2.parseColor(appTheme.getStyle().getTopNav().getTitleColor()));
                            }
                        } else {
                            ivNavTopMiddle.setVisibility(VISIBLE);
                            setImgColorFilter(ivNavTopMiddle);
                            loadIcon(ivNavTopMiddle, navListBean.getIcon());
                        }
                        setLayoutInCenter(R.id.rly_nav_top_middle);
                    }
                    index = 3;
                } else if (TextUtils.equals(toolType, ToolType.logo.name())
                        || TextUtils.equals(toolType, ToolType.navImage.name())
                        || TextUtils.equals(toolType, ToolType.personal.name())
                        || TextUtils.equals(toolType, ToolType.epaper.name())
                        || TextUtils.equals(toolType, ToolType.burst.name())
                        || TextUtils.equals(toolType, ToolType.scan.name())
                        || TextUtils.equals(toolType, ToolType.outlink.name())
                        || TextUtils.equals(toolType, ToolType.weather.name())) {
                    // Icon-only tool types need an icon. Without one the entry is skipped and the
                    // cursor does not move.
                    if (TextUtils.isEmpty(navListBean.getIcon())) {
                        continue;
                    }
                    // Layout 1 centres navLayouts position 2 and places the item there. For
                    // example, a centred logo fills slot 2, and the next placed item goes to slot
                    // 3.
                    if (navListBean.getLayout() == 1) { // 中间
                        setLayoutInCenter(navLayouts.get(2).getId());
                        index = 2;
                    }
                    boolean isLogo = TextUtils.equals(navListBean.getToolType(), ToolType.logo.name());
                    if (isLogo) {
                        // A logo slot is non-clickable when isClick is 0. resetNavLayouts makes
                        // the slot clickable again on the next reset if it has a click listener.
                        navLayouts.get(index).setClickable(navListBean.getIsClick() != 0);
                    }
                    navLayouts.get(index).setVisibility(VISIBLE);
                    navLayouts.get(index).setTag(navListBean.getToolType());
                    for (int j = 0; j < navLayouts.get(index).getChildCount(); j++) {
                        View view = navLayouts.get(index).getChildAt(j);
                        if (view instanceof ImageView) {
                            view.setVisibility(VISIBLE);
                            // Personal and weather items hand the ImageView to their own loaders
                            // and keep a reference to it. Other items get a white tint in white
                            // nav style (logos are never tinted) and load through loadImage, with
                            // logos flagged as such.
                            if (TextUtils.equals(navListBean.getToolType(), ToolType.personal.name())) {
                                ivAvatar = (ImageView) view;
                                this.personalIcon = navListBean.getIcon();
                                refreshAvatar();
                                break;
                            }
                            if (TextUtils.equals(navListBean.getToolType(), ToolType.weather.name())) {
                                setupWeatherIcon((ImageView) view, navListBean);
                                break;
                            }
                            if (!isLogo) {
                                setImgColorFilter((ImageView) view);
                            }
                            loadImage((ImageView) view, navListBean.getIcon(), true, isLogo);
                            break;
                        }
                    }
                    index++;
                }
            }
        } else {
            // Reached when the foot item has no nav entries. bbs shows the indicator on bbs-tab
            // sites and otherwise the item name as a title. burst shows a fixed title, and every
            // other type hides the container.
            if (TextUtils.equals(footListBean.getToolType(), ToolType.bbs.name())) {
                if (SiteFeatureUtils.isBbsTabSite()) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else {
                    showTitleText(appTheme, footListBean.getName());
                }
            } else if (TextUtils.equals(footListBean.getToolType(), ToolType.burst.name())) {
                showTitleText(appTheme, "我的报料");
            } else {
                flCustomContainer.setVisibility(GONE);
            }
        }
    }

    private void loadIcon(ImageView ivIcon, String icon) {
        loadIconRound(ivIcon, icon, false);
    }

    private void loadIconRound(ImageView ivIcon, String icon, boolean isRound) {
        loadImage(ivIcon, icon, isRound, false);
    }

    /**
     * Loads from a local file when the theme uses local images, and otherwise through the nav
     * network loader. The round and logo flags are passed through unchanged.
     */
    private void loadImage(ImageView ivIcon, String icon, boolean isRound, boolean isLogo) {
        if (AppThemeInstance.getInstance().isLocalThemeImage()) {
            ImageLoadUtils.loadImageFromFile(ivIcon, icon, isRound, isLogo);
        } else {
            ImageLoadUtils.loadNavImageInternal(ivIcon, icon, isRound, isLogo);
        }
    }

    /**
     * Keeps the view in ivWeather. The HF path tints the icon white before loading and receives
     * the nav item, while the other path loads with only the view.
     */
    private void setupWeatherIcon(ImageView iv, NavListBean navListBean) {
        ivWeather = iv;
        if (SiteFeatureUtils.useHfWeather()) {
            iv.setColorFilter(Color.WHITE);
            WeatherIconHelper.loadHfWeatherImage(iv, navListBean);
        } else {
            WeatherIconHelper.loadTcWeatherImage(iv);
        }
    }

    /**
     * Also forces constrainLayout visible. The text is white for the white nav or white title
     * styles, and otherwise uses the theme's top-nav title colour.
     */
    private void showTitleText(AppTheme appTheme, String s) {
        constrainLayout.setVisibility(VISIBLE);
        rlyNavTopMiddle.setVisibility(VISIBLE);
        tvNavTopMiddle.setVisibility(VISIBLE);
        tvNavTopMiddle.setText(s);
        if (AppThemeInstance.getInstance().isWhiteNavStyle() || AppThemeInstance.getInstance().isWhiteTitleStyle()) {
            tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvNavTopMiddle.setTextColor(ColorUtils2.parseColor(appTheme.getStyle().getTopNav().getTitleColor()));
        }
    }

    private void resetNavLayouts() {
        // constrainLayout is null while ButterKnife is unbound, and the method then returns
        // without resetting anything.
        if (constrainLayout == null) return;
        navLayouts.clear();
        // Restores the default tap handling of the middle slot, undoing any replacement installed
        // by loadHotWords.
        rlyNavTopMiddle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        });
        // Every RelativeLayout child, along with all its children, is hidden and appended to
        // navLayouts in child order. Slots hidden here stay hidden unless bindFootItem shows them
        // again.
        for (int i = 0; i < constrainLayout.getChildCount(); i++) {
            View child = constrainLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) child;
                relativeLayout.setVisibility(GONE);
                // Undoes setClickable(false) from a non-clickable logo, but only on slots that
                // have a click listener.
                if (relativeLayout.hasOnClickListeners()) {
                    relativeLayout.setClickable(true);
                }
                for (int j = 0; j < relativeLayout.getChildCount(); j++) {
                    relativeLayout.getChildAt(j).setVisibility(GONE);
                }
                navLayouts.add(relativeLayout);
            }
        }
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nav_top, this);
        unbinder = ButterKnife.bind(this, view);
        // Must run after binding, because setTopHeight reads constrainLayout and
        // flCustomContainer.
        setTopHeight(49);
    }

    private void loadHotWords() {
        // Each call starts a new request. The work runs on the IO scheduler, the result arrives on
        // the main thread, and the subscription is bound to the context's lifecycle. Errors and
        // completion are ignored, so on failure the plain search hint stays in place.
        RetrofitClient.getInstance().createService(ContentApi.class).getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(context))
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<String> hotWords) {
                        // Old words are removed first so that repeated results do not pile up in
                        // the flipper. A single word is shown without flipping.
                        vfHotWords.removeAllViews();
                        if (hotWords != null && hotWords.size() > 0) {
                            vfHotWords.setVisibility(VISIBLE);
                            searchNavTopMiddle.setVisibility(GONE);
                            if (hotWords.size() == 1) {
                                vfHotWords.stopFlipping();
                            } else {
                                vfHotWords.startFlipping();
                            }
                            // This replaces the click binding on the middle slot until
                            // resetNavLayouts restores it, so click() does not fire for it
                            // meanwhile. The search always opens with the first foot
                            // item and the word showing at tap time. getCurrentView() can be cast
                            // to TextView because only TextViews are added below.
                            rlyNavTopMiddle.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NewsRouter.openSearchWithKey(AppThemeInstance.getInstance().getAppTheme().getFootList().get(0), 0, true, ((TextView) vfHotWords.getCurrentView()).getText().toString());
                                }
                            });
                        } else {
                            // A null or empty list puts the static search hint back and keeps the
                            // middle slot's current tap handler.
                            vfHotWords.setVisibility(GONE);
                            searchNavTopMiddle.setVisibility(VISIBLE);
                            return;
                        }
                        // One single-line TextView, ellipsized at the end, is added per word.
                        // These are the views the tap handler above reads its text from.
                        for (int i = 0; i < hotWords.size(); i++) {
                            TextView textView = new TextView(context);
                            textView.setText(hotWords.get(i));
                            textView.setTextSize(14);
                            textView.setTextColor(ContextCompat.getColor(context, R.color.color_hint));
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setSingleLine(true);
                            vfHotWords.addView(textView);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.rly_nav_top_left_1, R.id.rly_nav_top_left_2, R.id.rly_nav_top_middle,
            R.id.rly_nav_top_right_1, R.id.rly_nav_top_right_2, R.id.iv_add_channel})
    public void click(View view) {
        if (listener != null) {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            String toolType = (String) view.getTag();
            if (view.getId() == R.id.iv_add_channel) {
                toolType = "addChannel";
            }
            listener.onToolClick(toolType);
        }

    }

    public ConstraintLayout getConstrainLayout() {
        return constrainLayout;
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicatorContent;
    }

    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        return magicIndicatorNavTopMiddle;
    }

    /**
     * Returns null unless the pull-channel text is visible, which happens only after a pull
     * channel entry was bound.
     */
    public TextView getPullChannelTV() {
        if (tvPullChannel != null && tvPullChannel.getVisibility() == VISIBLE) {
            return tvPullChannel;
        }
        return null;
    }

    public TextView getTvNavTopMiddle() {
        return tvNavTopMiddle;
    }

    /**
     * Does nothing until bindFootItem has placed a personal item. Glide is cleared first so that
     * an earlier pending load cannot overwrite the new image. The avatar size is 30dp, or 36dp on
     * large-avatar sites.
     */
    public void refreshAvatar() {
        if (ivAvatar != null) {
            Glide.with(context).clear(ivAvatar);
            String avatar = null;
            if (UserInfoManager.getInstance().isLoggedIn()) {
                avatar = UserInfoManager.getInstance().getUserInfo().getHeadimg();
            }
            int avatarHeight = DensityUtils2.dp2px(30.0F);
            if (SiteFeatureUtils.isLargeAvatarSite()) {
                avatarHeight = DensityUtils2.dp2px(36.0F);
            }
            // When logged in, the tint is cleared and the view becomes a square of the avatar size
            // with 1dp padding and a white circle outline. The placeholder is shown until the head
            // image loads, or for good when the user has no head image.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                ivAvatar.setColorFilter(0);
                ViewGroup.LayoutParams lp = ivAvatar.getLayoutParams();
                lp.width = avatarHeight;
                lp.height = avatarHeight;
                ivAvatar.setLayoutParams(lp);
                int padding = DensityUtils2.dp2px(1.0F);
                ivAvatar.setPadding(padding, padding, padding, padding);
                ivAvatar.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_line_white));
                ivAvatar.setImageDrawable(ContextCompat.getDrawable(ivAvatar.getContext(), R.drawable.ic_circle_replace));
                if (!TextUtils.isEmpty(avatar)) {
                    ImageLoader.loadCircleImage(ImageLoader.TYPE_CIRCLE, context, ivAvatar, avatar, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(ivAvatar.getContext(), R.drawable.ic_circle_replace));
                }
            } else {
                // When logged out, the view keeps the avatar height but wraps its width, loses the
                // padding and outline, and shows the configured personal icon, tinted white in
                // white nav style. The cast holds because the view is a child of a RelativeLayout
                // slot.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.height = avatarHeight;
                ivAvatar.setLayoutParams(lp);
                ivAvatar.setPadding(0, 0, 0, 0);
                ivAvatar.setBackground(null);
                loadIcon(ivAvatar, personalIcon);
                if (AppThemeInstance.getInstance().isWhiteNavStyle()) {
                    ivAvatar.setColorFilter(Color.WHITE);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null field here means onDetachedFromWindow unbound this bar earlier.
        if (constrainLayout == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ButterKnife clears the bound fields here; onAttachedToWindow binds them again when
        // this bar is re-attached.
        unbinder.unbind();
    }

    /**
     * Works on a copy of the current constraints. It centres the view horizontally in the parent
     * (id 0 is the parent) and fixes its width at 260dp, or 220dp on narrow-title sites; at a
     * density of 3, 260dp is 780px.
     */
    private void setLayoutInCenter(int id) {
        ConstraintSet set = new ConstraintSet();
        set.clone(constrainLayout);
        set.centerHorizontally(id, 0);
        set.constrainWidth(id, DensityUtils2.dp2px(SiteFeatureUtils.isNarrowTitleSite() ? 220.0F : 260.0F));
        set.applyTo(constrainLayout);
    }

    private void setImgColorFilter(ImageView imageView) {
        // Only white nav style changes the filter; in other styles any existing tint, such as the
        // dark-theme one, is left in place.
        if (AppThemeInstance.getInstance().isWhiteNavStyle()) {
            imageView.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Shows the channel tab bar, with the add-channel icon only on the first tab. The icon comes
     * from the first site feature that matches, and otherwise the layout's default stays.
     */
    public void updateChannelBar(int tabPagerPos) {
        llTabContent.setVisibility(VISIBLE);
        ivAddChannel.setVisibility(tabPagerPos == 0 ? VISIBLE : GONE);
        if (SiteFeatureUtils.useBlackAddIcon()) {
            ivAddChannel.setImageResource(R.drawable.vc_add_black);
        } else if (SiteFeatureUtils.isLargeAvatarSite()) {
            ivAddChannel.setImageResource(R.drawable.ic_title_channel_jx_black);
        } else if (SiteFeatureUtils.useRedChannelIcon()) {
            ivAddChannel.setImageResource(R.drawable.ic_title_channel_ck_red);
        } else if (SiteFeatureUtils.isHotWordSite()) {
            ivAddChannel.setImageResource(R.drawable.ic_title_channel_nthh);
        }
        if (SiteFeatureUtils.isHotWordSite()) {
            ViewGroup.LayoutParams lp = llTabContent.getLayoutParams();
            // Subtracts 4dp from the height the bar had on the first call, so repeated calls keep
            // the same height; e.g. 40dp becomes 36dp on every call.
            if (tabContentHeight == null) {
                tabContentHeight = lp.height;
            }
            lp.height = tabContentHeight - SizeUtils.dp2px(4.0F);
            llTabContent.setLayoutParams(lp);
        }
        // Outside white nav style, the first tab gets the theme's channel colour only if it is
        // neither 0 (transparent) nor -1 (opaque white); the icon is then tinted white in icon
        // mode 1 and otherwise replaced by a white arrow. Other tabs get a fixed background.
        if (AppThemeInstance.getInstance().isWhiteNavStyle()) {
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        } else {
            int bgColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
            if (tabPagerPos == 0) {
                if (bgColor != 0 && bgColor != -1) {
                    llTabContent.setBackgroundColor(bgColor);
                    if (AppThemeInstance.getInstance().getChannelBarIconMode() == 1) {
                        ivAddChannel.setColorFilter(Color.WHITE);
                    } else {
                        ivAddChannel.setImageResource(R.drawable.ic_arrow_down_channel_white);
                    }
                }
            } else {
                llTabContent.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
            }
        }
    }

    /**
     * Resets the slots before binding, so items from a previous position never stay visible. It
     * differs from refreshTitle by also applying the theme background and colouring the
     * pull-channel text white in the white styles.
     */
    public void setupTitleBar(AppTheme appTheme, int currentPosition, OnToolClickListener listener) {
        resetNavLayouts();
        this.listener = listener;
        ThemeBackgroundHelper.applyBackground(flCustomContainer, appTheme, currentPosition);
        bindFootItem(appTheme, currentPosition);
        if (AppThemeInstance.getInstance().isWhiteNavStyle() || AppThemeInstance.getInstance().isWhiteTitleStyle()) {
            tvPullChannel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The height is given in dp and the status bar height is added in pixels, with the status bar
     * taken as top padding so the slots sit below it. For example, 49dp at a density of 2 plus a
     * 48px status bar gives 146px. The container is set to the same height.
     */
    public void setTopHeight(int height) {
        int statusBarHeight = DensityUtils2.getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = constrainLayout.getLayoutParams();
        lp.height = DensityUtils2.dp2px(height) + statusBarHeight;
        constrainLayout.setLayoutParams(lp);
        int padding = DensityUtils2.dp2px(6.0F);
        constrainLayout.setPadding(padding, statusBarHeight, padding, 0);
        ViewGroup.LayoutParams containerParams = flCustomContainer.getLayoutParams();
        containerParams.height = lp.height;
        flCustomContainer.setLayoutParams(containerParams);
    }

    /**
     * Rebinds the slots and listener but leaves the background and pull-channel colour as
     * setupTitleBar last set them.
     */
    public void refreshTitle(AppTheme appTheme, int currentPosition, OnToolClickListener listener) {
        resetNavLayouts();
        this.listener = listener;
        bindFootItem(appTheme, currentPosition);
    }

    /**
     * Receives the tapped slot's tool type tag, the fixed add-channel key, or null for an untagged
     * middle slot.
     */
    public interface OnToolClickListener {
        void onToolClick(String toolType);
    }
}
