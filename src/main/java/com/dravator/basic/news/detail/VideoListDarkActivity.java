/*
 * Shows a dark-themed list of videos. initView2 reads the news list, channel, page number and
 * position from the launching intent's extras and styles the black toolbar with a white title and
 * back icon. It then hands those values to a NewsVideoListFragment placed in fl_content. The title
 * keeps its fixed default unless a channel is present, in which case the channel's name is shown,
 * and the back button only finishes the activity.
 */
package com.dravator.basic.news.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.NewsVideoListFragment;

import java.util.ArrayList;

@Route(path = "/news/VideoListDark")
public class VideoListDarkActivity extends BaseActivity {

    /**
     * Filled from the intent extras; when there are no extras, these stay null or zero and are
     * passed to the fragment as they are.
     */
    private ArrayList<NewsItemBean> newsList;
    private ChannelBean channel;
    private int pageNum;
    private int position;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list_dark;
    }

    @Override
    protected void initView2() {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        ARouter.getInstance().inject(this);
        String name = "视频";
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            newsList = intent.getParcelableArrayList("newsList");
            channel = intent.getParcelable("channel");
            // Bundle.getInt returns 0 for a missing key, so an absent pageNum or position reaches
            // the fragment as 0.
            pageNum = intent.getInt("pageNum");
            position = intent.getInt("position");
            if (channel != null) {
                name = channel.getName();
            }
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

        titleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(name);
        leftBtn.setImageResource(R.drawable.ic_left_back_white);
        leftBtn.setVisibility(View.VISIBLE);
        // The fragment is added only while currentFragment is null, so calling initView2 again
        // with a fragment already shown does not stack a second list.
        if (currentFragment == null) {
            switchFragment(R.id.fl_content, NewsVideoListFragment.newInstance(channel, newsList, position, pageNum));
        }
    }


    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }
}
