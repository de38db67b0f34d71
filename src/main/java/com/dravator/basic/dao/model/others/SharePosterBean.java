/*
 * Pairs a ShareInfo with a big/small flag so that a multi-type list adapter can choose between two
 * poster item layouts.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SharePosterBean implements MultiItemEntity {
    public static final int TYPE_BIG_PIC = 1;
    public static final int TYPE_SMALL_PIC = 2;
    private boolean isBig;
    private ShareInfo shareInfo;

    @Override
    public int getItemType() {
        // Returns TYPE_BIG_PIC (1) when isBig is set and TYPE_SMALL_PIC (2) otherwise; the default
        // false gives small.
        return isBig() ? TYPE_BIG_PIC : TYPE_SMALL_PIC;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
