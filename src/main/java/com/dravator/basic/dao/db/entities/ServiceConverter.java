/*
 * Lets Room store a ServiceBean as a JSON text column: toJson writes it with Gson, and fromJson
 * parses it back into a ServiceBean.
 */
package com.dravator.basic.dao.db.entities;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceConverter {
    /**
     * One Gson instance per converter object, used in both directions.
     */
    Gson gson = new Gson();

    @TypeConverter
    public String toJson(ServiceBean serviceBean) {
        return gson.toJson(serviceBean);
    }

    @TypeConverter
    public ServiceBean fromJson(String serviceBean) {
        return gson.fromJson(serviceBean,ServiceBean.class);
    }
}
