/*
 * Sends paper requests through PaperApi: article info and period info built from caller params,
 * and the latest period list built from a fresh CommonParams map alone. Each method sends one
 * request and returns ResponseHelper's parsed result.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import app.api.PaperApi;
import app.api.ResponseHelper;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class PaperManager extends BaseManager<PaperApi> {

    public PaperManager(Context appContext) {
        super(appContext, PaperApi.class);
    }

    public PaperArticleResult getPaperArticleInfo(PaperArticleInfoParams params) {
        Call<PaperArticleResult> call = service.getArticleInfo(params.getMapNotNull());
        return ResponseHelper.parse(PaperArticleResult.class, call);
    }

    public PaperLastPeriodResult getPaperLastPeriod() {
        // Takes no arguments, so the request carries only the common parameter map.
        Call<PaperLastPeriodResult> call = service.getLastPeriodList(new CommonParams().getMapNotNull());
        return ResponseHelper.parse(PaperLastPeriodResult.class, call);
    }

    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        Call<PaperPeriodResult> call = service.getPeriodInfo(params.getMapNotNull());
        return ResponseHelper.parse(PaperPeriodResult.class, call);
    }
}
