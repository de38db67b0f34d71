/*
 * Lets a logged-in user report a piece of content by picking reasons from a fixed list, typing
 * text and attaching up to three images. initView2 first pulls the route extras into fields, then
 * builds the title bar, the two grids and the text counter. The confirm button is re-evaluated
 * after each text change, reason toggle and picture pick, and is enabled when any of the three
 * inputs is present. Submitting disables confirm and posts through the presenter. An error
 * re-enables it with a toast, and a non-null response finishes the screen. Images come from
 * PictureSelector under request code 188, handled in onActivityResult.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.presenter.allive.ALLiveReportPresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.BaseRecyclerAdapter;
import com.dravator.basic.main.adapter.LiveReportAdapter;
import com.dravator.basic.main.adapter.PictureAdapter;
import com.dravator.luck.picture.lib.PictureExternalPreviewActivity;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import com.dravator.basic.dao.model.response.main.ReportReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@Route(path = "/main/LiveReportActivity")
public class LiveReportActivity extends BaseActivity<ALLiveReportPresenter> implements ALLiveReportWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rl_reason)
    RecyclerView rlReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_pics)
    RecyclerView rlPics;

    private LiveReportAdapter reasonAdapter;
    private PictureAdapter picAdapter;

    /**
     * Replaced wholesale by each picker result; it is also passed back to the picker as the
     * preselection and to the preview screen.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    @Autowired
    String title;
    @Autowired
    String mediaId;
    @Autowired
    String contentId;
    /**
     * Decides both which id is sent (mediaId for 46, contentId otherwise) and, through
     * mapReportType, the report type.
     */
    @Autowired
    int contentType;
    private void setupTextWatcher() {

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = etReason.getText().toString();
                // The counter shows the full text length each time the text changes, then the
                // confirm state is rechecked.
                tvNum.setText(getString(R.string.report_reason_text_num, content.length()));
                updateConfirmState();
            }
        });
    }

    private void updateConfirmState() {
        // Confirm is disabled only when all three inputs are empty; e.g. one image with no reason
        // and no text still enables it.
        if (getCompressPaths().size() == 0 && TextUtils.isEmpty(reasonAdapter.getSelectedText()) && TextUtils.isEmpty(etReason.getText().toString())) {
            rightTv.setEnabled(false);
            rightTv.setTextColor(context.getResources().getColor(R.color.color_center_bg_c0_99));
        } else {
            rightTv.setEnabled(true);
            rightTv.setTextColor(context.getResources().getColor(R.color.common_title));
        }

    }

    /**
     * One entry per selected media item, in selection order, holding its compressed file path.
     */
    private List<String> getCompressPaths() {
        List<String> compressPaths = new ArrayList<>();
        for (LocalMedia localMedia : selectedMedia) {
            compressPaths.add(localMedia.getCompressPath());
        }
        return compressPaths;
    }

    private void initRecyclerViews() {
        rlReason.setNestedScrollingEnabled(false);
        // Both grids use three columns; nested scrolling is off so they scroll with the
        // surrounding page.
        rlReason.setLayoutManager(new GridLayoutManager(this, 3));
        rlPics.setNestedScrollingEnabled(false);
        rlPics.setLayoutManager(new GridLayoutManager(this, 3));

        // The reason list is fixed; each entry becomes a ReportReason carrying only its name and
        // starts unselected.
        String[] reasonArray = {"低俗色情", "广告", "虚假新闻", "暴力", "其他"};
        List<ReportReason> reasons = new ArrayList<>();
        for (String s : reasonArray) {
            ReportReason reason = new ReportReason();
            reason.setName(s);
            reasons.add(reason);
        }
        reasonAdapter = new LiveReportAdapter(this, reasons);

        rlReason.setAdapter(reasonAdapter);

        picAdapter = new PictureAdapter(this, new PictureAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openPictureSelector();
            }
        });
        rlPics.setAdapter(picAdapter);

        reasonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener2<ReportReason>() {
            @Override
            public void onItemClick(int position, ReportReason item) {
                // Flips only the tapped reason, so several reasons can be selected at once; the
                // whole list is redrawn and confirm is rechecked.
                reasonAdapter.getReasons().get(position).setSelected(!item.isSelected());
                reasonAdapter.notifyDataSetChanged();
                updateConfirmState();
            }

        });

        picAdapter.setOnItemClickListener(new PictureAdapter.OnPicItemClickListener() {
            @Override
            public void onPicItemClick(int position, View v) {
                // Any picture tap previews the whole selection; the tapped position is not used.
                openPreview();
            }
        });
    }

    @SuppressWarnings("unused")
    private void onBackClick(View view) {
        finish();
    }

    @SuppressWarnings("unused")
    private void onConfirmClick(View view) {
        // When not logged in, the login screen opens and nothing is sent; confirm stays enabled
        // for a retry.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            submitReport();
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    private void initTitleBar() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.al_live_report));
        rightTv.setVisibility(View.VISIBLE);
        // Starts disabled because no reason, text or image is present yet.
        rightTv.setEnabled(false);
        rightTv.setText("确认");
        rightTv.setTextColor(context.getResources().getColor(R.color.color_center_bg_c0_99));

        leftBtn.setOnClickListener(this::onBackClick);
        rightTv.setOnClickListener(this::onConfirmClick);
    }

    private void submitReport() {
        // Disabled to block repeat submission; handleError turns it back on, and success closes
        // the screen.
        rightTv.setEnabled(false);

        ALAddInformParams params = new ALAddInformParams();
        params.setTitle(title);
        // Content type 46 sends mediaId as the content id; every other type sends contentId.
        params.setContentId(contentType == 46 ? mediaId : contentId);
        params.setType(mapReportType(contentType));
        params.setAccusationType(reasonAdapter.getSelectedText());
        params.setAccusationReason(etReason.getText().toString());
        List<String> compressPaths = getCompressPaths();
        // Files are set only when at least one image is selected; otherwise the field is left
        // unset.
        if (compressPaths != null && compressPaths.size() > 0) {
            params.setFiles(getCompressPaths());
        }
        presenter.postReportInfo(params);
    }

    private void openPictureSelector() {
        // Opens the image-only gallery for 1 to 3 pictures with camera and compression on,
        // preselecting the current selection; request code 188 matches the check in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)//裁减框是否可拖拽
                .selectionMedia(selectedMedia)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);
    }

    @SuppressWarnings("unused")
    private void openPreview() {
        Intent previewIntent = new Intent(this, PictureExternalPreviewActivity.class);
        previewIntent.putParcelableArrayListExtra("previewSelectList", selectedMedia);
        startActivity(previewIntent);
    }


    @Override
    protected void initView2() {
        // Must run first so the @Autowired fields hold the launch values before any later step
        // reads them.
        ARouter.getInstance().inject(this);
        initTitleBar();
        initRecyclerViews();
        setupTextWatcher();
    }

    @Override
    public void handleError(boolean b, String s, int i, String s1) {
        // Shows the last argument as a toast and re-enables confirm so the user can submit again.
        ToastUtils.show(s1);
        rightTv.setEnabled(true);
    }

    @Override
    public void setPresenter(ALLiveReportWrapper.Presenter presenter) {
        this.presenter = (ALLiveReportPresenter) presenter;
    }

    @Override
    public void handlePostReportInfo(CommonResponse response) {
        // A null response leaves the screen open with confirm still disabled from submitReport.
        if (response != null) {
            ToastUtils.show(getString(R.string.report_success));
            finish();
        }
    }

    /**
     * Folds content types into report types by fixed groups, e.g. 8, 9 and 10 give 6, 41 gives 7,
     * and any unlisted type such as 0 gives 1.
     */
    private int mapReportType(int contentType) {
        switch (contentType) {
            case 7:
            case 17:
            case 18:
                return 5;
            case 8:
            case 9:
            case 10:
                return 6;
            case 11:
            case 13:
            case 14:
            case 15:
            case 42:
            case 43:
                return 3;
            case 22:
            case 23:
                return 4;
            case 41:
                return 7;
            case 46:
                return 2;
            default:
                return 1;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择
                selectedMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (selectedMedia != null && !selectedMedia.isEmpty()) {
                    picAdapter.setMedias(selectedMedia);
                    picAdapter.notifyDataSetChanged();
                    updateConfirmState();
                }
            }
        }
    }

}
