/*
 * Shows share bottom sheets and sends content to social platforms through the Umeng share SDK,
 * from one lazily created singleton. Each show method fills shareItems (and, for most sheets, the
 * index-aligned shareMedias table), inflates a layout, binds shareRecycler with setupShareRecycler
 * or setupSimpleShareList, then creates and shows bottomSheet. In the full list, clicks are
 * dispatched by item title to copy, report, poster, save, delete, collect or a platform share.
 * Every ShareAction built here uses shareCallback, which reads the shareInfo field for scoring and
 * analytics before forwarding to the optional externalListener. Because the helper is shared, the
 * latest show call owns shareInfo, shareItems and the sheet views, and releaseSheet drops those
 * views when that same sheet is dismissed.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.ShareAdapter;
import com.dravator.basic.core.adapter.SharePosterAdapter;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class ShareHelper {

    /**
     * Double-checked locking in getInstance relies on volatile, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile ShareHelper instance;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * The sheet currently shown, if any. Each show method overwrites it, and releaseSheet clears
     * it only when this same dialog is dismissed.
     */
    private BottomSheetDialog bottomSheet;
    private ShareAction shareAction;
    /**
     * Items of the current sheet in display order. Click handlers index it by adapter position, so
     * it must match the adapter built from it.
     */
    private ArrayList<ShareItem> shareItems;
    /**
     * Assigned only by showPosterSheet and cleared with the sheet. getPosterView reads the current
     * page through it.
     */
    private ViewPager2 posterPager;
    private SharePosterAdapter posterAdapter;
    private RecyclerView shareRecycler;
    /**
     * Set true when the full list records a platform share. onSheetDismissed then notifies
     * collectListener once and resets it.
     */
    private boolean shareRecorded = false;
    /**
     * Platform table filled by the item builders. The resource-based builders read it with the
     * same index as their string array, so entry i gives item i its platform.
     */
    private List<SHARE_MEDIA> shareMedias = new ArrayList<>();

    /**
     * Content of the last sheet or direct share. shareCallback, isCompactLayout and the collect
     * branch read this field. The two local-life and poster-share sheet methods do not assign it,
     * so it keeps the previous value there.
     */
    private ShareInfo shareInfo;
    private CollectListener collectListener;
    /**
     * Caller's listener. shareCallback forwards all four events to it after its own bookkeeping,
     * and it stays set across sheets until replaced.
     */
    private UMShareListener externalListener;

    private ShareHelper() {
    }

    /**
     * Composites one colour channel over white as 255 - a + a*c/255, with the product taken before
     * the integer division. For a=128 and c=0 this gives 255-128+0 = 127. a=0 gives 255 (white)
     * and a=255 returns c unchanged. Math.min caps the result at 255.
     */
    private static int blendChannel(int channelValue, int alpha) {
        int blended = 255 - alpha + alpha * channelValue / 255;
        return Math.min(blended, 255);
    }

    /**
     * Returns a new ARGB_8888 bitmap in which each pixel is its colour composited over white, so
     * transparent areas become white. Null input returns null. Pixels are read one at a time with
     * getPixel.
     */
    public static Bitmap blendWithWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight(), n = w * h;
        int[] src = new int[n];
        // x walks rows up to the height and y walks columns, and getPixel takes (column, row). src
        // is therefore filled row by row, which is the layout createBitmap expects with stride w.
        for (int x = 0, i = 0; x < h; x++)
            for (int y = 0; y < w; y++)
                src[i++] = blendPixelWithWhite(bitmap.getPixel(y, x));
        return Bitmap.createBitmap(src, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int blendPixelWithWhite(int pixel) {
        int a = Color.alpha(pixel), r = Color.red(pixel);
        int g = Color.green(pixel), b = Color.blue(pixel);
        // Color.rgb sets alpha to 255, so the result is opaque once the source alpha has been
        // folded into the channels.
        return Color.rgb(blendChannel(r, a), blendChannel(g, a), blendChannel(b, a));
    }

    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Single callback passed to every ShareAction here. It does counting and analytics that depend
     * on the shareInfo field, then forwards each event to externalListener when one is set.
     */
    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (externalListener != null) {
                externalListener.onCancel(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (externalListener != null) {
                externalListener.onError(platform, t);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // When the site flag is on, the integral event is posted here only on success.
            // recordShare posts it when the flag is off, so a share posts it at most once.
            if (SiteFeatureUtils.isSiteOrQ() && shareInfo != null) {
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
            }
            // WEIXIN_FAVORITE results are left out of the platform analytics report. After
            // shareBitmap, shareInfo is null and both steps are skipped.
            if (platform != SHARE_MEDIA.WEIXIN_FAVORITE && shareInfo != null) {
                reportPlatformShare(AppContextUtils.getContext(), shareInfo, platform);
            }
            if (externalListener != null) {
                externalListener.onResult(platform);
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (externalListener != null) {
                externalListener.onStart(platform);
            }
        }
    };

    /**
     * Returns the localized display name for WEIXIN, WEIXIN_CIRCLE, QQ, QZONE and SINA, and an
     * empty string for any other platform. For example, WEIXIN_FAVORITE gives "".
     * reportPlatformShare uses this as the platform label.
     */
    public static String getPlatformName(Context context, SHARE_MEDIA platformData) {
        String resultPlatform = "";
        switch (platformData) {
            case WEIXIN:
                resultPlatform = context.getString(R.string.weixin);
                break;
            case WEIXIN_CIRCLE:
                resultPlatform = context.getString(R.string.weixin_cricle);
                break;
            case QQ:
                resultPlatform = context.getString(R.string.tencent_qq);
                break;
            case QZONE:
                resultPlatform = context.getString(R.string.tencent_qzone);
                break;
            case SINA:
                resultPlatform = context.getString(R.string.sina);
                break;
            default:
                break;
        }
        return resultPlatform;
    }

    /**
     * One entry of a share list: title, icon, platform and two adapter-facing ints. Click handlers
     * match on title, so the title is also the action key. As a non-static inner class, each
     * instance keeps a reference to the helper.
     */
    public class ShareItem {

        private int iconRes;

        public int getIconRes() {
            return iconRes;
        }

        public int getCollectState() {
            return collectState;
        }

        /**
         * Set only on the collect item in the compact layout. 0 means not collected and goes with
         * the un-collect icon.
         */
        private int collectState;

        private String title;
        private SHARE_MEDIA platform;
        /**
         * Set to 2 on every item built with isFromPhoto, and left at 0 otherwise.
         */
        private int flag;

        public String getTitle() {
            return title;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public SHARE_MEDIA getPlatform() {
            return platform;
        }

        public void setPlatform(SHARE_MEDIA platform) {
            this.platform = platform;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Listener that shows short toasts for success, failure and cancel. It holds the activity
     * weakly so a late SDK callback does not keep a finished activity alive, and it shows nothing
     * once the activity is gone.
     */
    private static class ToastShareListener implements UMShareListener {

        private WeakReference<Activity> activityRef;

        private ToastShareListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // No success toast for the three WEIXIN platforms, which are compared by enum name.
            if (!platform.name().equals("WEIXIN_FAVORITE") && !platform.name().equals("WEIXIN")
                    && !platform.name().equals("WEIXIN_CIRCLE")) {
                showToast(" 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(" 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(" 分享取消了");
        }

        private void showToast(String text) {
            Activity activity = activityRef.get();
            if (activity != null) {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取当前页的海报视图
     */
    private View getPosterView() {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. This finds the
        // current page's view and returns its cl_poster child. It returns null when there is no
        // layout manager or the current page is not laid out. posterPager must be non-null, which
        // holds only while a sheet from showPosterSheet is current.
        RecyclerView recyclerView = (RecyclerView) posterPager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(posterPager.getCurrentItem());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder != null) {
                    return viewHolder.itemView.findViewById(R.id.cl_poster);
                }
            }
        }
        return null;
    }

    /**
     * 拼接APPID到分享链接
     */
    private void appendAppId(ShareInfo shareInfo) {
        // Appends shareAppId to the URL in place, choosing ? or & by whether a query already
        // exists: /news/1 becomes /news/1?shareAppId=X, and /news/1?p=2 becomes
        // /news/1?p=2&shareAppId=X. The contains check stops repeated clicks on the same ShareInfo
        // from appending it twice. Null info or an empty URL is left untouched.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl()) || shareInfo.getShareUrl().contains("shareAppId")) {
            return;
        }
        StringBuilder shareUrl = new StringBuilder(shareInfo.getShareUrl());
        shareUrl.append(shareInfo.getShareUrl().contains("?") ? "&" : "?")
                .append("shareAppId")
                .append("=")
                .append(AppThemeInstance.getInstance().getShareAppId());
        shareInfo.setShareUrl(shareUrl.toString());
    }

    /**
     * Binds shareRecycler, which the caller must assign first, to an adapter over shareItems and
     * installs the click dispatcher. Layout and adapter type go together: the compact layout uses
     * a 5-column grid with type 3, poster mode a 3-column grid with type 2, and anything else a
     * horizontal list with type 1. collectIconChanged allows link copying, and deleteListener
     * serves the delete item.
     */
    private void setupShareRecycler(Activity activity, ShareInfo shareInfo, boolean isPosterShare, boolean collectIconChanged, DeleteListener deleteListener) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The click listener below captures this strong local, not the weak reference.
        Activity activity1 = activityRef.get();

        // 分享列表布局管理器
        if (isCompactLayout()) {
            GridLayoutManager layoutManager = new GridLayoutManager(activity1, 5);
            shareRecycler.setLayoutManager(layoutManager);
        } else {
            if (isPosterShare) {
                GridLayoutManager layoutManager = new GridLayoutManager(activity1, 3);
                shareRecycler.setLayoutManager(layoutManager);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity1);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                shareRecycler.setLayoutManager(layoutManager);
            }
        }

        //分享展示列表
        ShareAdapter adapter = new ShareAdapter(activity1);
        if (isCompactLayout()) {
            adapter.setShareType(3);
        } else {
            adapter.setShareType(isPosterShare ? 2 : 1);
        }
        adapter.updateItems(false, shareItems);
        shareRecycler.setAdapter(adapter);

        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // Cleared on every click, so only a platform share made in this click can mark the
                // sheet for onSheetDismissed.
                shareRecorded = false;
                // The app id is appended before any branch reads shareUrl, so both copying and
                // sharing get it.
                appendAppId(shareInfo);
                // Actions are matched by title, ignoring case. Items whose title matches none of
                // these fall through to a platform share.
                if (shareItems.get(position).title.equalsIgnoreCase("复制链接")) {
                    // When copying is not allowed, the sheet still closes after the not-allowed
                    // toast.
                    if (collectIconChanged) {
                        clipboardManager = (ClipboardManager) activity1.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils.show(activity1.getString(R.string.copied));
                        reportShareInfo(shareInfo);
                    } else {
                        ToastUtils.show(activity1.getString(R.string.copy_not_allow));
                    }
                    dismissShareDialog();
                } else if (shareItems.get(position).title.equalsIgnoreCase("举报") && position == shareItems.size() - 1) {
                    if (UserInfoManager.getInstance().isLoggedIn()) {
                        ARouter.getInstance().build("/main/LiveReportActivity")
                                .withString("mediaId", shareInfo.getMediaId())
                                .withString("title", shareInfo.getShareTitle())
                                .withString("contentId", shareInfo.getId())
                                .withInt("contentType", shareInfo.getType())
                                .navigation();
                        dismissShareDialog();
                    } else {
                        // Without a login the sheet stays open, and the login page opens on top of
                        // it.
                        NewsRouter.openLogin(activity1);
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase("分享海报")) {//分享海报
                    dismissShareDialog();
                    // For type 1004 this only closes the list; no poster sheet opens.
                    if (shareInfo.getType() != 1004) {
                        showPosterSheet(activity1, shareInfo);
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase("保存图片")) {
                    // Type 1004 saves the bitmap carried in shareInfo directly.
                    if (shareInfo.getType() == 1004) {
                        ImageUtils.saveBitmap(activity1, shareInfo.getBitmap());
                    } else {
                        // posterPager and posterAdapter are assigned only in showPosterSheet.
                        // While that poster sheet is attached, this branch saves the current
                        // poster page instead of shareInfo.bitmap.
                        if (posterPager != null && posterAdapter != null && posterPager.isAttachedToWindow()) {
                            savePosterImage();
                        } else {
                            if (shareInfo.bitmap != null) {
                                ImageUtils.saveBitmap(activity1, shareInfo.bitmap);
                            }
                        }
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase("删除") && position == shareItems.size() - 2) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase(activity1.getResources().getString(R.string.main_collection))) {
                    if (collectListener != null) {
                        // The toggle is forwarded only for subscription content whose media check
                        // state is 3, or for articles, judged from the shareInfo field rather than
                        // the parameter. In every case the sheet is then closed.
                        if ((NewsItemBean.isSubscribe(ShareHelper.this.shareInfo.getType()) && ShareHelper.this.shareInfo.getMediaCheckState() == 3)
                                || NewsItemBean.isArticle(ShareHelper.this.shareInfo.getType())) {
                            collectListener.onCollectToggled(shareInfo.getIsCollect());
                        }
                    } else {
                        ToastUtils.show(activity1.getResources().getString(R.string.not_support_collect));
                    }
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {
                    SHARE_MEDIA platformData = shareItems.get(position).getPlatform();

                    // This only warns. The share below runs even when the app is missing.
                    checkAppInstalled(activity1, platformData);

                    // Counting happens here, when the share starts, not in shareCallback. Setting
                    // shareRecorded lets the dismiss handler notify collectListener.
                    if (shareInfo != null && shareInfo.id != null) {
                        shareRecorded = true;
                        recordShare(activity1, shareInfo, platformData);
                    }

                    // Image share when the list is in poster mode or a bitmap was supplied. A
                    // supplied bitmap is compressed; otherwise the visible poster page is
                    // captured. The image is also its own thumbnail.
                    if (isPosterShare || shareInfo.bitmap != null) {//海报分享
                        UMImage image = new UMImage(activity1, shareInfo.bitmap == null ? ImageUtils.captureView(getPosterView()) : ImageUtils.compress(shareInfo.bitmap));
                        image.setThumb(image);
                        new ShareAction(activity1)
                                .withMedia(image)
                                .setPlatform(platformData)
                                .setCallback(shareCallback)
                                .share();
                    } else {// 网页分享
                        UMWeb web;
                        // Type 1000 is shared as plain text holding only the title, with no link.
                        if (shareInfo.getType() == 1000) {
                            ShareAction shareAction = new ShareAction(activity1);
                            shareAction.setPlatform(platformData)
                                    .withText(shareInfo.getShareTitle())
                                    .setCallback(shareCallback).share();
                        } else {
                            UMImage image;
                            // Thumbnail source, in order of preference: sharePic, the configured
                            // default image, then the app icon.
                            if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                                image = new UMImage(activity1, shareInfo.sharePic);
                            } else {
                                String defaultImage = AppThemeInstance.getInstance().getDefaultShareImage();
                                if (TextUtils.isEmpty(defaultImage)) {
                                    image = new UMImage(activity1, ColorUtils2.getAppIcon(activity1));
                                } else {
                                    image = new UMImage(activity1, defaultImage);
                                }

                                // Only for the first list item, and only when no sharePic was
                                // given, the fallback image is flattened onto white. If asBitmap
                                // yields null, the unflattened image is kept.
                                if (position == 0) {
                                    Bitmap bitmap = blendWithWhite(image.asBitmap());
                                    if (bitmap != null) {
                                        image = new UMImage(activity1, bitmap);
                                    }
                                }
                            }
                            // WEIXIN with a mini-program id shares a mini-program card. shareUrl
                            // goes to UMMin, and minPath selects the page inside the program.
                            if (platformData == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareInfo.minId)) {
                                UMMin umMin = new UMMin(shareInfo.shareUrl);
                                umMin.setThumb(image);
                                umMin.setTitle(shareInfo.getShareTitle());
                                String description = "";
                                if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
                                    description = shareInfo.shareSummary;
                                    // Summaries longer than 50 characters are cut to the first 50,
                                    // so an 80-character summary keeps characters 0 to 49. An
                                    // empty summary falls back to the intro template filled with
                                    // the app name.
                                    if (description.length() > 50) {
                                        description = description.substring(0, 50);
                                    }
                                } else {
                                    description = activity1.getString(R.string.share_intro_template, activity1.getString(R.string.app_name));
                                }
                                umMin.setDescription(description);
                                umMin.setPath(shareInfo.minPath);
                                //小程序环境（开发版：1，体验版：2）
                                String minType = shareInfo.minType;
                                // Config is global SDK state. Any other minType leaves the
                                // mini-program setting as it was, since nothing here resets it.
                                if (TextUtils.equals("1", minType)) {
                                    Config.setMiniTest();
                                } else if (TextUtils.equals("2", minType)) {
                                    Config.setMiniPreView();
                                }
                                //对应的小程序原始id
                                umMin.setUserName(shareInfo.minId);
                                new ShareAction(activity1).withMedia(umMin)
                                        .setPlatform(platformData)
                                        .setCallback(shareCallback)
                                        .share();
                            } else {
                                web = new UMWeb(shareInfo.shareUrl);
                                web.setThumb(image);
                                web.setTitle(shareInfo.getShareTitle());
                                if (TextUtils.isEmpty(shareInfo.shareSummary)) {
                                    web.setDescription(activity1.getString(R.string.share_intro_template, activity1.getString(R.string.app_name)));
                                } else {
                                    String description = shareInfo.shareSummary;
                                    if (description.length() > 50) {
                                        description = description.substring(0, 50);
                                    }
                                    web.setDescription(description);
                                }

                                new ShareAction(activity1).withMedia(web)
                                        .setPlatform(platformData)
                                        .setCallback(shareCallback)
                                        .share();
                            }
                        }
                    }

                    // Platform shares close the sheet after the share call. The copy and poster
                    // branches use dismissShareDialog instead.
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                }
            }

        });
    }

    /**
     * Variant used by showSimpleShareSheet. It always uses a horizontal list with adapter type 1
     * and routes clicks to onSimpleItemClick instead of the title dispatcher.
     */
    private void setupSimpleShareList(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.setLayoutManager(layoutManager);
        ShareAdapter adapter = new ShareAdapter(activity1);
        adapter.setShareType(1);
        adapter.updateItems(false, shareItems);
        shareRecycler.setAdapter(adapter);
        adapter.setItemClickListener((position, item, view) -> onSimpleItemClick(activity1, shareInfo, activityRef, position, item, view));
    }

    /**
     * Builds shareItems in the caller's id order, mapping 1 to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to
     * QQ, 4 to WEIXIN_FAVORITE, 5 to QZONE and 6 to SINA, and mirrors each mapped platform into
     * shareMedias. For example, [2, 3] gives circle, QQ, then report.
     */
    private void buildItemsFromIds(Activity activity, List<Integer> shareIds) {
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareIds.size(); i++) {
            ShareItem shareItem = new ShareItem();
            if (shareIds.get(i) == 1) {
                shareItem.setPlatform(SHARE_MEDIA.WEIXIN);
                shareItem.setTitle("微信");
                shareItem.setIconRes(R.drawable.ic_share_wechat);
                shareMedias.add(SHARE_MEDIA.WEIXIN);
            } else if (shareIds.get(i) == 2) {
                shareItem.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareItem.setTitle("朋友圈");
                shareItem.setIconRes(R.drawable.ic_share_wxcircle);
                shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareIds.get(i) == 3) {
                shareItem.setPlatform(SHARE_MEDIA.QQ);
                shareItem.setTitle("QQ");
                shareItem.setIconRes(R.drawable.ic_share_qq);
                shareMedias.add(SHARE_MEDIA.QQ);
            } else if (shareIds.get(i) == 4) {
                shareItem.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE);
                shareItem.setTitle("微信收藏");
                shareItem.setIconRes(R.drawable.ic_share_wechat_like);
                shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
            } else if (shareIds.get(i) == 5) {
                shareItem.setPlatform(SHARE_MEDIA.QZONE);
                shareItem.setTitle("QQ空间");
                shareItem.setIconRes(R.drawable.ic_share_qzone);
                shareMedias.add(SHARE_MEDIA.QZONE);
            } else if (shareIds.get(i) == 6) {
                shareItem.setPlatform(SHARE_MEDIA.SINA);
                shareItem.setTitle("微博");
                shareItem.setIconRes(R.drawable.ic_share_sina);
                shareMedias.add(SHARE_MEDIA.SINA);
            }
            shareItems.add(shareItem);
        }
        // A report item is always added last, the position the click dispatcher requires for it.
        ShareItem shareItem = new ShareItem();
        shareItem.setPlatform(SHARE_MEDIA.MORE);
        shareItem.setTitle("举报");
        shareItem.setIconRes(R.drawable.ic_share_report);
        shareItems.add(shareItem);
    }

    /**
     * Builds the full sheet's items from the share_texts and share_icons arrays, skipping entries
     * by configuration and flags. Index i of both arrays pairs with index i of the shareMedias
     * table filled below, so the three must stay in the same order, and share_texts may not be
     * longer than the table. It reads isCompactLayout and this.shareInfo, so the shareInfo field
     * must be set before the call.
     */
    private void buildItemsFromResources(Activity activity, boolean isLike, boolean isPoster, boolean isFromPhoto, ShareInfo shareInfo) {
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }
        String qq_appId = MetaDataUtil.getMetaValue("QQ_APPID");
        String wechat_id = MetaDataUtil.getMetaValue("WECHAT_APPID");
        String sina_appId = MetaDataUtil.getMetaValue("WEIBO_APPKEY");

        // A platform's items are hidden when its app id or key is empty in the manifest meta-data.
        boolean isHideQq = TextUtils.isEmpty(qq_appId);
        boolean isHideWx = TextUtils.isEmpty(wechat_id);
        boolean isHideWeiBo = TextUtils.isEmpty(sina_appId);

        // Eleven entries matched by index to share_texts: WEIXIN and WEIXIN_CIRCLE at 0 and 1, QQ,
        // QZONE, SINA and WEIXIN_FAVORITE at 4 to 7, and MORE in the remaining slots.
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);

        shareMedias.add(SHARE_MEDIA.QQ);
        shareMedias.add(SHARE_MEDIA.QZONE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);

        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity.getResources();
        String[] shareTexts = resources.getStringArray(R.array.share_texts);
        TypedArray icons = resources.obtainTypedArray(R.array.share_icons);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            String text = shareTexts[i];
            if (isHideQq && (TextUtils.equals(text, resources.getString(R.string.qq)) || TextUtils.equals(text, resources.getString(R.string.qq_zone)))) {
                continue;
            }
            if (isHideWx && (TextUtils.equals(text, resources.getString(R.string.wx_circle)) || TextUtils.equals(text, resources.getString(R.string.wechat)) || TextUtils.equals(text, resources.getString(R.string.wechat_like)))) {
                continue;
            }
            if (isHideWeiBo && (TextUtils.equals(text, resources.getString(R.string.sina)))) {
                continue;
            }
            // isLike controls the favourite item. showShareSheet passes its isPoster argument in
            // this slot.
            if (!isLike && TextUtils.equals(text, resources.getString(R.string.wechat_like))) {
                continue;
            }
            if (!isPoster && TextUtils.equals(text, resources.getString(R.string.share_poster))) {
                continue;
            }
            // The collect item is listed only in the compact layout.
            if (!isCompactLayout() && TextUtils.equals(text, resources.getString(R.string.collect))) {
                continue;
            }
            if (!isFromPhoto && TextUtils.equals(text, resources.getString(R.string.share_del))) {
                continue;
            }
            // The report item is kept only when the content has a non-empty id and hideReport is
            // false.
            if (!shareInfo.hideReport && !TextUtils.isEmpty(shareInfo.id)) {
            } else if (TextUtils.equals(text, resources.getString(R.string.share_report))) {
                continue;
            }
            ShareItem shareItem = new ShareItem();
            shareItem.setIconRes(icons.getResourceId(i, 0));
            shareItem.setTitle(text);
            shareItem.setPlatform(shareMedias.get(i));
            // In the compact layout, the collect icon shows the current state from the shareInfo
            // field: 0 picks the un-collect icon, and any other value the collect icon.
            if (isCompactLayout() && TextUtils.equals(text, resources.getString(R.string.collect))) {
                int collectState = this.shareInfo.getIsCollect();
                shareItem.setIconRes(collectState == 0 ? R.drawable.ic_share_un_collect : R.drawable.ic_share_collect);
                shareItem.setCollectState(collectState);
            }
            if (isFromPhoto) {
                shareItem.setFlag(2);
            }
            shareItems.add(shareItem);
        }
        // TypedArray must be recycled after use. Each item has already copied its icon resource
        // id.
        icons.recycle();
    }

    /**
     * True for type 4 with list pattern 5, for list pattern 8 of any type, or for types 13 and 18;
     * false when no shareInfo is set. For example, type 4 with pattern 3 gives false and type 13
     * gives true. This decides the 5-column grid, adapter type 3 and whether the collect item is
     * listed.
     */
    private boolean isCompactLayout() {
        if (shareInfo == null) {
            return false;
        }
        return (shareInfo.getType() == 4 && shareInfo.getmListPattern() == 5)
                || shareInfo.getmListPattern() == 8
                || shareInfo.getType() == 13
                || shareInfo.getType() == 18;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans the full installed-package list for the same package name that checkAppInstalled
        // uses for WEIXIN. Returns false when no entry matches or the list is null.
        boolean result = false;
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    result = true;// 判断是否安装微信
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Saves the chosen RangeBar index, then posts ChangeTextSizeEvent so subscribers reapply the
     * text size.
     */
    private void onTextSizeChanged(Activity activity, RangeBar rangeBar, int i) {
        saveTextSize(activity, i);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    /**
     * Cancel handler of the full sheet. Dismissing fires the dismiss listener, which does the
     * cleanup.
     */
    private void dismissDialog(View v) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Notifies collectListener only when this sheet recorded a platform share, and resets the flag
     * before releasing the views.
     */
    private void onSheetDismissed(DialogInterface dialog) {
        if (collectListener != null && shareRecorded) {
            collectListener.onShareSheetDismissed();
            shareRecorded = false;
        }
        releaseSheet(dialog);
    }

    /**
     * Drops the views of the dismissed current sheet so the singleton does not hold its activity.
     */
    private void releaseSheet(DialogInterface dialog) {
        // The identity check stops a late dismiss of an older sheet from clearing a newer sheet's
        // views. collectListener is cleared too, so callers must set it again before each sheet.
        if (bottomSheet == dialog) {
            bottomSheet = null;
            shareRecycler = null;
            posterPager = null;
            posterAdapter = null;
            collectListener = null;
        }
    }

    private void dismissBottomSheet(View v) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Copying the link is always allowed here. Any other item shares an image built from shareUrl,
     * with sharePic as its thumbnail, and no shareAppId is appended. recordShare runs after the
     * share starts, but shareRecorded stays false, so onSimpleSheetDismissed never notifies
     * collectListener.
     */
    private void onSimpleItemClick(Activity activity, ShareInfo shareInfo, WeakReference<Activity> activityRef, int position, Object item, View view) {
        shareRecorded = false;
        if (shareItems.get(position).title.equalsIgnoreCase("复制链接")) {
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.show(activity.getString(R.string.copied));
            reportShareInfo(shareInfo);
            dismissShareDialog();
            return;
        }
        SHARE_MEDIA platformData = shareItems.get(position).getPlatform();
        UMImage image = new UMImage(activity, shareInfo.getShareUrl());
        image.setThumb(new UMImage(activity, shareInfo.getSharePic()));
        new ShareAction(activityRef.get())
                .withMedia(image)
                .setPlatform(platformData)
                .setCallback(shareCallback)
                .share();
        recordShare(activity, shareInfo, platformData);
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    private void dismissShareSheet(View v) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Same cleanup as onSheetDismissed, for the simple sheet.
     */
    private void onSimpleSheetDismissed(DialogInterface dialog) {
        if (collectListener != null && shareRecorded) {
            collectListener.onShareSheetDismissed();
            shareRecorded = false;
        }
        releaseSheet(dialog);
    }

    /**
     * Tapping a poster page closes the sheet.
     */
    private void onPosterItemClick(BaseQuickAdapter adapter, View view, int i) {
        dismissShareDialog();
    }

    /**
     * Saves the current poster page, so it depends on showPosterSheet having set posterPager.
     */
    private void savePosterImage() {
        ImageUtils.saveView(getPosterView());
    }

    /**
     * Shows a toast when the app for a WEIXIN or QQ-family platform is missing. Other platforms
     * are not checked.
     */
    private void checkAppInstalled(Activity activity, SHARE_MEDIA platformData) {
        if (platformData == SHARE_MEDIA.WEIXIN || platformData == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtils.show(activity.getString(R.string.check_we_chat));
            }
        } else if (platformData == SHARE_MEDIA.QQ
                || platformData == SHARE_MEDIA.QZONE) {
            if (!DensityUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtils.show(activity.getString(R.string.check_qq));
            }
        }
    }

    /**
     * Maps RangeBar index 0 to 3 to a stored WORD_SIZE of 1 to 4; other indices store nothing.
     * showShareSheet reads the value back minus 1, so index 2 is stored as 3 and later restores
     * thumb index 2.
     */
    private void saveTextSize(Activity activity, int i) {
        switch (i) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the share-count event, the integral event unless the site flag is on (shareCallback
     * then posts it on success), and a page tracking record. It runs when a share is started,
     * before its outcome is known.
     */
    private void recordShare(Context context, ShareInfo shareInfo, SHARE_MEDIA platformData) {
        if (shareInfo != null) {
            EventBus.getDefault().post(new AddCountEvent(shareInfo.id, shareInfo.type, 1));
            if (!SiteFeatureUtils.isSiteOrQ()) {
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
            }
            trackShareInfo(shareInfo);
        }
    }

    /**
     * Sends platform analytics using the display name from getPlatformName, which is empty for
     * unnamed platforms.
     */
    private void reportPlatformShare(Context context, ShareInfo shareInfo, SHARE_MEDIA platformData) {
        if (shareInfo != null) {
            AnalyticsManager.getInstance().trackShare(getPlatformName(context, platformData), shareInfo.id, shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.channelName);
        }
    }

    /**
     * Copies the share fields into a PageInfoBean for StatisticsUtils. Live state is added only
     * for type 7.
     */
    private void trackShareInfo(ShareInfo shareInfo) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(shareInfo.getId());
        pageInfoBean.setMediaId(shareInfo.getMediaId());
        pageInfoBean.setTitle(shareInfo.getShareTitle());
        pageInfoBean.setUrl(shareInfo.getShareUrl());
        pageInfoBean.setPubTime(shareInfo.getPubTime());
        pageInfoBean.setContentType(shareInfo.getType());
        if (shareInfo.getType() == 7) {
            pageInfoBean.setLiveState(shareInfo.getLiveState());
        }
        StatisticsUtils.trackShare(pageInfoBean);
    }

    /**
     * 是否可以展示海报
     */
    public boolean isPosterEligible(ShareInfo shareInfo) {
        // Needs a non-empty cover image and a type of 1, 2, or 4 to 10 other than 5. The
        // list-pattern-8 exclusion applies only within 4 to 10. For example, type 6 with pattern 8
        // gives false, type 2 with pattern 8 gives true, and type 5 is always false.
        return !TextUtils.isEmpty(shareInfo.getCoverImg())
                && (shareInfo.getType() == 1
                || shareInfo.getType() == 2
                || (shareInfo.getType() >= 4 && shareInfo.getType() <= 10
                && shareInfo.getmListPattern() != 8))
                && shareInfo.getType() != 5;
    }

    /**
     * Closes the current sheet, if any. The dismiss listener does the release.
     */
    public void dismissShareDialog() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Chain of defaults: font-size controls shown, poster item considered, copying allowed, delete
     * off.
     */
    public void showDefaultShare(Activity activity, ShareInfo shareInfo) {
        showShareWithFlag(activity, shareInfo, true);
    }

    public void showShareWithIds(Activity activity, ShareInfo shareInfo, List<Integer> shareIds) {
        if (shareInfo == null) {
            return;
        }
        // This assigns the shareInfo field, which isCompactLayout and the collect branch read.
        // Copy permission is passed as false, and the dismiss listener only releases the sheet.
        this.shareInfo = shareInfo;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();
        // Items come only from the ids plus report; this builder adds no copy, poster or collect
        // items.
        buildItemsFromIds(activity1, shareIds);
        View contentView = activity1.getLayoutInflater().inflate(R.layout.bottom_share, null);
        //分享字体大小调节布局
        contentView.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        contentView.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        contentView.findViewById(R.id.divider).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        TextView share_cancel = (TextView) contentView.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(v -> dismissBottomSheet(v));
        shareRecycler = contentView.findViewById(R.id.share_container_recycler);
        setupShareRecycler(activity1, shareInfo, false, false, null);
        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());
        bottomSheet.setContentView(contentView);
        // The sheet container's background is made transparent through the dialog delegate, so
        // only the inflated layout paints a background.
        bottomSheet.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(activity1.getResources().getColor(R.color.transparent));
        bottomSheet.show();
        // This dismiss only releases the views, so collectListener gets no onShareSheetDismissed
        // from this sheet.
        bottomSheet.setOnDismissListener(dialog -> releaseSheet(dialog));
    }

    public void showShareWithFlag(Activity activity, ShareInfo shareInfo, boolean isLike) {
        showShareWithOptions(activity, shareInfo, isLike, true);
    }

    public void showShareWithOptions(Activity activity, ShareInfo shareInfo, boolean isLike, boolean showPoster) {
        showShareSheet(activity, shareInfo, isLike, showPoster, null, true, false);
    }

    public void showShareSheet(Activity activity, ShareInfo shareInfo, boolean isLike, boolean isPoster, DeleteListener deleteListener, boolean collectIconChanged, boolean isFromPhoto) {
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();
        // The caller's isPoster flag is required. Type 1004 then needs only the feature switch;
        // other types must also pass isPosterEligible.
        boolean showPoster = isPoster && (shareInfo.getType() == 1004
                ? FeatureSwitch.isPosterEnabled()
                : FeatureSwitch.isPosterEnabled() && isPosterEligible(shareInfo));
        // Set before building items, because buildItemsFromResources reads isCompactLayout and
        // this.shareInfo.
        this.shareInfo = shareInfo;
        // isPoster is passed in the isLike slot, so it controls the favourite item, while
        // showPoster controls the poster item.
        buildItemsFromResources(activity1, isPoster, showPoster, isFromPhoto, shareInfo);
        View contentView = activity1.getLayoutInflater().inflate(R.layout.bottom_share, null);

        //分享字体大小调节布局
        if (!isLike) {
            contentView.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
            contentView.findViewById(R.id.rangeBar).setVisibility(View.GONE);
            contentView.findViewById(R.id.divider).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        } else {
            int wordIndex = SpUtils.getInt(activity1, "WORD_SIZE", 2);
            RangeBar rangeBar = contentView.findViewById(R.id.rangeBar);
            rangeBar.setThumbIndices(wordIndex - 1);
            rangeBar
                    .setOnRangeBarChangeListener(
                            (rangeBar1, rightPinIndex) -> onTextSizeChanged(activity1, rangeBar1, rightPinIndex));
        }
        TextView share_cancel = contentView.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(v -> dismissDialog(v));
        this.shareRecycler = contentView.findViewById(R.id.share_container_recycler);
        // isPosterShare is false here even when the poster item is listed. That item opens
        // showPosterSheet instead.
        setupShareRecycler(activity1, shareInfo, false, collectIconChanged, deleteListener);

        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());
        bottomSheet.setContentView(contentView);
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        bottomSheet.show();
        // Listener set after show. It notifies collectListener and then releases the views.
        bottomSheet.setOnDismissListener(dialog -> onSheetDismissed(dialog));
    }


    /**
     * Full sheet without font-size controls or the poster item.
     */
    public void showShareWithoutPoster(Activity activity, ShareInfo shareInfo) {
        showShareSheet(activity, shareInfo, false, false, null, true, false);
    }

    /**
     * Full sheet with a poster option, a delete listener and caller-chosen copy permission and
     * photo flag.
     */
    public void showShareWithCallback(Activity activity, ShareInfo shareInfo, DeleteListener deleteListener, boolean collectIconChanged, boolean isFromPhoto) {
        showShareSheet(activity, shareInfo, false, true, deleteListener, collectIconChanged, isFromPhoto);
    }

    /**
     * Replaces any earlier listener. It stays set on the singleton across sheets.
     */
    public void setShareListener(UMShareListener umShareListener) {
        this.externalListener = umShareListener;
    }

    /**
     * Cleared by releaseSheet when the current sheet is dismissed, so it must be set for each
     * sheet.
     */
    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * This image share carries no ShareInfo and does not call recordShare, so shareCallback only
     * forwards its events.
     */
    public void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA platformData) {
        // Clearing the field also makes isCompactLayout false until another entry point assigns
        // shareInfo.
        this.shareInfo = null;

        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        UMImage image = new UMImage(activityRef.get(), bitmap);
        image.setThumb(image);
        new ShareAction(activityRef.get())
                .withMedia(image)
                .setPlatform(platformData)
                .setCallback(shareCallback)
                .share();
    }

    public interface DeleteListener {
        void onDelete();
    }

    public interface CollectListener {
        void onCollectToggled(int isCollect);

        void onShareSheetDismissed();
    }

    /**
     * Shares a web card directly to one platform without a sheet. Unlike the sheet path, it does
     * not append shareAppId, cut the summary to 50 characters or flatten the fallback image.
     * recordShare runs right after the share is started.
     */
    public void shareWebToPlatform(Activity activity, ShareInfo info, SHARE_MEDIA share_media) {
        this.shareInfo = info;
        UMImage image;
        if (!TextUtils.isEmpty(info.sharePic)) {
            image = new UMImage(activity, info.sharePic);
        } else {
            String defaultImage = AppThemeInstance.getInstance().getDefaultShareImage();
            if (TextUtils.isEmpty(defaultImage)) {
                image = new UMImage(activity, ColorUtils2.getAppIcon(activity));
            } else {
                image = new UMImage(activity, defaultImage);
            }
        }
        UMWeb web = new UMWeb(info.shareUrl);
        web.setThumb(image);
        web.setTitle(info.getShareTitle());
        if (!TextUtils.isEmpty(info.shareSummary)) {
            web.setDescription(info.shareSummary);
        } else {
            web.setDescription(activity.getString(R.string.share_intro_template, activity.getString(R.string.app_name)));
        }
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareCallback)
                .share();
        recordShare(activity, info, share_media);
    }

    /**
     * Lightweight sheet with no font-size, poster, favourite or delete items, handled by
     * setupSimpleShareList. Its dismiss listener releases the views.
     */
    public void showSimpleShareSheet(Activity activity, ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();
        this.shareInfo = shareInfo;
        buildItemsFromResources(activity1, false, false, false, shareInfo);
        View contentView = activity1.getLayoutInflater().inflate(R.layout.bottom_share, null);
        contentView.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        contentView.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        contentView.findViewById(R.id.divider).setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        contentView.findViewById(R.id.share_cancel).setOnClickListener(v -> dismissShareSheet(v));
        this.shareRecycler = contentView.findViewById(R.id.share_container_recycler);
        setupSimpleShareList(activity1, shareInfo);
        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());
        bottomSheet.setContentView(contentView);
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        bottomSheet.show();
        bottomSheet.setOnDismissListener(dialog -> onSimpleSheetDismissed(dialog));
    }

    /**
     * Full-height sheet showing the bitmap from shareInfo above the share list. The WEIXIN items
     * need a WeChat app id, and position 2 needs a Weibo key.
     */
    public void showPosterShareSheet(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();

        final String webb_id = MetaDataUtil.getMetaValue("WECHAT_APPID");
        final boolean isInstallWebb = !TextUtils.isEmpty(webb_id);

        String sina_appId = MetaDataUtil.getMetaValue("WEIBO_APPKEY");
        boolean isHideWeiBo = TextUtils.isEmpty(sina_appId);

        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        // Three entries matched by index to share_texts_poster: WEIXIN, WEIXIN_CIRCLE, then MORE
        // at index 2.
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity1.getResources();
        String[] shareTexts = resources.getStringArray(R.array.share_texts_poster);
        TypedArray icons = resources.obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            String text = shareTexts[i];
            if ((i == 0 || i == 1) && !isInstallWebb) {
                continue;
            }
            if (i == 2 && isHideWeiBo) {
                continue;
            }
            ShareItem shareItem = new ShareItem();
            shareItem.setIconRes(icons.getResourceId(i, 0));
            shareItem.setTitle(text);
            shareItem.setPlatform(shareMedias.get(i));
            shareItems.add(shareItem);
        }
        icons.recycle();

        View fullView = activity1.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ImageView posterImg = fullView.findViewById(R.id.poster_img);
        // The preview is the bitmap carried in shareInfo, and platform clicks share that same
        // bitmap because it is non-null.
        posterImg.setImageBitmap(shareInfo.getBitmap());
        ImageView posterClose = fullView.findViewById(R.id.poster_close);
        posterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });
        shareRecycler = fullView.findViewById(R.id.share_container_recycler);
        // Poster mode gives a 3-column grid and image shares. The shareInfo field is not assigned
        // here, so shareCallback and isCompactLayout use whatever was set last.
        setupShareRecycler(activity1, shareInfo, true, false, null);

        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(fullView);
        // setContentView wraps fullView in the sheet container, so the behavior is looked up from
        // its parent.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) fullView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height equal to the screen height plus the expanded state opens the sheet at full
        // height.
        behavior.setPeekHeight(DensityUtils2.getScreenHeight(activity1));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag snaps back to expanded, so the sheet cannot be dragged closed.
                // poster_close dismisses it instead.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        bottomSheet.show();
        bottomSheet.setOnDismissListener(dialog -> releaseSheet(dialog));
    }

    /**
     * Same full-height preview as showPosterShareSheet, but with its own arrays and a four-entry
     * table that has SINA at index 2.
     */
    public void showLocalLifePosterSheet(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();

        final String webb_id = MetaDataUtil.getMetaValue("WECHAT_APPID");
        final boolean isInstallWebb = !TextUtils.isEmpty(webb_id);

        String sina_appId = MetaDataUtil.getMetaValue("WEIBO_APPKEY");
        boolean isHideWeiBo = TextUtils.isEmpty(sina_appId);

        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        // Four entries matched by index to share_texts_poster_local_life: WEIXIN, WEIXIN_CIRCLE,
        // SINA, MORE.
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity1.getResources();
        String[] shareTexts = resources.getStringArray(R.array.share_texts_poster_local_life);
        TypedArray icons = resources.obtainTypedArray(R.array.share_icons_poster_local_life);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            String text = shareTexts[i];
            if ((i == 0 || i == 1) && !isInstallWebb) {
                continue;
            }
            if (i == 2 && isHideWeiBo) {
                continue;
            }
            ShareItem shareItem = new ShareItem();
            shareItem.setIconRes(icons.getResourceId(i, 0));
            shareItem.setTitle(text);
            shareItem.setPlatform(shareMedias.get(i));
            shareItems.add(shareItem);
        }
        icons.recycle();

        View fullView = activity1.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ImageView posterImg = fullView.findViewById(R.id.poster_img);
        posterImg.setImageBitmap(shareInfo.getBitmap());
        ImageView posterClose = fullView.findViewById(R.id.poster_close);
        posterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });
        shareRecycler = fullView.findViewById(R.id.share_container_recycler);
        // isPosterShare is false, so the list is horizontal. Clicks still share an image when
        // shareInfo carries a bitmap, and a web card otherwise.
        setupShareRecycler(activity1, shareInfo, false, false, null);

        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(fullView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) fullView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(DensityUtils2.getScreenHeight(activity1));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        bottomSheet.show();
        bottomSheet.setOnDismissListener(dialog -> releaseSheet(dialog));
    }

    /**
     * Sets shareInfo, builds the WeChat and third items, then fills a ViewPager2 with posters
     * rendered from shareInfo. Unlike the other poster sheets, it assigns posterPager and
     * posterAdapter, which getPosterView, the save branch and poster capture rely on. releaseSheet
     * clears them.
     */
    public void showPosterSheet(Activity activity, ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Activity activity1 = activityRef.get();

        final String webb_id = MetaDataUtil.getMetaValue("WECHAT_APPID");
        final boolean isInstallWebb = !TextUtils.isEmpty(webb_id);

        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity1.getResources();
        String[] shareTexts = resources.getStringArray(R.array.share_texts_poster);
        TypedArray icons = resources.obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            String text = shareTexts[i];
            // Without a WeChat app id, items 0 and 1 are skipped. Item 2 is always kept.
            if ((i == 0 || i == 1) && !isInstallWebb) {
                continue;
            }
            ShareItem shareItem = new ShareItem();
            shareItem.setIconRes(icons.getResourceId(i, 0));
            shareItem.setTitle(text);
            shareItem.setPlatform(shareMedias.get(i));
            shareItems.add(shareItem);
        }
        icons.recycle();

        // This runs after the items are built, so it changes only shareMedias, not shareItems.
        if (!isInstallWebb) {
            shareMedias.remove(SHARE_MEDIA.WEIXIN);
            shareMedias.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        View fullView = activity1.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
        posterPager = fullView.findViewById(R.id.view_page_share);
        posterAdapter = new SharePosterAdapter(fullView.getContext());
        posterAdapter.setOnItemClickListener((adapter, view, position) -> onPosterItemClick(adapter, view, position));

        //分享海报布局
        List<SharePosterBean> posterBeans = new ArrayList<>();
        // The big poster page comes first, and only when sharePoster is present. The text poster
        // page is always added, so the pager holds one or two pages.
        if (!NumberFormatUtils.isEmpty(shareInfo.getSharePoster())) {
            SharePosterBean poster = new SharePosterBean();
            poster.setShareInfo(shareInfo);
            poster.setBig(true);
            posterBeans.add(poster);
        }
        SharePosterBean shareTextBean = new SharePosterBean();
        shareTextBean.setShareInfo(shareInfo);
        shareTextBean.setBig(false);
        posterBeans.add(shareTextBean);

        posterAdapter.setList(posterBeans);
        posterPager.setAdapter(posterAdapter);
        // In ViewPager2's inner RecyclerView, turning clipToPadding off with 16dp side padding
        // lets neighbouring pages show at the edges. A 12dp transparent divider separates pages,
        // with 12dp of bottom padding.
        View child = posterPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            //修复 RecyclerView 的 clipToPadding 属性
            recyclerView.setClipToPadding(false);
            Context context = posterPager.getContext();
            recyclerView.setPadding((int) DensityUtils.dp2px(context, 16f)
                    , 0
                    , (int) DensityUtils.dp2px(context, 16f)
                    , (int) DensityUtils.dp2px(context, 12f)
            );
            recyclerView.addItemDecoration(new ItemDivider.Builder(context)
                    .sizeResId(R.dimen.dimen12)
                    .colorResId(R.color.transparent)
                    .build());
        }

        MagicIndicator indicator = fullView.findViewById(R.id.share_magic_indicator);
        posterPager.setVisibility(View.VISIBLE);
        // Dots are shown only when there are two pages. With one page, the indicator keeps its
        // layout visibility.
        if (posterBeans.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(indicator.getContext());
            circleNavigator.setCircleCount(posterBeans.size());
            circleNavigator.setRadius((int) DensityUtils.dp2px(indicator.getContext(), 4f));
            circleNavigator.setCircleColor(ContextCompat.getColor(indicator.getContext(), R.color.login_register_bg));
            circleNavigator.setUnSelectColor(ContextCompat.getColor(indicator.getContext(), R.color.white_p40));
            indicator.setNavigator(circleNavigator);
            PagerIndicatorBinder.bindViewPager2(indicator, posterPager);
        }

        shareRecycler = fullView.findViewById(R.id.share_container_recycler);
        // Poster mode: each platform click captures the visible page through getPosterView unless
        // shareInfo carries a bitmap.
        setupShareRecycler(activity1, shareInfo, true, false, null);

        bottomSheet = new BottomSheetDialog(activity1, R.style.Theme_Dialog_BottomSheet);
        ImmersiveHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(fullView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) fullView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(DensityUtils2.getScreenHeight(activity1));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        bottomSheet.show();
        bottomSheet.setOnDismissListener(dialog -> releaseSheet(dialog));
    }

    /**
     * Reports a link copy to analytics and ignores null info. Both copy-link handlers call it
     * after writing the clipboard.
     */
    public void reportShareInfo(ShareInfo shareInfo) {
        if (shareInfo != null) {
            AnalyticsManager.getInstance().trackCopyLink(shareInfo.id, shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.getChannelName());
        }
    }
}
