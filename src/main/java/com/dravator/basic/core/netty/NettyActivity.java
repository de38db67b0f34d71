/*
 * Base activity that owns a socket push connection for its screen. Subclasses fill in the
 * connection fields, then startSocketService packs the credentials and endpoint into an intent for
 * NettyService. The service posts results back to the top activity's NettyHandler. That handler
 * re-sends authentication once a connection succeeds and splits incoming server text into JSON
 * messages, which are published on EventBus as XYMsgEvent. Lifecycle callbacks register the
 * activity in NettyActivityStack and, governed by connectEnabled and connectOnResume, start or
 * stop the service.
 */
package com.dravator.basic.core.netty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.netty.netty.NettyClient;
import com.dravator.basic.dao.model.events.XYMsgEvent;
import com.dravator.basic.dao.model.others.AutherBean;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.utils.DeviceIdUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public abstract class NettyActivity extends BaseActivity {

    /**
     * Message codes shared with NettyService.notifyActivity; the handler below acts on codes 1 and
     * 3 and ignores any other.
     */
    public static final int MSG_FROM_SERVER = 1;
    public static final int MSG_NET_WORK_ERROR = 2;
    public static final int MSG_NET_SUCCESSFUL = 3;

    /**
     * Master switch: none of the start or stop paths below run unless this is true.
     */
    protected boolean connectEnabled;

    /**
     * When true together with connectEnabled, the service is started in onResume and stopped in
     * onPause.
     */
    protected boolean connectOnResume;

    /**
     * Whether this is empty selects which identity goes into the auth info.
     */
    protected String userId;

    protected String appId;

    /**
     * An empty token prevents the service from being started.
     */
    protected String token;

    protected String roomId;

    protected String socketHost;

    protected int socketPort;

    protected int retryCount;

    protected int maxRetryCount;

    protected String className;

    /**
     * Built by startSocketService and sent again by the handler after every successful connect.
     */
    protected AutherBean authInfo;

    protected NettyHandler handler;

    /**
     * A static class holding only a weak reference, so queued messages don't keep a destroyed
     * activity alive; messages that arrive after it is collected are dropped.
     */
    public static class NettyHandler extends Handler {
        private WeakReference<NettyActivity> activityRef;

        public NettyHandler(NettyActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            NettyActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_FROM_SERVER:
                    // ------收到来自服务器的推送消息
                    String content = (String) msg.obj;
                    activity.handleMessageBatch(content);
                    break;
                case MSG_NET_SUCCESSFUL:
                    NettyClient.getInstance().sendAuthInfo(activity.authInfo, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parse errors are logged and not rethrown; a null parse result posts nothing.
     */
    protected void handleSingleMessage(String content) {
        try {
            XYMsgBean XYMsgBean = JsonParser.fromJson(content, XYMsgBean.class);
            if (XYMsgBean != null) {
                EventBus.getDefault().post(new XYMsgEvent(XYMsgBean));
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Splits on the literal text "}/n{" and restores the braces the split removed. For example,
     * {"a":1}/n{"b":2}/n{"c":3} yields {"a":1}, {"b":2} and {"c":3}. Text without the separator is
     * handled as one message.
     */
    protected void handleMessageBatch(String content) {
        String[] contents = content.split(Pattern.quote("}/n{"));
        if (contents.length > 1) {
            for (int i = 0; i < contents.length; i++) {
                if (i == 0) {
                    content = contents[i] + "}";
                } else if (i == contents.length - 1) {
                    content = "{" + contents[i];
                } else {
                    content = "{" + contents[i] + "}";
                }
                handleSingleMessage(content);
            }
        } else {
            handleSingleMessage(content);
        }
    }

    /**
     * With no userId, the auth info carries appId as its app id. Otherwise it carries the device
     * id as app id plus the userId.
     */
    protected void startSocketService() {
        if (connectEnabled && !TextUtils.isEmpty(token)) {
            NettyClient.getInstance().setRoomId(roomId);
            NettyClient.getInstance().setReconnectNum(5);
            authInfo = new AutherBean();
            if (TextUtils.isEmpty(userId)) {
                authInfo.setAppId(appId);
            } else {
                authInfo.setAppId(DeviceIdUtils.getDeviceId());
                authInfo.setUserId(userId);
            }
            authInfo.setRoomId(roomId);
            authInfo.setToken(token);
            final Intent socketIntent = new Intent(this, NettyService.class);
            socketIntent.putExtra("AuthorInfo", authInfo);
            socketIntent.putExtra("SOCKET_HOST", socketHost);
            socketIntent.putExtra("SOCKET_PORT", socketPort);
            // Calling this while the service runs delivers the new intent to its onStartCommand
            // again.
            startService(socketIntent);
        }
    }

    protected void stopSocketService() {
        stopService(new Intent(this, NettyService.class));
    }

    public NettyHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NettyActivityStack.getInstance().push(this);
        handler = new NettyHandler(this);
        className = getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is disconnected here as well as in the service's onDestroy.
        if (connectEnabled) {
            stopSocketService();
            NettyClient.getInstance().disconnect();
        }
        NettyActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectOnResume && connectEnabled) {
            stopSocketService();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectOnResume && connectEnabled) {
            startSocketService();
        }
    }
}
