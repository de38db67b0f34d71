package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

/**
 * Contract of the Download screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface DownloadWrapper {
    interface Presenter extends IBasePresenter {
        void batchDownload(String path, ArrayList<String> urls);
        void download(String path, String url);
    }

    interface View extends IBaseView<Presenter> {
        void handleStartDownload();
        void handleDownloadProcess(String arg0, long arg1, long arg2, boolean arg3);
    }
}
