/*
 * Background service that holds the socket connection. onStartCommand stores the auth info and
 * endpoint from the intent, registers itself as the NettyClient listener and connects if not
 * already connected. Status and message callbacks are forwarded as Messages to the handler of the
 * current NettyActivity. A connectivity receiver retries the connection when a wifi or mobile
 * network is active, and onDestroy sets the reconnect count to zero before disconnecting.
 */
package com.dravator.basic.core.netty;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dravator.basic.core.netty.netty.NettyClient;
import com.dravator.basic.core.netty.netty.NettyClientListener;
import com.dravator.basic.dao.model.others.AutherBean;

public class NettyService extends Service implements NettyClientListener {

    public static final String TAG = NettyService.class.getName();

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private NetworkReceiver receiver;

    private AutherBean authInfo;

    private String socketHost;

    /**
     * 0 when the start intent carried no port.
     */
    private int socketPort;

    /**
     * 初始化长连接
     */
    private void connectSocket() {
        Log.e(TAG, "connect: ip- " + socketHost + "   port- " + socketPort);
        // Skipped while connected, so repeated starts and network broadcasts don't open a second
        // connection. The connect runs on a new thread because service callbacks run on the main
        // thread, where Android forbids network work.
        if (! NettyClient.getInstance().isConnected()) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    NettyClient.getInstance().connect(socketHost, socketPort);
                }
            }).start();
        }
    }

    /**
     * If no NettyActivity is alive, the notification is discarded. The handler delivers it on the
     * thread that created it, which is that activity's main thread.
     */
    private void notifyActivity(int what, String content) {
        NettyActivity activity = NettyActivityStack.getInstance().currentActivity();
        if (activity != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = content;
            activity.getHandler().sendMessage(msg);
        }
    }

    private void sendAuth() {
        NettyClient.getInstance().sendAuthInfo(authInfo, null);
    }

    @Override
    public void onStatusChanged(int statusCode) {
        // Status 1 means connected; any other code is reported as a failure. On success the
        // reconnect count is set back to 5.
        if (statusCode == 1) {
            Log.e(TAG, "connect sucessful");
            NettyClient.getInstance().setReconnectNum(5);
            notifyActivity(NettyActivity.MSG_NET_SUCCESSFUL, "connect sucessful");
        } else {
            Log.e(TAG, "connect fail statusCode = " + statusCode);
            notifyActivity(NettyActivity.MSG_NET_WORK_ERROR, "服务器连接失败");
        }
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "来自服务器的消息 =1111===》" + message);
        notifyActivity(NettyActivity.MSG_FROM_SERVER, message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        NettyClient.getInstance().setReconnectNum(0);
        NettyClient.getInstance().disconnect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        authInfo = intent.getParcelableExtra("AuthorInfo");
        socketHost = intent.getStringExtra("SOCKET_HOST");
        socketPort = intent.getIntExtra("SOCKET_PORT", 0);
        NettyClient.getInstance().setListener(this);
        connectSocket();
        // If the system kills the service, it restarts it and redelivers the last intent, so the
        // auth info and endpoint are restored.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Only wifi and mobile networks trigger a connect; other network types and a lost
            // connection do nothing.
            if (networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                connectSocket();
                Log.e(TAG, "connecting ...");
            }
        }
    }
}
