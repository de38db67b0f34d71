/*
 * Converts a Retrofit response into an AreaListBean and returns a bean instead of throwing for
 * JSON or read errors. On success the body is read as a JSON array and each element is turned into
 * an AreaBean through JsonParser. On an HTTP error the error body text and status code go into the
 * bean, which is marked unsuccessful.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AreaListParser {

    public static AreaListBean parseAreaList(Response<ResponseBody> response) {
        AreaListBean areaListBean = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONArray areaListJson = new JSONArray(json);
                List<AreaBean> areaList = new ArrayList<>();
                for (int i = 0; i < areaListJson.length(); i++) {
                    // Each element must be a JSON object, because optJSONObject yields null
                    // otherwise and toString on null throws an exception that is not caught here.
                    JSONObject areaJsonObject = areaListJson.optJSONObject(i);
                    String areaJson = areaJsonObject.toString();
                    AreaBean areaBean = (AreaBean) JsonParser.fromJson(areaJson, AreaBean.class);
                    areaList.add(areaBean);
                }
                // Status is set only after every element is parsed, so a JSONException partway
                // through leaves the bean with neither OK status nor areas.
                areaListBean.statusOK();
                areaListBean.setAreas(areaList);
            } else {
                areaListBean._response = response.errorBody().string();
                areaListBean._responseCode = response.code();
                areaListBean._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        return areaListBean;
    }
}
