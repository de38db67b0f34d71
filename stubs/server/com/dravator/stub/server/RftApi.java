package com.dravator.stub.server;

/**
 * Part of the backend stand-in: radio and TV (rftapi): live channels, programmes and their categories, activities, chat messages, search.
 */
class RftApi {

    private final Store store;

    RftApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
