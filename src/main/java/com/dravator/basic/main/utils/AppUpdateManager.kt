package com.dravator.basic.main.utils

import app.api.AppApi
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.dravator.basic.common.http.RetrofitClient
import com.dravator.basic.common.utils.ApiClient
import com.dravator.basic.common.utils.AppContextUtils

import i9.F
import i9.download

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.i

import zlc.season.rxdownload4.task.Task

class AppUpdateManager : HttpManager {

    override fun J5(url: String, path: String, fileName: String, callBack: HttpManager.FileCallback) {
        // An empty url returns without calling any callback method, so the caller gets no result
        // at all.
        if (url.isEmpty()) {
            return
        }

        val mission = Task(url)
        // The MD5 of the url is passed to j, so the same url always gives the same value.
        mission.j(Md5Utils.getMD5(url))
        mission.h(fileName)
        mission.i(path)

        // Progress reports value.b divided by value.c as a fraction. For example, 512 of 2048
        // gives 0.25. A zero value.c gives a non-finite float.
        mission.download(request = ApiClient)
                .m6(io.reactivex.schedulers.Schedulers.d())
                .g2 { callBack.c() }
                .m4(AndroidSchedulers.mainThread())
                .i(
                        { throwable ->
                            throwable.printStackTrace()
                            // The message can be null and is passed on unchanged.
                            callBack.onError(throwable.message)
                        },
                        {
                            callBack.b(mission.F())
                        },
                        { value ->
                            callBack.a((value.b.toFloat() * 1.0f / value.c), value.c)
                        }
                )
    }

    /**
     * 获取网络的版本信息
     */
    override fun S1(url: String, callBack: HttpManager.Callback) {
        RetrofitClient.getInstance().createService(AppApi::class.java)
                .fetchVersionUpdateByUrl(url)
                .I5(io.reactivex.schedulers.Schedulers.d())
                .a4(AndroidSchedulers.mainThread())
                .F5(
                        { response ->
                            val data = response.data
                            val android=data?.android
                            // A missing data or android block goes to onError with a fixed text,
                            // the same callback used for request failures.
                            if ( data!=null && android!=null){
                                val info = UpdateAppBean().apply {
                                    // C is true only when compareVersion returns -1 and isUpdate
                                    // exceeds 1. s is true only when isUpdate is 3. With an older
                                    // local version, isUpdate 2 gives C true and s false, and
                                    // isUpdate 1 gives both false.
                                    C(AppContextUtils.compareVersion( android.version)==-1&&android.isUpdate>1)
                                    s(android.isUpdate==3)
                                    x(android.version)
                                    E(android.title)
                                    D(android.content)
                                    r(android.downUrl)
                                }
                                callBack.a(info)
                            }else{
                                // 此处表示无更新
                                callBack.onError( "暂无更新版本")
                            }
                        },
                        { e ->
                            callBack.onError( e.message)
                        },
                        {}
                )
    }

}
