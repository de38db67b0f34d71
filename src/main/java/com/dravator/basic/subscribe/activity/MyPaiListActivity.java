/*
 * Shows the user's pai list. It filters the user's media down to those offering the PAIPAI
 * service, hosts a PaiFragment for the chosen media id, and lets the user switch media through a
 * drop-down popup. initView2 builds the filtered list, picks the starting mediaId, and creates
 * both the fragment and the popup. selectMedia, called back from the popup, updates the label and
 * posts a MediaChangeEvent. mediaId is shared state: the fragment reads it at creation, the search
 * button reads it, and selectMedia uses it for its change check.
 */
package com.dravator.basic.subscribe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.MediaChangeEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.widget.MediaSelectPopup;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.common.DoctorSearchKeys;

@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {

    @BindView(R.id.ll_my_pai_list)
    RelativeLayout llPaiMediaContainer;

    @BindView(R.id.tv_media_name)
    TextView tvMediaName;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.title_tv)
    TextView titleTextView;

    @BindView(R.id.v_divider)
    View divider;

    /**
     * Every media the user holds, read from UserInfoManager. paiMediaList keeps only those with a
     * PAIPAI service and is the list the popup shows.
     */
    private List<MediaIdListBean> mediaList;

    private List<MediaIdListBean> paiMediaList = new ArrayList<>();

    private MediaSelectPopup mediaPopup;

    private Fragment paiFragment;

    /**
     * The current selection. It is empty with the all label when there is more than one candidate,
     * a real id when there is exactly one, and stays null when media exist but none offers PAIPAI.
     */
    private String mediaId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_pai));
        rightBtn.setImageResource(R.drawable.ic_searche_big);
        rightBtn.setVisibility(View.VISIBLE);
        mediaList = UserInfoManager.getInstance().getUserInfo().getMediaList();
        // Each media is scanned for a PAIPAI service. The break stops after the first match, so a
        // media that lists PAIPAI twice is still added once. For example, three media of which two
        // have PAIPAI give a paiMediaList of size 2.
        if (mediaList.size() > 0) {
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean bean = mediaList.get(i);
                for (int j = 0; j < bean.getServiceList().size(); j++) {
                    if (TextUtils.equals(((MediaServiceBean) bean.getServiceList().get(j)).getCode(), "PAIPAI")) {
                        bean.setSelect(0);
                        paiMediaList.add(bean);
                        break;
                    }
                }
            }
            if (!paiMediaList.isEmpty()) {
                // With two or more candidates, the switcher row is shown and the screen starts on
                // all with an empty mediaId. With exactly one, its id is used directly and the
                // row's visibility is left as the layout sets it.
                if (paiMediaList.size() > 1) {
                    llPaiMediaContainer.setVisibility(View.VISIBLE);
                    mediaId = "";
                    tvMediaName.setText(getString(R.string.string_all));
                } else {
                    mediaId = paiMediaList.get(0).getMediaId();
                }
            }
        } else {
            llPaiMediaContainer.setVisibility(View.GONE);
        }
        // mediaId reaches the fragment twice: inside the bundle with type 209, and as a separate
        // string extra. navigation returns an Object, so the cast relies on the route resolving to
        // a Fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).withString("mediaId", mediaId).navigation(this);
        switchFragment(R.id.fl_container, paiFragment);
        // The popup shows the same paiMediaList instance, and each pick it makes comes back
        // through selectMedia.
        mediaPopup = new MediaSelectPopup(context, paiMediaList, this::selectMedia);
    }

    @OnClick({
            R.id.ll_my_pai_list,
            R.id.iv_media_change,
            R.id.left_btn,
            R.id.right_btn
    })
    public void onClick(View view) {
        int id = view.getId();
        // The container row and the change icon both toggle the same popup.
        if (id == R.id.ll_my_pai_list) {
            togglePopup();
        } else if (id == R.id.iv_media_change) {
            togglePopup();
        } else if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Search opens scoped to the current mediaId, which is empty while the all entry is
            // shown.
            ARouter.getInstance().build("/subscribe/PaiSearchSearchActivity").withString(DoctorSearchKeys.mediaIdKey, mediaId).navigation();
        }
    }

    private void selectMedia(MediaIdListBean bean) {
        mediaPopup.dismiss();
        // Picking the media already in use only closes the popup. Nothing is redrawn or posted.
        if (!TextUtils.equals(bean.getMediaId(), mediaId)) {
            mediaId = bean.getMediaId();
            tvMediaName.setText(bean.getName());
            Drawable drawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media);
            // The right-hand flag depends on the id. The literal "persion" gets the personal flag,
            // an empty id gets no flag, and any other id gets the media flag. The left media icon
            // is set in every case.
            if (TextUtils.equals(bean.getMediaId(), "persion")) {
                Drawable drawableFlag = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
                drawableFlag.setBounds(0, 0, drawableFlag.getMinimumWidth(), drawableFlag.getMinimumHeight());
                tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable,null, drawableFlag,null);
            } else if (TextUtils.isEmpty(bean.getMediaId())) {
                tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            } else {
                Drawable drawableFlag = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
                drawableFlag.setBounds(0, 0, drawableFlag.getMinimumWidth(), drawableFlag.getMinimumHeight());
                tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable,null, drawableFlag,null);
            }
            // The event is posted on the default EventBus only after the id actually changed, so
            // subscribers receive one event per real switch.
            EventBus.getDefault().post(new MediaChangeEvent(mediaId));
        }
    }


    private void togglePopup() {
        // This guard covers a click arriving before initView2 has created the popup.
        if (mediaPopup == null) return;
        if (mediaPopup.isShowing()) {
            mediaPopup.dismiss();
        } else {
            // The popup opens as a drop-down anchored under the divider view.
            mediaPopup.showAsDropDown(divider);
        }
    }

}
