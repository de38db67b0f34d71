/*
 * Forwards requests to the Retrofit LiveApi service built by BaseManager, one method per service
 * call. Each method turns its params into a map with getMapNotNull and passes the resulting call,
 * with the response class to build, to ResponseHelper.parse. It returns that object without
 * further checks.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import app.api.LiveApi;
import app.api.ResponseHelper;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.txlive.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.params.txlive.GetLiveListParams;
import com.dravator.basic.dao.model.params.txlive.GetUserImInfoParams;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

public class TxLiveManager extends BaseManager<LiveApi> {

	public TxLiveManager(Context context) {
		super(context, LiveApi.class);
	}

	/**
	 * Only the common response fields are asked for here, so the result is a plain CommonResponse.
	 */
	public CommonResponse addComment(AddLiveCommentParams params) {
		return ResponseHelper.parse(CommonResponse.class, service.addComment(params.getMapNotNull()));
	}

	/**
	 * Comments come from the service's getPlaybackComments call.
	 */
	public CommentListResponse getComments(GetLiveCommentParams params) {
		return ResponseHelper.parse(CommentListResponse.class, service.getPlaybackComments(params.getMapNotNull()));
	}

	public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
		return ResponseHelper.parse(LiveDetailResponse.class, service.getShowLiveDetail(params.getMapNotNull()));
	}

	public TxLiveListResponse getLiveList(GetLiveListParams params) {
		return ResponseHelper.parse(TxLiveListResponse.class, service.getShowLiveList(params.getMapNotNull()));
	}

	/**
	 * The user info is built from the response of the service's getUserSig call.
	 */
	public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
		return ResponseHelper.parse(UserImInfoResponse.class, service.getUserSig(params.getMapNotNull()));
	}
}
