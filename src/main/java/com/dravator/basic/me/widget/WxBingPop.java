/*
 * Confirmation popup whose layout supplies confirm and cancel views, both handled by one shared
 * click listener that branches on view id.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button popup. Confirm opens the WxSettingActivity route through ARouter before calling dismiss();
 * cancel only calls dismiss().
 */
public class WxBingPop extends BasePopupWindow {
    private TextView confirmView;
    private TextView cancelView;
    public WxBingPop(Context context) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        setupClickListeners();
    }
    private void setupClickListeners(){
        // Only the views passed after the listener receive it; any other id is ignored.
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.confirm){
                    // Navigation is requested first and the popup is closed afterwards; nothing is
                    // reported back to the code that showed it.
                    ARouter.getInstance().build("/me/activity/account/WxSettingActivity").navigation();
                    dismiss();
                }else if(id == R.id.cancel){
                    dismiss();
                }
            }
        },confirmView,cancelView);
    }
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wx_bing);
    }
}
