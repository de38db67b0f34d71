package com.dravator.intelligentspeech.speechSynthesizer.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

/**
 * While read-aloud runs, opens the lock-screen player (the launch class) when the screen turns
 * off, if the lock screen is enabled.
 */
public class LockService extends Service {
    private final LockBinder binder = new LockBinder();
    private boolean lockEnabled;
    private int notifyId;
    private Class<?> launchClass;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!lockEnabled || launchClass == null) return;
            Intent lock = new Intent(context, launchClass);
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(lock);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** What the synthesizer manager sets on the bound service. */
    public class LockBinder extends Binder {
        public void setLockEnabled(boolean enabled) {
            lockEnabled = enabled;
        }

        /** The id of the playback notification the lock screen belongs to. */
        public void setNotifyId(int id) {
            notifyId = id;
        }

        public void setLaunchClass(Class<?> launchClass) {
            LockService.this.launchClass = launchClass;
        }
    }
}
