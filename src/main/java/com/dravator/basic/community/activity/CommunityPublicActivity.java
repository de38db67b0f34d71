/*
 * Screen for writing a community post: the user types a title and a body, picks one plate from a
 * wrapping list, and attaches up to nine pictures in a three-column grid. Both text watchers and
 * plate clicks call refreshSubmitState, which makes the submit view clickable only when the
 * trimmed title, the trimmed content and a selected plate are all present. Pictures arrive either
 * from the picker result in onActivityResult or as a BaseInfoEvent list, and the grid keeps a
 * type-1 add tile after the pictures while fewer than nine are held. On submit, file paths, text,
 * user id and plate ids go to the presenter, which answers through handleError or
 * handleSubmitBurstResult.
 */
package com.dravator.basic.community.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborPublicAdapter;
import com.dravator.basic.community.adapter.NeighborPublicPlateAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.community.CommunityUploadfoLogic;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;
import com.dravator.basic.dao.presenter.community.CommunityPublicPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/activity/CommunityPublicActivity")
public class CommunityPublicActivity extends BaseActivity<CommunityPublicPresenter> implements CommunityPublicWrapper.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.community_title_public)
    TextView community_title_public;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.public_content_num)
    TextView public_content_num;
    @BindView(R.id.public_content_et)
    EditText public_content_et;

    @BindView(R.id.media_img_recycler)
    RecyclerView media_img_recycler;
    @BindView(R.id.public_plate_layout)
    RecyclerView public_plate_layout;
    @BindView(R.id.public_title_et)
    EditText public_title_et;

    /**
     * Read from the "plateId" intent extra and sent as the top plate id, while the plate id itself
     * comes from the selected adapter item.
     */
    private String plateId;
    private NeighborPublicPlateAdapter plateAdapter;
    private NeighborPublicAdapter mediaAdapter;
    /**
     * Comes from the "neighborPlateList" intent extra and is handed to the plate adapter without a
     * null check.
     */
    private ArrayList<CommunityChannelBean> plateList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_public;
    }

    /**
     * Scans every plate for a selected one, then trims both fields, so whitespace-only text counts
     * as empty; any missing input greys the submit view and makes it unclickable.
     */
    private void refreshSubmitState() {
        boolean isCheck = false;
        for (int i = 0; i < plateAdapter.getItems().size(); i++) {
            if (plateAdapter.getItems().get(i).isSelect()) {
                isCheck = true;
            }
        }
        String title = public_title_et.getText().toString().trim();
        String content = public_content_et.getText().toString().trim();

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || !isCheck) {
            community_title_public.setTextColor(getResources().getColor(R.color.color_99));
            community_title_public.setClickable(false);
        } else {
            // Theme type 0 picks blue for the enabled state; any other value picks red.
            if (AppThemeInstance.getInstance().getThemeType() == 0)
                community_title_public.setTextColor(getResources().getColor(R.color.color_theme_blue));
            else
                community_title_public.setTextColor(getResources().getColor(R.color.color_theme_red));
            community_title_public.setClickable(true);
        }
    }

    /**
     * Only type 12 events carrying a parcelable "list" are used, and that list replaces the grid's
     * content outright; e.g. 4 pictures get an add tile appended for 5 items, while 9 pictures get
     * none, so the grid is full.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 12) {
            Bundle mBundle = event.getBundle();
            if (mBundle != null) {
                ArrayList<NeighborPublicBean> resultList = mBundle.getParcelableArrayList("list");
                if (resultList != null) {
                    if (resultList.size() < 9) {
                        NeighborPublicBean bean = new NeighborPublicBean();
                        bean.setType(1);
                        resultList.add(bean);
                    }
                    mediaAdapter.updateItems(true, resultList);
                }
            }
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * refreshSubmitState reads plateAdapter, which setPlateView creates only at the end of this
     * method, so it must run before any text change reaches the watchers.
     */
    @Override
    protected void initView2() {
        plateList = getIntent().getParcelableArrayListExtra("neighborPlateList");
        plateId = getIntent().getStringExtra("plateId");
        // Submit starts disabled and stays so until refreshSubmitState sees a title, content and a
        // plate.
        community_title_public.setClickable(false);
        public_content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contentSize = editable.toString().trim();
                // The counter shows the trimmed length against a fixed 1000, e.g. "  hi  "
                // displays (2/1000).
                public_content_num.setText("(" + contentSize.length() + "/" + 1000 + ")");
                refreshSubmitState();
            }
        });
        public_title_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitState();
            }
        });
        mediaAdapter = new NeighborPublicAdapter(context);
        // The same span count feeds the grid spacing decoration, so columns and gaps stay in step.
        int maxShowColumns = 3;
        int spanCount = maxShowColumns;
        media_img_recycler.setLayoutManager(new GridLayoutManager(context, spanCount));
        media_img_recycler.setAdapter(mediaAdapter);
        ((SimpleItemAnimator) media_img_recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // type 1 is the "add picture" placeholder item
        NeighborPublicBean addPictureItem = new NeighborPublicBean();
        addPictureItem.setType(1);
        // The grid starts with only the add tile, giving the user something to tap.
        mediaAdapter.addItemToTop(addPictureItem);
        media_img_recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, 10, false));
        mediaAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // Only the add tile opens the picker; taps on a picture's image go to the
                // view-click listener below.
                if (mediaAdapter.getItems().get(position).getType() == 1) {
                    int selectMax = 0;
                    for (int j = 0; j < mediaAdapter.getItems().size(); j++) {
                        if (mediaAdapter.getItems().get(j).getType() != 1) {
                            selectMax = selectMax + 1;
                        }
                    }
                    // Free slots are nine minus the picture items; e.g. 6 pictures plus the add
                    // tile leave 3, so the picker is capped at 3, and at 9 pictures nothing opens.
                    selectMax = 9 - selectMax;
                    if (selectMax <= 0) {
                        return;
                    }
                    presenter.setSelectMedia(CommunityPublicActivity.this, selectMax);
                }
            }
        });
        mediaAdapter.setItemViewClickListener(new BaseClickAdapter.OnItemViewClickListener() {
            @Override
            public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
                // The preview gets only type-0 items and the adapter position as photo_index;
                // since pictures sit before the add tile, that position matches the index in the
                // filtered list.
                if (view.getId() == R.id.public_content_img) {
                    ArrayList<NeighborPublicBean> resultList = new ArrayList<>();
                    for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                        if (mediaAdapter.getItems().get(i).getType() == 0) {
                            resultList.add(mediaAdapter.getItems().get(i));
                        }
                    }
                    ARouter.getInstance().build("/community/activity/CommunityPhotoPreviewActivity").withParcelableArrayList("list", resultList).withInt("photo_index", position).navigation();
                }
            }
        });
        setPlateView();
    }

    @Override
    public void handleError(boolean showMsgFlag, String type, int intFlag, String msg) {
        // Only errors tagged with the upload logic's class name close the dialog and show the
        // message; other types are ignored here.
        if (TextUtils.equals(type, CommunityUploadfoLogic.class.getName())) {
            presenter.dismissDialog();
            ToastUtils.show(msg);
        }
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse response) {
        // On status 200 a type 3 event with no bundle is posted and a toast shown; the screen
        // closes whatever the status.
        if (response.status == 200) {
            EventBus.getDefault().post(new BaseInfoEvent(3, null));
            ToastUtils.show("提交成功");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188, the picker result, is handled.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Walking the selection backwards and inserting each at index 0 keeps picking
                // order and leaves the add tile last; e.g. [A, add] with picks [B, C] becomes [C,
                // A, add], then [B, C, A, add].
                for (int i = selectList.size() - 1; i >= 0; i--) {
                    NeighborPublicBean model = new NeighborPublicBean();
                    model.setType(0);
                    model.setLocalMedia(selectList.get(i));
                    mediaAdapter.getItems().add(0, model);
                }
                // More than nine items means nine pictures plus the add tile, so the add tile is
                // dropped to leave exactly nine pictures.
                if (mediaAdapter.getItems().size() > 9) {
                    for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                        if (mediaAdapter.getItems().get(i).getType() == 1) {
                            mediaAdapter.getItems().remove(i);
                        }
                    }
                }
                // The list was changed directly rather than through the adapter, so a full refresh
                // is needed for the grid to show it.
                mediaAdapter.notifyDataSetChanged();
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.community_title_public})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.community_title_public) {
            // The same trimmed text that refreshSubmitState checked is sent.
            String title = public_title_et.getText().toString().trim();
            String content = public_content_et.getText().toString().trim();
            List<String> photoList = new ArrayList<>();
            for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                if (mediaAdapter.getItems().get(i).getType() == 0) {
                    LocalMedia media = mediaAdapter.getItems().get(i).getLocalMedia();
                    // A compressed copy is preferred; otherwise paths that
                    // PictureMimeType.isContent flags are resolved to a file path through
                    // PictureFileUtils.
                    if (media.isCompressed()) {
                        photoList.add(media.getCompressPath());
                    } else {
                        String realPath = media.getPath();
                        if (PictureMimeType.isContent(realPath)) {
                            realPath = PictureFileUtils.getPath(this, Uri.parse(realPath));
                        }
                        photoList.add(realPath);
                    }
                }
            }
            NeighborPublicParams publicParams = new NeighborPublicParams();
            // Files are set only when at least one picture exists; otherwise the field is left
            // untouched.
            if (photoList.size() > 0) {
                publicParams.setFiles(photoList);
            }
            publicParams.setTitle(title);
            publicParams.setContent(content);
            publicParams.setUserId(UserInfoManager.getInstance().getUserId());
            // setPlateView keeps at most one plate selected, so this sets at most one id; with
            // several, the last match would win.
            for (int i = 0; i < plateAdapter.getItems().size(); i++) {
                if (plateAdapter.getItems().get(i).isSelect()) {
                    publicParams.setPlateId(plateAdapter.getItems().get(i).getId());
                }
            }
            publicParams.setTopPlateId(plateId);
            // The upload dialog is shown before the request; handleError dismisses it for
            // upload-logic errors.
            presenter.setUpLoadDialog();
            presenter.setCommunityPublicData(publicParams);
        }
    }

    /**
     * Lays plates out in wrapping flex rows and makes a click select only the tapped plate.
     */
    public void setPlateView() {
        plateAdapter = new NeighborPublicPlateAdapter(context);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        public_plate_layout.setLayoutManager(manager);
        public_plate_layout.setAdapter(plateAdapter);
        plateAdapter.updateItems(true, plateList);
        plateAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                for (int i = 0; i < plateAdapter.getItems().size(); i++) {
                    // refreshSubmitState runs mid-loop, but it needs only some plate selected, so
                    // it already sees the new choice.
                    if (i == position) {
                        plateAdapter.getItems().get(i).setSelect(true);
                        refreshSubmitState();
                    } else {
                        plateAdapter.getItems().get(i).setSelect(false);
                    }
                }
                plateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The cast means any other Presenter implementation throws ClassCastException here.
     */
    @Override
    public void setPresenter(CommunityPublicWrapper.Presenter presenter) {
        this.presenter = (CommunityPublicPresenter) presenter;
    }

}
