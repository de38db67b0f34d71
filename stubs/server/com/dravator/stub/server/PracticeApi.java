package com.dravator.stub.server;

/**
 * Part of the backend stand-in: civilization practice (practiceapi), certification applications and the material uploads (brainapi).
 */
class PracticeApi {

    private final Store store;

    PracticeApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
