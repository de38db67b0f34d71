package com.dravator.basic.dao.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Loads the navigation and title-bar icons. The theme's icons are downloaded into
 * AppThemeInstance.getNavIconPath() (one folder per theme version) and looked up there by file
 * name; an icon not downloaded yet is loaded from its URL.
 */
public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    /** A downloaded icon by its file name, e.g. "icon_home_scan.png", else its URL in the theme. */
    public static void loadNavIcon(ImageView view, String fileName) {
        File file = navIconFile(fileName);
        // at the icon's own size: a wrap_content bar icon is not scaled up to the screen
        Glide.with(view).load(file.exists() ? file : navIconUrl(fileName)).override(Target.SIZE_ORIGINAL).into(view);
    }

    /**
     * An icon in the theme's colour: "name_blue.png" or "name_red.png" when the theme ships one
     * (downloaded or by URL), else the plain file.
     */
    public static void loadThemedNavIcon(ImageView view, String fileName) {
        String suffix = AppThemeInstance.getInstance().isBlueTheme() ? "_blue" : "_red";
        int dot = fileName.lastIndexOf('.');
        String themed = dot < 0 ? fileName + suffix : fileName.substring(0, dot) + suffix + fileName.substring(dot);
        File file = navIconFile(themed);
        loadNavIcon(view, file.exists() || navIconUrl(themed) != null ? themed : fileName);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** A theme icon given by URL: its downloaded copy when present, else the URL. */
    public static void loadNavImage(ImageView view, String url) {
        File file = navIconFile(fileNameOf(url));
        Glide.with(view).load(file.exists() ? file : url).into(view);
    }

    /** A title-bar icon from the downloaded theme, else its URL; round icons are cropped to a circle. */
    public static void loadImageFromFile(ImageView view, String url, boolean isRound, boolean isLogo) {
        File file = navIconFile(fileNameOf(url));
        shaped(Glide.with(view).load(file.exists() ? file : url), isRound, isLogo).into(view);
    }

    /** A title-bar icon from its URL; round icons are cropped to a circle. */
    public static void loadNavImageInternal(ImageView view, String url, boolean isRound, boolean isLogo) {
        shaped(Glide.with(view).load(url), isRound, isLogo).into(view);
    }

    private static <T> RequestBuilder<T> shaped(RequestBuilder<T> request, boolean isRound, boolean isLogo) {
        if (isRound) {
            return request.apply(RequestOptions.circleCropTransform());
        }
        // A logo keeps its proportions inside the bar.
        return isLogo ? request.apply(RequestOptions.fitCenterTransform()) : request;
    }

    private static File navIconFile(String fileName) {
        return new File(AppThemeInstance.getInstance().getNavIconPath(), fileName == null ? "" : fileName);
    }

    /** The theme's URL (attrList) of the icon of this file name, or null. */
    private static String navIconUrl(String fileName) {
        List<String> urls = AppThemeInstance.getInstance().getAppTheme().getAttrList();
        for (String url : urls == null ? Collections.<String>emptyList() : urls) {
            if (fileNameOf(url).equals(fileName)) {
                return url;
            }
        }
        return null;
    }

    private static String fileNameOf(String url) {
        if (url == null) {
            return "";
        }
        int slash = url.lastIndexOf('/');
        return slash < 0 ? url : url.substring(slash + 1);
    }
}
