package com.dravator.stub.server;

/**
 * Part of the backend stand-in: government Q&A (politicapi) and the PriraLor questions (rmwz-app; its licence request is always refused).
 */
class PoliticsApi {

    private final Store store;

    PoliticsApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
