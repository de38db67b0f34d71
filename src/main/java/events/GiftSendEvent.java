package events;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;

/**
 * EventBus event that GiftListAdapter posts with the gift sent from the gift list, for the live room to play and count.
 */
public class GiftSendEvent {
    private final GiftListResponse.GiftBean gift;

    public GiftSendEvent(GiftListResponse.GiftBean gift) {
        this.gift = gift;
    }

    public GiftListResponse.GiftBean getGift() {
        return gift;
    }
}
