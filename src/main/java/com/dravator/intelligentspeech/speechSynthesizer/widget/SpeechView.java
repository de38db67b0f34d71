/*
 * Inflates a playback control bar with start/pause, previous, next and close buttons and a
 * scrolling title, and routes taps to an OperationListener. Every constructor stores the context
 * and inflates through getLayoutId, which a subclass may override with another layout. A close tap
 * hides the bar first when autoClose is on, then notifies the listener. The getters expose the
 * inner views for styling.
 */
package com.dravator.intelligentspeech.speechSynthesizer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.intelligentspeech.R;

import v4.OperationListener;

public class SpeechView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private ImageView startPauseBtn;
    private TextView titleTv;
    private ImageView closeBtn;
    private ImageView nextBtn;
    private ImageView previousBtn;
    private OperationListener operationListener;

    /**
     * Defaults to true, so a close tap hides the bar unless setAutoClose(false) is called.
     */
    private boolean autoClose=true;// Close时是否同时关闭View

    public SpeechView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }

    private void initViews() {
        // The inflated layout is attached directly under this LinearLayout and must contain all
        // five ids below, since each found view is used at once.
        LayoutInflater.from(context).inflate(getLayoutId(),this,true);
        startPauseBtn=findViewById(R.id.iv_speech_control);
        startPauseBtn.setOnClickListener(this);
        closeBtn=findViewById(R.id.iv_speech_close);
        closeBtn.setOnClickListener(this);
        titleTv=findViewById(R.id.tv_speech_title);
        // Selecting the title is what lets a marquee ellipsize, if the layout sets one, scroll the
        // text.
        titleTv.setSelected(true);
        nextBtn=findViewById(R.id.iv_speech_next);
        nextBtn.setOnClickListener(this);
        previousBtn=findViewById(R.id.iv_speech_previous);
        previousBtn.setOnClickListener(this);
    }

    protected int getLayoutId(){
        return  R.layout.speech_controls;
    }

    public ImageView getmCloseBtn() {
        return closeBtn;
    }

    public ImageView getmNextBtn() {
        return nextBtn;
    }

    public ImageView getmPreviousBtn() {
        return previousBtn;
    }

    public ImageView getmStartOrPauseBtn() {
        return startPauseBtn;
    }

    public TextView getmTitleTv() {
        return titleTv;
    }

    @Override
    public void onClick(View v) {

        int id=v.getId();
        // With no listener set, taps do nothing at all, not even the auto-close hide.
        if (operationListener==null){
            return;
        }
        if (id==R.id.iv_speech_control){
            operationListener.onStartOrPause();
        }else if (id==R.id.iv_speech_close){
            // The bar is hidden before onClose runs, so the listener already sees it GONE.
            if (autoClose){
                setVisibility(GONE);
            }
            operationListener.onClose();
        }else if (id==R.id.iv_speech_next){
            operationListener.onNext();
        }else if (id==R.id.iv_speech_previous){
            operationListener.onPrevious();
        }
    }

    public void setAutoClose(boolean active){
        this.autoClose=active;
    }

    public void  setOnSpeechOperationListener(OperationListener listener){
        this.operationListener=listener;
    }

    public void setTitle(String title){
        // Null or empty titles keep the previous text instead of blanking it.
        if (TextUtils.isEmpty(title)){
            return;
        }
        titleTv.setText(title);
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    public SpeechView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }
}
