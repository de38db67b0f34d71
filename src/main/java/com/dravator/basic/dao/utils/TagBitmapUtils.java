/*
 * Renders a small text tag layout off screen into a Bitmap or Drawable. The layout is inflated
 * with the given view's Activity inflater, and its textTitle text and textTitle_layout background
 * are set. viewToBitmap then measures it, lays it out and takes a snapshot without attaching it to
 * a window.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class TagBitmapUtils {

    public static Bitmap createTagBitmap( View view, int layoutId, String textTitle) {
        // The passed view only supplies the Activity; layoutId must contain R.id.textTitle and
        // R.id.textTitle_layout from the common module, or findViewById returns null.
        LayoutInflater inflater = AppContextUtils.getActivity(view).getLayoutInflater();
        View layout = inflater.inflate(layoutId, null);
        TextView text = layout.findViewById(R.id.textTitle);
        RelativeLayout dicLayout = layout.findViewById(R.id.textTitle_layout);
        text.setText(textTitle);
        // Theme type 0 gets blue text and a blue background; any other value gets red.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            text.setTextColor(AppContextUtils.getAppContext().getResources().getColor(R.color.color_theme_blue));
            dicLayout.setBackgroundResource(R.drawable.bg_shape_tag_blue);
        } else {
            text.setTextColor(AppContextUtils.getAppContext().getResources().getColor(R.color.color_theme_red));
            dicLayout.setBackgroundResource(R.drawable.bg_shape_tag_red);
        }
        Bitmap bitmap = viewToBitmap(layout);
        return bitmap;
    }

    public static Drawable createTagDrawable( View view, int layoutId, String textTitle) {
        Bitmap bitmap = createTagBitmap( view, layoutId, textTitle);
        // A BitmapDrawable built without Resources uses the default density for its size.
        return new BitmapDrawable(bitmap);
    }

    /**
     * Always white text on the shop tag background, whatever the theme type.
     */
    public static Drawable createWhiteTagDrawable( View view, int layoutId, String textTitle) {
        LayoutInflater inflater = AppContextUtils.getActivity(view).getLayoutInflater();
        View layout = inflater.inflate(layoutId, null);
        TextView text = layout.findViewById(R.id.textTitle);
        RelativeLayout dicLayout = layout.findViewById(R.id.textTitle_layout);
        text.setText(textTitle);
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            text.setTextColor(AppContextUtils.getAppContext().getResources().getColor(R.color.white));
            dicLayout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        } else {
            text.setTextColor(AppContextUtils.getAppContext().getResources().getColor(R.color.white));
            dicLayout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        }
        Bitmap bitmap = viewToBitmap(layout);
        return new BitmapDrawable(bitmap);
    }

    public static Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        //设置绘图缓存的质量
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //测量View的大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The bounds come from the UNSPECIFIED measure above, so the bitmap is exactly the
        // layout's natural size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // getDrawingCache can return null, for example when the measured size is zero; the method
        // then returns null.
        Bitmap bitmap = view.getDrawingCache();
        Bitmap cacheCopy = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // The cache is copied because destroyDrawingCache below releases the bitmap it owns.
            cacheCopy = Bitmap.createBitmap(bitmap);
            cacheCopy.copy(Bitmap.Config.ARGB_8888, true);
        }
        view.destroyDrawingCache();
        //关闭绘图缓存
        view.setDrawingCacheEnabled(false);
        return cacheCopy;
    }
}
