/*
 * A privacy-consent popup. Its message contains two tappable titles that open the user agreement
 * and the privacy policy through a VIEW intent, and two buttons report agree or disagree to a
 * PrivacyListener. Both page URLs start out null. Reachability checks started in the constructor
 * fill them in, each choosing a primary or a fallback address. dimWindow shows the popup and dims
 * the activity; restoreWindow dismisses it and restores full opacity.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.core.utils.UrlUtils;
import com.dravator.basic.core.widget.comment.ColorClickableSpan;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPop extends BasePopupWindow {

    private TextView titleView;
    private TextView contentView;
    private String agreementUrl;
    private String privacyUrl;

    private PrivacyListener listener;

    public PrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        setPopupAnimationStyle(R.style.dialogWindowAnim);

        findViewById(R.id.btn_ok).setOnClickListener(this::onAgreeClicked);
        TextView cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this::onDisagreeClicked);
        cancelButton.setText("不同意");
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        String pre = context.getString(R.string.splash_privacy_content, context.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(pre);
        // lastIndexOf finds the last occurrence of the title, and minus 1 steps back onto the
        // opening bracket. For example, a title at 20 gives a span from 19 to 27: the six title
        // characters plus one bracket on each side. If the title is missing, lastIndexOf gives -1,
        // the start becomes -2 and setSpan throws.
        int agreementIndex = pre.lastIndexOf("用户服务协议") - 1;
        int privacyIndex = pre.lastIndexOf("隐私政策") - 1;
        ColorClickableSpan agreementSpan = new ColorClickableSpan(context, this::openAgreement);
        ColorClickableSpan privacySpan = new ColorClickableSpan(context, this::openPrivacy);
        // spans also cover the brackets around each title
        spannableString.setSpan(agreementSpan, agreementIndex, agreementIndex + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The four-character title plus its two brackets gives a length of 6.
        spannableString.setSpan(privacySpan, privacyIndex, privacyIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // LinkMovementMethod makes the clickable spans respond to taps. The transparent highlight
        // hides the background shown on a pressed span.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);

        // The results come back through the two callbacks. Until they arrive, the URL fields are
        // null and tapping a title does nothing.
        UrlUtils.checkUrlReachable("https://portal.news-site.example/html/agreement.html", this::resolveAgreementUrl);
        UrlUtils.checkUrlReachable("https://portal.news-site.example/html/privacyStatement.html", this::resolvePrivacyUrl);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy);
    }

    /**
     * Sets the activity window alpha to 0.6 after showPopupWindow(). restoreWindow sets it back to 1, so the
     * two are meant to be called in pairs.
     */
    public void dimWindow(Activity activity) {
        super.showPopupWindow();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
    }

    public void restoreWindow(Activity activity) {
        super.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without calling super, so BasePopupWindow's default back handling is
        // skipped.
        return true;
    }

    /**
     * Neither button dismisses the popup itself; that is left to the listener. Without a listener,
     * a tap does nothing.
     */
    private void onAgreeClicked(View view) {
        if (listener != null) {
            listener.onAgree();
        }
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    private void onDisagreeClicked(View view) {
        if (listener != null) {
            listener.onDisagree();
        }
    }

    /**
     * Fast repeat taps, and taps made before the URL is resolved, are ignored.
     */
    private void openAgreement(View view) {
        if (ClickUtils3.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(agreementUrl)) {
            return;
        }
        openUrl(agreementUrl);
    }

    private void openPrivacy(View view) {
        if (ClickUtils3.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(privacyUrl)) {
            return;
        }
        openUrl(privacyUrl);
    }

    /**
     * Receives the reachability result for the primary page. True keeps the primary page; false
     * switches to the fallback page on the other host.
     */
    private void resolveAgreementUrl(boolean isUrlValid) {
        if (isUrlValid) {
            agreementUrl = "https://portal.news-site.example/html/agreement.html";
        } else {
            agreementUrl = "https://www.news-site.example/html/agreement.html?siteId=YOUR_SITE_ID";
        }
    }

    private void resolvePrivacyUrl(boolean isUrlValid) {
        if (isUrlValid) {
            privacyUrl = "https://portal.news-site.example/html/privacyStatement.html";
        } else {
            privacyUrl = "https://www.news-site.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
        }
    }

    /**
     * When no app can handle the VIEW intent, ActivityNotFoundException is caught and its stack
     * trace printed, so the tap has no further effect.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }
}
