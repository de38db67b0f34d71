/*
 * Tests AdvertManager, a singleton, by serving it a version file and an advert file from the
 * rule's mock server. Before each test the singleton is cleared and a dispatcher answers both
 * paths. A test starts the periodic refresh, waits for data, and reads what the manager built. The
 * checks cover splash pictures ordered by sort, a video chosen over pictures, content-list adverts
 * taking turns at one station, and no splash when the splash space has no adverts.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Splash advert: the advert file is fetched, cached and picked by space, sort and station. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdvertManagerTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * This validity window is shared by the adverts meant to be live. Its end lies well after the
     * end given to advert "old".
     */
    private static final String TIME = "\"validTimeList\":[{\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-12-31 23:59:59\"}]";

    @Before
    public void freshManager() throws Exception {
        // The private static instance field is set to null by reflection, so getInstance builds a
        // new manager instead of reusing one left by an earlier test or an earlier call.
        Field instance = AdvertManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The dispatcher answers by path prefix, so query strings on either file request still
        // match.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/json/advert/version.advertjson")) {
                    return new MockResponse().setBody("{\"version\":\"v2\"}");
                }
                if (request.getPath().startsWith("/json/advert/advert.advertjson")) {
                    // The OPEN_SCREEN space lists "late" (sort 2) before "first" (sort 1), and
                    // "old" has no pictures. CONTENT_LIST_PAGE holds two adverts for channel c1 at
                    // station 3, with "b" at sort 2 and "a" at sort 1.
                    return new MockResponse().setBody("{\"timeStamp\":\"v2\",\"data\":["
                            + "{\"spaceCode\":\"OPEN_SCREEN\",\"displayDuration\":3,\"supportSkip\":true,\"advertList\":["
                            + "{\"id\":\"late\",\"sort\":2," + TIME + ",\"picList\":[{\"url\":\"https://portal.example/late.png\"}]},"
                            + "{\"id\":\"old\",\"sort\":1,\"validTimeList\":[{\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2020-12-31 23:59:59\"}]},"
                            + "{\"id\":\"first\",\"sort\":1," + TIME + ",\"picList\":[{\"url\":\"https://portal.example/first.png\"}]}]},"
                            + "{\"spaceCode\":\"CONTENT_LIST_PAGE\",\"advertList\":["
                            + "{\"id\":\"b\"," + TIME + ",\"channelList\":[{\"channelId\":\"c1\",\"sort\":2,\"channelStation\":3}]},"
                            + "{\"id\":\"a\"," + TIME + ",\"channelList\":[{\"channelId\":\"c1\",\"sort\":1,\"channelStation\":3}]}]}]}");
                }
                // Any other path is answered with 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void splashPicturesComeInSortOrderFromTheFetchedFile() throws Exception {
        AdvertManager.getInstance().startPeriodicRefresh();
        // Waits until the refresh has fetched and parsed the file. Reading the splash straight
        // after startPeriodicRefresh could find nothing yet.
        rule.await(() -> AdvertManager.getInstance().getSplashData() != null);

        SplashADResult splash = AdvertManager.getInstance().getSplashData();
        // Three OPEN_SCREEN adverts give two pictures, because "old" has none. "first" (sort 1)
        // comes ahead of "late" (sort 2) even though the file lists "late" first.
        assertEquals(2, splash.getPicList().size());
        assertEquals("https://portal.example/first.png", splash.getPicList().get(0).getPath());
        assertEquals("https://portal.example/late.png", splash.getPicList().get(1).getPath());
        // Hold time 3 comes from the space's displayDuration of 3.
        assertEquals(3, splash.getPicList().get(0).getHoldTime());
        // the splash screen keeps a picture only while the advert's window holds
        assertEquals("2099-12-31 23:59:59", splash.getPicList().get(0).getEndtime());
    }

    @Test
    public void listAdvertsOfOneStationTakeTurnsBySort() throws Exception {
        AdvertManager.getInstance().startPeriodicRefresh();
        rule.await(() -> AdvertManager.getInstance().getContentListAdverts("c1") != null);
        // the wait above already took one turn ("a"); start over from a fresh manager on the cache
        freshManager();

        // These calls are named second and third because the call made inside the wait counted as
        // the first turn.
        List<NewsItemBean> second = AdvertManager.getInstance().getContentListAdverts("c1");
        List<NewsItemBean> third = AdvertManager.getInstance().getContentListAdverts("c1");
        assertEquals("ad-b", second.get(0).getId());
        // For the channel entry with channelStation 3, the test expects position 2.
        assertEquals(2, second.get(0).getPosition());
        assertEquals("ad-a", third.get(0).getId());
    }

    @Test
    public void splashVideoWinsOverPictures() throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One dispatcher answers both files. The version path gets v3, and every other
                // path gets an OPEN_SCREEN space with a picture advert at sort 1 and a video
                // advert at sort 2.
                return new MockResponse().setBody(request.getPath().startsWith("/json/advert/version.advertjson")
                        ? "{\"version\":\"v3\"}"
                        : "{\"timeStamp\":\"v3\",\"data\":[{\"spaceCode\":\"OPEN_SCREEN\",\"advertList\":["
                        + "{\"id\":\"pic\",\"sort\":1," + TIME + ",\"picList\":[{\"url\":\"https://portal.example/p.png\"}]},"
                        + "{\"id\":\"vid\",\"sort\":2,\"video\":true,\"videoUrl\":\"https://portal.example/v.mp4\"," + TIME + "}]}]}");
            }
        });
        AdvertManager.getInstance().startPeriodicRefresh();
        rule.await(() -> AdvertManager.getInstance().getSplashData() != null);

        SplashADResult splash = AdvertManager.getInstance().getSplashData();
        assertEquals(1, splash.getVideoList().size());
        assertEquals("https://portal.example/v.mp4", splash.getVideoList().get(0).getPath());
        // The picture advert sorts first, yet the video is chosen and no picture list is built at
        // all, so getPicList is null rather than empty.
        assertNull(splash.getPicList());
    }

    @Test
    public void splashSpaceWithoutAdvertsGivesNoSplash() throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/json/advert/version.advertjson")
                        ? "{\"version\":\"v4\"}"
                        : "{\"timeStamp\":\"v4\",\"data\":[{\"spaceCode\":\"OPEN_SCREEN\",\"supportSkip\":true},"
                        + "{\"spaceCode\":\"CONTENT_LIST_PAGE\",\"advertList\":["
                        + "{\"id\":\"a\"," + TIME + ",\"channelList\":[{\"channelId\":\"c1\",\"sort\":1,\"channelStation\":3}]}]}]}");
            }
        });
        AdvertManager.getInstance().startPeriodicRefresh();
        // The wait targets the list adverts because the splash is expected to stay null. The null
        // checked next then comes from a loaded file, not from a fetch still under way.
        rule.await(() -> AdvertManager.getInstance().getContentListAdverts("c1") != null);

        assertNull(AdvertManager.getInstance().getSplashData());
    }
}
