/*
 * Shows a single image button that opens a uni app through UniManager, and reports how long the
 * user stays on the channel. The base fragment's resume callbacks send a stay-start event and its
 * pause callback sends a stay-end event. Both events carry the name of the channel injected under
 * "channel". ButterKnife binds the view in onCreateView, so imageView can be used from
 * onViewCreated onward.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/JobFragment")
public class JobFragment extends BaseFragment2 {

    /**
     * Filled by route injection from the "channel" argument. While it is null, the report methods
     * send nothing.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;

    @BindView(R.id.tv_click)
    ImageView imageView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_job_splash, container, false);
        // This assigns imageView before onViewCreated sets its image and click listener.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setImageResource(R.drawable. bg_job_button);
        // The method reference hands over the clicked view, which openUniApp does not use.
        imageView.setOnClickListener(this::openUniApp);
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Both the lazy first load and later resumes open a stay period, and onPauseLoaded closes
        // it.
        reportResumeStat();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        reportPauseStat();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        reportResumeStat();
    }

    private void reportResumeStat (){
        if (mChannel!=null){
            // true marks the start of a stay and false its end, both under the same channel name.
            AnalyticsManager.getInstance().trackChannelStay(true,mChannel.getName());
        }
    }
    private void reportPauseStat(){
        if (mChannel!=null){
            AnalyticsManager.getInstance().trackChannelStay(false,mChannel.getName());
        }
    }
    /**
     * 打开UNI全局APP
     */
    private void openUniApp(View view) {
        UniManager.getInstance().openApp(getContext(),"__UNI__APP_ID");
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never consumes the back press itself.
        return false;
    }
}
