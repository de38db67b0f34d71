package com.dravator.basic.core.widget.media;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import org.junit.After;
import org.junit.Rule;

/** The bare activity that the audio player tests play in, with the logic service; each test's player is dropped after it. */
public abstract class AudioPlayerHost {
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_bottom_container;
        }

        @Override
        protected void initView2() {
        }
    }

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        VideoManager.getInstance().setAudioPlayer(null);
    }
}
