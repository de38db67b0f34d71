package com.dravator.stub.server;

/**
 * Part of the backend stand-in: the account calls of the Me tab beyond login (integral, wallet, prizes, feedback, push messages, street binding, invite codes).
 */
class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
