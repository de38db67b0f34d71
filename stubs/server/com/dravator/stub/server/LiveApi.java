package com.dravator.stub.server;

/**
 * Part of the backend stand-in: the news extras and lives (sceneapi, leaders, substations, e-paper, vote and survey, recommendations, reports, advert details).
 */
class LiveApi {

    private final Store store;

    LiveApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
