/*
 * Drives CommunityPresenter through two dependent requests against the rule's mock server: first
 * the forums under the root plate, then the boards of the first forum's code. The anonymous view
 * appends each delivered list to a local list. The test waits on those lists, so the second
 * request is sent only after the first answer has arrived, which fixes the order in which the
 * server records them.
 */
package com.dravator.basic.dao.presenter.community;

import static org.junit.Assert.assertEquals;


import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switch forum board: the forums under "root", then the boards of the picked forum code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void forumsThenBoardsOfTheChosenForum() throws Exception {
        // The server answers in queue order, so this forum list answers the first request. Its
        // code LT becomes the pCode of the second request.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"f1\",\"code\":\"LT\",\"name\":\"邻里论坛\",\"isEnable\":1}]}"));
        // This answer holds two boards, which is why the size check below expects 2.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"b1\",\"name\":\"二手\"},{\"id\":\"b2\",\"name\":\"求助\"}]}"));
        List<CommunityChannelBean> forums = new ArrayList<>();
        List<CommunityChannelBean> boards = new ArrayList<>();
        // Only the two list callbacks record anything. A failure that reaches an error callback
        // leaves both lists empty, and the matching await condition stays false.
        CommunityWrapper.View view = new CommunityWrapper.View() {
            @Override
            public void setCommunityChannelErrpr() {
            }

            @Override
            public void setCommunityChannelList(List<CommunityChannelBean> datas) {
                forums.addAll(datas);
            }

            @Override
            public void handleOptimalStreet(StreetBean streetBean) {
            }

            @Override
            public void setBbsChannelList(List<CommunityChannelBean> datas) {
                boards.addAll(datas);
            }

            @Override
            public void setPresenter(CommunityWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logic, int code, String msg) {
            }
        };
        CommunityPresenter presenter = rule.keep(new CommunityPresenter(rule.app, view));

        CommunityChannelParams root = new CommunityChannelParams();
        root.setPlateId("root");
        presenter.requestCommunityListResult(root);
        // The test must wait here, because the next request is built from the forum this answer
        // delivers.
        rule.await(() -> !forums.isEmpty());
        CommunityChannelParams forum = new CommunityChannelParams();
        // The board request takes its code from the server's first answer rather than from a
        // literal. This checks that the code flows from one answer into the next request.
        forum.setpCode(forums.get(0).getCode());
        presenter.requestChildPlateResult(forum);
        rule.await(() -> !boards.isEmpty());

        assertEquals("邻里论坛", forums.get(0).getName());
        assertEquals(2, boards.size());
        // takeRequest returns recorded requests in arrival order, so the first one is the
        // root-plate request.
        assertEquals("/bbsapi/api/bbsPlate/getChildPlateList", rule.server.takeRequest().getRequestUrl().encodedPath());
        RecordedRequest second = rule.server.takeRequest();
        assertEquals("/bbsapi/api/bbsPlate/getChildPlateListByCode", second.getRequestUrl().encodedPath());
        // The board request sends a form body, in which the code from the first answer appears as
        // pCode=LT.
        assertEquals(true, second.getBody().readUtf8().contains("pCode=LT"));
    }
}
