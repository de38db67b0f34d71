/*
 * Displays one style card's "more" page: the launch intent supplies the card, the title bar shows
 * its title, and a news list or short-video fragment is attached to the body depending on its card
 * type. Share requests posted as VideoShareEvent on the event bus open the share sheet for the
 * event's article.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/styleCardMoreActivity")
public class StyleCardMoreActivity extends BaseActivity {

    /**
     * Null until ARouter.inject runs in initView2, so nothing may read it earlier.
     */
    @Autowired
    public StyleCardBean styleCardBean;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_card;
    }

    @Override
    protected void initView2() {
        // Must precede every use of styleCardBean below, since injection is what assigns it.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        String title = styleCardBean.getTitle();
        // Converting through Html.fromHtml strips markup from the title; an empty or null title is
        // passed to the view unchanged.
        if (!TextUtils.isEmpty(title)) {
            title = String.valueOf(Html.fromHtml(title));
        }
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Card types 2 and 5 both open the news list fragment, type 3 opens the short-video
        // fragment, and any other type attaches no fragment.
        if (styleCardBean.getCardType() == 2 || styleCardBean.getCardType() == 5) {
            Bundle bundle = new Bundle();
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(styleCardBean.getChannelId());
            channelBean.setJsonPath(styleCardBean.getJsonPath());
            // The channel type is 2 for card type 2 and 0 for card type 5.
            channelBean.setChannelType(styleCardBean.getCardType() == 2 ? 2 : 0);
            bundle.putParcelable("channel", channelBean);
            // The card itself is also passed so the fragment can read the card's own fields.
            bundle.putParcelable("styleCardBean", styleCardBean);
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
            switchFragment(R.id.fl_body_search, fragment);
        } else if (styleCardBean.getCardType() == 3) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/main/NewsShortVideoFragment").withParcelable("styleCardBean", styleCardBean).navigation();
            switchFragment(R.id.fl_body_search, fragment);
        }
    }


    /**
     * Delivered on the main thread, as the share sheet is UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        if (event == null) return;
        NewsArticleBean bean = event.getBean().getArticleBean();
        ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
        // Type and id are overwritten from the article after getShareInfo builds the rest of the
        // share data.
        shareInfo.type = bean.getContentType();
        shareInfo.id = bean.getId();
        ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
    }
}
