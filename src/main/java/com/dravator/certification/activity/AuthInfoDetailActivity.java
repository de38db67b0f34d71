/*
 * Shows one media certification record passed in the "AuthInfoResponse" extra and asks the
 * presenter to mark it read. initView2 fills the icon, name, time, category label and audit reason
 * from the record and shows or hides the copy button by audit status. handleReadAudit stores the
 * response and, for status "1", replaces the reason with a success message containing the returned
 * domain, which the copy button puts on the clipboard. finish reports the record's id with result
 * code 1000 so the opener can update that record.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.subscribe.ReadAuditPresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;
import com.dravator.modle_media_certification.R;

@Route(path = "/mc/activity/AuthInfoDetailActivity")
public class AuthInfoDetailActivity extends BaseActivity<ReadAuditPresenter> implements ReadAuditWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton left_btn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.tv_media_name)
    TextView tv_media_name;

    @BindView(R.id.tv_media_time)
    TextView tv_media_time;

    @BindView(R.id.tv_auth_result)
    TextView tv_auth_result;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.iv_media_head)
    ImageView iv_media_head;

    @BindView(R.id.tv_certification_classify)
    TextView classifyName;

    /**
     * Null until a record is read from the intent; finish and handleReadAudit read it.
     */
    private AuthInfoResponse authInfo;

    /**
     * Set only by handleReadAudit; until then the copy button does nothing.
     */
    private ReadAuditResponse readAudit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info_detail;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_info));

        // Without an intent or a record the screen keeps only its title, sends no read request and
        // returns no result on finish.
        if (getIntent() == null) {
            return;
        }
        authInfo = getIntent().getParcelableExtra("AuthInfoResponse");
        if (authInfo == null) {
            return;
        }
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, activity, iv_media_head, authInfo.getMediaIconUrl(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_media_name.setText(authInfo.getMediaName());
        tv_media_time.setText(authInfo.getModifyTime());
        // Status "1" shows the copy button, "0" and "2" hide it, and any other value leaves the
        // layout's own visibility.
        switch (authInfo.getAuditStatus()) {
            case "1":
                tv_copy.setVisibility(View.VISIBLE);
                break;
            case "0":
            case "2":
                tv_copy.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String type;
        // Example: media type 1 gives the company label, 3 the government label, and any other
        // value, such as 2, the personal label.
        switch (authInfo.getMediaType()) {
            case 1:
                type = getString(R.string.mc_company_auth);
                break;
            case 3:
                type = getString(R.string.mc_government_auth);
                break;
            default:
                type = getString(R.string.mc_personal_auth);
        }
        classifyName.setText(type);
        tv_auth_result.setText(authInfo.getAuditReason());

        // The read request is sent only after a record was found, so authInfo is set by the time
        // handleReadAudit runs.
        ReadAuditParams params = new ReadAuditParams();
        params.setId(authInfo.getId());
        presenter.requestReadAudit(params);
    }

    @Override
    public void setPresenter(ReadAuditWrapper.Presenter presenter) {
        this.presenter = (ReadAuditPresenter) presenter;
    }

    @Override
    public void finish() {
        // The id is returned under "read_TAG" with code 1000 only when a record was loaded;
        // otherwise finish returns no data.
        if (authInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("read_TAG", authInfo.getId());
            setResult(1000, intent);
        }
        super.finish();
    }

    @Override
    public void handleError(boolean isLogic, String type, int errorCode, String errorMsg) {
        TextUtils.equals(ReadAuditLogic.class.getName(), type);
    }

    @Override
    public void handleReadAudit(ReadAuditResponse result) {
        readAudit = result;
        String domain = readAudit.getDomain();
        // For status "1" the success text built from the domain replaces the audit reason set in
        // initView2; other statuses keep the reason.
        if (TextUtils.equals(authInfo.getAuditStatus(), "1")) {
            tv_auth_result.setText(getString(R.string.check_success, domain));
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_copy})
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.left_btn == viewId) {
            finish();
        } else if (R.id.tv_copy == viewId) {
            // A tap on copy before the read response arrives is ignored.
            if (readAudit == null) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", readAudit.getDomain());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(R.string.mc_copy_success);
        }
    }
}
