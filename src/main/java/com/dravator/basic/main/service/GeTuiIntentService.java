/*
 * Handles push SDK callbacks and turns raw message payloads into in-app actions or system
 * notifications. onReceiveMessageData acknowledges each message, then passes the payload text to
 * handlePushPayload. That method parses it as a PushBean and, when a live activity is on top,
 * starts an RTC call or a reporter connection through a service looked up with ARouter. A payload
 * it does not take is shown by showNotification as a notification that opens SplashActivity with
 * the raw payload attached. The other callbacks only log.
 */
package com.dravator.basic.main.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.basic.common.base.ActivityLifecycleManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {

  @Override
  public void onReceiveServicePid(Context context, int pid) {
    Log.d(TAG, "onReceiveServicePid -> " + pid);
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    String appid = msg.getAppid();
    String taskId = msg.getTaskId();
    String messageId = msg.getMessageId();
    byte[] payload = msg.getPayload();
    String pkgName = msg.getPkgName();
    String cid = msg.getClientId();

    // Acknowledges receipt to the push SDK by task id and message id with code 90001; the boolean
    // result is only logged.
    boolean result = PushManager.getInstance()
        .sendFeedbackMessage(context, taskId, messageId, 90001);
    Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

    Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskId
        + "\nmessageid = " + messageId + "\npkg = " + pkgName + "\ncid = " + cid + "\npayload= "
        + ((payload == null) ? "null" : new String(payload)));

    // A null payload stops here and produces no notification. Otherwise the bytes are decoded with
    // the platform default charset, and a notification is shown only when handlePushPayload
    // returns false.
    if (payload != null) {
      String data = new String(payload);
      Log.d(TAG, "receiver payload = " + data);
      if (!handlePushPayload(data)) {
        showNotification(this, data);
      }
    }
  }

  /**
   * Returns true only after it has handed the payload to a service. Each early return of false
   * makes the caller show a notification instead: empty text, a null bean, no custom part, no
   * application or lifecycle manager, no current activity or one that is finishing, or a service
   * that ARouter did not provide.
   */
  private boolean handlePushPayload(String data) {
    if (TextUtils.isEmpty(data)) {
      return false;
    }

    PushBean bean = JsonParser.fromJson(data, PushBean.class);
    if (bean == null) {
      return false;
    }

    PushCustomBean custom = bean.getCustom();
    if (custom == null) {
      return false;
    }

    BaseApplication base = BaseApplication.instance();
    if (base == null) {
      return false;
    }

    ActivityLifecycleManager manager = base.getActivityLifecycleManager();
    if (manager == null) {
      return false;
    }

    // The current activity is passed on to both services, so an activity that is finishing is
    // rejected.
    Activity topActivity = manager.getCurrentActivity();
    if (topActivity == null || topActivity.isFinishing()) {
      return false;
    }

    // The RTC check comes first, so a payload flagged for both an RTC call and a reporter
    // connection starts only the RTC call.
    if (custom.isXWMRTCPush()) {
      AliRtcService aliRtcService =
          ARouter.getInstance().navigation(AliRtcService.class);
      if (aliRtcService == null) {
        return false;
      }
      // The service runs on the activity's UI thread. true is returned as soon as that work is
      // posted or run, without waiting for a result from the service.
      topActivity.runOnUiThread(() -> startAliRtcCall(aliRtcService, topActivity, data));
      return true;
    }

    if (custom.isReporterConnection()) {
      ReporterConnectService service =
          ARouter.getInstance().navigation(ReporterConnectService.class);
      if (service == null) {
        return false;
      }
      topActivity.runOnUiThread(() -> startReporterConnection(service, topActivity, custom, bean));
      return true;
    }

    return false;
  }

  private static void startAliRtcCall(AliRtcService aliRtcService, Activity topActivity, String data) {
    aliRtcService.handlePush(topActivity, data);
  }

  /**
   * Passes the custom part's id, connection id and phone along with the push title; the final
   * argument is always false from this call site.
   */
  private static void startReporterConnection(ReporterConnectService service, Activity topActivity, PushCustomBean custom, PushBean bean) {
    service.startConnect(topActivity, custom.getId(), custom.getConnectionId(),
        custom.getPhone(), bean.getTitle(), false);
  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid()
        + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
        + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId()
        + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid()
        + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId()
        + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId()
        + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
    Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
  }

  @Override
  public void onReceiveClientId(Context context, String clientId) {
    Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientId);
  }

  /**
   * Builds the notification from the payload's "title" and "content" fields. The placeholder
   * strings survive only when the payload is not valid JSON, because optString returns "" for a
   * missing key. A payload whose custom content type is 28 also posts a RELOAD_USER_INFO event
   * before the notification is shown.
   */
  public void showNotification(Context context, String message) {

    String title = "title";
    String body = "content";
    try {
      JSONObject jsonObject = new JSONObject(message);
      title = jsonObject.optString("title");
      body = jsonObject.optString("content");
      PushBean pushBean = JsonParser.fromJson(message, PushBean.class);
      if (null != pushBean && pushBean.getCustom() != null && pushBean.getCustom()
          .getContentType() == 28) {
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The current time cast to int serves as both the notification id and the PendingIntent
    // request code. Each push therefore gets its own notification and its own intent instead of
    // replacing the previous one.
    int nid = (int) System.currentTimeMillis();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    String channelId = "1";
    Intent intent = new Intent();
    // The splash screen is addressed by class name. The raw payload travels in the "data" extra
    // under the custom push action.
    intent.setComponent(new ComponentName(context.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction("android.intent.action.push");
    intent.putExtra("data", message);
    // Android 12 and later require an explicit mutability flag on a PendingIntent, and
    // FLAG_IMMUTABLE meets that requirement.
    PendingIntent contentIntent = PendingIntent.getActivity(context, nid, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // 创建通知对象
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
    // 适配 Android 8.0（API 26）及以上设备
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId, "pushChannel",
          NotificationManager.IMPORTANCE_HIGH);
      // This runs for every notification. Creating a channel whose id already exists keeps the
      // settings the user chose for it.
      manager.createNotificationChannel(channel);
    }
    int defaultIcon = ColorUtils2.getAppIconId(context);
    int smallIcon =  ColorUtils2.getDrawableId(context, "icon_push_small");
    // A lookup result of 0 means no drawable id was found, so the app icon is used as the small
    // icon too.
    if (smallIcon == 0) {
      smallIcon = defaultIcon;
    }
    builder.setWhen(System.currentTimeMillis())
        .setContentTitle(title)
        .setContentText(body) // message for notification
        .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        .setAutoCancel(true) // clear notification after click event
        .setContentIntent(contentIntent)
        .setSmallIcon(smallIcon)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), defaultIcon))
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    manager.notify(nid, builder.build());
  }

}
