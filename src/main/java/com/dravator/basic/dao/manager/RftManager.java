/*
 * Wraps five on-demand radio and TV endpoints of RftApi behind plain methods that return parsed
 * result objects. Each method turns its parameter object into a map with getMapNotNull(), passes
 * that map to the same-named method of the inherited service, and hands the returned call to
 * ResponseHelper.parse with the class to build. The class declares no fields of its own, so its
 * methods do not depend on call order.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.ResponseHelper;
import app.api.RftApi;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Radio and TV on demand: programme episodes, snippets, more-lists and activities, over RftApi.
 */
public class RftManager extends BaseManager<RftApi> {

    /**
     * Passes the context and RftApi.class to BaseManager, which supplies the service field that
     * every method here calls into.
     */
    public RftManager(Context context) {
        super(context, RftApi.class);
    }

    public RftBaseActivityResult requestRftActivity(RftActivityParams params) {
        return ResponseHelper.parse(RftBaseActivityResult.class, service.requestRftActivity(params.getMapNotNull()));
    }

    public ChoiceListResult requestVodMoreList(VodMoreListParams params) {
        return ResponseHelper.parse(ChoiceListResult.class, service.requestVodMoreList(params.getMapNotNull()));
    }

    /**
     * Takes ChoiceListParams yet returns the same ChoiceListResult type as requestVodMoreList, so
     * callers can read both lists the same way.
     */
    public ChoiceListResult requestVodNoCategoryList(ChoiceListParams params) {
        return ResponseHelper.parse(ChoiceListResult.class, service.requestVodNoCategoryList(params.getMapNotNull()));
    }

    public VodProgramListResult requestVodProgramList(VodProgramListParams params) {
        return ResponseHelper.parse(VodProgramListResult.class, service.requestVodProgramList(params.getMapNotNull()));
    }

    /**
     * Snippet lists come back as VodProgramListResult, the same type requestVodProgramList
     * returns, though the two take different parameter classes.
     */
    public VodProgramListResult requestVodProgramSnippetList(VodSnippetListParams params) {
        return ResponseHelper.parse(VodProgramListResult.class, service.requestVodProgramSnippetList(params.getMapNotNull()));
    }
}
