/*
 * Shows an audio playback notification with play/pause, previous, next and close buttons and a
 * cover image, and routes taps back to an AudioActionListener. The constructor registers an
 * AudioReceiver on action names suffixed with the receiver's hash code; the same suffix is used
 * when building the button intents, so only this instance's receiver reacts. show() must run
 * before updateView(), because updateView writes into the notification show() built. Neither
 * method posts synchronously: the notification is posted from Glide's callback once the cover
 * loads or fails. release() unregisters the receiver and cancels the notification.
 */
package com.dravator.basic.core.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.R;

public class AudioNotification {

    /**
     * All notifications from this class use this one id, so each post replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 256;
    private AudioReceiver receiver;
    private NotificationManager mManager;
    private Notification mNotification;
    private RemoteViews mRemoteViews;
    private String mChannelID = "112233";
    private Context mContext;

    private int actionSuffix;

    public AudioNotification(Context context, AudioActionListener l) {
        mContext = context.getApplicationContext();
        // receiver is always null in a fresh instance, so each instance registers exactly one
        // receiver.
        if (receiver == null) {
            receiver = new AudioReceiver(l);
            // The suffix makes the actions unique per receiver; for a hash code of 12345, the next
            // button sends "ACTION_NEXT12345", which AudioReceiver matches against its own
            // hashCode().
            actionSuffix = receiver.hashCode();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(AudioReceiver.ACTION_CLOSE + actionSuffix);
            intentFilter.addAction(AudioReceiver.ACTION_PLAY_PAUSE + actionSuffix);
            intentFilter.addAction(AudioReceiver.ACTION_DETAIL + actionSuffix);
            intentFilter.addAction(AudioReceiver.ACTION_NEXT + actionSuffix);
            intentFilter.addAction(AudioReceiver.ACTION_PREV + actionSuffix);
            mContext.registerReceiver(receiver, intentFilter);
        }
    }

    private PendingIntent createPendingIntent(String action) {
        // Every PendingIntent uses request code 0; they stay distinct because each has a different
        // action string, and FLAG_UPDATE_CURRENT makes repeated calls reuse the matching one.
        return PendingIntent.getBroadcast(mContext, 0, new Intent(action),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The notification layout with its four buttons wired to the receiver. */
    private RemoteViews newRemoteViews() {
        RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.layout_audio_notification);
        views.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent(AudioReceiver.ACTION_PLAY_PAUSE + actionSuffix));
        views.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent(AudioReceiver.ACTION_NEXT + actionSuffix));
        views.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent(AudioReceiver.ACTION_PREV + actionSuffix));
        views.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent(AudioReceiver.ACTION_CLOSE + actionSuffix));
        return views;
    }

    /**
     * Both fields are set to null after use, so a second call does nothing.
     */
    public void release() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
        if (mManager != null) {
            mManager.cancel(NOTIFICATION_ID);
            mManager = null;
        }
    }

    public void show(boolean playing, boolean hasPrev, boolean hasNext, String title, String cover) {

        String appName = mContext.getString(R.string.app_name);

        // The manager is fetched again on every show, so calling show after release posts again,
        // though taps then have no registered receiver.
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each show builds a fresh RemoteViews and Notification. updateView then swaps in a
        // fresh RemoteViews and reposts it.
        mRemoteViews = newRemoteViews();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the notification silent; the channel is created on every show
            // with the same id.
            NotificationChannel channel = new NotificationChannel(mChannelID, appName, NotificationManager.IMPORTANCE_LOW);
            mManager.createNotificationChannel(channel);
            mNotification = new Notification.Builder(mContext, mChannelID)
                    .setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL + actionSuffix))
                    .setSmallIcon(ColorUtils2.getSmallIconRes(mContext))
                    .setCustomContentView(mRemoteViews)
                    .setOngoing(false)
                    .build();
        } else {
            mNotification = new NotificationCompat.Builder(mContext, mChannelID)
                    .setContentIntent(createPendingIntent(AudioReceiver.ACTION_DETAIL + actionSuffix))
                    .setSmallIcon(ColorUtils2.getSmallIconRes(mContext))
                    .setCustomContentView(mRemoteViews)
                    .setOngoing(false)
                    .build();
        }
        // Assigning flags replaces every flag the builder set, so the notification ends up ongoing
        // even though the builder was given setOngoing(false).
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        updateView(playing, hasPrev, hasNext, title, cover);
    }

    public void updateView(boolean playing, boolean hasPrev, boolean hasNext, String title, String cover) {
        // A new RemoteViews is built on each update so earlier recorded actions are not replayed,
        // and it is attached as the content view before any post.
        mRemoteViews = newRemoteViews();
        mNotification.contentView = mRemoteViews;
        // Previous and next buttons are enabled or disabled by the caller's flags; the play button
        // shows notify_audio_play while playing and notify_audio_pause otherwise.
        mRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", hasNext);
        mRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
        mRemoteViews.setImageViewResource(R.id.iv_audio_play, playing ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        mRemoteViews.setTextViewText(R.id.tv_audio_title, title);
        // The cover loads at its original size; the callbacks read the mRemoteViews field when
        // they run, so an update made before an earlier load finishes gets that load's cover.
        Glide.with(mContext.getApplicationContext())
                .asBitmap()
                .load(cover)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On a failed or empty load the default cover is shown and the
                        // notification is still posted, so it appears even without an image.
                        mRemoteViews.setImageViewResource(R.id.iv_audio_cover,
                                R.mipmap.notify_audio_cover_default);
                        // mManager is null after release, so a load that finishes after release
                        // does not post again.
                        if (mManager != null) {
                            mManager.notify(NOTIFICATION_ID, mNotification);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Large covers are shrunk by a whole-number factor chosen from the width
                        // when it exceeds 1000, otherwise from the height: 2500x1200 gives 1+2=3
                        // and becomes 833x400, while 800x3000 gives 1+3=4 and becomes 200x750.
                        if (width > 1000 || height > 1000) {
                            int inSampleSize = 1 + (width > 1000 ? width / 1000 : height / 1000);
                            resource = Bitmap.createScaledBitmap(resource, width / inSampleSize, height / inSampleSize, true);
                        }
                        mRemoteViews.setImageViewBitmap(R.id.iv_audio_cover, resource);
                        if (mManager != null) {
                            mManager.notify(NOTIFICATION_ID, mNotification);
                        }
                        // Returning false lets Glide also deliver the result to its target as
                        // usual.
                        return false;
                    }
                })
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

}
