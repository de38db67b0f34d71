/*
 * A screen routed at "/news/topicChannelList" that sets up a title bar with a back button and
 * hosts a fragment from "/news/topicChannelListFragment", passing its topic bean on. It also
 * follows the activity lifecycle to pause, resume and release shared video playback.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.R;

/**
 * 专题栏目列表
 */
@Route(path = "/news/topicChannelList")
public class TopicChannelListActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Autowired
    NewsTopicBean topicBean;

    @Override
    protected void initView2() {
        // Must come before the fragment is built, because the fragment receives topicBean, which
        // stays unset until injection.
        ARouter.getInstance().inject(this);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(this::onLeftBtnClicked);
        // navigation() here returns the routed object, which is cast to Fragment; a route that
        // yields anything else throws ClassCastException.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/topicChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .navigation();
        switchFragment(R.id.fl_content, fragment);
    }

    private void onLeftBtnClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void onBackPressed() {
        //检测视频
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release is skipped while the floating window is showing, so the player in use there is
        // not torn down with this screen.
        if (!FloatWindowUtils.isShowing()) {
            //释放所有
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming are paired with the activity's own pause and resume calls.
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
    }
}
