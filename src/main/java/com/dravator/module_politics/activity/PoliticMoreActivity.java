/*
 * Opens the "more" list screen by reading two integer extras from the intent and passing them on.
 * It copies them into a Bundle under the same keys and gets a PoliticMoreFragment from ARouter
 * with that Bundle as its arguments. switchFragment then places the fragment into the
 * fragment_more container.
 */
package com.dravator.module_politics.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;
import com.dravator.module_politics.fragment.PoliticMoreFragment;

@Route(path = "/politics/PoliticMoreActivity")
public class PoliticMoreActivity extends BaseActivity {

    /**
     * These keys are used both to read the intent extras and to write the fragment's arguments, so
     * caller and fragment must use the same keys.
     */
    public static String POLITIC_TYPE = "POLITIC_TYPE";
    public static String CONTENT_TYPE = "CONTENT_TYPE";


    private int politicType;
    private int contentType;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        // With no intent, both fields keep the int default 0 and not -1; -1 appears only when the
        // intent exists but lacks the extra.
        if (intent != null) {
            politicType = intent.getIntExtra(POLITIC_TYPE, -1);
            contentType = intent.getIntExtra(CONTENT_TYPE, -1);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(POLITIC_TYPE, politicType);
        bundle.putInt(CONTENT_TYPE, contentType);
        // The cast expects the route to resolve to a PoliticMoreFragment instance.
        PoliticMoreFragment fragment = (PoliticMoreFragment) ARouter.getInstance().build("/politics/PoliticMoreFragment").with(bundle).navigation();
        switchFragment(R.id.fragment_more, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_more;
    }
}
