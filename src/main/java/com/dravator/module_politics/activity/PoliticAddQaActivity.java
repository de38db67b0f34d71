/*
 * Screen for composing either a new consultation, complaint or letter, or a follow-up question on
 * an existing item, with optional pictures or a video. Intent extras pick the mode: the normal
 * mode loads the unit list (and, for complaints, the complaint type codes) and sends AddQaParams,
 * while reply mode sends AddQuestionParams tied to the item id. Text watchers and the complaint
 * type selection keep the submit button's enabled state current. submit checks the fields again,
 * shows a progress dialog and passes the params to the presenter, whose callbacks dismiss the
 * dialog, post an AddPoliticEvent and close the screen. Media come from a chooser dialog that
 * opens the picture selector with request code 188; onActivityResult stores the result and
 * collectFilePaths turns it into upload paths.
 */
package com.dravator.module_politics.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.EditTextTouchListener;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.PictureSelectAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.model.response.politics.UnitBean;
import com.dravator.basic.dao.presenter.politics.PoliticAddPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.ComplainTypeAdapter;
import com.dravator.module_politics.event.AddPoliticEvent;
import com.dravator.module_politics.widget.ChooseUnitPopWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through this ARouter path. Besides being the presenter's view, the activity handles
 * add-picture taps from the picture adapter and clicks from the chooser dialog's buttons.
 */
