/*
 * Collects a company's certification data through a CollectMediaInfoPresenter and its View
 * callbacks. initView fills the form from the signed-in user or, when an "authenticate_response"
 * MediaDetailBean is passed, from that earlier application, and then asks for the area tree.
 * Picker and upload results come back through onActivityResult and the handle* callbacks, which
 * update mediaLogoUrl, licenceUrl, groups and the location strings. submitApply copies those
 * fields and the form text into ApplyMediaParams. showOrgCode and putOrgFields are the protected
 * hooks that a subclass overrides for another organisation type.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.ChildAreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for a company certification application (authenticate_type 1), after McPersonalFragment:
 * logo, name, groups, area, company name, credit code, licence photo, operator and SMS code. It
 * hands an ApplyMediaParams to AuthPermissionListActivity.
 */
@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements CollectMediaInfoWrapper.View {

    EditText et_credit_code;
    EditText et_id_card;
    EditText et_real_name;
    EditText et_media_name;
    EditText et_phone_num;
    EditText et_phone_code;
    EditText et_company_name;
    EditText et_landline_num;
    EditText et_office_email;
    EditText et_media_summary;
    TextView tv_classify_choose;
    TextView tv_location_choose;
    TextView tv_media_summary;
    TextView tv_phone_num;
    TextView tv_btn;
    ImageView iv_company_photo;
    ImageView iv_company_delete;
    ImageView iv_media_head;
    LinearLayout ll_company;
    TextView tvSendAuthCode;
    TextView tv_real_name;
    TextView tv_id_card;
    TextView tv_company_name;
    TextView tv_credit_code;

    /**
     * These request codes tell the three onActivityResult cases apart. The first two go to the
     * picture selector, and REQUEST_GROUPS goes to AuthGroupActivity.
     */
    private final int REQUEST_ICON = 10001;
    private final int REQUEST_LICENCE = 10002;
    private final int REQUEST_GROUPS = 10004;

    /**
     * The logo starts as the user's head image or the stored logo, and is replaced by the upload
     * result in handleUploadMediaIcon.
     */
    private String mediaLogoUrl;
    /**
     * Holds either a picked local file path or the stored value from an earlier application. It
     * becomes "" after a delete, and is added to the request only when it is non-empty.
     */
    private String licenceUrl;
    private String province;
    private String city;
    private String county;
    private String groupIds;
    /**
     * Stays empty for a new application; fillFromDetail sets it so that the request carries the
     * existing id.
     */
    private String mediaId = "";
    /**
     * The timer is created on the first successful code request and reused after that;
     * onDestroyView cancels it and drops it.
     */
    private AuthCodeTimer countDownTimer;
    private UserInfoBean userInfo;
    private MediaDetailBean mediaDetail;
    private AreaListBean areaList;
    private final ArrayList<MediaInfoGroupsBean> groups = new ArrayList<>();
    /**
     * These three lists run in parallel for the picker, indexed as provinceNames[i],
     * cityNames[i][j] and countyNames[i][j][k]; buildAreaData rebuilds all three together.
     */
    private final ArrayList<String> provinceNames = new ArrayList<>();
    private final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        userInfo = UserInfoManager.getInstance().getUserInfo();
        ll_company.setVisibility(View.VISIBLE);
        // Missing arguments and a missing key both give null, which leads to a new-application
        // form.
        mediaDetail = getArguments() == null ? null : getArguments().getParcelable("authenticate_response");
        if (mediaDetail == null) {
            // For a new application the logo defaults to the user's head image and the phone field
            // to the user's phone.
            mediaLogoUrl = userInfo.getHeadimg();
            et_phone_num.setText(userInfo.getPhone());
        } else {
            fillFromDetail();
        }
        // This runs in both branches, so the head image shows whatever mediaLogoUrl ended up as.
        ImageLoader.loadImageWithDefault(ImageLoader.TYPE_CIRCLE, activity, iv_media_head, mediaLogoUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // The area tree is fetched on every initView, and the location picker stays closed until
        // handleGetArea stores it.
        presenter.getArea();
    }

    private void fillFromDetail() {
        mediaId = mediaDetail.getId();
        mediaLogoUrl = mediaDetail.getLogo();
        et_media_name.setText(mediaDetail.getName());
        et_media_summary.setText(mediaDetail.getDescription());
        // An empty stored phone falls back to the account phone.
        et_phone_num.setText(TextUtils.isEmpty(mediaDetail.getPhone()) ? userInfo.getPhone() : mediaDetail.getPhone());
        et_real_name.setText(mediaDetail.getRealName());
        et_id_card.setText(mediaDetail.getIdNumber());
        et_company_name.setText(mediaDetail.getOrgName());
        showOrgCode(mediaDetail);
        et_landline_num.setText(mediaDetail.getTelephone());
        et_office_email.setText(mediaDetail.getEmail());
        if (mediaDetail.getGroups() != null) {
            // refreshGroups also rebuilds groupIds, so a resubmitted application keeps its stored
            // groups.
            groups.addAll(mediaDetail.getGroups());
            refreshGroups();
        }
        // The location is taken only when a province is stored; city and county are copied as they
        // are, and may be empty or null.
        if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
            province = mediaDetail.getProvince();
            city = mediaDetail.getCity();
            county = mediaDetail.getCounty();
            refreshLocationText();
        }
        licenceUrl = mediaDetail.getIdentityFile1();
        if (!TextUtils.isEmpty(licenceUrl)) {
            showLicence();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result handled below needs the Intent, so a pick cancelled without data ends here.
        if (data == null) {
            return;
        }
        // The groups result returns early here, so the picture parsing below only sees picture
        // requests.
        if (requestCode == REQUEST_GROUPS && resultCode == Activity.RESULT_OK) {
            groups.clear();
            // The chosen list replaces the old one. It arrives under the same key it was sent
            // with, so the chooser opens with the current choice.
            groups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            refreshGroups();
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode != Activity.RESULT_OK || selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first selected picture is used.
        LocalMedia result = selectList.get(0);
        if (REQUEST_ICON == requestCode) {
            LoadingDialogUtils.showLoadingDialogWithText(activity, getString(R.string.mc_pic_uploading));
            UploadMissiveParams params = new UploadMissiveParams();
            // The compressed copy is uploaded. The loading dialog stays open until
            // handleUploadMediaIcon, or the error branch for UploadMediaIconUrlLogic, dismisses
            // it.
            params.setFile(new File(result.getCompressPath()));
            presenter.requestUploadMediaIcon(params);
        } else if (REQUEST_LICENCE == requestCode) {
            licenceUrl = result.getPath();
            if (PictureMimeType.isContent(licenceUrl)) {
                licenceUrl = PictureFileUtils.getPath(activity, Uri.parse(licenceUrl));
            }
            showLicence();
        }
    }

    private void showLicence() {
        iv_company_photo.setVisibility(View.VISIBLE);
        iv_company_delete.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(0, activity, iv_company_photo, licenceUrl);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_classify_choose) {
            // The current groups are sent along, and the chooser's result returns under
            // REQUEST_GROUPS.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity")
                    .withParcelableArrayList("auth_group_result", groups)
                    .navigation(activity, REQUEST_GROUPS);
        } else if (id == R.id.tv_location_choose) {
            // A tap does nothing until the area list has arrived.
            if (areaList != null) {
                showLocationPicker();
            }
        } else if (id == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, REQUEST_ICON);
        } else if (id == R.id.tv_company_photo || id == R.id.iv_company_photo) {
            presenter.openPictureSelector(activity, REQUEST_LICENCE);
        } else if (id == R.id.iv_company_delete) {
            // The value is set to "" so that submitApply's isEmpty check leaves the licence out of
            // the files.
            licenceUrl = "";
            iv_company_photo.setVisibility(View.GONE);
            iv_company_delete.setVisibility(View.GONE);
        } else if (id == R.id.tv_obtain_phone_code) {
            MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
            // The code is requested for the number now in the field, which may differ from the
            // account phone.
            params.setPhone(NumberFormatUtils.getText(et_phone_num));
            presenter.requestSendAuthCode(params);
        } else if (id == R.id.tv_btn) {
            submitApply();
        }
    }

    private void submitApply() {
        // The ID card is the only field checked before the request is built; 18 fills the expected
        // length into the message.
        if (!NumberFormatUtils.isIdCard(et_id_card.getText())) {
            ToastUtils.show(getString(R.string.input_right_id_card, 18));
            return;
        }
        ApplyMediaParams params = new ApplyMediaParams();
        // The id is set only for an existing application, so a new one goes out without an id.
        if (!TextUtils.isEmpty(mediaId)) {
            params.setMediaId(mediaId);
        }
        // The subclass hook runs first and sets the type and organisation code.
        putOrgFields(params);
        params.setMediaIconUrl(mediaLogoUrl);
        params.setMediaName(NumberFormatUtils.getText(et_media_name));
        params.setIntroduction(NumberFormatUtils.getText(et_media_summary));
        params.setGroupId(groupIds);
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);
        params.setInputCode(NumberFormatUtils.getText(et_phone_code));
        params.setRealName(NumberFormatUtils.getText(et_real_name));
        params.setIdcard(NumberFormatUtils.getText(et_id_card));
        params.setOrgName(NumberFormatUtils.getText(et_company_name));
        params.setTelephone(NumberFormatUtils.getText(et_landline_num));
        params.setEmail(NumberFormatUtils.getText(et_office_email));
        // The files list gets at most this one entry, the licence.
        if (!TextUtils.isEmpty(licenceUrl)) {
            params.getFiles().add(licenceUrl);
        }
        params.setMediaPhone(NumberFormatUtils.getText(et_phone_num));
        // The same field supplies both the media phone and the operator phone.
        params.setOperatorPhone(NumberFormatUtils.getText(et_phone_num));
        // The proposer name prefers the real name and falls back to the user name when the real
        // name is empty.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        // The params travel as a Parcelable under "ApplyMediaParams"; this fragment makes no
        // request of its own at this step.
        NewsRouter.navigate("/mc/activity/AuthPermissionListActivity", bundle);
    }

    /** The company's credit code; McGovernmentFragment has none. */
    protected void showOrgCode(MediaDetailBean detail) {
        et_credit_code.setText(detail.getCode());
    }

    /** The application's type and the company's credit code. */
    protected void putOrgFields(ApplyMediaParams params) {
        // The type value 1 marks a company application.
        params.setMediaType(1);
        params.setCode(NumberFormatUtils.getText(et_credit_code));
    }

    private void showLocationPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            province = provinceNames.get(options1);
            // A province without child areas has one "" city and one [""] county list from
            // buildAreaData, so city and county both come out as "". A city whose county list is
            // empty gives a county of "".
            city = cityNames.get(options1).isEmpty() ? "" : cityNames.get(options1).get(options2);
            List<String> counties = countyNames.get(options1).isEmpty() ? new ArrayList<>() : countyNames.get(options1).get(options2);
            county = counties.isEmpty() ? "" : counties.get(options3);
            refreshLocationText();
        }).setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd)).build();
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        pvOptions.show();
    }

    /** Same flattening as McPersonalFragment: a province without cities gets one "" city. */
    private void buildAreaData() {
        provinceNames.clear();
        cityNames.clear();
        countyNames.clear();
        for (AreaBean area : areaList.getAreas()) {
            provinceNames.add(area.getName());
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> counties = new ArrayList<>();
            // The placeholder city and county keep all three picker lists the same shape, so the
            // indexes line up.
            if (area.getChildAreaList() == null || area.getChildAreaList().isEmpty()) {
                cities.add("");
                ArrayList<String> none = new ArrayList<>();
                none.add("");
                counties.add(none);
            } else {
                for (ChildAreaListBean child : area.getChildAreaList()) {
                    cities.add(child.getName());
                    ArrayList<String> names = new ArrayList<>();
                    // A null county list yields an empty names list, which is still added to keep
                    // the city and county indexes aligned.
                    for (int d = 0; child.getChildAreaList() != null && d < child.getChildAreaList().size(); d++) {
                        names.add(child.getChildAreaList().get(d).getName());
                    }
                    counties.add(names);
                }
            }
            cityNames.add(cities);
            countyNames.add(counties);
        }
    }

    private void refreshGroups() {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (MediaInfoGroupsBean group : groups) {
            // A separator is added only from the second item on. For example, groups A(3) and B(7)
            // give "3,7" and "A、B".
            ids.append(ids.length() == 0 ? "" : ",").append(group.getId());
            names.append(names.length() == 0 ? "" : "、").append(group.getName());
        }
        // No groups give an empty id string and an empty label.
        groupIds = ids.toString();
        tv_classify_choose.setText(names.toString());
    }

    private void refreshLocationText() {
        // String.format prints a null part as "null".
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the views go away and then dropped, so a new view gets
        // a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse response) {
    }

    @Override
    public void handleGetArea(AreaListBean response) {
        areaList = response;
        buildAreaData();
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {
        ToastUtils.show(response._response);
        if (countDownTimer == null) {
            // The timer runs 60 000 ms in total with a 1 000 ms tick, shown on tvSendAuthCode.
            countDownTimer = new AuthCodeTimer(activity, tvSendAuthCode, 60 * 1000L, 1000L, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        // start runs on each successful send, including when the timer exists from an earlier
        // request.
        countDownTimer.start();
    }

    @Override
    public void handleUploadMediaIcon(String url) {
        mediaLogoUrl = url;
        ImageLoader.loadImageWithDefault(ImageLoader.TYPE_CIRCLE, activity, iv_media_head, mediaLogoUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void handleError(boolean isNoNetConnect, String type, int errorCode, String message) {
        // Errors are told apart by the name of the logic class; errors of any other type are
        // ignored here.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), type)) {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.show(message);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), type)) {
            ToastUtils.show(message);
            if (countDownTimer != null) {
                // After a failed send, the existing timer's onFinish is run directly.
                countDownTimer.onFinish();
            }
        }
    }
}
