/*
 * Shows one burst record fetched by its id. The id arrives through the fragment arguments, and
 * requestDetail sends it to a lazily built BurstDetailPresenter once the view exists. The
 * presenter answers through handleBurstDetailResult or handleError. A successful result fills the
 * text views, then showStatus picks the status styling and showAttachments splits the attachments
 * into an image grid or a single video player. The shared video is released from both the event
 * subscriber and the back handler unless a floating window is showing. EventBus registration and
 * view bindings follow the view lifecycle, while the presenter follows the fragment lifecycle.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstAttachBean;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.presenter.burst.BurstDetailPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstDetailWrapper;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/BurstDetailFragment")
public class BurstDetailFragment extends BaseFragment2 implements BurstDetailWrapper.View {
    /**
     * Argument key for the burst id. BurstListFragment puts the same literal "BURST_ID" in the
     * bundle it sends to the detail screen.
     */
    private static final String ARG_BURST_ID = "BURST_ID";
    private BurstDetailWrapper.Presenter presenter;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.videoplayer)
    XYVideoPlayer videoplayer;
    @BindView(R.id.img_burst)
    NineGridView imgBurst;
    @BindView(R.id.tv_relay_status)
    TextView tvRelayStatus;
    @BindView(R.id.tv_check_explain)
    TextView tvCheckExplain;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.constrain_layout)
    RelativeLayout constraintLayout;
    @BindView(R.id.view)
    View viewLine;
    private String burstId;
    /**
     * Reused across results: showAttachments clears and refills this list in place rather than
     * replacing it, and the adapter is built only once over this same list object.
     */
    private List<ImageInfo> imageList = new ArrayList<>();
    private PhotoGridAdapter adapter;

    /**
     * Sizes and configures the video player for one non-image attachment, choosing the orientation
     * from the reported size. For example, 1920x1080 (width >= height, square included) gets the
     * 16:9 layout and the 2:1 placeholder. 720x1280 gets the vertical flag, the full-size layout
     * and the 9:16 placeholder. The cover image is loaded from the same path that setUpLazy later
     * plays.
     */
    private void loadMedia(BurstAttachBean burstAttachBean) {
        if (burstAttachBean.getWidth() >= burstAttachBean.getHeight()) {
            ImageSizeHelper.getInstance().setVideoPlayerRatio16x9(getContext(), videoplayer, 20);
            ImageLoader.loadImage(4, getContext(), videoplayer.getmCoverImage(), burstAttachBean.getPath(),
                    R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
        } else if (burstAttachBean.getWidth() < burstAttachBean.getHeight()) {
            videoplayer.setDetailVerticalVideoPlay(true);
            ImageSizeHelper.getInstance().setVideoPlayerSize(getContext(), videoplayer, 0);
            ImageLoader.loadImage(4, getContext(), videoplayer.getmCoverImage(), burstAttachBean.getPath(),
                    R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
        }
        videoplayer.setUpLazy(burstAttachBean.getPath(), true, null, null, "");

        videoplayer.getBackButton().setVisibility(View.GONE);
        // The player's own fullscreen action is replaced by onFullscreenClick.
        videoplayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        //设置全屏的尺寸
        videoplayer.setAutoFullWithSize(true);
        videoplayer.setShowPauseCover(true);
        //失去音频焦点不释放视频资源
        videoplayer.setReleaseWhenLossAudio(false);
        videoplayer.setShowFullAnimation(false);
        videoplayer.setIsTouchWiget(false);
    }

    private void onFullscreenClick(View view) {
        videoplayer.startWindowFullscreen(getContext(), false, true);
    }

    /**
     * The check explanation, check time, relay status and divider are only switched to visible
     * when an explanation is present. With an empty explanation they keep the visibility the
     * layout gives them, though their text is still set.
     */
    private void showStatus(BurstDetailResult burstDetailResult) {
        if (!TextUtils.isEmpty(burstDetailResult.getCheckExplain())) {
            tvCheckExplain.setVisibility(View.VISIBLE);
            tvCheckTime.setVisibility(View.VISIBLE);
            tvRelayStatus.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        tvCheckExplain.setText(burstDetailResult.getCheckExplain());
        tvCheckTime.setText(burstDetailResult.getCheckTime());
        // State 1 gets the not-dealt styling, states 2 and 3 get the dealt styling, each with its
        // own label. Any other code hides both status views.
        switch (burstDetailResult.getState()) {
            case 1:
                setStatus("待处理", "待处理", false);
                break;
            case 2:
                setStatus("审核通过", "审核通过", true);
                break;
            case 3:
                setStatus("审核不通过", "审核不通过", true);
                break;
            default:
                tvStatus.setVisibility(View.INVISIBLE);
                tvRelayStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public BurstDetailFragment() {
    }

    /**
     * The id is stored in the arguments so that onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static BurstDetailFragment newInstance(String param1) {
        BurstDetailFragment fragment = new BurstDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BURST_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // burstId stays null when there are no arguments, and the request is still sent with that
        // null id.
        if (getArguments() != null) {
            burstId = getArguments().getString(ARG_BURST_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_burst_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Guarded because EventBus rejects registering the same subscriber twice. The matching
        // unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request waits until the bound views exist, since the result handlers write straight
        // into them.
        requestDetail();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives view recreation and is only destroyed with the fragment itself.
        // requestDetail rebuilds it when it is null.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateView, so the next view creation can register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulls every bound view field through the generated binding; a second call throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        // Only type 2 events are handled. The shared video is released unless a floating window is
        // showing.
        if (event != null && event.getType() == 2) {
            if (!FloatWindowUtils.isFloatWindowShowing()) {
                VideoManager.releaseVideo();
            }
        }
    }

    /**
     * Walks the attachments in order and skips null entries. Each type 1 entry becomes an
     * ImageInfo in imageList and makes the grid visible. The first entry of any other type shows
     * the player, loads it and stops the loop, so later attachments are not read. The grid adapter
     * is set even when no images were found.
     */
    private void showAttachments(BurstDetailResult result) {
        imageList.clear();
        if (result.getBurstFileList() != null && !result.getBurstFileList().isEmpty()) {
            for (BurstAttachBean burstAttachBean : result.getBurstFileList()) {
                if (burstAttachBean == null) {
                    continue;
                }
                if (burstAttachBean.getType() == 1) {//图片
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setPath(burstAttachBean.getPath());
                    imageInfo.setPath_s(burstAttachBean.getPath_s());
                    imageInfo.setImgW(burstAttachBean.getWidth());
                    imageInfo.setImgH(burstAttachBean.getHeight());
                    imageList.add(imageInfo);
                    imgBurst.setVisibility(View.VISIBLE);
                } else {
                    videoplayer.setVisibility(View.VISIBLE);
                    loadMedia(burstAttachBean);
                    break;
                }
            }
        }
        if (adapter == null) {
            adapter = new PhotoGridAdapter(getContext(), imageList, false);
        }
        imgBurst.setAdapter(adapter);
        // A lone image keeps its own aspect ratio: 800x600 gives 800/600 = 1.33. When either side
        // is zero or negative, the ratio falls back to 1.0 instead of a zero or infinite value.
        if (imageList.size() == 1) {
            ImageInfo info = imageList.get(0);
            int height = info.getImgH();
            int width = info.getImgW();
            if (width > 0 && height > 0) {
                imgBurst.setSingleImageRatio(((float) width) / height);
            } else {
                imgBurst.setSingleImageRatio(1.0f);
            }
        }
        imgBurst.setDetailed(true);
    }

    /**
     * Both branches set the same two texts. isDealt only decides the text color and background of
     * tvStatus: color_52b83a with the handled shape, or color_e34d4d with the default shape.
     */
    private void setStatus(String address, String barAddress, boolean isDealt) {
        if (isDealt) {
            tvStatus.setText(address);
            tvRelayStatus.setText(barAddress);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_52b83a));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        } else {
            tvStatus.setText(address);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_e34d4d));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
            tvRelayStatus.setText(barAddress);
        }
    }

    @Override
    public void setPresenter(BurstDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleBurstDetailResult(BurstDetailResult burstDetailResult) {
        // Only status 200 reveals the content container. Any other status leaves the container as
        // the layout has it and shows the response message as a toast.
        if (burstDetailResult.status == 200) {
            constraintLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(burstDetailResult.getTitle());
            tvUserName.setText(burstDetailResult.getUserName());
            tvDate.setText(burstDetailResult.getCreatetime());
            tvContent.setText(burstDetailResult.getContent());
            showStatus(burstDetailResult);
            showAttachments(burstDetailResult);
        } else {
            ToastUtils.showShort(burstDetailResult.msg);
        }
    }

    /**
     * A failed request toasts the message and closes the host activity instead of leaving an empty
     * screen.
     */
    @Override
    public void handleError(boolean isLoadMore, String key, int status, String msg) {
        ToastUtils.showShort(msg);
        activity.finish();
    }

    /**
     * Builds the presenter on first use and sends the stored burstId. Within this fragment it is
     * called only from onViewCreated.
     */
    void requestDetail() {
        if (presenter == null) {
            presenter = new BurstDetailPresenter(getContext(), this);
        }
        BurstDetailParams burstDetailParams = new BurstDetailParams();
        burstDetailParams.setId(burstId);
        presenter.requestBurstDetail(burstDetailParams);
    }

    @Override
    public boolean onBackPressed() {
        // When the player consumed the back press, it is reported as handled and the player is
        // left running. Otherwise the host continues its own back handling.
        if (VideoManager.handleBackPressed(getContext())) {
            return true;
        }
        // When the back press goes on to the host, the shared video is released unless a floating
        // window is showing, the same rule onPlaying applies.
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            VideoManager.releaseVideo();
        }
        return false;
    }
}
