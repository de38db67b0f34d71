package com.dravator.stub.server;

/**
 * Part of the backend stand-in: the services hall, city card and searches (serviceapi, citycardapi, hot words), and pop and float news.
 */
class ServiceApi {

    private final Store store;

    ServiceApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
