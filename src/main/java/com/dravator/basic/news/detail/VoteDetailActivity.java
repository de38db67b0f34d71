/*
 * Shows a detail page chosen by contentType. initView2 injects contentId, contentType and webUrl,
 * then places one of three fragments in contentFrame with those values as arguments, webUrl under
 * the key contentUrl. Types 8 or 1 open the vote fragment, 9 or 2 the entry fragment, and 10 or 3
 * the survey fragment; any other type leaves the frame untouched. A login-success event reopens
 * the page with the same values, and activity results are forwarded to UMShareAPI.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.EntryDetailFragment;
import com.dravator.basic.news.fragment.SurveyDetailFragment;
import com.dravator.basic.news.fragment.VoteDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/voteDetail")
public class VoteDetailActivity extends BaseActivity {

    /**
     * Only the field for the current type is assigned on each initView2 call; the other two keep
     * whatever they held before.
     */
    private VoteDetailFragment voteFragment;
    private EntryDetailFragment entryFragment;
    private SurveyDetailFragment surveyFragment;


    @Autowired(name = "contentType")
    int contentType;
    @Autowired(name = "contentId")
    String contentId;
    @Autowired
    String webUrl;


    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_deatil;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // Example: a route with contentType 2 fails this test, matches the next one and opens
        // EntryDetailFragment with contentType 2 in its bundle.
        if (contentType == 8 || contentType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            bundle.putInt("contentType", contentType);
            bundle.putString("contentUrl", webUrl);
            // The fragment comes from the ARouter route, and the cast requires that route to
            // produce this class.
            voteFragment = (VoteDetailFragment) ARouter.getInstance().build("/news/VoteDetailFragment").with(bundle).navigation();
            // commitAllowingStateLoss avoids an exception if this runs after state is saved, but
            // the replace can then be lost on restore. Each call replaces any earlier fragment in
            // contentFrame.
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, voteFragment).commitAllowingStateLoss();
        } else if (contentType == 9 || contentType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            bundle.putInt("contentType", contentType);
            bundle.putString("contentUrl", webUrl);
            entryFragment = (EntryDetailFragment) ARouter.getInstance().build("/news/EntryDetailFragment").with(bundle).navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, entryFragment).commitAllowingStateLoss();
        } else if (contentType == 10 || contentType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            bundle.putInt("contentType", contentType);
            bundle.putString("contentUrl", webUrl);
            surveyFragment = (SurveyDetailFragment) ARouter.getInstance().build("/news/SurveyDetailFragment").with(bundle).navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, surveyFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so UMShareAPI can complete the flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so injection reads the new extras and the fragment is replaced to
        // match them.
        setIntent(intent);
        initView2();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * After login, the route reopens with the same contentId, contentType and webUrl. code_flag
     * repeats contentType, and CLEAR_TOP avoids stacking a new copy above an
     * existing one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // 登录后重新启动
        ARouter.getInstance().build("/news/voteDetail").withString("contentId", contentId)
                .withInt("contentType", contentType).withInt("code_flag", contentType).withString("webUrl", webUrl)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
        // Closes this instance after navigation has been requested, leaving the reopened page in
        // its place.
        finish();
    }
}
