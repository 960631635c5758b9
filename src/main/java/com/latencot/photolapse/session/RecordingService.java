/*
 * Runs as a foreground service from onCreate until onDestroy. It creates its notification channel
 * and goes foreground with an empty count. It then starts ResumableLambda 18 in a main-thread
 * supervisor scope, which onDestroy cancels.
 */
package com.latencot.photolapse.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.Locale;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.Launcher;
import unnamed.ResumableLambda;

/**
 * The recording's foreground service: while it lives, ResumableLambda bodies 18 and 20 follow the
 * session store's updates and show each active recording in notification 1.
 */
public final class RecordingService extends Service {
    private static final String CHANNEL = "recording";
    private CoroutineScope scope;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before the first notification is posted on it; low importance
        // keeps it silent.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL, "Recording", NotificationManager.IMPORTANCE_LOW));
        // Starts with 0 frames and 0:00 of video until updates arrive.
        startForeground(1, buildNotification(0, 0L));
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        Launcher.launch(this.scope, null, null, new ResumableLambda(this, null, 18), 3);
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound, only started.
        return null;
    }

    public Notification buildNotification(int frames, long durationMs) {
        // Whole seconds, truncated: 83,500 ms gives 83, which the format below shows as 1:23;
        // Locale.US keeps the digits plain.
        long seconds = durationMs / 1000L;
        String text = String.format(Locale.US, "%d frames, %d:%02d of video", frames, seconds / 60L, seconds % 60L);
        return new Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_menu_camera).setContentTitle("Recording timelapse").setContentText(text).setOngoing(true).build();
    }
}
