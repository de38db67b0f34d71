/*
 * Renders HTML into a TextView in two passes. setHtmlText shows the markup at once without images.
 * A background thread then re-parses it, downloading and scaling each image, and posts the result
 * back to the UI thread. A WeakHashMap keyed by TextView keeps the latest content requested for
 * each view, so a slow earlier parse cannot overwrite a newer one. A tag handler lays a clickable
 * span over an image's character when an img tag reaches it.
 */
package com.dravator.basic.civilization.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.xml.sax.XMLReader;

public class HtmlTextUtils {
    /**
     * 根据 url 获取图片
     */
    private static Drawable loadDrawable(String url) {
        // Blocking HTTP fetch, reached only from the background parse thread. Any failure, such as
        // a malformed URL or undecodable data, is logged and yields null. The finally block closes
        // the stream and disconnects on success and failure alike.
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Drawable d = Drawable.createFromStream(is, null);
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Latest content per TextView. Weak keys let a discarded TextView be collected without
     * explicit removal. Reads and writes synchronize on HtmlTextUtils.class because the write
     * happens in setHtmlText and the read in a task posted to the UI thread.
     */
    private static final Map<TextView, String> latestContent = new WeakHashMap<>();
    /**
     * Portrait images are scaled to 400 px high and landscape ones to 1000 px wide, keeping the
     * aspect ratio and scaling up as well as down. For example 200x800 becomes 100x400, and
     * 2000x500 becomes 1000x250. Square images keep their intrinsic size, and a null download is
     * returned as is.
     */
    private static Drawable loadScaledDrawable(String url) {
        // 将 drawable 缓存
        Drawable cachedDrawable = loadDrawable(url);
        if (cachedDrawable != null) {
            // 长宽原始大小
            int oldWidth = cachedDrawable.getIntrinsicWidth(), oldHeight = cachedDrawable
                    .getIntrinsicHeight();
            if (oldWidth < oldHeight && oldHeight > 0) {
                // 设置新的长宽
                float scale = 400f / oldHeight;
                int newWidth = (int) (oldWidth * scale), newHeight = (int) (oldHeight * scale);
                cachedDrawable.setBounds(0, 0, newWidth, newHeight);
            } else if (oldWidth > oldHeight && oldWidth > 0) {
                float scale = 1000f / oldWidth;
                int newWidth = (int) (oldWidth * scale), newHeight = (int) (oldHeight * scale);
                cachedDrawable.setBounds(0, 0, newWidth, newHeight);
            } else {
                cachedDrawable.setBounds(0, 0, oldWidth, oldHeight);
            }
        }
        return cachedDrawable;
    }

    /**
     * Does nothing for empty content, a null Activity or a null TextView. The immediate setText
     * has no image getter, so images appear only after the background pass. Each call starts its
     * own thread.
     */
    public static void setHtmlText(Activity mContext, TextView tv, String content) {
        if (!TextUtils.isEmpty(content) && mContext != null && tv != null)
            synchronized (HtmlTextUtils.class) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(Html.fromHtml(content));
                latestContent.put(tv, content);
                new Thread(() -> parseHtmlAsync(content, mContext, tv)).start();
            }
    }

    private static void applyText(TextView tv, CharSequence content) {
        tv.setText(content);
    }

    private static void parseHtmlAsync(String content, Activity mContext, TextView tv) {
        CharSequence Htmlsource = Html.fromHtml(content, source -> loadScaledDrawable(source), new HtmlTagHandler(mContext));
        mContext.runOnUiThread(() -> {
            synchronized (HtmlTextUtils.class) {
                // This is a reference comparison: the exact String passed to this call must still
                // be the latest for tv. An equal but separate string from a later call also counts
                // as newer and blocks this result.
                if (latestContent.get(tv) == content) {
                    applyText(tv, Htmlsource);
                }
            }
        });
    }


    private static class HtmlTagHandler implements Html.TagHandler {
        private Context mContext;

        public HtmlTagHandler(Context context) {
            // The spans hold the application context, not the Activity passed in.
            mContext = context.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                //获取长度
                int len = output.length();
                //获取图片地址
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                //使图片可点击并监听点击事件
                output.setSpan(new ImageLinkSpan(mContext, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ImageLinkSpan extends ClickableSpan {
            private String source;
            private Context context;

            public ImageLinkSpan(Context context, String source) {
                this.context = context;
                this.source = source;
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }


}
