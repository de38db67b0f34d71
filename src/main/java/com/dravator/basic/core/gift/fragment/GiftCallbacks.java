package com.dravator.basic.core.gift.fragment;

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.ShopBean;

/**
 * Callbacks of the live gift, shop and recharge dialogs to the live room that shows them.
 */
public class GiftCallbacks {

    /**
     * Taps on a goods row of the live shop.
     */
    public interface GiftActionCallback {
        void onBuyClick(String shopUrl);

        void onShowBackClick(ShopBean bean);

        void onExplainClick(ShopBean bean, int position);
    }

    /**
     * The result of a dialog, handed back to its host.
     */
    public interface ItemCallback {
        void onResult(Object o);
    }

    /**
     * The pay channel picked for a recharge preset.
     */
    public interface PayCallback {
        void onAliPay(RechargePresetBean bean);

        void onWechatPay(RechargePresetBean bean);
    }
}
