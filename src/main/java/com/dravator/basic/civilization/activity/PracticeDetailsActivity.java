/*
 * Shows one detail record, a place, a team, a cultural resource or a reservation, chosen by the
 * requestType passed in when the screen is opened. initView2 injects requestId and requestType,
 * then loadDetail sends the matching presenter request. The presenter answers through one of the
 * handle methods, and each maps its bean's fields into the same four text views through
 * showDetail. Only the reservation result also fills the department and introduction lines. Errors
 * appear as a toast, and the back button closes the screen.
 */
package com.dravator.basic.civilization.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.utils.CivilizationLabels;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.presenter.practice.PracticeDetailsPresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;

/**
 * 实践详情：场地、团队、文化资源及预约记录
 *
 */
@Route(path = "/civilization/practiceDetailsActivity")
public class PracticeDetailsActivity extends BaseActivity<PracticeDetailsPresenter> implements PracticeDetailWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_department)
    TextView mTvDepart;
    @BindView(R.id.tv_subs_info)
    TextView mTvSubsInfo;

    /**
     * Value of requestType that selects the reservation detail; types 1 to 3 are compared as bare
     * numbers in loadDetail.
     */
    public static final int TYPE_SUBS = 4;//订阅
    @Autowired
    String requestId;
    /**
     * Any value outside 1 to 4 matches no branch in loadDetail, so no request is sent and the
     * views keep their layout text.
     */
    @Autowired
    int requestType;//列表类型，来自场地--1，来自团队--2，来自文化资源--3，来自我的预约--4

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_details;
    }

    @Override
    protected void initView2() {
        // Injection must come before loadDetail; otherwise requestId is null and requestType is 0,
        // and no branch of loadDetail matches.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);

        loadDetail();
    }

    @Override
    public void setPresenter(PracticeDetailWrapper.Presenter presenter) {
        this.presenter = (PracticeDetailsPresenter) presenter;
    }

    private void loadDetail() {
        // Types 1 to 3 send requestId and the type in a PracticeDetailsParams; type 4 instead
        // sends requestId as the reservation id in a SubsDetailsParams.
        PracticeDetailsParams params = new PracticeDetailsParams();
        params.setType(requestType);
        params.setRequestId(requestId);
        if (requestType == 1) {
            presenter.requestPlaceDetail(params);
        } else if (requestType == 2) {
            presenter.requestTeamDetail(params);
        } else if (requestType == 3) {
            presenter.requestActResDetail(params);
        } else if (requestType == TYPE_SUBS) {
            SubsDetailsParams subsParams=new SubsDetailsParams();
            subsParams.setReservationId(requestId);
            presenter.requestSubsDetail(subsParams);
        }
    }

    /**
     * String.valueOf turns a null argument into the text "null" rather than throwing; callers
     * prefix labels, so a null field shows as the label followed by "null".
     */
    private void showDetail(String title, String name, String tel, String info) {
        mTvTitle.setText(String.valueOf(title));
        mTvName.setText(String.valueOf(name));
        mTvTel.setText(String.valueOf(tel));
        mTvInfo.setText(String.valueOf(info));
    }

    @Override
    public void handlePlaceDetail(FieldBean result) {
        if (result != null) {
            // A null or empty introduction is replaced by the placeholder "暂无"; the other fields
            // are concatenated as they are.
            String informatn = TextUtils.isEmpty(result.getIntroduce()) ? "暂无" : result.getIntroduce();
            // The place name becomes the title, and CivilizationLabels turns the numeric place
            // type into a display name.
            showDetail(result.getPlaceName(), "场地类型：" + CivilizationLabels.getPlaceTypeName(result.getPlaceType()), "场地地址：" + result.getAddress(), "场地简介：" + informatn
            );
        }
    }

    @Override
    public void handleTeamDetail(TeamBean data) {
        if (data != null) {
            // For teams, the name, tel and info slots carry the leader, the phone and the team
            // type label.
            showDetail(data.getTeamName(),
                    "负责人：" + data.getUserName(),
                    "电话：" + data.getUserPhone(),
                    "队伍类型：" + CivilizationLabels.getCategoryName(data.getTeamType()));
        }
    }

    @Override
    public void handleActResDetail(ActResBean data) {
        if (data != null) {
            String informaton = TextUtils.isEmpty(data.getComments()) ? "暂无" : data.getComments();
            // The title slot holds the resource type's display name, not a record name.
            showDetail(CivilizationLabels.getActivityTypeName(data.getResourceType()),
                    "负责人：" + data.getUserName(),
                    "电话：" + data.getUserPhone(),
                    "简介：" + informaton
                    );
        }
    }

    @Override
    public void hanldleSubsDetail(MySubsHistoryBean subsHistoryBean) {
        if (subsHistoryBean != null) {
            // Here the name slot carries the expected attendance, e.g. a joinCount of 20 shows as
            // "预参加人数：20人", while the tel and info slots carry the contact name and phone.
            showDetail(subsHistoryBean.getBaseName(), "预参加人数：" + subsHistoryBean.getJoinCount() + "人",
                    "联系人：" + subsHistoryBean.getUserName(),
                    "联系电话：" + subsHistoryBean.getUserPhone()
                    );
            // The department line is revealed only for reservations.
            mTvDepart.setVisibility(View.VISIBLE);
            mTvDepart.setText("所属单位：" + subsHistoryBean.getInstituteName());
            // When the introduction is null or empty, the line keeps the visibility the layout
            // gives it.
            if(!TextUtils.isEmpty(subsHistoryBean.getIntroduce())){
                mTvSubsInfo.setVisibility(View.VISIBLE);
                mTvSubsInfo.setText(String.valueOf(subsHistoryBean.getIntroduce()));
            }
        }
    }

    @Override
    public void handleError(boolean loadPage, String tag, int pageType, String msg) {
        // Every error is only shown as a toast, whatever loadPage, tag or pageType hold.
        ToastUtils.show(msg);
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        // Only left_btn is bound to this handler, so this id check is the sole path.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
