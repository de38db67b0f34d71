package com.dravator.stub.server;

/**
 * Part of the backend stand-in: the statistics SDK's host (module_uar: init, behaviour and recommendation calls).
 */
class StatisticApi {

    private final Store store;

    StatisticApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
