/*
 * Shows an action popup for one MediaBean at the bottom of an activity, with public, submit,
 * delete and cancel buttons, and dims the activity window while it is up. The constructor decides
 * whether the public button shows, from the current user's rules for that media. Public, submit
 * and delete clicks only report to the StatusListener and leave the popup open. Cancel, an outside
 * touch or dismiss() closes it and restores window alpha.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class StatusDialog extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private TextView publicView;
    private TextView submitView;
    private TextView deleteView;
    private TextView cancelView;
    private MediaBean media;
    private StatusListener listener;

    public StatusDialog(final Activity activity, MediaBean media) {
        this.activity = activity;
        this.media = media;
        setFocusable(true);
        View mView = activity.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicView = mView.findViewById(R.id.status_public);
        submitView = mView.findViewById(R.id.status_submit);
        deleteView = mView.findViewById(R.id.status_delete);
        cancelView = mView.findViewById(R.id.status_cancel);
        publicView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(mView);
        // Width is the screen width minus 30dp; show() places the popup 15dp above the bottom
        // edge.
        setWidth(DensityUtils.getScreenWidth(activity)
                - ScreenUtils.dip2px(activity, 30));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Dimmed at construction and again in show(). Only dismiss() or the dismiss listener
        // restores full alpha.
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        // getUserInfo() must return non-null here. A null or empty media list leaves the public
        // button as the layout declares it.
        List<MediaIdListBean> mediaList = UserInfoManager.getInstance().getUserInfo().getMediaList();
        if (null != mediaList && mediaList.size() > 0) {
            // The lookup walks each media entry with this media's id, then each PAIPAI service in
            // it, then its rules up to the first paipaiExamine rule. The break leaves only the
            // rule loop, so a later matching service or entry overwrites the visibility and the
            // last match wins. Value 0 shows the public button and any other value hides it. If no
            // rule matches, its visibility is left untouched.
            for (int j = 0; j < mediaList.size(); j++) {
                if (TextUtils.equals(media.getMediaId(), mediaList.get(j).getMediaId())) { //查询当前文稿的服务列表
                    List<MediaServiceBean> mediaServiceBeansList = mediaList.get(j).getServiceList();
                    for (int k = 0; k < mediaServiceBeansList.size(); k++) {
                        MediaServiceBean mediaServiceBean = mediaServiceBeansList.get(k);
                        if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) { //查询拍拍文稿的权限列表
                            List<RuleBean> ruleBeanList = mediaServiceBean.getRule();
                            for (int l = 0; l < ruleBeanList.size(); l++) {
                                RuleBean ruleBean = ruleBeanList.get(l);
                                if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) { //查询拍拍文稿是否需要审核
                                    publicView.setVisibility(ruleBean.getValue() == 0 ? View.VISIBLE : View.GONE);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the opacity of the activity's own window, not the popup's. dismiss() and the dismiss
     * listener both set it back to 1f.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * Dims again on every show, because the last dismiss restored full alpha.
     */
    public void show() {
        setWindowAlpha(activity, 0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    /**
     * Cancel is the only button that closes the popup by itself.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_public) {
            if (listener != null)
                listener.onPublic();
        } else if (v.getId() == R.id.status_submit) {
            if (listener != null)
                listener.onSubmit();
        } else if (v.getId() == R.id.status_delete) {
            if (listener != null)
                listener.onDelete();
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }

    public interface StatusListener {
        void onPublic();

        void onSubmit();

        void onDelete();
    }


}
