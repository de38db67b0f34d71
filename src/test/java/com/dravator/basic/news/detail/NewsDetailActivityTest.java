/*
 * Opens the article detail screen from a type 1 list item and checks the bottom praise count and
 * the top share button. In the first test the network is switched to wifi before the activity is
 * built. The screen then asks /getContentDetail and shows its praiseCount 5, and a tap on the
 * count raises it to 6 while sending addPraise. The second test keeps Robolectric's default
 * network, so no detail is asked, and the share button is tapped on the page the list item built.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Read an article and praise it: the detail fills the bottom bar, a tap sends the praise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void articleDetailShowsItsPraisesAndATapPraises() throws Exception {
        // Only the detail path gets a body, with praiseCount 5 and isPraise 0. The addPraise
        // request falls to the default status 200 answer.
        List<String> paths = DetailAnswers.answer(rule,
                "/getContentDetail", "{\"status\":200,\"data\":{\"id\":\"a1\",\"title\":\"城市新闻\","
                        + "\"contentType\":1,\"linkType\":0,\"url\":\"https://portal.example/a1.html\","
                        + "\"praiseCount\":5,\"isPraise\":0,\"openPraise\":1,\"isComment\":1}}");
        // on wifi: the screen asks nothing on 2G, Robolectric's default network
        ConnectivityManager connectivity = rule.app.getSystemService(ConnectivityManager.class);
        // Set before the activity is built, because the screen decides on the network while it
        // opens. The arguments are detailed state, type wifi, subtype 0, available, and state
        // connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // as NewsRouter opens a list item of type 1
        NewsItemBean item = JsonParser.fromJson("{\"id\":\"a1\",\"contentType\":1,\"articleBean\":{\"title\":\"城市新闻\","
                + "\"url\":\"https://portal.example/a1.html\",\"linkType\":0,\"isComment\":1}}", NewsItemBean.class);
        Intent intent = new Intent(rule.app, NewsDetailActivity.class).putExtra("newsItemBean", item);
        ActivityController<NewsDetailActivity> controller =
                Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        TextView praise = controller.get().findViewById(R.id.tv_bottom_praise_num);

        // Waits until the count shown reads 5, the praiseCount from the detail answer.
        rule.await(() -> "5".contentEquals(praise.getText()));
        assertEquals("5", praise.getText().toString());
        // The full recorded path shows the detail request went to the content API.
        assertTrue(paths.contains("/contentapi/api/content/getContentDetail"));

        // The same count view takes the tap; 5 plus one praise gives 6.
        praise.performClick();
        rule.await(() -> "6".contentEquals(praise.getText()));
        assertEquals("6", praise.getText().toString());
        assertTrue(paths.contains("/contentapi/api/content/addPraise"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theTopShareButtonWorksBeforeTheDetailArrives() throws Exception {
        // Every path answers status 200, should anything be asked.
        DetailAnswers.answer(rule);
        // on 2G, Robolectric's default network, no detail is asked: the page stays as the list item built it
        NewsItemBean item = JsonParser.fromJson("{\"id\":\"a1\",\"contentType\":1,\"articleBean\":{\"title\":\"城市新闻\","
                + "\"url\":\"https://portal.example/a1.html\",\"linkType\":0,\"isComment\":1}}", NewsItemBean.class);
        Intent intent = new Intent(rule.app, NewsDetailActivity.class).putExtra("newsItemBean", item);
        ActivityController<NewsDetailActivity> controller =
                Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();

        controller.get().findViewById(R.id.right_btn).performClick();
        // ButterKnife takes taps again once its posted runnable has run
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must not end the activity, even though no detail has arrived.
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
