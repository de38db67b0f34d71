package com.dravator.xinhuasdk.smartrefresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The sdk's default load-more footer, HBaseApplication's choice for every refresh layout: the
 * classic footer.
 */
public class XHClassicsFooter extends ClassicsFooter {

    public XHClassicsFooter(Context context) {
        this(context, null);
    }

    public XHClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
