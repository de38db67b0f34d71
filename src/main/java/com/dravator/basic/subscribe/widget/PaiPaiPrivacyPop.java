package com.dravator.basic.subscribe.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.subscribe.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks before a publishing identity is registered for pai-pai. Agree and disagree both go to the
 * confirm listener; the tapped view's tag tells which (Boolean true for agree).
 */
public class PaiPaiPrivacyPop extends BasePopupWindow {

    private View.OnClickListener onConfirmListener;

    public PaiPaiPrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.pop_paipai_privacy));
        View agree = findViewById(R.id.tv_agree);
        agree.setTag(Boolean.TRUE);
        agree.setOnClickListener(this::onButtonClicked);
        View disagree = findViewById(R.id.tv_disagree);
        disagree.setTag(Boolean.FALSE);
        disagree.setOnClickListener(this::onButtonClicked);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void onButtonClicked(View view) {
        if (onConfirmListener != null) {
            onConfirmListener.onClick(view);
        }
    }
}
