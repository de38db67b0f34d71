package events;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;

/**
 * EventBus event that GiftListAdapter posts with the gift tapped in the gift list, to show it as the chosen one.
 */
public class GiftClickEvent {
    private final GiftListResponse.GiftBean gift;

    public GiftClickEvent(GiftListResponse.GiftBean gift) {
        this.gift = gift;
    }

    public GiftListResponse.GiftBean getGift() {
        return gift;
    }
}
