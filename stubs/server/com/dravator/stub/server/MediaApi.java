package com.dravator.stub.server;

/**
 * Part of the backend stand-in: subscriptions and media accounts (mpapi, shotapi): groups, media pages and contents, questions, private letters, shots.
 */
class MediaApi {

    private final Store store;

    MediaApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
