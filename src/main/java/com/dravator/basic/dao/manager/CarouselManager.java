package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.utils.ResultMapper;

import app.api.PracticeApi;
import app.api.ResponseHelper;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Civilization practice: stations, teams and service records, over PracticeApi.
 */
public class CarouselManager extends BaseManager<PracticeApi> {

    public CarouselManager(Context context) {
        super(context, PracticeApi.class);
    }

    public StationBean requestStationInfo(StationInfoParams params) {
        return ResponseHelper.parse(StationBean.class, service.requestStationInfo(params.getMapNotNull()));
    }

    public StationListResponse requestStationList(StationParams params) {
        return ResponseHelper.parse(StationListResponse.class, service.requestStationList(params.getMapNotNull()));
    }

    public MySubsHistoryBean requestSubsDetails(SubsDetailsParams params) {
        return ResponseHelper.parse(MySubsHistoryBean.class, service.requestSubsDetails(params.getMapNotNull()));
    }

    public TeamBean requestTeamDetails(PracticeDetailsParams params) {
        return ResponseHelper.parse(TeamBean.class, service.requestTeamDetails(params.getMapNotNull()));
    }
}
