package com.dravator.basic.core.js.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.common.AppConstants;

/**
 * Links that open app pages instead of a web page: "innerModule:" + channel alias, and out links
 * marked "_xhOutLink=xh" that carry the content type and id of an app item (the form ShareInfo
 * builds). The handle methods return false for any other link, which the caller then opens.
 */
public class JsLinkHelper {

    public static final JsLinkHelper INSTANCE = new JsLinkHelper();

    private JsLinkHelper() {
    }

    public boolean handleLink(Context context, String url) {
        return handleLinkWithPageInfo(context, url, null);
    }

    /**
     * The page info is for analytics of a web page; the links handled here open native pages.
     */
    public boolean handleLinkWithPageInfo(Context context, String url, PageInfoBean pageInfo) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(AppConstants.innerModuleKey)) {
            openInnerModule(context, url);
            return true;
        }
        return handleOutLink(context, url);
    }

    /**
     * Opens the app item named by contentType and id of an out link; false when the link is not
     * an out link or names no item.
     */
    public boolean handleOutLink(Context context, String url) {
        if (TextUtils.isEmpty(url) || !url.contains(AppConstants.outLinkParam)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        String contentType = uri.getQueryParameter("contentType");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(contentType) || !TextUtils.isDigitsOnly(contentType)) {
            return false;
        }
        NewsRouter.openNewsById(context, id, Integer.parseInt(contentType), 0, "");
        return true;
    }

    /**
     * "innerModule:" followed by a channel alias.
     */
    public void openInnerModule(Context context, String url) {
        String alias = url.startsWith(AppConstants.innerModuleKey)
                ? url.substring(AppConstants.innerModuleKey.length()) : url;
        if (!TextUtils.isEmpty(alias)) {
            openByAlias(context, alias);
        }
    }

    public void openByAlias(Context context, String alias) {
        NewsRouter.openChannelAlias(context, alias);
    }
}
