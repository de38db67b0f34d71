/*
 * Serves the same BaseLogic requests as ALogicService, but over a Messenger instead of AIDL,
 * building logics with the client's reply Messenger. onCreate starts a HandlerThread whose Looper
 * drives LogicHandler, and onBind returns the binder of the Messenger that wraps that handler.
 * Every request message is therefore handled one at a time on that thread, in arrival order. A
 * long invokeLogic delays every later request.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * 基于Messenger的异步通信框架解决方案
 */

public class LogicService extends Service {
    private final String tag = getClass().getName();

    private Messenger messenger;

    private LogicHandler handler;

    private Looper looper;

    // Each invoked logic, weakly held until its tasks end, with the Messenger its replies go to.
    private final Map<BaseLogic, Messenger> runningLogics = new WeakHashMap<>();

    private final class LogicHandler extends Handler {
        public LogicHandler(Looper l) {
            super(l);
        }

        @Override
        public void handleMessage(Message msg) {
            // The client's reply Messenger; it is the key for matching cancel requests.
            Messenger replayMessenger = msg.replyTo;
            switch (msg.what) {
                case 129:
                    dispatchRequest(replayMessenger, msg.getData());
                    break;
                default:
                    // Any other what, including the start message from onStartCommand, falls to
                    // the default Handler, which does nothing.
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * This is the same dispatch as in ALogicService, except the reply Messenger from the message
     * is passed to the (Context, Messenger, Bundle) constructor, and a cancel reaches the running
     * instances of that logic with the same reply Messenger. A class that is not a BaseLogic
     * subclass is dropped without logging.
     */
    private void dispatchRequest(Messenger replayMessenger, Bundle params){
        try {
            params.setClassLoader(getClass().getClassLoader());
            String className = params.getString("request_logic");
            Class<?> c = Class.forName(className, false, getClass().getClassLoader());
            if (!BaseLogic.class.isAssignableFrom(c)) {
                return;
            }
            Constructor<?> con = c.getDeclaredConstructor(Context.class, Messenger.class, Bundle.class);
            con.setAccessible(true);
            // Even for a cancel request a new instance is built with this Messenger; it is used
            // only to pass the null check.
            Object object = con.newInstance(LogicService.this, replayMessenger, params);
            if (null != object) {
                if (params.getBoolean("is_cancel_request")) {
                    Iterator<Map.Entry<BaseLogic, Messenger>> running = runningLogics.entrySet().iterator();
                    while (running.hasNext()) {
                        Map.Entry<BaseLogic, Messenger> entry = running.next();
                        // Messenger equality compares the underlying binders, so a cancel sent
                        // with the same client Messenger matches even when it arrives as a
                        // different Messenger object.
                        if (entry.getKey().getClass() == c && Objects.equals(replayMessenger, entry.getValue())) {
                            entry.getKey().cancelTask();
                            running.remove();
                        }
                    }

                } else {
                    runningLogics.put((BaseLogic) object, replayMessenger);
                    ((BaseLogic) object).invokeLogic();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true lets onRebind run on later binds; onRebind does nothing here.
        return true;
    }

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread(tag, android.os.Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        looper = thread.getLooper();
        handler = new LogicHandler(looper);
        // Must be set here before onBind, which returns this Messenger's binder.
        messenger = new Messenger(handler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // what is left at 0 and arg1 holds startId, so handleMessage ignores this message.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public void onDestroy() {
        // quit drops messages still queued, so pending requests are never dispatched.
        looper.quit();
    }
}
