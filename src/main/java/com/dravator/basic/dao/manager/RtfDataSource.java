/*
 * Gives callers one method per radio and TV endpoint of RftApi: live channels and their info, the
 * programme guide, programme and on-demand lists, search, play counts, comments, message lists,
 * and the data returned by getRftImAddr and getRftImUserSign. Every method follows the same path:
 * getMapNotNull() turns the parameter object into a map, that map goes to the same-named method of
 * the inherited service, and ResponseHelper.parse turns the returned call into the given result
 * class. The class declares no fields of its own, so calls do not depend on each other's order.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.news.LiveImAddrParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.ResponseHelper;
import app.api.RftApi;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Radio and TV: live channels, programme guide, programme lists, chat under a programme and
 * on-demand categories, over RftApi.
 */
public class RtfDataSource extends BaseManager<RftApi> {

    /**
     * Hands the context and RftApi.class to BaseManager, which sets up the service field used by
     * every method below.
     */
    public RtfDataSource(Context context) {
        super(context, RftApi.class);
    }

    /**
     * Returns the generic CommonResponse rather than a dedicated result type, as addRtfComment
     * also does.
     */
    public CommonResponse addPlayCount(AddPlayCountParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addPlayCount(params.getMapNotNull()));
    }

    public CommonResponse addRtfComment(AddRTFCommandParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.addRtfComment(params.getMapNotNull()));
    }

    public ALImAddrResponse getRftImAddr(LiveImAddrParams params) {
        return ResponseHelper.parse(ALImAddrResponse.class, service.getRftImAddr(params.getMapNotNull()));
    }

    /**
     * Calls the same service as getRftImAddr but parses into NewsLiveUserSigBean from the news
     * live model package.
     */
    public NewsLiveUserSigBean getRftImUserSign(LiveUserSignParams params) {
        return ResponseHelper.parse(NewsLiveUserSigBean.class, service.getRftImUserSign(params.getMapNotNull()));
    }

    /**
     * Takes the same ProgramListParams as requestProgramList but parses into ChoiceListResult, not
     * ProgramListResult, so the two lists reach callers in different shapes.
     */
    public ChoiceListResult requestAllProgramList(ProgramListParams params) {
        return ResponseHelper.parse(ChoiceListResult.class, service.requestAllProgramList(params.getMapNotNull()));
    }

    public VodProgramListResult requestAllVodProgramList(VodProgramListParams params) {
        return ResponseHelper.parse(VodProgramListResult.class, service.requestAllVodProgramList(params.getMapNotNull()));
    }

    public ChoiceListResult requestChoiceList(ChoiceListParams params) {
        return ResponseHelper.parse(ChoiceListResult.class, service.requestChoiceList(params.getMapNotNull()));
    }

    public EPGResult requestEpg(EPGParams params) {
        return ResponseHelper.parse(EPGResult.class, service.requestEpg(params.getMapNotNull()));
    }

    public MessageListResult requestMessageList(MessageListParams params) {
        return ResponseHelper.parse(MessageListResult.class, service.requestMessageList(params.getMapNotNull()));
    }

    /**
     * Shares MessageListResult with requestMessageList and requestProgramHistory; only the
     * parameter type and the endpoint differ.
     */
    public MessageListResult requestNewMessageList(NewMessageListParams params) {
        return ResponseHelper.parse(MessageListResult.class, service.requestNewMessageList(params.getMapNotNull()));
    }

    /**
     * Reuses MessageListParams and the result type of requestMessageList, but calls the history
     * endpoint instead.
     */
    public MessageListResult requestProgramHistory(MessageListParams params) {
        return ResponseHelper.parse(MessageListResult.class, service.requestProgramHistory(params.getMapNotNull()));
    }

    public ProgramListResult requestProgramList(ProgramListParams params) {
        return ResponseHelper.parse(ProgramListResult.class, service.requestProgramList(params.getMapNotNull()));
    }

    public RTFLiveInfoResult requestRtfLiveInfo(RTFLiveInfoParams params) {
        return ResponseHelper.parse(RTFLiveInfoResult.class, service.requestRtfLiveInfo(params.getMapNotNull()));
    }

    public LiveListResult requestRtfLiveList(LiveListParams params) {
        return ResponseHelper.parse(LiveListResult.class, service.requestRtfLiveList(params.getMapNotNull()));
    }

    /**
     * Parses into RTFLiveInfoResult, the same class requestRtfLiveInfo uses, so programme info and
     * live info are read through one type.
     */
    public RTFLiveInfoResult requestRtfProgramInfo(RTFProgramInfoParams params) {
        return ResponseHelper.parse(RTFLiveInfoResult.class, service.requestRtfProgramInfo(params.getMapNotNull()));
    }

    /**
     * Takes ChoiceListParams, as requestChoiceList does, but parses into VodProgramBaseResult.
     */
    public VodProgramBaseResult requestVodCategoryList(ChoiceListParams params) {
        return ResponseHelper.parse(VodProgramBaseResult.class, service.requestVodCategoryList(params.getMapNotNull()));
    }

    /**
     * Uses LiveListParams, the same parameter class as requestRtfLiveList, and parses the reply
     * into a VodIsClassificationResult.
     */
    public VodIsClassificationResult requestVodIsCategory(LiveListParams params) {
        return ResponseHelper.parse(VodIsClassificationResult.class, service.requestVodIsCategory(params.getMapNotNull()));
    }

    /**
     * Search results are parsed into ChoiceListResult, the same type requestChoiceList and
     * requestAllProgramList return.
     */
    public ChoiceListResult searchRtf(RTFSearchParams params) {
        return ResponseHelper.parse(ChoiceListResult.class, service.searchRtf(params.getMapNotNull()));
    }
}
