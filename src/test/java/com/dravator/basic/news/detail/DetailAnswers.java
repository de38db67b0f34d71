package com.dravator.basic.news.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The backend of the detail screens' tests, with the routes registered. */
final class DetailAnswers {

    private DetailAnswers() {
    }

    /**
     * Answers a path that ends in one of the given ends with the body that follows that end, any
     * other with status 200; returns the paths asked, as they come.
     */
    static List<String> answer(LogicServiceRule rule, String... endsAndBodies) {
        List<String> paths = new CopyOnWriteArrayList<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(path);
                for (int i = 0; i < endsAndBodies.length; i += 2) {
                    if (path.endsWith(endsAndBodies[i])) {
                        return new MockResponse().setBody(endsAndBodies[i + 1]);
                    }
                }
                return new MockResponse().setBody("{\"status\":200}");
            }
        });
        RouteIndex.register();
        ARouter.init(rule.app);
        return paths;
    }
}
