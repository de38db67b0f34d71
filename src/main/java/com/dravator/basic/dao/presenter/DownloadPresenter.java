/*
 * Starts single or batch downloads. Each call tells the view a download began and sends a bundle
 * with the path, the URL or URLs and the logic name through requestData. Progress replies and
 * errors are passed to the view.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.BatchDownloadLogic;
import com.dravator.basic.dao.logic.main.DownloadLogic;
import com.dravator.basic.dao.wrapper.user.DownloadWrapper;

import java.util.ArrayList;

public class DownloadPresenter extends BasePresenter<DownloadWrapper.View> implements DownloadWrapper.Presenter
{

	public DownloadPresenter(Context context, DownloadWrapper.View mView)
	{
		super(context, mView);
	}

	@Override
	public void batchDownload(String path, ArrayList<String> urls)
	{
		mView.handleStartDownload();
		Bundle data = new Bundle();
		data.putString("download_file_path", path);
		// The batch request stores a string list under download_url and the single request stores
		// one string; request_logic tells the two apart.
		data.putStringArrayList("download_url", urls);
		data.putString("request_logic", BatchDownloadLogic.class.getName());
		requestData(data);
	}

	@Override
	public void download(String path, String url)
	{
		mView.handleStartDownload();
		Bundle data = new Bundle();
		data.putString("download_file_path", path);
		data.putString("download_url", url);
		data.putString("request_logic", DownloadLogic.class.getName());
		requestData(data);
	}

	@Override
	protected void handleDownloadProcess(String tag, long currentSize, long totalSize, boolean complete)
	{
		// Driven by base type 134 replies; tag is the reply's request_logic.
		mView.handleDownloadProcess(tag, currentSize, totalSize, complete);
	}

	@Override
	public void handleError(boolean isConnected, String logicName, int errCode, String errorMsg)
	{
		mView.handleError(isConnected, logicName, errCode, errorMsg);
	}

	@Override
	protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P params)
	{
		if (DownloadLogic.class.getName().equals(requestLogic))
		{

		} else if (BatchDownloadLogic.class.getName().equals(requestLogic))
		{

		}

	}
}
