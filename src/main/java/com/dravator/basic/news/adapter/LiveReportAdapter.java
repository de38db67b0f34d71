/*
 * Binds live-report rows whose layout depends on the bean's item type: 1 is text only, 2 one large
 * picture, 3 two pictures, 7 four pictures, and 4, 5 and 6 share the video layout. Each row first
 * gets its header (reporter, time, content and a dot), and then convert binds the pictures or
 * video cover for its type. Tapping a picture opens the photo detail route at that picture's
 * index, and tapping a video or the single picture opens the live report through NewsRouter. Each
 * click handler then also clicks the row's root view. All images go through loadImageInternal,
 * which applies the app's round-image setting.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveReportAdapter extends BaseMultiItemQuickAdapter<LiveReportBean, BaseViewHolder> {

    /**
     * A single drawable, built in the constructor and set as the dot background on every row, so
     * all rows share this one instance.
     */
    private GradientDrawable pointDrawable;

    private final int defaultItemType = 3;

    /**
     * The context is used only to build the dot drawable; later binds use getContext from the base
     * adapter.
     */
    public LiveReportAdapter(Context context) {
        super();
        addItemType(1, R.layout.item_live_list_nopic);
        addItemType(2, R.layout.item_live_list_bigonepic);
        addItemType(3, R.layout.item_live_list_two_pic);
        addItemType(7, R.layout.item_live_list_four_pic);
        addItemType(4, R.layout.item_live_video);
        addItemType(5, R.layout.item_live_video);
        addItemType(6, R.layout.item_live_video);

        initPointDrawable(context);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveReportBean item) {
        // The header is bound for every row before the switch, so type 1 and any type not listed
        // get only the header.
        bindHeader(holder, item);
        switch (item.getItemType()) {
            case 2:
                bindBigOnePic(holder, item);
                break;
            case 3:
                bindTwoPics(holder, item);
                break;
            case 7:
                bindFourPics(holder, item);
                break;
            // Types 4 and 5 both get the landscape cover; only type 6 is shown portrait.
            case 4:
            case 5:
                bindVideoLandscape(holder, item);
                break;
            case 6:
                bindVideoPortrait(holder, item);
                break;
        }
    }

    private void bindHeader(BaseViewHolder holder, LiveReportBean item) {
        holder.setText(R.id.tv_name, item.getReporterName());
        holder.setText(R.id.tv_date, DateUtils.formatTime(item.getCreatetime(), true));
        holder.setText(R.id.tv_content, item.getContent());
        ((ImageView) holder.getView(R.id.vPoint)).setBackground(pointDrawable);
    }

    private void bindBigOnePic(BaseViewHolder holder, LiveReportBean item) {
        ImageView iv_cell_news_list_pic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        loadImage3x2(iv_cell_news_list_pic1, item.getReportImg1_s());
        // Tapping the single picture opens the live report itself, not the photo viewer.
        holder.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(v -> openLiveReport(item, holder, v));
    }

    private void bindTwoPics(BaseViewHolder holder, LiveReportBean item) {
        ImageView iv_cell_news_list_pic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ImageView iv_cell_news_list_pic2 = holder.getView(R.id.iv_cell_news_list_pic2);
        loadImage3x2(iv_cell_news_list_pic1, item.getReportImg1_s());
        loadImage3x2(iv_cell_news_list_pic2, item.getReportImg2_s());
        // The URL list follows display order, so photo_index 0 and 1 point at the first and second
        // picture.
        List<String> urls = new ArrayList<>();
        urls.add(item.getReportImg1_s());
        urls.add(item.getReportImg2_s());
        iv_cell_news_list_pic1.setOnClickListener(v -> openPairPhotoOne(urls, holder, v));
        iv_cell_news_list_pic2.setOnClickListener(v -> openPairPhotoTwo(urls, holder, v));
    }

    private void bindFourPics(BaseViewHolder holder, LiveReportBean item) {
        ImageView iv_cell_news_list_pic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ImageView iv_cell_news_list_pic2 = holder.getView(R.id.iv_cell_news_list_pic2);
        ImageView iv_cell_news_list_pic3 = holder.getView(R.id.iv_cell_news_list_pic3);
        ImageView iv_cell_news_list_pic4 = holder.getView(R.id.iv_cell_news_list_pic4);
        loadImage3x2(iv_cell_news_list_pic1, item.getReportImg1_s());
        loadImage3x2(iv_cell_news_list_pic2, item.getReportImg2_s());
        loadImage3x2(iv_cell_news_list_pic3, item.getReportImg3_s());
        loadImage3x2(iv_cell_news_list_pic4, item.getReportImg4_s());

        // Built in display order so photo_index 0 to 3 match pictures 1 to 4.
        List<String> urls = new ArrayList<>();
        urls.add(item.getReportImg1_s());
        urls.add(item.getReportImg2_s());
        urls.add(item.getReportImg3_s());
        urls.add(item.getReportImg4_s());
        iv_cell_news_list_pic1.setOnClickListener(v -> openPhotoOne(urls, holder, v));
        iv_cell_news_list_pic2.setOnClickListener(v -> openPhotoTwo(urls, holder, v));
        iv_cell_news_list_pic3.setOnClickListener(v -> openPhotoThree(urls, holder, v));
        iv_cell_news_list_pic4.setOnClickListener(v -> openPhotoFour(urls, holder, v));
    }

    private void bindVideoPortrait(BaseViewHolder holder, LiveReportBean item) {
        ImageView iv_cell_news_list_pic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_cell_news_list_pic1.getLayoutParams();
        // The width is half of the screen width less 80dp, and the 9:16 ratio sets the height. For
        // example, a 1080 px screen at density 3 gives (1080 - 240) / 2 = 420 px wide.
        layoutParams.width = ((int) (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(80))) / 2;
        layoutParams.dimensionRatio = "9:16";
        iv_cell_news_list_pic1.setLayoutParams(layoutParams);
        loadImage9x16(iv_cell_news_list_pic1, item.getVideoCover_s());
        // The real view and the startplay view both open the live report.
        holder.getView(R.id.real).setOnClickListener(v -> openRealVideo(item, holder, v));
        holder.getView(R.id.startplay).setOnClickListener(v -> openStartPlayVideo(item, holder, v));
    }

    private void bindVideoLandscape(BaseViewHolder holder, LiveReportBean item) {
        ImageView iv_cell_news_list_pic1 = holder.getView(R.id.iv_cell_news_list_pic1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_cell_news_list_pic1.getLayoutParams();
        // Landscape covers fill the width at 16:9 and use the 16:9 default image while loading and
        // on error.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.dimensionRatio = "16:9";
        iv_cell_news_list_pic1.setLayoutParams(layoutParams);
        loadImage(iv_cell_news_list_pic1, item.getVideoCover_s(), R.drawable.vc_default_image_16_9);
        holder.getView(R.id.real).setOnClickListener(v -> openRealVideoLandscape(item, holder, v));
        holder.getView(R.id.startplay).setOnClickListener(v -> openStartPlayVideoLandscape(item, holder, v));
    }

    private void initPointDrawable(Context context) {
        // The cast drops any fraction, so at density 2 the stroke is 3 px and at density 1 it is 1
        // px.
        int circlePointSize = (int) DensityUtils.dp2px(1.5f);
        pointDrawable = new GradientDrawable();
        // The theme value is read only here, so a later theme change doesn't reach this drawable
        // until a new adapter is built.
        pointDrawable.setStroke(circlePointSize, AppThemeInstance.getInstance().getThemeColorRes());
        pointDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        pointDrawable.setShape(GradientDrawable.OVAL);
    }

    private void loadImage3x2(ImageView imageView, Object url) {
        // Uses the 3:2 default image both while loading and on error.
        loadImage(imageView, url, com.dravator.basic.common.R.drawable.vc_default_image_3_2);
    }

    private void loadImage9x16(ImageView imageView, Object url) {
        loadImage(imageView, url, com.dravator.basic.common.R.drawable.vc_default_image_9_16);
    }

    //============================= image操作 START ==============================/
    private void loadImage(ImageView imageView, Object url, int placeHolderDrawable) {
        // The same drawable serves as the placeholder and the error image.
        loadImageInternal(imageView, url, placeHolderDrawable, placeHolderDrawable);
    }

    private void loadImageInternal(ImageView imageView, Object url, int placeHolderDrawable, int errorViewDrawable) {
        // An RCImageView rounds its own corners, so it gets a 3dp radius or 0 and is loaded with
        // loader type 0. Other image views ask the loader for TYPE_ROUND when rounded images are
        // on. The radius is set on every load, so a reused view follows the current setting.
        if (imageView instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) imageView;
            if (BaseApplication.instance().isRoundImg()) {
                rcImageView.setRadius(SizeUtils.dp2px(3f));
            } else {
                rcImageView.setRadius(0);
            }
            ImageLoader.loadImage(0, getContext(), imageView, url, placeHolderDrawable, errorViewDrawable);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, getContext(), imageView, url, placeHolderDrawable, errorViewDrawable);
            } else {
                ImageLoader.loadImage(0, getContext(), imageView, url, placeHolderDrawable, errorViewDrawable);
            }
        }
    }
    //============================= image操作 END ==============================/


    private static void openLiveReport(LiveReportBean item, BaseViewHolder holder, View v) {
        NewsRouter.openLiveReport(item);
        // After navigating, clicking the root view runs whatever click listener the row has, so a
        // tap on the picture also counts as a tap on the row.
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoOne(List<String> urls, BaseViewHolder holder, View v) {
        // picString carries all URLs joined by NewsRouter.joinStrings, and photo_index picks the
        // one shown first, here the first picture.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 0)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoTwo(List<String> urls, BaseViewHolder holder, View v) {
        // Same route as openPhotoOne, opening at the second picture.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 1)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoThree(List<String> urls, BaseViewHolder holder, View v) {
        // Opens the photo viewer at the third picture.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 2)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openPhotoFour(List<String> urls, BaseViewHolder holder, View v) {
        // Opens the photo viewer at the fourth picture.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 3)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openStartPlayVideo(LiveReportBean item, BaseViewHolder holder, View v) {
        // Works the same as openLiveReport: it navigates and then clicks the row's root.
        NewsRouter.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openRealVideo(LiveReportBean item, BaseViewHolder holder, View v) {
        NewsRouter.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openPairPhotoOne(List<String> urls, BaseViewHolder holder, View v) {
        // Same route and index as openPhotoOne, used by the two-picture layout.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 0)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openPairPhotoTwo(List<String> urls, BaseViewHolder holder, View v) {
        // Opens the two-picture list at the second picture.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", NewsRouter.joinStrings(urls))
                .withInt("photo_index", 1)
                .navigation();
        holder.getView(R.id.root).performClick();
    }

    private static void openRealVideoLandscape(LiveReportBean item, BaseViewHolder holder, View v) {
        // The landscape handlers also open the live report, so both video orientations lead to the
        // same page.
        NewsRouter.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }

    private static void openStartPlayVideoLandscape(LiveReportBean item, BaseViewHolder holder, View v) {
        NewsRouter.openLiveReport(item);
        holder.getView(R.id.root).performClick();
    }
}
