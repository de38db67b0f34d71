/*
 * Builds a swipeable media preview with one inflated page per HandShootPictureData entry, and
 * picks how to show each entry from its URL. For a GIF URL, the pixel size is probed over HTTP on
 * an io thread, and showImage then uses a scrolling view if the GIF is tall. SVG URLs load
 * straight into the PhotoView, and video URLs get a CarouselVideoPlayer with a cover. Other images
 * are decoded first and go to a SubsamplingScaleImageView when they are more than three times
 * taller than wide. Tap and long-click listeners are read while a page is built, so they must be
 * set before pages are instantiated.
 */
package net.dravator.priralor.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.priralor.HandShootPictureData;
import com.dravator.gsyplayer.builder.LiveVideoBuilder;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.politics.gy.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import net.dravator.priralor.ui.widgets.CarouselVideoPlayer;
import utils.VideoUrlChecker;

/**
 * <p>描述：图集预览滑动</p>
 */
public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * The adapter's own copy of the entries; setItems replaces its contents rather than holding
     * the caller's list.
     */
    private ArrayList<HandShootPictureData> items = new ArrayList<>();
    private OnViewTapListener tapListener;
    private Context context;
    private View.OnLongClickListener longClickListener;
    /**
     * Each instantiateItem call overwrites this, so it points at the player of the page built most
     * recently. With ViewPager preloading, that need not be the page on screen.
     */
    private CarouselVideoPlayer videoPlayer;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    private static void playVideo(CarouselVideoPlayer videoPlayer, View view) {
        videoPlayer.startPlayLogic();
    }

    public CarouselVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(CarouselVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * Used for the long-image view, whose plain click carries no touch point, so the tap listener
     * receives 0,0 as coordinates.
     */
    private void onPhotoTap(View view) {
        if (null != tapListener) {
            tapListener.onViewTap(view, 0f, 0f);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view itself is the key object returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View fiView = LayoutInflater.from(this.context).inflate(R.layout.priralor_handphoto_picture_detail_adapter_layout, container, false);
        final CarouselVideoPlayer player = fiView.findViewById(R.id.video_player);
        videoPlayer = player;
        final PhotoView photoView = fiView.findViewById(R.id.preview_image);
        photoView.setZoomable(true);
        final SubsamplingScaleImageView longImg = fiView.findViewById(R.id.longImg);
        final ScrollView svLongGif = fiView.findViewById(R.id.sv_longgif);
        final PhotoView photoViewGif = fiView.findViewById(R.id.preview_image_longgif);
        final HandShootPictureData handShootPictureData = items.get(position);
        String imgUrl = handShootPictureData.getRegionUrl();
        // An entry with no URL gets a bare layout with no content and no listeners.
        if (TextUtils.isEmpty(imgUrl)) return fiView;
        int lastIndex = 0;
        try {
            lastIndex = imgUrl.indexOf("@");
        } catch (Exception e) {
        }
        // Everything from the first '@' onward is cut off, e.g. "a.jpg@200w" becomes "a.jpg". An
        // '@' at index 0, or no '@' at all, leaves the URL whole.
        if (lastIndex != 0 && lastIndex != -1) {
            imgUrl = imgUrl.substring(0, lastIndex) + "";
        }
        // The tag holds the trimmed URL so it can be read back from the view later.
        photoView.setTag(imgUrl);

        // These checks match only all-lowercase or all-uppercase ".gif" anywhere in the URL, query
        // included.
        if (imgUrl.contains(".gif") || imgUrl.contains(".GIF")) {
            // The query is dropped for display, while the size probe below still uses the full
            // URL.
            String regionUrl = imgUrl.split("\\?")[0];
            // In RxJava 2 a null result from map is an error. When the size cannot be read, the
            // error branch shows the image as a normal image.
            Observable.just(imgUrl)
                    .map(s -> loadImageSize(s))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageSize -> showImage(player, longImg, photoView, svLongGif, photoViewGif, regionUrl, imageSize),
                            throwable -> {
                                // 获取图片尺寸失败时按普通图片显示
                                showImage(player, longImg, photoView, svLongGif, photoViewGif, regionUrl, new ImageSize(1, 1));
                            });
        } else if (imgUrl.contains("svg") || imgUrl.contains("SVG")) {
            // Any URL containing "svg" is handled here, before the video check, with its query
            // removed.
            String urlWithoutQuery = imgUrl.split("\\?")[0];

            player.setVisibility(View.GONE);
            svLongGif.setVisibility(View.GONE);
            longImg.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

            Glide.with(context).load(urlWithoutQuery)
                    .placeholder(R.drawable.priralor_bg_common_default_16_9)
                    .into(photoView);
        } else {
            // Pages that are neither GIF nor SVG are either videos, as decided by VideoUrlChecker,
            // or ordinary images.
            if (VideoUrlChecker.isVideo(imgUrl)) {
                // The cover layout is inflated without a parent because the builder attaches it to
                // the player as its thumbnail; clicking the cover starts playback.
                View layoutView = LayoutInflater.from(this.context).inflate(R.layout.priralor_video_handphoto_cover, null);
                layoutView.setOnClickListener(view -> playVideo(player, view));
                svLongGif.setVisibility(View.GONE);
                longImg.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);

                ImageView imageView = (ImageView) layoutView.findViewById(R.id.iv_player_cover);
                Glide.with(this.context).load(handShootPictureData.getVideoCover()).into(imageView);
                new LiveVideoBuilder()
                        .setThumbImageView(layoutView)
                        .setUrl(imgUrl)
                        .setNeedLockFull(false)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                // On completion and on error alike, the player first leaves
                                // fullscreen and then the shared video is released through
                                // VideoManager.
                                if (player.isIfCurrentIsFullscreen()) {
                                    player.onBackFullscreen();
                                }
                                VideoManager.releaseVideo();
                            }

                            @Override
                            public void onPlayError(String url, Object... objects) {
                                super.onPlayError(url, objects);
                                if (player.isIfCurrentIsFullscreen()) {
                                    player.onBackFullscreen();
                                }
                                VideoManager.releaseVideo();
                            }
                        }).build(player);
            } else {
                // The bitmap is decoded only to measure its shape. Passing a single value to
                // override bounds both width and height by the screen width.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                String regionUrl = imgUrl.split("\\?")[0];
                Glide.with(context).asBitmap().load(imgUrl).apply(requestOptions).override(ScreenUtils.getScreenWidth(context)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int longBmp = resource.getWidth();
                        int longBmpH = resource.getHeight();
                        // An image taller than three widths counts as long. E.g. 1080x4000 gives
                        // 4000 > 3240 and goes to the subsampling view, while 1080x3000 stays in
                        // the PhotoView.
                        boolean isReal = longBmpH > (3 * longBmp);
                        photoView.setVisibility(isReal ? View.GONE : View.VISIBLE);
                        longImg.setVisibility(isReal ? View.VISIBLE : View.GONE);
                        if (isReal) {
                            setupLongImage(resource, longImg);
                        } else {
                            // In the normal case the image is loaded again from the query-free
                            // URL, with a placeholder, instead of reusing the decoded bitmap.
                            Glide.with(context).load(regionUrl)
                                    .placeholder(R.drawable.priralor_bg_common_default_16_9)
                                    .into(photoView);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
        // This is set even when tapListener is null, which clears any listener; the long-click
        // listener is set only when one exists.
        photoView.setOnViewTapListener(tapListener);
        if (null != longClickListener) {
            photoView.setOnLongClickListener(longClickListener);
        }
        longImg.setOnClickListener(view -> onPhotoTap(view));
        // Index 0 places the page first among the container's children. Returning the view makes
        // it the key checked by isViewFromObject and removed by destroyItem.
        container.addView(fiView, 0);
        return fiView;
    }

    /**
     * Reads only the image header: inJustDecodeBounds makes decodeStream fill outWidth and
     * outHeight without building a bitmap. It returns null for an empty URL, a non-200 response or
     * any exception, and the caller's stream turns that null into an error. It does network I/O,
     * so it runs on the io scheduler.
     */
    private ImageSize fetchImageSize(String httpUrl) {
        if (TextUtils.isEmpty(httpUrl)) {
            return null;
        }
        InputStream inputStream = null;

        try {
            URL url = new URL(httpUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // Only the connect step is bounded, at five seconds; no read timeout is set.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestMethod("GET");
            int code = httpURLConnection.getResponseCode();
            if (code != 200) {
                return null;
            }
            inputStream = httpURLConnection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, new Rect(), options);
            // disconnect is reached only on success; the finally block closes just the stream.
            httpURLConnection.disconnect();
            return new ImageSize(options.outWidth, options.outHeight);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    private ImageSize loadImageSize(String url) throws Exception {
        return fetchImageSize(url);
    }

    private void showImage(final CarouselVideoPlayer videoPlayer, final SubsamplingScaleImageView longImg, final PhotoView photoView,
                           final ScrollView svLongGif, final PhotoView photoViewGif, final String regionUrl, final ImageSize imageSize) throws Exception {
        // A null never arrives through the stream, since RxJava 2 turns it into an error first;
        // this check covers direct calls.
        if (imageSize != null) {
            final int imgWidth = imageSize.getWidth();
            final int imgHeigit = imageSize.getHeight();
            // A width-to-height ratio below 0.5625 (9/16) means taller than a 9:16 frame; e.g.
            // 500x1200 gives 0.417 and takes the scrolling branch. The 1x1 fallback gives 1.0, and
            // 0x0 gives NaN, which compares false, so both take the normal branch.
            if (((float) imgWidth / imgHeigit) < 0.5625f) {
                videoPlayer.setVisibility(View.GONE);
                longImg.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);

                svLongGif.setVisibility(View.VISIBLE);

                final int screenWidth = ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(6f);
                // The height keeps the image's ratio at the view width, e.g. width 1062 for a
                // 500x1200 GIF gives 1062*1200/500 = 2548, truncated by integer math.
                final int screenHeight = screenWidth * imgHeigit / imgWidth;
                //快速缩放
                photoViewGif.setMinimumScale(1f);
                photoViewGif.setMaximumScale(5f);
                photoViewGif.setZoomTransitionDuration(100);
                final RequestOptions requestOptions = new RequestOptions().override(screenWidth, screenHeight);
                photoViewGif.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(regionUrl).apply(requestOptions).into(photoViewGif);
            } else {

                videoPlayer.setVisibility(View.GONE);
                svLongGif.setVisibility(View.GONE);
                longImg.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);

                Glide.with(context).load(regionUrl)
                        .placeholder(R.drawable.priralor_bg_common_default_16_9)
                        .into(photoView);
            }
        }
    }

    /**
     * Holds a measured width and height in pixels; the no-argument constructor leaves both at
     * zero.
     */
    public static class ImageSize {

        private int width;
        private int height;


        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public ImageSize() {
        }


        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }


    /**
     * Shows a tall bitmap in the subsampling view, opening at the minimum scale from
     * computeMinScale and allowing zoom up to 5x. The network check below returns before any of
     * that zoom setup runs.
     */
    @SuppressLint("CheckResult")
    private void setupLongImage(Bitmap bitmap, SubsamplingScaleImageView longImg) {
        /**
         * 移动网络(2G/3G/4G)下不显示大图
         */
        if (NetworkUtils.isMobileData()
                && (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G)) {
            longImg.setImage(ImageSource.resource(R.drawable.priralor_bg_common_default_16_9));
            return;
        }
        int bit_width = bitmap.getWidth();
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        // The CUSTOM minimum scale type makes the setMinScale value below take effect instead of a
        // built-in fit rule.
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        longImg.setMaxScale(5f);
        longImg.setDoubleTapZoomDpi(2);
        //设置imageView的最小缩放比
        float scale = computeMinScale(bit_width);
        longImg.setMinScale(scale);
        //关闭drawingCache
        longImg.setDrawingCacheEnabled(false);
        ImageSource imageSource = ImageSource.bitmap(bitmap);
        // Using the minimum scale with 0,0 as the center and orientation 0 opens the image at its
        // top-left edge, with the view's pan limits clamping the position.
        ImageViewState imageViewState = new ImageViewState(scale, new PointF(0, 0), 0);
        longImg.setImage(imageSource, imageViewState);
    }

    /**
     * Treats the bitmap width as dp and converts it to pixels. If that exceeds the screen, the
     * scale fits the bitmap width to the screen; otherwise it is w divided by the width, roughly
     * the display density. E.g. with density 3 and a 1080 screen, width 1080 gives w 3240 and
     * scale 1.0, while width 200 gives w 600 and scale 3.0.
     */
    private float computeMinScale(int bmapWidth) {
        float scale;
        int w = ScreenUtils.dip2px(this.context, bmapWidth);
        int screenWidth = ScreenUtils.getScreenWidth(this.context);
        if (w > screenWidth) {
            scale = screenWidth * 1.0f / bmapWidth;
        } else {
            scale = w * 1.0f / bmapWidth;
        }
        return scale;
    }

    /**
     * 设置长按事件
     */
    public void setLongClickListener(View.OnLongClickListener longClickListenter) {
        this.longClickListener = longClickListenter;
    }

    /**
     * 设置点击事件
     */
    public void setTapListener(OnViewTapListener tap) {
        this.tapListener = tap;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison matches the view that instantiateItem returned as its key.
        return view == o;
    }

    /**
     * Replaces all entries and then refreshes the pager.
     */
    public void setItems(List<HandShootPictureData> item) {
        items.clear();
        items.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is empty or the position is at or past its end.
     */
    public HandShootPictureData getItem(int position) {
        if (items != null && items.size() > 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Writes a JPEG at quality 100 and then recycles the bitmap, so the caller must not draw it
     * afterward. If the file cannot be opened, the exception is printed and the bitmap is left
     * unrecycled.
     */
    public void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap != null) {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
