/*
 * Downloads an office document from the routed officeUrl and displays it in a TbsReaderView. The
 * download shows progress on a numeric bar, and a close button finishes the screen. In onCreate,
 * initViews injects officeUrl, builds the reader view inside the li_root container and starts the
 * download. A successful download passes the file to openFile, which builds a bundle with the file
 * path and a temp directory and opens the file in the reader view. onDestroy stops the reader
 * view.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.TbsReaderView;
import com.vector.update_app.view.NumberProgressBar;
import com.dravator.basic.common.utils.FileDownloader;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.main.R;

import java.io.File;

@Route(path = "/main/TbsReaderurl")
public class TbsReaderActivity extends Activity implements TbsReaderView.ReaderCallback {

    /**
     * The directory under external storage is passed to the reader as "tempPath".
     */
    private String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    File downloadedFile;
    TbsReaderView readerView;
    FrameLayout readerContainer;
    NumberProgressBar progressBar;
    ImageButton closeButton;

    /**
     * Filled by ARouter.inject from the "officeUrl" intent extra, in initViews.
     */
    @Autowired String officeUrl;

    /**
     * Reader actions are received but ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object t1) {
    }

    private void downloadAndOpen() {
        // Downloads into the app's download folder. Callbacks may arrive off the main thread, so
        // progress and error updates are posted with runOnUiThread.
        FileDownloader.getInstance().download(officeUrl, FileUtils.getDownloadDir(this),
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        openFile(file);
                    }

                    @Override
                    public void onProgress(int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onDownloadError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                ToastUtils.show(R.string.network_request_error);
                            }
                        });
                    }
                });
    }

    private TbsReaderView createReaderView() {
        return new TbsReaderView(this, this);
    }


    private void initViews() {
        // Must run before downloadAndOpen, because the download reads officeUrl.
        ARouter.getInstance().inject(this);
        closeButton = (ImageButton) findViewById(R.id.right_btn);
        closeButton.setImageResource(R.drawable.ic_url_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this::onCloseClick);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);

        // The reader view is added to the container before the download starts, so openFile only
        // has to load content into it.
        readerView = createReaderView();
        readerContainer = (FrameLayout) findViewById(R.id.li_root);
        readerContainer.addView(readerView);

        downloadAndOpen();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Called from the download success callback, which may be off the main thread. mkdir creates
     * only the last level of tempDir, so its parent must already exist. A failure is only logged,
     * and the file still goes on to open.
     */
    private void openFile(File file) {
        this.downloadedFile = file;
        File fileDir = new File(tempDir);
        if (!fileDir.exists()) {
            if (!fileDir.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        String filePath = file.toString();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tempDir);

        if (readerView == null) {
            readerView = createReaderView();
        }
        // preOpen is asked with the file type taken from the path. When it returns false, nothing
        // is opened and the screen keeps its current content.
        boolean preOpen = readerView.preOpen(FileUtils.getFileType(file.toString()), false);
        if (preOpen) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opening is posted to the UI thread because this method may run on the
                    // download thread.
                    readerView.openFile(bundle);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_reader);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // readerView was set in initViews during onCreate, so it is non-null here once onCreate
        // has completed.
        readerView.onStop();
    }
}
