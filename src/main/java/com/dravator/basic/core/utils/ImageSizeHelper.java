/*
 * Sizes image views, video players and view groups by computing LayoutParams width and height from
 * the screen width, a margin and an aspect ratio, then writing the params back with
 * setLayoutParams. Ratio strings take the form "w:h", are split on the colon and parsed as
 * integers, and the multiplication comes before the integer division so little precision is lost.
 * When the params belong to a ConstraintLayout, two methods hand the ratio string to the layout
 * instead of computing pixels. The only state is the lazily created single instance.
 * loadImageWithAspectRatio resizes asynchronously, once Glide delivers the bitmap.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

public class ImageSizeHelper {

    // 单例实例，使用volatile保证多线程环境下的可见性
    private static volatile ImageSizeHelper instance;

    /**
     * 私有构造函数，防止外部通过new创建实例
     */
    private ImageSizeHelper() {
    }

    /**
     * 获取单例实例
     *
     * @return ImageSizeHelper的单例对象
     */
    public static ImageSizeHelper getInstance() {
        // Double-checked locking. The unlocked check keeps later calls lock-free. The second check
        // inside the lock stops two threads that both saw null from creating two instances. The
        // volatile field makes the constructed object visible to other threads.
        if (instance == null) { // 第一层检查
            synchronized (ImageSizeHelper.class) { // 同步代码块
                if (instance == null) { // 第二层检查
                    instance = new ImageSizeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 根据比例返回默认图片资源
     *
     * @param ratio 比例字符串，如"2:1"、"16:9"等
     * @return 对应比例的默认图片资源ID
     */
    public int getDefaultImageRes(String ratio) {
        // Exact string match, so a null ratio, an unlisted ratio or one with spaces falls back to
        // the 1:1 drawable.
        if (TextUtils.equals(ratio, "2:1")) {
            return R.drawable.vc_default_image_2_1;
        } else if (TextUtils.equals(ratio, "3:2")) {
            return R.drawable.vc_default_image_3_2;
        } else if (TextUtils.equals(ratio, "4:1")) {
            return R.drawable.vc_default_image_4_1;
        } else if (TextUtils.equals(ratio, "4:3")) {
            return R.drawable.vc_default_image_4_3;
        } else if (TextUtils.equals(ratio, "9:16")) {
            return R.drawable.vc_default_image_9_16;
        } else if (TextUtils.equals(ratio, "16:9")) {
            return R.drawable.vc_default_image_16_9;
        } else {
            return R.drawable.vc_default_image_1_1;
        }
    }

    /**
     * 调整ImageView的尺寸，根据不同的显示类型设置高度
     *
     * @param context 上下文
     * @param view    需要调整的ImageView
     * @param type    显示类型（2/7/10）
     * @param margin  边距大小（dp）
     */
    public void adjustImageViewSize(Context context, ImageView view, int type, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // With no layout params there is nothing to size, so the view is left as it is.
        if (lp == null) {
            return;
        }
        // 计算宽度，屏幕宽度减去左右边距
        lp.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin);
        // 根据不同的type设置高度
        if (type == 2) {
            // Type 2 gives 2:1, type 7 gives 4:1 and type 10 gives 16:9; any other type keeps its
            // old height. Example: a 1080 px screen and a 60 px margin give width 1020, so type 10
            // yields 1020*9/16 = 573 after integer division.
            lp.height = lp.width / 2;
        } else if (type == 7) {
            lp.height = lp.width / 4;
        } else if (type == 10) {
            lp.height = (lp.width * 9) / 16;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 根据列表样式和内容类型调整列表项尺寸
     *
     * @param context 上下文
     * @param view    需要调整的视图
     * @param type    内容类型（2/7/10）
     */
    public void adjustListItemSize(Context context, View view, int type) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        // 根据列表样式设置边距（样式2为44dp，其他为20dp）
        int dpv_20 = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2 ? 20 + 24 : 20;

        // The margin is 44 dp when the theme's list style is 2 and 20 dp otherwise. The height
        // then follows the same type table as adjustImageViewSize.
        lp.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(dpv_20);
        // 根据不同的type设置高度
        if (type == 2) {
            lp.height = lp.width / 2;
        } else if (type == 7) {
            lp.height = lp.width / 4;
        } else if (type == 10) {
            lp.height = (lp.width * 9) / 16;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 应用约束布局或其他布局的宽高比
     *
     * @param context        上下文
     * @param iv             图片ImageView
     * @param dimensionRatio 宽高比字符串，如"4:3"
     */
    public void applyDimensionRatio(Context context, ImageView iv, String dimensionRatio) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp == null) {
            return;
        }
        // A ConstraintLayout derives the size from the ratio string itself, so width and height
        // are left alone in that branch.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            // 如果是约束布局，直接设置dimensionRatio
            ((ConstraintLayout.LayoutParams) lp).dimensionRatio = dimensionRatio;
        } else {
            // 其他布局，手动计算宽高
            String[] ratios = dimensionRatio.split(":");
            // Two-column width is the screen width minus 18 dp, halved. The height is the width
            // less 2 dp, times h/w. Example: width 500 px, 2 dp = 6 px and "4:3" give 494*3/4 =
            // 370. The ratio must be two integers around a colon, or parsing throws.
            lp.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(18)) / 2;
            lp.height = (lp.width - DensityUtils2.dp2px(2)) * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
        }

        iv.setLayoutParams(lp);
    }

    /**
     * 根据比例设置图片尺寸
     *
     * @param context 上下文
     * @param iv      需要设置的ImageView
     * @param number  每行显示的数量
     * @param ratio   宽高比字符串，如"16:9"
     * @param margin  边距大小（dp）
     */
    public void applyRatioSize(Context context, ImageView iv, int number, String ratio, int margin) {
        // 校验比例字符串是否合法
        if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
            // Only an empty ratio or one without a colon stops the method here.
            return;
        }
        // number divides the width, so it must not be 0. Example: width 360 with "16:9" gives
        // height 360*9/16 = 202.
        String[] ratios = ratio.split(":");
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        // 计算宽度：屏幕宽度减去边距后除以列数
        lp.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin)) / number;
        // 根据比例计算高度
        lp.height = lp.width * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
        iv.setLayoutParams(lp);
    }

    /**
     * 设置16:9比例的视频播放器尺寸
     *
     * @param context     上下文
     * @param videoPlayer 视频播放器
     * @param margin      边距大小（dp）
     */
    public void setVideoPlayerRatio16x9(Context context, StandardGSYVideoPlayer videoPlayer, int margin) {
        // Example: a 1080 px screen with no margin gives 1080 x 607, since 1080*9/16 truncates
        // from 607.5.
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        if (lp == null) {
            return;
        }
        // 计算宽度：屏幕宽度减去边距
        lp.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin);
        // 根据16:9比例计算高度
        lp.height = lp.width * 9 / 16;
        videoPlayer.setLayoutParams(lp);
    }

    /**
     * 设置视频播放器尺寸，宽度为屏幕宽度减去边距，高度为屏幕高度
     *
     * @param context     上下文
     * @param videoPlayer 视频播放器
     * @param margin      边距大小（dp）
     */
    public void setVideoPlayerSize(Context context, StandardGSYVideoPlayer videoPlayer, int margin) {
        // Only the width subtracts the margin. The height is the full screen height, so no aspect
        // ratio is kept.
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        if (lp == null) {
            return;
        }
        // 宽度为屏幕宽度减去边距
        lp.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin);
        // 高度为屏幕高度
        lp.height = DensityUtils2.getScreenHeight(context);
        videoPlayer.setLayoutParams(lp);
    }

    /**
     * 根据类型设置图片尺寸
     *
     * @param context 上下文
     * @param iv      需要设置的ImageView
     * @param type    显示类型（2:1比例或4:1比例）
     */
    public void setImageSizeByType(Context context, ImageView iv, int type) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp == null) {
            return;
        }
        // No margin here: the width is the full screen width, type 2 gives half of it as height
        // and type 7 a quarter; any other type keeps the current height.
        int screenWidth = DensityUtils2.getScreenWidth(context);
        lp.width = screenWidth;

        // 根据不同的type设置高度
        if (type == 2) {
            lp.height = screenWidth / 2;
        } else if (type == 7) {
            lp.height = screenWidth / 4;
        }
        iv.setLayoutParams(lp);
    }

    /**
     * 设置三列布局中每个项目的图片尺寸
     *
     * @param context 上下文
     * @param iv      需要设置的ImageView
     */
    public void setThreeColumnImageSize(Context context, ImageView iv) {
        // Three columns in the screen width less 20 dp, with height (width − 10 dp)·7/5. Example:
        // a 1080 px screen with 20 dp = 60 px and 10 dp = 30 px gives width 340 and height 310*7/5
        // = 434.
        ViewGroup.LayoutParams lp_a = iv.getLayoutParams();
        if (lp_a == null) {
            return;
        }
        // 每个项目宽度：屏幕宽度减去20dp边距后除以3（三列）
        lp_a.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(20)) / 3;
        // 高度为宽度减去10dp后的7/5
        lp_a.height = (lp_a.width - (DensityUtils2.dp2px(10))) * 7 / 5;

        iv.setLayoutParams(lp_a);
    }

    /**
     * 设置视频播放器宽度为屏幕宽度，高度为宽度的一半
     *
     * @param context     上下文
     * @param videoPlayer 视频播放器
     */
    public void setVideoPlayerHalfWidth(Context context, StandardGSYVideoPlayer videoPlayer) {
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = DensityUtils2.getScreenWidth(context);
        lp.height = lp.width / 2;
        videoPlayer.setLayoutParams(lp);
    }


    /**
     * The height is fixed first: 80 dp when SiteFeatureUtils.isSiteXOrU() is true, 90 dp
     * otherwise. The width is then derived as height*w/h, the reverse of the width-first methods.
     * Example: height 270 px with "16:9" gives width 480.
     */
    public void setThumbnailSize(Context context, ImageView posterImg, String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return;
        }
        String[] ratios = ratio.split(":");
        ViewGroup.LayoutParams lp = posterImg.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (SiteFeatureUtils.isSiteXOrU()) {
            lp.height = SizeUtils.dp2px(80);
        } else {
            lp.height = SizeUtils.dp2px(90);
        }
        lp.width = lp.height * Integer.parseInt(ratios[0]) / Integer.parseInt(ratios[1]);
        posterImg.setLayoutParams(lp);
    }

    /**
     * 应用约束布局或线性布局的宽高比
     * @param context 上下文
     * @param iv 图片ImageView
     * @param iv2 图片ImageView
     * @param iv3 图片ImageView
     * @param dimensionRatio 宽高比字符串，如"4:3"
     */
    public void applyRatioToGroup(Context context, ImageView iv,ImageView iv2,
                                   ImageView iv3, String dimensionRatio) {
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // All three views must use the same layout type as iv. The params of iv2 and iv3 are cast
        // to match, and a mismatch throws ClassCastException.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            // 如果是约束布局，直接设置dimensionRatio
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            ConstraintLayout.LayoutParams iv2Params = (ConstraintLayout.LayoutParams) iv2.getLayoutParams();
            ConstraintLayout.LayoutParams iv3Params = (ConstraintLayout.LayoutParams) iv3.getLayoutParams();
            params.dimensionRatio = dimensionRatio;
            iv2Params.dimensionRatio = dimensionRatio;
            iv3Params.dimensionRatio = dimensionRatio;
            iv.setLayoutParams(params);
            iv2.setLayoutParams(iv2Params);
            iv3.setLayoutParams(iv3Params);
        } else {
            LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            LinearLayout.LayoutParams iv3Params = (LinearLayout.LayoutParams) iv3.getLayoutParams();
            LinearLayout.LayoutParams iv2Params = (LinearLayout.LayoutParams) iv2.getLayoutParams();
            // 如果是线性布局，手动计算高度
            String[] ratios = dimensionRatio.split(":");
            // Three-column form of applyDimensionRatio: (screen − 18 dp)/3 wide, and height equal
            // to the width less 2 dp, times h/w. Example: a 1080 px screen, 18 dp = 54 px, 2 dp =
            // 6 px and "1:1" give 342 x 336.
            ivParams.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(18)) / 3;
            ivParams.height = (ivParams.width - DensityUtils2.dp2px(2)) * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
            iv3Params.width = ivParams.width;
            iv3Params.height = ivParams.height;
            iv2Params.width = ivParams.width;
            iv2Params.height = ivParams.height;
            iv.setLayoutParams(ivParams);
            // iv2 and iv3 keep their own params, set to the same size as iv.
            iv2.setLayoutParams(iv2Params);
            iv3.setLayoutParams(iv3Params);
        }
    }

    /**
     * Glide loads the URL as a bitmap and shows the 4:1 default image meanwhile. The view is sized
     * in the callback, once the bitmap's real dimensions are known.
     */
    public void loadImageWithAspectRatio(final Context context, final ImageView imageView, String imgUrl) {
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.vc_default_image_4_1)
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = DensityUtils2.getScreenWidth(context);
                        // The height keeps the bitmap's own aspect. A 750x300 bitmap gives rate
                        // 0.4, so a 1080 px width becomes height 432.
                        float rate = (float) resource.getHeight() / (float) resource.getWidth();
                        lp.height = (int) (lp.width * rate);
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when the request is cleared. Showing the placeholder it
                        // passes, which may be null, drops the view's reference to the released
                        // bitmap.
                        imageView.setImageDrawable(placeholder);
                    }
                });
    }

    /**
     * 应用约束布局或其他布局的宽高比
     *
     * @param context        上下文
     * @param iv             图片ImageView
     * @param dimensionRatio 宽高比字符串，如"4:3"
     */
    public void applyDimensionRatioSafe(Context context, ImageView iv, String dimensionRatio) {
        // Same computation as applyDimensionRatio: a ConstraintLayout gets the ratio string, other
        // layouts get two-column pixel sizes.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp instanceof ConstraintLayout.LayoutParams) {
            // 如果是约束布局，直接设置dimensionRatio
            ((ConstraintLayout.LayoutParams) lp).dimensionRatio = dimensionRatio;
        } else {
            // 其他布局，手动计算宽高
            String[] ratios = dimensionRatio.split(":");
            lp.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(18)) / 2;
            lp.height = (lp.width - DensityUtils2.dp2px(2)) * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
        }

        iv.setLayoutParams(lp);
    }

    /**
     * 按边距设置视频播放器尺寸
     *
     * @param context     上下文
     * @param videoPlayer 视频播放器
     * @param margin      边距大小（dp）
     */
    public void setVideoPlayerSizeByMargin(Context context, StandardGSYVideoPlayer videoPlayer, int margin) {
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        if (lp == null) {
            return;
        }
        //宽高比例 3:4
        lp.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin)) * 3 / 5;
        // Both sides come from the same available width, the screen minus the margin: 3/5 of it
        // wide and 4/5 high, which is 3:4. Example: 1000 px available gives 600 x 800.
        lp.height = ((DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin)) * 4 / 5);
        videoPlayer.setLayoutParams(lp);
    }


    /**
     * 根据比例设置视频播放器尺寸
     *
     * @param context     上下文
     * @param videoPlayer 视频播放器
     * @param number      每行显示的数量
     * @param ratio       宽高比字符串，如"16:9"
     * @param margin      边距大小（dp）
     */
    public void setVideoPlayerRatioSize(Context context, StandardGSYVideoPlayer videoPlayer, int number, String ratio, float margin) {
        // ratio must be non-null and hold two integers around a colon, and number must be non-zero
        // because it divides the width.
        String[] ratios = ratio.split(":");
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        if (lp == null) {
            return;
        }
        // 计算宽度：屏幕宽度减去边距后除以列数
        lp.width = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(margin)) / number;
        // 根据比例计算高度
        lp.height = lp.width * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
        videoPlayer.setLayoutParams(lp);
    }

    public void setGroupRatioSize(Context context, ViewGroup videoPlayer, int number, String ratio, float margin) {
        String[] ratios = ratio.split(":");
        // The screen width is read through the view's own context. The same column and ratio
        // arithmetic as setVideoPlayerRatioSize then applies.
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        // 计算宽度：屏幕宽度减去边距后除以列数
        lp.width = (DensityUtils2.getScreenWidth(videoPlayer.getContext()) - DensityUtils2.dp2px(margin)) / number;
        // 根据比例计算高度
        lp.height = lp.width * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);
        videoPlayer.setLayoutParams(lp);
    }

}