@Route(path = "/politics/PoliticAddQaActivity")
public class PoliticAddQaActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View, PictureSelectAdapter.OnAddPicListener, View.OnClickListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ts_public)
    MyToggleButton openButton;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;
    @BindView(R.id.rl_complain_type)
    RelativeLayout rlComplainType;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.clear_title)
    ImageView clearTitle;
    @BindView(R.id.clear_name)
    ImageView clearName;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.tv_unit_selected)
    TextView tvUnitSelected;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.rvComplainType)
    RecyclerView rvComplainType;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Buttons inside the chooser dialog. They are assigned only when the dialog builds its view in
     * initChooseImageView.
     */
    private Button firstOptionButton;
    private Button secondOptionButton;
    /**
     * Keys for the intent extras that initView2 reads into politicType, isReply and qaId.
     */
    private static final String TYPE_KEY = "type";
    private static final String REPLY_KEY = "reply";
    private static final String QA_ID_KEY = "qa_id";
    /**
     * Read from the "type" extra, defaulting to 0. Values 1 to 3 match the constants below and
     * also serve as 1-based indexes into string arrays, so 0 or an out-of-range value leaves the
     * title and unit label at their layout text.
     */
    private int politicType;
    /**
     * 咨询
     */
    public static final int TYPE_CONSULT = 1;
    /**
     * 投诉
     */
    public static final int TYPE_COMPLAINT = 2;
    /**
     * 信件
     */
    public static final int TYPE_MAIL = 3;
    /**
     * Image cap handed to the picture adapter; the gallery launch in onClick passes the literal 9
     * separately.
     */
    private static final int MAX_PICTURE_COUNT = 9;
    private CommonDialogFragment chooseImageDialog;
    private PictureSelectAdapter pictureAdapter;
    /**
     * Built lazily on the first showUnitPicker call from the unit names present at that moment,
     * then reused.
     */
    private OptionsPickerView unitPicker;
    private ChooseUnitPopWindow unitPopWindow;
    /**
     * Filled by handleGetUnitList; the unit picker indexes into it.
     */
    private List<UnitBean> unitList = new ArrayList<>();
    /**
     * Passed to ComplainTypeAdapter at construction; handleGetCodeList changes this same list in
     * place, and submitQa reads codes from it by the adapter's selected position.
     */
    private List<CodeListBean> codeList = new ArrayList<>();
    /**
     * Stays null until the user picks a unit, in which case submitQa sends no handle id.
     */
    private UnitBean selectedUnit;
    private ComplainTypeAdapter complainTypeAdapter;
    /**
     * Replaced wholesale in onActivityResult. The item click listener reads the field on each tap,
     * so it always previews the current selection.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Chooses follow-up mode: it changes the title, keeps the extra rows hidden and routes submit
     * to submitQuestion.
     */
    private boolean isReply = false;
    private String qaId;
    /**
     * Created by showProgressDialog and cleared in onDestroy; onBackPressed uses whether it is
     * showing to tell that a submission is pending.
     */
    private Dialog progressDialog;

    /**
     * When the unit row is tapped before any units have loaded, this only fires a new request, and
     * the user must tap again once handleGetUnitList has filled the list.
     */
    @OnClick({R.id.left_btn, R.id.right_tv, R.id.tv_unit_selected
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_tv) {
            submit();
        } else if (id == R.id.tv_unit_selected) {
            if (unitList.isEmpty()) {
                requestUnitList();
                return;
            }
            showUnitPicker();
        }
    }

    /**
     * Repeats submit's presence checks without toasts, and only rows that are visible count. For
     * example, in reply mode only a blank content field keeps the button disabled. The length and
     * phone-number checks run only inside submitQa and submitQuestion.
     */
    private void refreshSubmitButton() {
        boolean enable = true;
        if (rlTitle.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                enable = false;
            }
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            enable = false;
        }
        if (rlName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                enable = false;
            }
        }
        if (rlPhone.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                enable = false;
            }
        }
        if (rlComplainType.getVisibility() == View.VISIBLE) {
            if (complainTypeAdapter.getSelectedView() == null) {
                enable = false;
            }
        }
        // The enabled colour follows the app theme, blue or red; the disabled colour is grey.
        rightTv.setEnabled(enable);
        if (enable) {
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
            } else {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            }

        } else {
            rightTv.setTextColor(getResources().getColor(R.color.color_99));
        }
    }

    /**
     * Reads the extras first because initTitleBar and initContentViews both branch on politicType
     * and isReply.
     */
    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            politicType = getIntent().getIntExtra(TYPE_KEY, 0);
            isReply = getIntent().getBooleanExtra(REPLY_KEY, false);
            qaId = getIntent().getStringExtra(QA_ID_KEY);
        }

        // The chooser dialog is built once; its view callback wires the option buttons to onClick.
        if (chooseImageDialog == null) {
            chooseImageDialog = new CommonDialogFragment.Builder().setLayoutRes(R.layout.bottom_choose_image_dialog_layout).setCancelable(true).setGravity(Gravity.CENTER).
                    setCancelTouchOut(true).create(view -> bindChooseImageView(view));
        }
        initTitleBar();
        initContentViews();
        // The public switch starts off, so submitQa sends isPublic 0 unless the user turns it on.
        openButton.setChecked(false);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        etContent.setOnTouchListener(new EditTextTouchListener(etContent));
    }

    private void initTitleBar() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        titleTv.setVisibility(View.VISIBLE);
        // Type 2, for example, picks titles[1]; a type outside 1 to the array length keeps the
        // layout's title.
        String[] titles = getResources().getStringArray(R.array.politic_upload_titles_array);
        if (politicType >= 1 && politicType <= titles.length) {
            titleTv.setText(titles[politicType - 1]);
        }
        // Reply mode overrides whatever title the type chose.
        if (isReply) {
            titleTv.setText("追问");
        }
        rightTv.setVisibility(View.VISIBLE);
        // Submit starts grey; refreshSubmitButton recolours it as fields are filled.
        rightTv.setTextColor(getResources().getColor(R.color.color_99));
        rightTv.setText(getResources().getString(R.string.politic_string_submit));
    }

    private void initContentViews() {
        // Only new items show the title, unit, name, phone and public rows, and only they fetch
        // units; complaints also show and fetch complaint types.
        if (!isReply) {
            rlTitle.setVisibility(View.VISIBLE);
            rlUnit.setVisibility(View.VISIBLE);
            rlName.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);
            rlPublic.setVisibility(View.VISIBLE);
            String[] unitStrArray = getResources().getStringArray(R.array.politic_string_array_unit_type);
            if (politicType >= 1 && politicType <= unitStrArray.length) {
                tvUnit.setText(unitStrArray[politicType - 1]);
            }
            if (politicType == TYPE_COMPLAINT) {
                rlComplainType.setVisibility(View.VISIBLE);
            }
            requestUnitList();
            if (politicType == TYPE_COMPLAINT) {
                requestCodeList();
            }
        }
        if (pictureAdapter == null) {
            pictureAdapter = new PictureSelectAdapter(this, this);
            pictureAdapter.setMedias(mediaList);
            pictureAdapter.setMaxCount(MAX_PICTURE_COUNT);
            pictureAdapter.setItemClickListener(new PictureSelectAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position, View v) {
                    // Position indexes mediaList. The picture type decides between the image,
                    // video and audio previews, and any other value does nothing.
                    if (mediaList.size() > 0) {
                        LocalMedia media = mediaList.get(position);
                        int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                        switch (mimeType) {
                            case 1:
                                // 预览图片
                                PictureSelector.create(PoliticAddQaActivity.this).externalPicturePreview(position, mediaList);
                                break;
                            case 2:
                                // 预览视频
                                PictureSelector.create(PoliticAddQaActivity.this).externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(PoliticAddQaActivity.this).externalPictureAudio(media.getPath());
                                break;
                        }
                    }
                }
            });
        }
        // Pictures lay out three per row; complaint types below lay out four per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(pictureAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        // Created once, whatever the mode. Each change of selection re-evaluates the submit
        // button, since a complaint needs a chosen type.
        if (complainTypeAdapter == null) {
            rvComplainType.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            complainTypeAdapter = new ComplainTypeAdapter(codeList);
            complainTypeAdapter.setOnSelectListener(new ComplainTypeAdapter.OnSelectListener() {
                @Override
                public void onSelect() {
                    refreshSubmitButton();
                }
            });
            rvComplainType.setAdapter(complainTypeAdapter);
        }
        // Watchers are bound after complainTypeAdapter exists, because every refresh they trigger
        // may read it.
        bindTextWatchers();
        // When the permission is granted, the picture cache directories are cleared on entry; when
        // it is refused, only a toast is shown.
        requestStoragePermission();
    }

    private void bindChooseImageView(View view) {
        initChooseImageView(view);
    }

    /**
     * The first two entries of the file-type array label the image and video buttons. The third
     * button and the divider are hidden, and cancel and both options all go to onClick.
     */
    private void initChooseImageView(View contentView) {
        String[] types = getResources().getStringArray(R.array.politic_string_array_file_type);
        firstOptionButton = (Button) contentView.findViewById(R.id.line_one);
        firstOptionButton.setText(types[0]);
        secondOptionButton = (Button) contentView.findViewById(R.id.line_two);
        secondOptionButton.setText(types[1]);
        contentView.findViewById(R.id.line_three).setVisibility(View.GONE);
        contentView.findViewById(R.id.v_divider).setVisibility(View.GONE);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);

        firstOptionButton.setOnClickListener(this);
        secondOptionButton.setOnClickListener(this);
    }

    /**
     * The picker has one column, so only options1 is used, as an index into unitList.
     */
    private void onUnitSelected(int options1, int options2, int options3, View v) {
        selectedUnit = unitList.get(options1);
        tvUnitSelected.setText(selectedUnit.getName());
    }

    /**
     * Passing the current media as selectionMedia opens the gallery with those items already
     * selected. The request code 188 given to forResult is the one onActivityResult handles.
     */
    private void openPictureSelector(int mimeType, int maxSelectNum, List<LocalMedia> medias) {
        PictureSelector.create(this).openGallery(mimeType).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4).selectionMode(2).previewImage(true)
                .previewVideo(true).enablePreviewAudio(true).isCamera(true).isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true)
                .glideOverride(160, 160).hideBottomControls(true).isGif(false).freeStyleCropEnabled(true)
                .selectionMedia(medias).previewEggs(true).minimumCompressSize(1000).recordVideoSecond(60).forResult(188);
    }

    /**
     * Checks run in order and the first failure shows its toast and stops, so a user with both
     * title and content empty sees only the title tip. A pass routes to the follow-up or new-item
     * submission.
     */
    private void submit() {
        if (rlTitle.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtils.showToast(R.string.string_politic_title_tip);
                return;
            }
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showToast(R.string.string_politic_content_tip);
            return;
        }
        if (rlName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                ToastUtils.showToast(R.string.string_politic_name_tip);
                return;
            }
        }
        if (rlPhone.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showToast(R.string.string_politic_phone_tip);
                return;
            }
        }
        if (rlComplainType.getVisibility() == View.VISIBLE) {
            if (complainTypeAdapter.getSelectedView() == null) {
                ToastUtils.showToast(R.string.string_politic_complain_tip);
                return;
            }
        }
        if (isReply) {
            submitQuestion();
        } else {
            submitQa();
        }
    }


    /**
     * Params are partly filled before the length checks; an early return simply drops them.
     * Content must be at least 20 characters after trimming, and the phone must be exactly 11, so
     * a 10-character entry is rejected with a toast and nothing is sent.
     */
    private void submitQa() {
        AddQaParams params = new AddQaParams();
        params.setTitle(etTitle.getText().toString().trim());
        if (etContent.getText().toString().trim().length() < 20) {
            ToastUtils.showToast(R.string.politic_string_content_error_tip);
            return;
        }
        params.setContent(etContent.getText().toString().trim());
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showText(getResources().getString(R.string.politic_string_phone_error_tip));
            return;
        }
        params.setTel(etPhone.getText().toString().trim());
        params.setSpeakUserName(etName.getText().toString().trim());
        params.setSpeakUserId(UserInfoManager.getInstance().getUserId());
        params.setIsPublic(openButton.isChecked() ? 1 : 0);
        // A position of -1 means no complaint type is chosen, in which case no complaint type is
        // set.
        if (complainTypeAdapter.getSelectedPosition() > -1) {
            params.setComplainType(codeList.get(complainTypeAdapter.getSelectedPosition()).getCode());
        }
        // The unit is optional here: without a pick, no handle id is sent.
        if (selectedUnit != null) {
            params.setHandleId(selectedUnit.getId());
        }
        params.setPoliticType(politicType);
        params.setFiles(collectFilePaths());
        // The dialog goes up before the request; handleAddQa or handleError takes it down.
        showProgressDialog();
        presenter.addQa(params);
    }

    /**
     * Images always contribute their compressed path. Other media use the compressed path when
     * there is one, otherwise the original path, which is first converted to a file path through
     * PictureFileUtils when PictureMimeType reports it as a content URI. An empty mediaList yields
     * an empty list.
     */
    @NonNull
    private List<String> collectFilePaths() {
        List<String> files = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            if (media.getMimeType() == PictureMimeType.ofImage()) {
                files.add(media.getCompressPath());
            } else {
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    String path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(this, Uri.parse(path));
                    }
                    files.add(path);
                } else {
                    files.add(media.getCompressPath());
                }

            }
        }
        return files;
    }

    /**
     * Follow-ups send only content, the item id from the intent extra and the files, and keep the
     * same 20-character minimum.
     */
    private void submitQuestion() {
        AddQuestionParams params = new AddQuestionParams();
        if (etContent.getText().toString().trim().length() < 20) {
            ToastUtils.showToast(R.string.politic_string_content_error_tip);
            return;
        }
        params.setContent(etContent.getText().toString().trim());
        params.setQaId(qaId);
        params.setFiles(collectFilePaths());
        showProgressDialog();
        presenter.addQuestion(params);
    }

    /**
     * Creates the presenter itself if none has been set yet. The response arrives in
     * handleGetCodeList.
     */
    private void requestCodeList() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }
        GetCodeListParams params = new GetCodeListParams();
        presenter.getCodeList(params);
    }

    private void requestStoragePermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(PoliticAddQaActivity.this);
                    FileUtils.clearCache(PoliticAddQaActivity.this);
                } else {
                    Toast.makeText(PoliticAddQaActivity.this,
                            PoliticAddQaActivity.this.getString(R.string.picture_library_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called on screen setup and again when the unit row is tapped while unitList is still empty;
     * same lazy presenter creation as requestCodeList.
     */
    private void requestUnitList() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }
        GetUnitListParams params = new GetUnitListParams();
        presenter.getUnitList(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_add_qa;
    }


    /**
     * The cast requires the supplied presenter to be a PoliticAddPresenter; anything else throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
        this.presenter = (PoliticAddPresenter) presenter;
    }


    /**
     * Every edit in the four fields re-evaluates the submit button.
     */
    private void bindTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  abc " shows 3/1000; it only displays
                // the count and does not limit input.
                tvLength.setText(etContent.getText().toString().trim().length() + "/1000");
                refreshSubmitButton();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
    }

    /**
     * Only a RESULT_OK result for request 188 is handled. The library's result replaces mediaList
     * and is pushed into the adapter, so cancelling keeps the earlier selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    recyclerView.setVisibility(View.VISIBLE);
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    pictureAdapter.setMedias(mediaList);
                    pictureAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Unit names are copied into the picker the first time it is built; after that the same picker
     * is shown again.
     */
    private void showUnitPicker() {
        if (unitPicker == null) {
            List<String> unitStrList = new ArrayList<>();
            for (UnitBean unit : unitList) {
                unitStrList.add(unit.getName());
            }
            unitPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                    PoliticAddQaActivity.this.onUnitSelected(options1, options2, options3, v))
                    .setTitleText("").setDividerColor(getResources().getColor(R.color.common_line))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_tit_22_dd))
                    .setContentTextSize(20).setBgColor(ContextCompat.getColor(this, R.color.login_register_bg))
                    .setLayoutRes(R.layout.layout_pickerview_options, view -> PoliticAddQaActivity.ignoreView(view)).build();
            unitPicker.setPicker(unitStrList);

        }
        unitPicker.show();
    }

    /**
     * No-op callback for the picker's custom layout, so the layout is used with no extra view
     * binding.
     */
    private static void ignoreView(View view) {

    }

    @Override
    public void handleUploadProcess(long max, long progress, boolean done) {

    }

    /**
     * Acts only on status 200: it dismisses the dialog, confirms, posts an AddPoliticEvent
     * carrying the type and reply flag for EventBus subscribers, and closes the screen.
     */
    @Override
    public void handleAddQa(CommonResponse response) {
        if (response.status == 200) {
            dismissProgressDialog();
            ToastUtils.showText("提交成功");
            AddPoliticEvent event = new AddPoliticEvent();
            event.setPoliticType(politicType);
            event.setRelay(isReply);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Same success path as handleAddQa, for follow-up questions.
     */
    @Override
    public void handleAddQuestion(CommonResponse response) {
        if (response.status == 200) {
            dismissProgressDialog();
            ToastUtils.showText("提交成功");
            AddPoliticEvent event = new AddPoliticEvent();
            event.setPoliticType(politicType);
            event.setRelay(isReply);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Clearing before adding keeps a repeated response from duplicating types; the adapter is then
     * redrawn.
     */
    @Override
    public void handleGetCodeList(GetCodeListResponse response) {
        if (response.status == 200) {
            codeList.clear();
            codeList.addAll(response.getList());
            complainTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty unit list is reported with a toast, and letters get their own message.
     */
    @Override
    public void handleGetUnitList(GetUnitListResponse response) {
        if (response.status == 200) {
            unitList.clear();
            unitList.addAll(response.getList());
            if (unitList.isEmpty()) {
                if (TYPE_MAIL == politicType) {
                    ToastUtils.showText(getResources().getString(R.string.no_acceptletter_unit));
                } else {
                    ToastUtils.showText(getResources().getString(R.string.no_acceptance_unit));
                }
            }
        }
    }

    /**
     * Covers every presenter request. The message and code are joined with no separator, so
     * "timeout" with code 500 shows "timeout500".
     */
    @Override
    public void handleError(boolean isCopyBean, String api, int code, String msg) {
        dismissProgressDialog();
        ToastUtils.showText(msg + code);
    }

    /**
     * The check prevents a second tap from showing the chooser again while it is already visible.
     */
    @Override
    public void onAddPicClick() {
        if (!chooseImageDialog.isVisible()) {
            chooseImageDialog.showDialog(getSupportFragmentManager());
        }
    }


    /**
     * After the default back handling, if a submission's dialog is still showing, the presenter is
     * destroyed and cleared.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                if (presenter != null) {
                    presenter.destroy();
                    presenter = null;
                }
            }
        }
    }

    /**
     * Images allow up to 9 picks and video only 1. Every click, including cancel, closes the
     * chooser.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.line_one) {
            openPictureSelector(PictureMimeType.ofImage(), 9, mediaList);
        } else if (i == R.id.line_two) {
            openPictureSelector(PictureMimeType.ofVideo(), 1, mediaList);
        }
        chooseImageDialog.dismiss();
    }

    /**
     * Dismissing the dialog before the activity is gone keeps its window from being left attached;
     * the field is then cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * A new dialog is created only when none is showing, so repeated submit taps during a pending
     * request do not stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = LoadingDialogUtils.showCancelableLoadingDialog(this,
                    "正在提交...", true, new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

        }
    }
}
