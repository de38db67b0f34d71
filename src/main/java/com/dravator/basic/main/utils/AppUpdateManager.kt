package com.dravator.basic.main.utils

import app.api.AppApi
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.dravator.basic.common.http.RetrofitClient
import com.dravator.basic.common.utils.ApiClient
import com.dravator.basic.common.utils.AppContextUtils

import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.download

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import zlc.season.rxdownload4.task.Task

class AppUpdateManager : HttpManager {

    override fun download(url: String, path: String, fileName: String, callBack: HttpManager.FileCallback) {
        // An empty url returns without calling any callback method, so the caller gets no result
        // at all.
        if (url.isEmpty()) {
            return
        }

        val mission = Task(url)
        // The MD5 of the url is the task name, so the same url always gives the same value.
        mission.taskName = Md5Utils.getMD5(url)
        mission.saveName = fileName
        mission.savePath = path

        // Progress reports downloadSize divided by totalSize as a fraction. For example, 512 of 2048
        // gives 0.25. A zero totalSize gives a non-finite float.
        mission.download(request = ApiClient)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { callBack.onBefore() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        { throwable ->
                            throwable.printStackTrace()
                            // The message can be null and is passed on unchanged.
                            callBack.onError(throwable.message)
                        },
                        {
                            callBack.onResponse(mission.file())
                        },
                        { value ->
                            callBack.onProgress((value.downloadSize.toFloat() * 1.0f / value.totalSize), value.totalSize)
                        }
                )
    }

    /**
     * 获取网络的版本信息
     */
    override fun asyncGet(url: String, callBack: HttpManager.Callback) {
        RetrofitClient.getInstance().createService(AppApi::class.java)
                .fetchVersionUpdateByUrl(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            val data = response.data
                            val android=data?.android
                            // A missing data or android block goes to onError with a fixed text,
                            // the same callback used for request failures.
                            if ( data!=null && android!=null){
                                val info = UpdateAppBean().apply {
                                    // update is true only when compareVersion returns -1 and isUpdate
                                    // exceeds 1. constraint only when isUpdate is 3. With an older
                                    // local version, isUpdate 2 gives update true and constraint false, and
                                    // isUpdate 1 gives both false.
                                    setUpdate(AppContextUtils.compareVersion( android.version)==-1&&android.isUpdate>1)
                                    setConstraint(android.isUpdate==3)
                                    setNewVersion(android.version)
                                    setUpdateLog(android.title)
                                    setUpdateDefDialogTitle(android.content)
                                    setApkFileUrl(android.downUrl)
                                }
                                callBack.onResponse(info)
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
