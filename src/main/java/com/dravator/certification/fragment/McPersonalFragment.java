/*
 * Runs the personal self-media certification form: it gathers the media name, introduction, logo,
 * category groups, area, real name, ID card number, both ID photos and an SMS code, then passes
 * them on as ApplyMediaParams. initView either starts a new form from the logged-in user or
 * prefills one from a MediaDetailBean given under "authenticate_response", and then loads the area
 * data. The presenter runs the requests and reports back through the handle methods. Picker and
 * group screens report back through onActivityResult. Each input change goes through
 * updateSubmitButton, which decides whether tv_btn is enabled; submitApply opens
 * AuthPermissionListActivity with the collected params.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AuthCodeTimer;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.ChildAreaListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import picker.TextChangeWatcher;

/**
 * Acts as the View side of CollectMediaInfoWrapper, and TextChangeWatcher routes edits of five
 * text fields into onTextChanged.
 */
@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements CollectMediaInfoWrapper.View,
        TextChangeWatcher.OnTextChangedListener {

    @BindView(12307)
    TextView tv_media_summary;
    @BindView(10913)
    EditText et_media_name;
    @BindView(10914)
    EditText et_media_summary;
    @BindView(11282)
    ImageView iv_media_head;
    @BindView(11316)
    ImageView iv_positive;
    @BindView(11317)
    ImageView iv_positive_delete;
    @BindView(11328)
    ImageView iv_reverse;
    @BindView(11329)
    ImageView iv_reverse_delete;
    @BindView(10919)
    EditText et_real_name_p;
    @BindView(10910)
    EditText et_id_card_p;

    @BindView(10917)
    EditText et_phone_code;

    @BindView(12342)
    TextView tv_phone_num_p;
    @BindView(10918)
    EditText et_phone_num;

    @BindView(12276)
    TextView tv_id_card_content_p;

    @BindView(12367)
    TextView tv_real_name_p;

    @BindView(11489)
    LinearLayout ll_personal;

    /**
     * Shows the group names joined by refreshGroups; a click opens the group picker.
     */
    @BindView(12202)
    TextView tv_classify_choose;//媒体分类

    /**
     * Shows province, city and county separated by two tabs, as written by refreshLocationText.
     */
    @BindView(12299)
    TextView tv_location_choose;//媒体地区选择

    @BindView(12277)
    TextView tv_id_positive;//点击上传
    @BindView(12278)
    TextView tv_id_reverse;//点击上传


    @BindView(12329)
    TextView tv_obtain_phone_code;//点击获取验证码
    @BindView(12195)
    TextView tv_btn;


    /**
     * Starts as the user's head image or the detail's logo and is replaced by the URL that
     * handleUploadMediaIcon receives; while empty, the submit button stays disabled.
     */
    private String mediaLogoUrl;//上传头像
    /**
     * Holds a local file path after picking, or the detail's remote URL, which may later be
     * swapped for Glide's downloaded file path; deleting sets it to an empty string.
     */
    private String positiveIdUrl;//上传正面身份证
    private String reverseIdUrl;//上传反面身份证
    private String province;//省
    private String city;//市
    private String county;//区

    /**
     * Comma-joined ids from refreshGroups, e.g. groups with ids 3 and 7 give "3,7"; it is empty
     * when no group is chosen and null until refreshGroups first runs.
     */
    private String groupIds;
    /**
     * Created on the first successful code send, restarted on later sends and cancelled in
     * onDestroyView.
     */
    private AuthCodeTimer countDownTimer;

    /**
     * onTextChanged only shows a toast when the name length equals this value; this code does not
     * truncate the text.
     */
    private final int nameMaxLength = 50;
    /**
     * Used only for the "count/500" text of the introduction counter.
     */
    private final int summaryMaxLength = 500;

    private UserInfoBean userInfo;
    private AreaListBean areaList;

    /**
     * These codes tell onActivityResult which picture selector launch or group picker returned, so
     * they must stay distinct.
     */
    private final int REQUEST_ICON = 10001;
    private final int REQUEST_POSITIVE = 10002;
    private final int REQUEST_REVERSE = 10003;
    private final int REQUEST_GROUPS = 10004;

    private MediaDetailBean mediaDetail;
    /**
     * Built in fillFromDetail as each service code followed by a comma, e.g. codes A and B give
     * "A,B,"; submitApply sends it only in the detail branch where createWay is not 1.
     */
    private String serviceAuthority = "";//提交申请的权限
    /**
     * Stays empty for a new application, in which case submitApply leaves the media id unset.
     */
    private String mediaId = "";//媒体id
    /**
     * These three lists are parallel, as setPicker requires: cityNames[i] holds the cities of
     * province i, and countyNames[i][j] holds the counties of city j in province i.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();//省数据
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();


    /**
     * The chosen groups; they are sent to the group screen and replaced by its result.
     */
    private ArrayList<MediaInfoGroupsBean> groups = new ArrayList<>();

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    protected void initView() {

        ARouter.getInstance().inject(McPersonalFragment.this);

        // Most later reads of userInfo dereference it directly, so it has to be non-null by this
        // point.
        userInfo = UserInfoManager.getInstance().getUserInfo();


        // The introduction watcher only updates the counter; the other four re-check the submit
        // button.
        et_media_name.addTextChangedListener(new TextChangeWatcher(et_media_name, this));
        et_phone_code.addTextChangedListener(new TextChangeWatcher(et_phone_code, this));
        et_media_summary.addTextChangedListener(new TextChangeWatcher(et_media_summary, this));
        et_real_name_p.addTextChangedListener(new TextChangeWatcher(et_real_name_p, this));
        et_id_card_p.addTextChangedListener(new TextChangeWatcher(et_id_card_p, this));

        // The phone is shown as read-only text rather than as an editable field.
        ll_personal.setVisibility(View.VISIBLE);

        et_phone_num.setVisibility(View.GONE);
        tv_phone_num_p.setVisibility(View.VISIBLE);

        // With no detail in the arguments the form starts as a new application using the user's
        // avatar and phone; otherwise fillFromDetail prefills it.
        if (getArguments() == null || getArguments().getParcelable("authenticate_response") == null) {
            mediaLogoUrl = userInfo.getHeadimg();
            tv_phone_num_p.setText(userInfo.getPhone());
        } else {
            mediaDetail = getArguments().getParcelable("authenticate_response");
            if (mediaDetail == null) {
                return;
            }
            fillFromDetail();
        }


        // Runs in both cases, so the button state and logo reflect whatever mediaLogoUrl now
        // holds.
        loadMediaHead();

        // When a cached area string exists and areaList already holds areas, the picker lists are
        // built directly; otherwise the cache entry is cleared and the area list is requested
        // again, and handleGetArea then builds the lists.
        if (!TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            if (areaList != null && areaList.getAreas() != null && !areaList.getAreas().isEmpty()) {
                buildAreaData();
            } else {
                SpUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }
        } else {
            presenter.getArea();
        }


    }

    /**
     * Shows a three-level picker over the parallel lists; the chosen indices go to
     * onOptionsSelect.
     */
    private void showLocationPicker() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> onOptionsSelect(options1, options2, options3, v))
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setSubmitColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, v -> {
                }).build();
        // The lists are filled by buildAreaData; onClick only opens the picker once areaList is
        // set.
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        pvOptions.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent ends here, whatever the request or result code.
        if (data == null) {
            return;
        }

        // A group result replaces the whole previous selection, and refreshGroups then recomputes
        // groupIds and the label.
        if (requestCode == REQUEST_GROUPS && resultCode == Activity.RESULT_OK) {
            groups.clear();
            groups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            refreshGroups();
        } else {
            // Every other request code is treated as a picture selector result, and only the first
            // selected item is used, and only when its mime type matches an image.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (resultCode == Activity.RESULT_OK && null != selectList && !selectList.isEmpty() && selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                LocalMedia result = selectList.get(0);
                // The logo is uploaded at once from its compressed file; the loading dialog is
                // dismissed by handleUploadMediaIcon or by handleError. The ID photos are not
                // uploaded here: their paths are stored and go into the files list on submit.
                if (REQUEST_ICON == requestCode) {
                    LoadingDialogUtils.showLoadingDialogWithText(activity, getString(R.string.mc_pic_uploading));
                    UploadMissiveParams params = new UploadMissiveParams();
                    params.setFile(new File(result.getCompressPath()));
                    presenter.requestUploadMediaIcon(params);
                } else if (REQUEST_POSITIVE == requestCode) {
                    positiveIdUrl = result.getPath();
                    // A content URI is resolved to a file path, so the stored value is a path
                    // rather than a URI.
                    if (PictureMimeType.isContent(positiveIdUrl)) {
                        positiveIdUrl = PictureFileUtils.getPath(activity, Uri.parse(positiveIdUrl));
                    }
                    iv_positive_delete.setVisibility(View.VISIBLE);
                    iv_positive.setVisibility(View.VISIBLE);
                    tv_id_positive.setVisibility(View.GONE);
                    ImageLoader.loadImage(0, activity, iv_positive, positiveIdUrl);
                    updateSubmitButton();
                } else if (REQUEST_REVERSE == requestCode) {
                    // Same steps as for the front photo, for the back photo.
                    reverseIdUrl = result.getPath();
                    if (PictureMimeType.isContent(reverseIdUrl)) {
                        reverseIdUrl = PictureFileUtils.getPath(activity, Uri.parse(reverseIdUrl));
                    }
                    iv_reverse_delete.setVisibility(View.VISIBLE);
                    iv_reverse.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(0, activity, iv_reverse, reverseIdUrl);

                    tv_id_reverse.setVisibility(View.GONE);
                    updateSubmitButton();
                }
            }
        }

    }


    /**
     * One handler serves every listed view and dispatches on the clicked view's id.
     */
    @OnClick({12202, 12299, 12277, 12278, 11329, 11317, 11282, 11316, 11328, 12329, 12195})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_classify_choose) {
            // The current groups go out under the same key that the result comes back with.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity")
                    .withParcelableArrayList("auth_group_result", groups)
                    .navigation(activity, REQUEST_GROUPS);
        } else if (view.getId() == R.id.tv_location_choose) {
            // Until the area list has arrived, this click does nothing.
            if (areaList == null) {
                return;
            }
            showLocationPicker();
        } else if (view.getId() == R.id.tv_id_positive) {
            presenter.openPictureSelector(activity, REQUEST_POSITIVE);

        } else if (view.getId() == R.id.tv_id_reverse) {
            presenter.openPictureSelector(activity, REQUEST_REVERSE);
        } else if (view.getId() == R.id.iv_reverse_delete) {
            // Clearing the URL to an empty string makes updateSubmitButton disable the button, and
            // the upload prompt is shown again.
            reverseIdUrl = "";
            iv_reverse_delete.setVisibility(View.GONE);
            iv_reverse.setVisibility(View.GONE);
            tv_id_reverse.setVisibility(View.VISIBLE);

            updateSubmitButton();
        } else if (view.getId() == R.id.iv_positive_delete) {
            positiveIdUrl = "";
            iv_positive_delete.setVisibility(View.GONE);
            iv_positive.setVisibility(View.GONE);
            tv_id_positive.setVisibility(View.VISIBLE);

            updateSubmitButton();
        } else if (view.getId() == R.id.tv_btn) {//提交申请


            submitApply();

        } else if (view.getId() == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, REQUEST_ICON);
        } else if (view.getId() == R.id.iv_positive) {//正面预览
            // The preview gets whatever positiveIdUrl holds now: a local path, a remote URL or
            // Glide's cached file path.
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", positiveIdUrl)
                    .withInt("photo_index", 0)
                    .navigation();
        } else if (view.getId() == R.id.iv_reverse) {//反面预览
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", reverseIdUrl)
                    .withInt("photo_index", 0)
                    .navigation();
        } else if (view.getId() == R.id.tv_obtain_phone_code) {
            MediaSendAuthCodeParams mediaSendAuthCodeParams = new MediaSendAuthCodeParams();

            // The detail's phone is preferred and the user's phone is the fallback; if both are
            // empty, the request is sent with an empty phone.
            String phone = "";
            if (mediaDetail != null) {
                phone = mediaDetail.getPhone();
            }
            if (TextUtils.isEmpty(phone) && userInfo != null) {
                phone = userInfo.getPhone();
            }
            mediaSendAuthCodeParams.setPhone(phone);
            presenter.requestSendAuthCode(mediaSendAuthCodeParams);
        }

    }

    /**
     * Builds ApplyMediaParams without sending them; they travel in a Bundle to
     * AuthPermissionListActivity. An existing detail not created with createWay 1 takes the first
     * branch, which lets the detail's real name and ID number win and skips the ID card format
     * check. New applications and createWay 1 details must pass that check.
     */
    private void submitApply() {
        ApplyMediaParams params = new ApplyMediaParams();
        // The media id is set only when editing an existing media.
        if (!TextUtils.isEmpty(mediaId)) {
            params.setMediaId(mediaId);
        }
        params.setMediaIconUrl(mediaLogoUrl);
        params.setMediaName(NumberFormatUtils.getText(et_media_name));
        params.setIntroduction(NumberFormatUtils.getText(et_media_summary));
        params.setGroupId(groupIds);
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);

        params.setInputCode(NumberFormatUtils.getText(et_phone_code));


        params.setMediaType(2);//自媒体传2


        if (mediaDetail != null && mediaDetail.getCreateWay() != 1) {
            // The front photo is added before the back photo, and empty ones are skipped; setFiles
            // is called only when at least one was added.
            List<String> files = params.getFiles();
            if (!(TextUtils.isEmpty(positiveIdUrl))) {
                files.add(positiveIdUrl);
            }
            if (!(TextUtils.isEmpty(reverseIdUrl))) {
                files.add(reverseIdUrl);
            }
            if (files.size() > 0) {
                params.setFiles(files);
            }
            params.setInputCode(NumberFormatUtils.getText(et_phone_code));

            params.setServiceAuthority(serviceAuthority);


            // The detail's real name and ID number, when present, win over the input fields, which
            // fillFromDetail hides in that case.
            params.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? NumberFormatUtils.getText(et_real_name_p) : mediaDetail.getRealName());
            params.setIdcard(TextUtils.isEmpty(mediaDetail.getIdNumber()) ? NumberFormatUtils.getText(et_id_card_p) : mediaDetail.getIdNumber());

            // In this branch both phones come from the user, even when the detail has its own
            // phone.
            params.setMediaPhone(userInfo.getPhone());
            params.setOperatorPhone(userInfo.getPhone());


        } else {
            // An invalid ID card number shows a toast and stops here, so no navigation happens.
            if (!(NumberFormatUtils.isIdCard(et_id_card_p.getText()))) {
                ToastUtils.show(getString(R.string.input_right_id_card, 18));
                return;
            }
            params.setRealName(NumberFormatUtils.getText(et_real_name_p));//真实姓名
            params.setIdcard(NumberFormatUtils.getText(et_id_card_p));//身份证

            // Same file-list rule as in the other branch: front before back, empty entries
            // skipped.
            List<String> files = params.getFiles();
            if (!(TextUtils.isEmpty(positiveIdUrl))) {
                files.add(positiveIdUrl);
            }
            if (!(TextUtils.isEmpty(reverseIdUrl))) {
                files.add(reverseIdUrl);
            }
            if (files.size() > 0) {
                params.setFiles(files);
            }
            // For a new application both phones come from the user. For a createWay 1 detail they
            // come from the detail, or from the user when the detail's phone is empty.
            if (mediaDetail == null) {
                params.setMediaPhone(userInfo.getPhone());
                params.setOperatorPhone(userInfo.getPhone());
            } else {
                String detailPhone = TextUtils.isEmpty(mediaDetail.getPhone()) ? userInfo.getPhone() : mediaDetail.getPhone();
                params.setMediaPhone(detailPhone);
                params.setOperatorPhone(detailPhone);//经办人手机号
            }
        }
        // The user's real name is used, or the username when the real name is empty.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        NewsRouter.navigate("/mc/activity/AuthPermissionListActivity", bundle);

    }


    /**
     * Enables tv_btn only when the logo, real name, ID number, both photos and the media name are
     * present and the code is 4 to 6 characters long, e.g. "12345" passes and "123" fails. The
     * background is cast to GradientDrawable, so the button's background must be one.
     */
    private void updateSubmitButton() {


        // New applications and createWay 1 details need every value typed in; other details may
        // supply the real name and ID number instead.
        if (mediaDetail == null || mediaDetail.getCreateWay() == 1) {
            if (TextUtils.isEmpty(mediaLogoUrl) || NumberFormatUtils.getText(et_real_name_p).length() == 0
                    || TextUtils.isEmpty(et_id_card_p.getText()) || NumberFormatUtils.getText(et_phone_code).length() > 6 || NumberFormatUtils.getText(et_phone_code).length() < 4
                    || TextUtils.isEmpty(positiveIdUrl) || TextUtils.isEmpty(reverseIdUrl) || TextUtils.isEmpty(NumberFormatUtils.getText(et_media_name))) {
                tv_btn.setEnabled(false);
                ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                // The enabled color comes from the app theme's login button color.
                tv_btn.setEnabled(true);
                ((GradientDrawable) tv_btn.getBackground()).setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }


        } else {
            // 已有的实名信息可代替输入框内容
            if (TextUtils.isEmpty(mediaLogoUrl)
                    ||
                    (TextUtils.isEmpty(et_real_name_p.getText()) && TextUtils.isEmpty(mediaDetail.getRealName()))
                    ||
                    (TextUtils.isEmpty(et_id_card_p.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))
                    || NumberFormatUtils.getText(et_phone_code).length() > 6 || NumberFormatUtils.getText(et_phone_code).length() < 4
                    || TextUtils.isEmpty(positiveIdUrl)
                    || TextUtils.isEmpty(reverseIdUrl)
                    || TextUtils.isEmpty(NumberFormatUtils.getText(et_media_name)))

            {
                // The detail's real name or ID number can stand in for an empty field here,
                // matching how submitApply picks those values.
                tv_btn.setEnabled(false);
                ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            } else {
                tv_btn.setEnabled(true);
                ((GradientDrawable) tv_btn.getBackground()).setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        }


    }


    /**
     * Each watcher passes its own EditText, so the branch is chosen by identity.
     */
    @Override
    public void onTextChanged(CharSequence s, View view) {


        if (et_media_name == view) {
            // The toast fires only at exactly 50 characters, e.g. when the 50th is typed; it does
            // not fire at 49 or 51.
            if (s.length() == nameMaxLength) {
                ToastUtils.show(getString(R.string.mc_media_name_limit_prompt, nameMaxLength));
            }
            updateSubmitButton();
        } else if (et_media_summary == view) {
            // Writes e.g. "12/500" for 12 characters; this field does not affect the submit
            // button.
            tv_media_summary.setText(s.length() + "/" + summaryMaxLength);
        } else if (et_real_name_p == view) {
            updateSubmitButton();

        } else if (et_id_card_p == view) {
            updateSubmitButton();

        } else if (et_phone_code == view) {
            updateSubmitButton();

        }

    }

    /**
     * Prefills the form from mediaDetail. The name, id, logo, phone text and real name are always
     * taken; the introduction, groups, area, services, ID photos and read-only real name and ID
     * views are taken only when createWay is not 1.
     */
    private void fillFromDetail() {
        if (!TextUtils.isEmpty(mediaDetail.getName())) {
            et_media_name.setText(mediaDetail.getName());
        }

        mediaId = mediaDetail.getId();
        mediaLogoUrl = mediaDetail.getLogo();

        // The detail's phone is shown, or the user's phone when the detail has none.
        if (TextUtils.isEmpty(mediaDetail.getPhone())) {
            tv_phone_num_p.setText(userInfo.getPhone());
        } else {
            tv_phone_num_p.setText(mediaDetail.getPhone());
        }


        if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
            et_real_name_p.setText(mediaDetail.getRealName());
        }

        // For createWay 1 the rest of the form stays empty and must be filled in.
        if (mediaDetail.getCreateWay() != 1) {
            if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
                et_media_summary.setText(NumberFormatUtils.formatText(mediaDetail.getDescription()));
            }
            // Groups are appended, and refreshGroups then derives groupIds and the label from
            // them.
            groups.addAll(mediaDetail.getGroups());
            refreshGroups();

            // The city and county are taken only when a province is present.
            if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
                province = mediaDetail.getProvince();
                city = mediaDetail.getCity();
                county = mediaDetail.getCounty();
                refreshLocationText();
            }

            if (!mediaDetail.getServiceList().isEmpty()) {
                for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                    MediaServiceBean serviceBean = mediaDetail.getServiceList().get(i);
                    serviceAuthority = serviceAuthority + serviceBean.getCode() + ",";
                }
            }


            // The remote image is shown, and Glide also downloads it to a file in the background.
            positiveIdUrl = mediaDetail.getIdentityFile1();
            if (!TextUtils.isEmpty(positiveIdUrl)) {
                loadImage(0, iv_positive, positiveIdUrl, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                iv_positive.setVisibility(View.VISIBLE);
                iv_positive_delete.setVisibility(View.VISIBLE);
                tv_id_positive.setVisibility(View.GONE);
                Glide.with(context)
                        .downloadOnly()
                        .load(positiveIdUrl)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                //下载回来的文件路径
                                if (String.valueOf(model).equals(positiveIdUrl)) {
                                    positiveIdUrl = resource.getPath();
                                }
                                return false;
                            }
                        }).preload();
            } else {
                // Without a stored file only the delete icon is hidden; the upload prompt keeps
                // its layout state.
                iv_positive_delete.setVisibility(View.GONE);
            }

            reverseIdUrl = mediaDetail.getIdentityFile2();
            if (!TextUtils.isEmpty(reverseIdUrl)) {
                loadImage(0, iv_reverse, reverseIdUrl, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                iv_reverse.setVisibility(View.VISIBLE);
                iv_reverse_delete.setVisibility(View.VISIBLE);
                tv_id_reverse.setVisibility(View.GONE);
                Glide.with(context)
                        .downloadOnly()
                        .load(reverseIdUrl)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                // Same unchanged-URL check as for the front photo.
                                if (String.valueOf(model).equals(reverseIdUrl)) {
                                    reverseIdUrl = resource.getPath();
                                }
                                return false;
                            }
                        }).preload();
            } else {
                iv_reverse_delete.setVisibility(View.GONE);

            }

            // A known real name replaces the editable field with read-only text; submitApply and
            // updateSubmitButton then use the detail's value.
            if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
                tv_real_name_p.setText(mediaDetail.getRealName());
                tv_real_name_p.setVisibility(View.VISIBLE);
                et_real_name_p.setVisibility(View.GONE);
            }

            // Same swap for the ID number.
            if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                tv_id_card_content_p.setText(mediaDetail.getIdNumber());
                tv_id_card_content_p.setVisibility(View.VISIBLE);
                et_id_card_p.setVisibility(View.GONE);
            }


        }


    }


    /**
     * Maps picker indices to names, e.g. 0, 1, 2 give provinceNames[0], cityNames[0][1] and
     * countyNames[0][1][2]. A level with an empty list yields an empty string, and a province
     * without cities resolves to the "" placeholders from buildAreaData.
     */
    private void onOptionsSelect(int options1, int options2, int options3, View v) {
        province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
        city = (cityNames.size() > 0 && cityNames.get(options1).size() > 0) ? cityNames.get(options1)
                .get(options2) : "";
        county = (cityNames.size() > 0 && countyNames.get(options1).size() > 0 && countyNames.get(options1).get(options2).size() > 0) ? countyNames.get(options1).get(options2).get(options3) : "";

        refreshLocationText();
    }

    /**
     * Loads with a placeholder and a failure image through ImageLoader.
     */
    private void loadImage(int loadingCase, ImageView memberItem, String url, int defaultImageId, int failImageId) {
        ImageLoader.loadImageWithDefault(loadingCase, activity, memberItem, url, defaultImageId, failImageId);
    }


    /**
     * Re-checks the button first, since mediaLogoUrl is one of its conditions, then shows the
     * logo.
     */
    private void loadMediaHead() {
        updateSubmitButton();

        loadImage(3, iv_media_head, mediaLogoUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }


    /**
     * Flattens areaList into the three parallel picker lists. They are built in locals first and
     * then replace the fields' contents.
     */
    private void buildAreaData() {
        List<AreaBean> areas = areaList.getAreas();
        ArrayList<String> provinceNames = new ArrayList<>();
        ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();


        for (int i = 0; i < areas.size(); i++) {//遍历省份
            provinceNames.add(areas.get(i).getName());//省名AreaBean(名字)

            ArrayList<String> cityNamesList = new ArrayList<>();      //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> countyNamesList = new ArrayList<>(); //该省的所有地区列表（第三级）


            // A province without cities gets one "" city with a single "" county, so picker
            // indices stay aligned across the three lists.
            if (areas.get(i).getChildAreaList() == null || areas.get(i).getChildAreaList().size() == 0) {
                cityNamesList.add("");
                ArrayList<String> cityAreaList_last_null = new ArrayList<>();
                cityAreaList_last_null.add("");
                countyNamesList.add(cityAreaList_last_null);
            } else {
                for (int c = 0; c < areas.get(i).getChildAreaList().size(); c++) {//遍历该省份的所有城市
                    ArrayList<String> cityAreaList = new ArrayList<>();
                    cityNamesList.add(areas.get(i).getChildAreaList().get(c).getName());//城市的名字（ChildAreaListBean(名字)）

                    // A city without a child list gets an empty county list.
                    for (int d = 0; areas.get(i).getChildAreaList().get(c).getChildAreaList() != null && d < areas.get(i).getChildAreaList().get(c).getChildAreaList().size(); d++) {//遍历该城市的所有地区
                        cityAreaList.add(areas.get(i).getChildAreaList().get(c).getChildAreaList().get(d).getName());
                    }
                    countyNamesList.add(cityAreaList);

                }
            }


            cityNames.add(cityNamesList);

            countyNames.add(countyNamesList);
        }
        // The field lists are refilled in place rather than reassigned.
        this.provinceNames.clear();
        this.cityNames.clear();
        this.countyNames.clear();
        this.provinceNames.addAll(provinceNames);//省数据
        this.cityNames.addAll(cityNames);
        this.countyNames.addAll(countyNames);

    }

    /**
     * Joins ids with "," and names with "、", then drops the trailing separator, e.g. groups (1,
     * "A") and (4, "B") give groupIds "1,4" and the label "A、B". No groups gives two empty
     * strings.
     */
    private void refreshGroups() {
        if (!groups.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            StringBuilder groupNames = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                MediaInfoGroupsBean groupsBean = groups.get(i);
                sb.append(groupsBean.getId());
                sb.append(",");

                groupNames.append(groupsBean.getName());
                groupNames.append("、");
            }
            groupIds = sb.substring(0, sb.length() - 1);
            tv_classify_choose.setText(groupNames.substring(0, groupNames.length() - 1));
        } else {
            groupIds = "";
            tv_classify_choose.setText("");
        }
    }

    private void refreshLocationText() {
        // E.g. province P, city C and county D give "P\t\tC\t\tD".
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    /**
     * Cancelling the timer stops it from updating tv_obtain_phone_code after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse response) {

    }


    /**
     * Keeps the response for the picker, stores its JSON only when no cache exists yet, and
     * rebuilds the picker lists.
     */
    @Override
    public void handleGetArea(AreaListBean response) {
        areaList = response;

        if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            Gson gson = new Gson();
            SpUtils.putString(activity, "sp_area_list", gson.toJson(response));
        }
        buildAreaData();

    }

    @Override
    public void handleError(boolean isNoNetConnect, String type, int errorCode, String message) {

        // Errors are routed by the name of the logic class that failed; an upload failure also
        // closes the dialog opened in onActivityResult.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), type)) {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.show(message);
        } else if (TextUtils.equals(GetAreaLogic.class.getName(), type)) {

        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), type)) {
            // On a failed send, onFinish is called only when a timer exists from an earlier
            // successful send.
            ToastUtils.show(message);
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }

    }

    /**
     * Runs a 60-second countdown that ticks each second on the code button; the timer is built
     * once and restarted on later sends.
     */
    @Override
    public void handleSendAuthCode(CommonResponse response) {
        ToastUtils.show(response._response);
        if (countDownTimer == null) {
            countDownTimer = new AuthCodeTimer(activity, tv_obtain_phone_code, 60 * 1000L, 1000L, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countDownTimer.start();
    }

    /**
     * Stores the uploaded logo URL, refreshes the button state and image, and then closes the
     * dialog opened when the upload began.
     */
    @Override
    public void handleUploadMediaIcon(String url) {
        mediaLogoUrl = url;
        updateSubmitButton();

        loadMediaHead();
        LoadingDialogUtils.dismissLoadingDialog();
    }
}
