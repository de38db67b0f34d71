/*
 * Shows three certification tiles (company, personal, government), styles each one from the audit
 * status the server returns, and routes a tap either to an empty application form or, for a passed
 * or refused record, to a form filled with the saved data. initView2 reads the user's owned media
 * type before asking the presenter for audit status. handleGetAuditStatus stores one record per
 * type in shared fields and styles the tiles. A tap records the selected type, then requests
 * either media detail or an apply record. handleApplyRecord turns an apply record into a
 * MediaDetailBean, so both paths end in handleMediaDetail, which builds the navigation bundle.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.GetApplyRecordLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordBean;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditRecordBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaFileBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.presenter.subscribe.RCGetAuditStatusPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;
import com.dravator.modle_media_certification.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * ARouter path under which other screens open this activity. The same router is used below to
 * reach the screen behind the right toolbar button.
 */
@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends BaseActivity<RCGetAuditStatusPresenter> implements RCGetAuditStatusWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_btn)
    ImageButton right_btn;
    @BindView(R.id.tv_personal_auth)
    TextView tv_personal_auth;
    @BindView(R.id.tv_company_auth)
    TextView tv_company_auth;
    @BindView(R.id.tv_government_auth)
    TextView tv_government_auth;
    private int selectedMediaType;//选择认证的媒体类型 1--企业，2--个人，3--政务；
    private AuditRecordBean personalRecord, companyRecord, governmentRecord;//三个媒体类型的审核记录
    private boolean mediaDetailMode;//是否是详情模式 true--详情模式，false--新建编辑
    private int ownerMediaType = -1;//自有媒体的类型，-1表示没有
    /**
     * Status code that greys out all three tiles and shows the disabled text, whether it arrives
     * in the audit-status reply or as an error.
     */
    private final static int disabledStatus = 10404;
    /**
     * Created lazily on the first audit-status reply and reused afterwards, so repeated replies
     * update one badge instead of adding new ones.
     */
    private Badge badgeView;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_register_auth));
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(R.drawable.icon_mc_message);

        // Must run before the status request, because handleGetAuditStatus reads ownerMediaType
        // when the record list comes back empty.
        loadOwnerMediaType();
        presenter.getAuditStatus(new CommonParams());
    }

    /**
     * Takes the media type of the first entry flagged as owned (isOwner == 1); if no entry is
     * flagged, ownerMediaType stays -1. The type is parsed from a string, so a non-numeric value
     * throws NumberFormatException here.
     */
    private void loadOwnerMediaType() {
        List<MediaIdListBean> list = UserInfoManager.getInstance().getUserInfo().getMediaList();
        for (MediaIdListBean bean : list) {
            if (bean.getIsOwner() == 1) {
                ownerMediaType = Integer.parseInt(bean.getMediaType());
                break;
            }
        }
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_certification;
    }

    @Override
    public void setPresenter(RCGetAuditStatusWrapper.Presenter presenter) {
        this.presenter = (RCGetAuditStatusPresenter) presenter;
    }

    /**
     * Called for failed requests. Status 10404 greys out all tiles; any other error leaves them in
     * their current style. In both cases the tiles are made visible.
     */
    @Override
    public void handleError(boolean isSuccess, String apiMethodName, int status, String msg) {
        if (status == disabledStatus) {
            tv_personal_auth.setText(getString(R.string.mc_in_disable));
            tv_company_auth.setText(getString(R.string.mc_in_disable));
            tv_government_auth.setText(getString(R.string.mc_in_disable));

            applyDisabledStyle(tv_personal_auth);
            applyDisabledStyle(tv_company_auth);
            applyDisabledStyle(tv_government_auth);
        } else {
            if (GetApplyRecordLogic.class.getName().equals(apiMethodName)) {
            }
        }
        tv_company_auth.setVisibility(View.VISIBLE);
        tv_personal_auth.setVisibility(View.VISIBLE);
        tv_government_auth.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleGetAuditStatus(AuditStatusBean bean) {
        // Negating hasNewAudit turns a positive flag into a negative badge number, which
        // QBadgeView draws as a bare dot rather than a count; a value of 0 hides the badge.
        if (badgeView == null) {
            badgeView = new QBadgeView(this)
                    .bindTarget(right_btn)
                    .setGravityOffset(4,10,true)
                    .setBadgePadding(2.5f, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeNumber( -bean.getHasNewAudit());
        } else {
            badgeView.setBadgeNumber(-bean.getHasNewAudit());
        }
        if(bean.status==disabledStatus){
            tv_personal_auth.setText(getString(R.string.mc_in_disable));
            tv_company_auth.setText(getString(R.string.mc_in_disable));
            tv_government_auth.setText(getString(R.string.mc_in_disable));

            applyDisabledStyle(tv_personal_auth);
            applyDisabledStyle(tv_company_auth);
            applyDisabledStyle(tv_government_auth);
        }else {
            List<AuditRecordBean> recordList = bean.getRecordList();
            if (recordList == null || recordList.isEmpty()) {
                //如果recordList为空，并且有自有媒体，按已通过处理并进入详情模式
                if (ownerMediaType != -1) {
                    // The synthesized record carries the current user's phone as operator phone.
                    // So when the owned type is company or government, applyPassStyle also greys
                    // the personal tile. Its id is a media id, not an apply-record id, which is
                    // why mediaDetailMode is set below.
                    AuditRecordBean record = new AuditRecordBean();
                    record.setMediaType(ownerMediaType);
                    record.setOperatorPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
                    record.setAuditStatus(1);
                    record.setId(findOwnerMediaId());
                    switch (ownerMediaType) {
                        case 1:
                            companyRecord = record;
                            break;
                        case 2:
                            personalRecord = record;
                            break;
                        case 3:
                            governmentRecord = record;
                            break;
                    }
                    // Must follow the switch above, because applyPassStyle reads the stored
                    // record's operator phone.
                    applyPassStyle(ownerMediaType);
                    mediaDetailMode = true;
                }
            } else {
                //否则设置三个标签的文字和enable状态
                for (AuditRecordBean record : recordList) {
                    switch (record.getMediaType()) {
                        case 1:
                            companyRecord = record;
                            break;
                        case 2:
                            personalRecord = record;
                            break;
                        case 3:
                            governmentRecord = record;
                            break;
                    }
                    // Status 0 gets the in-progress style, 1 the passed text and 2 the refused
                    // text. Any other value leaves the tile untouched.
                    switch (record.getAuditStatus()) {
                        case 0:
                            applyPendingStyle(record.getMediaType());
                            break;
                        case 1:
                            applyPassStyle(record.getMediaType());
                            break;
                        case 2:
                            applyRefuseStyle(record.getMediaType());
                            break;
                    }
                }
            }
        }
        // Runs for every reply, disabled or not, so the tiles are visible after the first
        // response.
        tv_company_auth.setVisibility(View.VISIBLE);
        tv_personal_auth.setVisibility(View.VISIBLE);
        tv_government_auth.setVisibility(View.VISIBLE);
    }


    /**
     * Returns the media id of the first owned entry, or an empty string when the list is empty or
     * has no owned entry. loadRecordDetail ignores an empty id, so a later tap on that tile then
     * does nothing.
     */
    private String findOwnerMediaId() {
        List<MediaIdListBean> list = UserInfoManager.getInstance().getUserInfo().getMediaList();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                MediaIdListBean idListBean = list.get(i);
                if (idListBean.getIsOwner() == 1) {
                    return idListBean.getMediaId();
                }
            }
        }
        return "";
    }

    /**
     * Only sets text; the tile keeps its current background and clickability. For company (1) and
     * government (3), if the current user's phone equals the record's operator phone, the personal
     * tile is greyed. For personal (2), a createWay of 0 shows the plain passed text, and any
     * other value shows the alternate passed text.
     */
    private void applyPassStyle(int mediaType) {
        switch (mediaType) {
            case 1:
                tv_company_auth.setText(getResources().getString(R.string.mc_auth_pass));
                if (companyRecord != null && (!TextUtils.isEmpty(companyRecord.getOperatorPhone()) && UserInfoManager.getInstance().getUserInfo().getPhone().equals(companyRecord.getOperatorPhone()))) {
                    applyDisabledStyle(tv_personal_auth);
                }
                break;
            case 2:
                if(UserInfoManager.getInstance().getUserInfo().getCreateWay()==0){
                    tv_personal_auth.setText(getResources().getString(R.string.mc_auth_pass));
                }else{
                    tv_personal_auth.setText(getResources().getString(R.string.mc_auth_pass_by_paipai));
                }
                break;
            case 3:
                tv_government_auth.setText(getResources().getString(R.string.mc_auth_pass));
                if (governmentRecord != null && (!TextUtils.isEmpty(governmentRecord.getOperatorPhone()) && UserInfoManager.getInstance().getUserInfo().getPhone().equals(governmentRecord.getOperatorPhone()))) {
                    applyDisabledStyle(tv_personal_auth);
                }
                break;
        }
    }

    /**
     * Greys all three tiles first, so while any application is pending no tile accepts taps. Then
     * it gives only the pending type a red outline, red text and the in-progress label. The
     * pending tile stays non-clickable from the first step.
     */
    private void applyPendingStyle(int mediaType) {
        applyDisabledStyle(tv_personal_auth);
        applyDisabledStyle(tv_company_auth);
        applyDisabledStyle(tv_government_auth);
        switch (mediaType) {
            case 1:
                tv_company_auth.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stoke_red_rect));
                tv_company_auth.setTextColor(getResources().getColor(R.color.color_F54D42));
                tv_company_auth.setText(getResources().getString(R.string.mc_in_auth));
                break;
            case 2:
                tv_personal_auth.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stoke_red_rect));
                tv_personal_auth.setTextColor(getResources().getColor(R.color.color_F54D42));
                tv_personal_auth.setText(getResources().getString(R.string.mc_in_auth));
                break;
            case 3:
                tv_government_auth.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stoke_red_rect));
                tv_government_auth.setTextColor(getResources().getColor(R.color.color_F54D42));
                tv_government_auth.setText(getResources().getString(R.string.mc_in_auth));
                break;
        }
    }

    /**
     * Changes only the label; background and clickability are left as they were.
     */
    private void applyRefuseStyle(int mediaType) {
        switch (mediaType) {
            case 1:
                tv_company_auth.setText(getResources().getString(R.string.mc_auth_refuse));
                break;
            case 2:
                tv_personal_auth.setText(getResources().getString(R.string.mc_auth_refuse));
                break;
            case 3:
                tv_government_auth.setText(getResources().getString(R.string.mc_auth_refuse));
                break;
        }
    }

    private void applyActiveStyle(TextView view) {
        view.setClickable(true);
        view.setBackground(getResources().getDrawable(R.drawable.shape_solid_red_rect));
        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Greyed tiles are made non-clickable, so taps on them are not delivered to onClick.
     */
    private void applyDisabledStyle(TextView view) {
        view.setClickable(false);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_solid_grey_rect));
        view.setTextColor(getResources().getColor(R.color.color_center_bg_c0_99));
    }

    /**
     * One handler serves all five bound views, which are told apart by comparing view ids.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_personal_auth, R.id.tv_company_auth, R.id.tv_government_auth})
    public void onClick(View v) {
        if (R.id.left_btn == v.getId()) {
            finish();
        } else if (R.id.right_btn == v.getId()) {
            ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation();
        } else if (tv_personal_auth.getId() == v.getId()) {
            // Stored before any request so the asynchronous reply can be matched against the tile
            // that was tapped.
            selectedMediaType = 2;
            // A passed (1) or refused (2) record opens its saved data through loadRecordDetail. No
            // record, or any other status such as pending (0), opens an empty form, with -1 passed
            // as the status when there is no record.
            if (personalRecord != null && (personalRecord.getAuditStatus() == 1 || personalRecord.getAuditStatus() == 2)) {
                loadRecordDetail(personalRecord.getId());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("authenticate_type", 2);
                bundle.putString("title", getString(R.string.mc_personal_auth));
                bundle.putInt("authenticate_status", personalRecord != null ? personalRecord.getAuditStatus() : -1);
                NewsRouter.navigate("/mc/activity/MCertificationActivity", bundle);
            }

        } else if (tv_company_auth.getId() == v.getId()) {
            selectedMediaType = 1;
            if (companyRecord != null && (companyRecord.getAuditStatus() == 1 || companyRecord.getAuditStatus() == 2)) {
                loadRecordDetail(companyRecord.getId());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("authenticate_type", 1);
                bundle.putString("title", getString(R.string.mc_company_auth));
                bundle.putInt("authenticate_status", companyRecord != null ? companyRecord.getAuditStatus() : -1);
                NewsRouter.navigate("/mc/activity/MCertificationActivity", bundle);
            }
        } else if (tv_government_auth.getId() == v.getId()) {
            selectedMediaType = 3;
            if (governmentRecord != null && (governmentRecord.getAuditStatus() == 1 || governmentRecord.getAuditStatus() == 2)) {
                loadRecordDetail(governmentRecord.getId());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("authenticate_type", 3);
                bundle.putString("title", getString(R.string.mc_government_auth));
                bundle.putInt("authenticate_status", governmentRecord != null ? governmentRecord.getAuditStatus() : -1);
                // The government type uses a different form screen from the other two.
                NewsRouter.navigate("/mc/activity/LetterOfResidenceActivity", bundle);
            }
        }
    }

    /**
     * Does nothing for an empty id. In detail mode the id is a media id taken from the synthesized
     * owner record; otherwise it is an apply-record id from the server's record list.
     */
    private void loadRecordDetail(String recordId) {
        if (!TextUtils.isEmpty(recordId)) {
            if (mediaDetailMode)//详情模式，使用mediaId查询
            {
                RegisterMediaDetailParams params = new RegisterMediaDetailParams();
                params.setMediaId(recordId);
                presenter.getMediaDetail(params);
            } else//编辑模式使用recordId查询
            {
                requestApplyRecord(recordId);
            }
        }
    }

    private void requestApplyRecord(String recordId) {
        GetApplyRecordParams params = new GetApplyRecordParams();
        params.setApplyRecordId(recordId);
        presenter.getApplyRecord(params);
    }

    /**
     * Converts the first apply record whose type matches selectedMediaType and hands it to
     * handleMediaDetail, so both lookup paths reach the same navigation code. Records of other
     * types are skipped, and with no match nothing happens.
     */
    @Override
    public void handleApplyRecord(ApplyRecordListBean response) {
        if (null == response) return;
        List<ApplyRecordBean> list = response.getList();
        if (list != null && !list.isEmpty()) {
            for (ApplyRecordBean record : list) {
                if (record.getMediaType() == selectedMediaType) {
                    MediaDetailBean bean = new MediaDetailBean();
                    bean.setMediaType(record.getMediaType());
                    bean.setCity(record.getCity());
                    bean.setCityCode(record.getCityCode());
                    bean.setProvince(record.getProvince());
                    bean.setCounty(record.getCountry());
                    bean.setCountyCode(record.getCountryCode());
                    bean.setSourceType(record.getSourceType());
                    bean.setLogo(record.getMediaIconUrl());
                    bean.setId(record.getMediaId());
                    bean.setIdNumber(record.getIdcard());
                    bean.setOrgName(record.getRealName());
                    bean.setName(record.getMediaName());
                    bean.setRealName(record.getRealName());
                    bean.setPhone(record.getMediaPhone());
                    bean.setDescription(record.getIntroduction());
                    bean.setEmail(record.getOrganizationEmail());
                    bean.setTelephone(record.getOrganizationPhone());
                    bean.setCode(record.getMediaCode());
                    //设置证件照
                    List<MediaFileBean> files = record.getFiles();
                    // Only the first two files are used: the first supplies the path and file id
                    // of identity image 1, the second only the path of image 2. Any further files
                    // are dropped.
                    if (null != files && !files.isEmpty()) {
                        for (int i = 0; i < files.size(); i++) {
                            if (i == 0) {
                                bean.setIdentityFile1(files.get(i).getFilePath());
                                bean.setIdentityFileId1(files.get(i).getId());
                            } else if (i == 1) {
                                bean.setIdentityFile2(files.get(i).getFilePath());
                            }
                        }
                    }
                    //设置Group
                    String groupIds = record.getGroupId();
                    String groupNames = record.getGroupNames();
                    // Ids and names are comma-separated lists paired by position. For ids "7,9"
                    // and names "News", the result is the groups (7, News) and (9, empty name).
                    // Names beyond the number of ids are ignored.
                    String[] ids = new String[0];
                    if (!TextUtils.isEmpty(groupIds)) {
                        ids = groupIds.split(",");
                    }
                    String[] names = new String[0];
                    if (!TextUtils.isEmpty(groupNames)) {
                        names = groupNames.split(",");
                    }

                    List<MediaInfoGroupsBean> groups = new LinkedList<>();
                    if (ids != null && ids.length > 0) {
                        for (int j = 0; j < ids.length; j++) {
                            MediaInfoGroupsBean group = new MediaInfoGroupsBean();
                            group.setId(ids[j]);
                            group.setName(j < names.length ? names[j] : "");
                            groups.add(group);
                        }
                    }
                    bean.setGroups(groups);

                    // Each comma-separated entry becomes a service holding only its code, so "a,b"
                    // gives two services with codes a and b. An empty or null value gives an empty
                    // list.
                    String serviceAuthorities = record.getServiceAuthority();
                    String[] serviceIds = new String[0];
                    if (!TextUtils.isEmpty(serviceAuthorities)) {
                        serviceIds = serviceAuthorities.split(",");
                    }
                    List<MediaServiceBean> services = new LinkedList<>();
                    if (serviceIds != null && serviceIds.length > 0) {
                        for (int j = 0; j < serviceIds.length; j++) {
                            MediaServiceBean service = new MediaServiceBean();
                            service.setCode(serviceIds[j]);
                            services.add(service);
                        }
                    }
                    bean.setServiceList(services);
                    // Called directly rather than through the presenter, and the loop stops at the
                    // first match.
                    handleMediaDetail(bean);
                    break;
                }
            }
        }
    }

    /**
     * Bundles the detail with the stored record's status (-1 when none). It navigates only if the
     * reply's type still equals selectedMediaType, so a reply for a tile no longer selected opens
     * nothing. Government goes to its own form screen and the other two types to the shared one;
     * an unknown type does nothing.
     */
    @Override
    public void handleMediaDetail(MediaDetailBean response) {
        Bundle bundle = new Bundle();
        bundle.putInt("authenticate_type", response.getMediaType());
        bundle.putParcelable("authenticate_response", response);
        switch (response.getMediaType()) {
            case 1:
                bundle.putString("title", getString(R.string.mc_company_auth));
                bundle.putInt("authenticate_status", companyRecord != null ? companyRecord.getAuditStatus() : -1);
                if (selectedMediaType == response.getMediaType())
                    NewsRouter.navigate("/mc/activity/MCertificationActivity", bundle);
                break;
            case 2:
                bundle.putString("title", getString(R.string.mc_personal_auth));
                bundle.putInt("authenticate_status", personalRecord != null ? personalRecord.getAuditStatus() : -1);
                if (selectedMediaType == response.getMediaType())
                    NewsRouter.navigate("/mc/activity/MCertificationActivity", bundle);
                break;
            case 3:
                bundle.putString("title", getString(R.string.mc_government_auth));
                bundle.putInt("authenticate_status", governmentRecord != null ? governmentRecord.getAuditStatus() : -1);
                if (selectedMediaType == response.getMediaType())
                    NewsRouter.navigate("/mc/activity/LetterOfResidenceActivity", bundle);
                break;
        }
    }

    /**
     * setIntent makes getIntent return the new intent. A finishTag extra of 1000 then closes this
     * screen, so a relaunch carrying that extra finishes it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null && getIntent().getIntExtra("finishTag", 0) == 1000) {
            finish();
        }
    }

}
