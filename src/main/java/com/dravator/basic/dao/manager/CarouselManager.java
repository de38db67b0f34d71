/*
 * Each method sends its params' map to one PracticeApi endpoint through the service held by
 * BaseManager and parses the reply with ResponseHelper.parse into the class it names. The methods
 * keep no state between calls, so they can be called in any order. The detail lookup is the only
 * method whose result class depends on the input: it is chosen from the params' type. Related
 * calls come in pairs that share a params type, such as praise and unpraise, or add and edit
 * reservation.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.params.shot.ListParams;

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
        // PracticeApi.class given to the base constructor sets the API type of the inherited
        // service used by every method here.
        super(context, PracticeApi.class);
    }

    public StationBean requestStationInfo(StationInfoParams params) {
        // requestStationResources sends the same StationInfoParams to another endpoint and parses
        // the reply as StationInfoResponse, not as a StationBean.
        return ResponseHelper.parse(StationBean.class, service.requestStationInfo(params.getMapNotNull()));
    }

    public StationInfoResponse requestStationResources(StationInfoParams params) {
        return ResponseHelper.parse(StationInfoResponse.class, service.requestStationResources(params.getMapNotNull()));
    }

    public StationListResponse requestStationList(StationParams params) {
        return ResponseHelper.parse(StationListResponse.class, service.requestStationList(params.getMapNotNull()));
    }

    public MySubsHistoryBean requestSubsDetails(SubsDetailsParams params) {
        // Answers a single MySubsHistoryBean, the item type, while requestSubsHistory answers the
        // MySubsHistoryResponse list.
        return ResponseHelper.parse(MySubsHistoryBean.class, service.requestSubsDetails(params.getMapNotNull()));
    }

    /** One call answers a place, a team or an activity resource, read as the bean of the params' type. */
    public Object requestTeamDetails(PracticeDetailsParams params) {
        // A TYPE_PLACE params gives FieldBean and a TYPE_RES params gives ActResBean; any other
        // type, including a value the params never define, falls through to TeamBean. Callers get
        // an Object and must check which bean came back.
        Class<?> bean = params.getType() == PracticeDetailsParams.TYPE_PLACE ? FieldBean.class
                : params.getType() == PracticeDetailsParams.TYPE_RES ? ActResBean.class : TeamBean.class;
        return ResponseHelper.parse(bean, service.requestTeamDetails(params.getMapNotNull()));
    }

    public ActionResultResponse requestActionDetails(ActionParams params) {
        return ResponseHelper.parse(ActionResultResponse.class, service.requestActionDetails(params.getMapNotNull()));
    }

    public CommonResponse requestPraise(PraiseParams params) {
        // requestPraise and requestUnPraise take the same PraiseParams and both answer a
        // CommonResponse, so the caller decides between them from its own state.
        return ResponseHelper.parse(CommonResponse.class, service.requestPraise(params.getMapNotNull()));
    }

    public CommonResponse requestUnPraise(PraiseParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.requestUnPraise(params.getMapNotNull()));
    }

    public ActionShowBean requestActionShowDetails(ActionShowParams params) {
        // The detail and list calls share ActionShowParams; the detail reply is parsed as one
        // ActionShowBean, the list reply as ActionShowResponse.
        return ResponseHelper.parse(ActionShowBean.class, service.requestActionShowDetails(params.getMapNotNull()));
    }

    public PracticeActionResponse requestActionPracticeList(ListParams params) {
        // Takes ListParams from the shot params package, not a practice params type.
        return ResponseHelper.parse(PracticeActionResponse.class, service.requestActionPracticeList(params.getMapNotNull()));
    }

    public ActionShowResponse requestActionShowList(ActionShowParams params) {
        return ResponseHelper.parse(ActionShowResponse.class, service.requestActionShowList(params.getMapNotNull()));
    }

    public BaseListResponse requestBaseList(BaseListParams params) {
        return ResponseHelper.parse(BaseListResponse.class, service.requestBaseList(params.getMapNotNull()));
    }

    public SearchResponse searchStations(SearchParams params) {
        // Station search reads its query from SearchParams and parses into SearchResponse.
        return ResponseHelper.parse(SearchResponse.class, service.searchStations(params.getMapNotNull()));
    }

    public MyInstituteResponse requestMyInstituteList(MyPermissionParams params) {
        return ResponseHelper.parse(MyInstituteResponse.class, service.requestMyInstituteList(params.getMapNotNull()));
    }

    public MySubsHistoryResponse requestSubsHistory(MySubsHistoryParams params) {
        // History list paired with requestSubsDetails, which fetches one history item.
        return ResponseHelper.parse(MySubsHistoryResponse.class, service.requestSubsHistory(params.getMapNotNull()));
    }

    public MySubsDateResponse requestMySubsDateList(MySubsParams params) {
        return ResponseHelper.parse(MySubsDateResponse.class, service.requestMySubsDateList(params.getMapNotNull()));
    }

    public CommonResponse requestEditReservation(SubsCalendarParams params) {
        // Editing and adding a reservation share SubsCalendarParams and CommonResponse; only the
        // endpoint differs.
        return ResponseHelper.parse(CommonResponse.class, service.requestEditReservation(params.getMapNotNull()));
    }

    public CommonResponse requestAddReservation(SubsCalendarParams params) {
        return ResponseHelper.parse(CommonResponse.class, service.requestAddReservation(params.getMapNotNull()));
    }
}
