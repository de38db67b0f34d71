package com.dravator.basic.dao.model.response.hz;

import java.util.Map;

/**
 * E-card figures of the personal centre, posted as a sticky event. Each value sits in
 * cardDataMap under its own key and counts as present only when the key is there.
 */
public class ECardData {

    private static final String KEY_E_CARD_STATUS = "eCardStatus";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_BANK_CARD_NUM = "bankCardNum";
    private static final String KEY_COUPON_NUM = "couponNum";

    private Map<String, String> cardDataMap;

    public ECardData() {
    }

    public Map<String, String> getCardDataMap() {
        return cardDataMap;
    }

    public boolean hasECardStatus() {
        return has(KEY_E_CARD_STATUS);
    }

    public String getECardStatus() {
        return get(KEY_E_CARD_STATUS);
    }

    public boolean hasBalance() {
        return has(KEY_BALANCE);
    }

    public String getBalance() {
        return get(KEY_BALANCE);
    }

    public boolean hasBankCardNum() {
        return has(KEY_BANK_CARD_NUM);
    }

    public String getBankCardNum() {
        return get(KEY_BANK_CARD_NUM);
    }

    public boolean hasCouponNum() {
        return has(KEY_COUPON_NUM);
    }

    public String getCouponNum() {
        return get(KEY_COUPON_NUM);
    }

    private boolean has(String key) {
        return cardDataMap != null && cardDataMap.containsKey(key);
    }

    private String get(String key) {
        return cardDataMap == null ? null : cardDataMap.get(key);
    }
}
