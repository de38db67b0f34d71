package com.dravator.basic.community.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title of one street group tab: the selected colour while selected, the normal one otherwise.
 */
public class CommunityStreetPagerTitleView extends SimplePagerTitleView {

    public CommunityStreetPagerTitleView(Context context) {
        super(context);
    }
}
