/*
 * Runs BaseLogic subclasses on request from clients bound through the AIDL interface. onBind
 * creates one RemoteCallbackList that every binder and every logic shares. Clients register an
 * OnReplayAidlInterface with a presenter name as its cookie, then send request bundles.
 * dispatchRequest builds the logic named in the bundle by reflection and either invokes it or
 * cancels matching running logics. The logics send their replies back through the shared list,
 * matched by presenter name.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * 基于aidl异步通信框架解决方案
 */

public class ALogicService extends Service {
    private final String tag = getClass().getName();

    /**
     * Null until the first onBind; handed to each logic's constructor, so every logic broadcasts
     * over the same registered listeners.
     */
    private RemoteCallbackList<OnReplayAidlInterface> callbackList;

    // Each invoked logic, weakly held until its tasks end, with the presenter its replies go to.
    private final Map<BaseLogic, String> runningLogics = new WeakHashMap<>();

    /**
     * Creates the BaseLogic subclass named by "request_logic" through its (Context,
     * RemoteCallbackList, Bundle) constructor. The "is_cancel_request" flag picks cancelTask on the
     * running instances of that logic for the same presenter over invokeLogic on the new instance.
     * A missing class, a missing constructor or a failing constructor is printed and the request is
     * dropped.
     */
    private void dispatchRequest(Bundle params){
        try {
            // Lets parcelables inside the bundle be read back with the app's class loader.
            params.setClassLoader(getClass().getClassLoader());
            String className = params.getString("request_logic");
            // Loaded without initializing; static initializers run when the constructor is called
            // below.
            Class<?> c = Class.forName(className, false, getClass().getClassLoader());
            if (!BaseLogic.class.isAssignableFrom(c)) {
                Logger.error("ALogicService unsupported request logic: " + className);
                return;
            }
            Constructor<?> con = c.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            con.setAccessible(true);
            // A cancel request still builds a fresh instance here; only its class is used for
            // matching, and the instance is then dropped.
            Object object = con.newInstance(ALogicService.this, callbackList, params);
            if (null != object) {
                if (params.getBoolean("is_cancel_request")) {
                    Iterator<Map.Entry<BaseLogic, String>> running = runningLogics.entrySet().iterator();
                    while (running.hasNext()) {
                        Map.Entry<BaseLogic, String> entry = running.next();
                        // Exact class match, so subclasses are not cancelled, and Objects.equals
                        // lets a null presenter match a null one. With two running instances for
                        // presenters A and B, a cancel carrying A cancels only the first.
                        if (entry.getKey().getClass() == c && Objects.equals(params.getString("presenter"), entry.getValue())) {
                            entry.getKey().cancelTask();
                            running.remove();
                        }
                    }

                } else {
                    runningLogics.put((BaseLogic) object, params.getString("presenter"));
                    ((BaseLogic) object).invokeLogic();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binder handed to clients; its methods run on whatever thread delivers the binder call, so
     * dispatchRequest and invokeLogic run there too.
     */
    class LogicBinder extends SendRequestAidlInterface.Stub{

        @Override
        public void registerListener(OnReplayAidlInterface onReplayAidlInterface, String presenterName) {
            if (callbackList != null) {
                // The presenter name becomes the cookie that replyRequest compares with each reply
                // bundle's presenter.
                callbackList.register(onReplayAidlInterface, presenterName);
            }
        }

        @Override
        public void unRegisterListener(OnReplayAidlInterface onReplayAidlInterface) {
            if (callbackList != null) {
                callbackList.unregister(onReplayAidlInterface);
            }
        }

        @Override
        public void sendRequest(Bundle params) {
            dispatchRequest(params);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.error("ALogicService onBind");
        if (callbackList == null) {
            callbackList = new RemoteCallbackList<>();
        }
        return new LogicBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.error("ALogicService onUnbind");
        // Returning true makes the system call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.error("ALogicService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.error("ALogicService onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.error("ALogicService onRebind");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the list only exists once the service has been bound
        if (callbackList != null) {
            callbackList.kill();
        }
        Logger.error("ALogicService onDestroy");
    }
}
