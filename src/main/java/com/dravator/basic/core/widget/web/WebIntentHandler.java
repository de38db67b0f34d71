package com.dravator.basic.core.widget.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

/**
 * Decides whether a URL stays in the WebView or is handed to another activity.
 */
public class WebIntentHandler {

    private Activity activity;

    public WebIntentHandler(Activity activity) {
        this.activity = activity;
    }

    private static final String TAG = "IntentUtils";
    /**
     * Schemes that are left to the WebView itself.
     */
    private static final Pattern EXTERNAL_SCHEME_PATTERN = Pattern.compile(
            "(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)");

    /**
     * Check whether the current URL has an external scheme.
     *
     * @param url The URL to check.
     * @return bool True if the url has an external scheme.
     */
    private boolean isExternalScheme(final String url) {
        final String inLower = url.toLowerCase();
        return (EXTERNAL_SCHEME_PATTERN.matcher(inLower).matches());
    }

    /**
     * Launch the market app on the details page of the intent's package.
     *
     * @param intent The Intent whose package is looked up.
     * @return bool Returns true iff the market app was launched.
     */
    private boolean openInMarket(final Intent intent) {
        // The package comes from the intent URI. Without one, the market is not tried.
        final String marketPackage = intent.getPackage();
        if (marketPackage != null) {
            final String URL = "market://details?id=" + marketPackage;

            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));

            try {
                activity.startActivity(marketIntent);
                return true;
            } catch (ActivityNotFoundException e) {
                // We've failed to open the market for the user. Give up.
            }
        }
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Passing true means URLs that cannot be parsed or started are consumed instead of being
        // loaded.
        return handleUrl(view, url, true);
    }

    /**
     * Launch a new intent based on a specified URL.
     *
     * @param view               WebView that initiates the call.
     * @param url                URL to base the intent from.
     * @param acceptExternalScheme Result to return when the intent cannot be parsed or started.
     * @return bool Returns true if the URL was handled here.
     */
    public boolean handleUrl(final WebView view, final String url,
                       final boolean acceptExternalScheme) {
        // Returning false lets the WebView load the URL itself.
        if (isExternalScheme(url)) {
            return false;
        }
        Intent intent;
        try {
            // URI_INTENT_SCHEME also accepts "intent:" URIs, not just plain ones like "tel:".
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return acceptExternalScheme;
        }
        // Clearing component and selector makes resolution depend only on action, data and
        // categories, so the URI cannot target a named component.
        intent.setComponent(null);
        intent.setSelector(null);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        dropUriGrants(intent);

        if (url.startsWith("tel://")){
            intent.setAction(Intent.ACTION_DIAL);
        }

        // With no matching activity, the market page is tried. If that also fails, the result is
        // acceptExternalScheme.
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (openInMarket(intent)) {
                return true;
            } else if (acceptExternalScheme) {
                return true;
            } else {
                return false;
            }
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any launch failure returns acceptExternalScheme.
            return acceptExternalScheme;
        }
        return true;
    }

    /** Clears the URI permission grants that a page's intent URI may ask for. */
    public static void dropUriGrants(Intent intent) {
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }
}
