/*
 * Callback that ShareDispatcher.share passes the context and share data to.
 */
package net.dravator.priralor.core;

import android.content.Context;

import com.dravator.basic.dao.model.response.priralor.PriraLorShareData;

public interface ShareListener {
    void onShare(Context context, PriraLorShareData shareData);
}
