package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N19 wallet: the coin balance is read from the recharge account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyAccountPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void readsBalance() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"balance\":120}"));
        MyAccountPresenter presenter = rule.keep(new MyAccountPresenter(rule.app, rule.view(MyAccountWrapper.View.class)));
        presenter.queryMyAccount(new MyAccountParams());

        MyAccountResponse result = rule.arg("handleQueryMyAccount", 0);
        assertTrue(rule.server.takeRequest().getRequestUrl().encodedPath().endsWith("recharge/queryMyAccount"));
        assertEquals(120, result.getBalance());
    }
}
