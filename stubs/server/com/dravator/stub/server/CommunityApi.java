package com.dravator.stub.server;

/**
 * Part of the backend stand-in: the community (communityapi, bbsapi), the topics circle (communityapi/api/strait) and the reverse geocoder.
 */
class CommunityApi {

    private final Store store;

    CommunityApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
    }
}
