package com.dravator.basic.me.shot;

import android.os.Bundle;
import android.widget.TextView;

import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.shot.ShotDetailsPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailsWrapper;
import com.dravator.basic.me.R;

/**
 * Body of ShotDetailsActivity: loads one shot through ShotDetailsPresenter and shows it; the
 * activity's empty layout and share button follow the result.
 */
public class ShotDetailsFragment extends BaseFragment implements ShotDetailsWrapper.View {

    private static final String SHOT_ID = "SHOT_ID";

    private String shotId;
    private ShotBean shotBean;
    private ShotDetailsWrapper.Presenter presenter;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private TextView visitView;

    public static ShotDetailsFragment newInstance(String shotId) {
        ShotDetailsFragment fragment = new ShotDetailsFragment();
        fragment.getArguments().putString(SHOT_ID, shotId);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shot_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        shotId = bundle.getString(SHOT_ID);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        titleView = findViewById(R.id.shot_detail_title);
        timeView = findViewById(R.id.shot_detail_time);
        visitView = findViewById(R.id.shot_detail_visit);
        contentView = findViewById(R.id.shot_detail_content);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = new ShotDetailsPresenter(getContext(), this);
        }
        ShotDetailsParams params = new ShotDetailsParams();
        params.getMap().put("id", shotId);
        presenter.requestShotDetails(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(ShotDetailsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg) {
        showEmptyView(1);
        showShareBtn(false);
        ToastUtils2.showToast(errorMsg);
    }

    @Override
    public void handleShotDetails(ShotBean shotBean) {
        this.shotBean = shotBean;
        titleView.setText(shotBean.getTitle());
        timeView.setText(shotBean.getCreatetime());
        visitView.setText(String.valueOf(shotBean.getVisitCount()));
        contentView.setText(shotBean.getContent());
        showEmptyView(4);
        showShareBtn(true);
    }

    /** Share sheet for the loaded shot; nothing to share before it has loaded. */
    public void setShare() {
        if (shotBean == null || getActivity() == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setId(shotBean.getId());
        shareInfo.setShareTitle(shotBean.getTitle());
        ShareHelper.getInstance().showDefaultShare(getActivity(), shareInfo);
    }

    private void showEmptyView(int errorType) {
        if (getActivity() instanceof ShotDetailsActivity) {
            ((ShotDetailsActivity) getActivity()).showEmptyView(errorType);
        }
    }

    private void showShareBtn(boolean isShow) {
        if (getActivity() instanceof ShotDetailsActivity) {
            ((ShotDetailsActivity) getActivity()).showShareBtn(isShow);
        }
    }
}
