/*
 * Shows a playback control screen over the lock screen, which the user moves away to close. The
 * unlock layout holds an UnderView; the lock layout is inflated separately and handed to it as its
 * moving view. When UnderView reports that the move is finished, the activity finishes. The play,
 * next and previous buttons forward to the SpeechSynthesizerManager singleton.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.speechSynthesizer.widget.UnderView;

public class LockActivity extends Activity {

    protected int getUnlockLayoutId(){
        return R.layout.activity_lock_un;
    }
    protected int getLockLayoutId(){
        return R.layout.activity_lock;
    }

    /**
     * Immersive sticky mode keeps the navigation bar hidden and brings it back only briefly after
     * an edge swipe.
     */
    protected void hideSystemUi(){
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 把 Activity 加入到锁屏的栈中
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(getUnlockLayoutId());
        hideSystemUi();

        UnderView lockView = (UnderView) findViewById(R.id.underView);
        lockView.setMoveListen(new UnderView.OnMoveFinishListener() {
            @Override
            public void onFinish() {
                LockActivity.this.finish();
            }
        });
        // Inflated with lockView as the parent for its layout params but not attached; UnderView
        // receives it through setmMoveView.
        View view = getLayoutInflater().inflate(getLockLayoutId(), lockView, false);
        lockView.setmMoveView(view);
        view.findViewById(R.id.play_control_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between pause and resume; in any other state, such as preparing or
                // stopped, the tap does nothing.
                int state = SpeechSynthesizerManager.getInstance().getPlayerState();
                if (state == PlayState.STATE_PAUSED) {
                    SpeechSynthesizerManager.getInstance().resume();
                } else if (state == PlayState.STATE_PLAYING) {
                    SpeechSynthesizerManager.getInstance().pause();
                }
            }
        });

        view.findViewById(R.id.play_control_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechSynthesizerManager.getInstance().playNext();
            }
        });
        view.findViewById(R.id.play_control_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechSynthesizerManager.getInstance().playPrevious();
            }
        });
    }

}
