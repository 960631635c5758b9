package com.latencot.photolapse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import com.latencot.photolapse.session.RecordingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.RecordingActive;
import unnamed.SessionStore;

/**
 * The start (README): boots PhotoLapseApp from the manifest in Robolectric, starts
 * RecordingService, hands the store's updates a recording of -Dframes frames at -Dfps frames a
 * second, and prints the notification that the service then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        PhotoLapseApp app = (PhotoLapseApp) RuntimeEnvironment.getApplication();
        Robolectric.buildService(RecordingService.class).create();
        SessionStore store = (SessionStore) app.sessionStore.getValue();
        store.updates.setValue(new RecordingActive(Integer.getInteger("frames", 240), Integer.getInteger("fps", 24)));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        System.out.println("Notification 1: " + shown.extras.getString(Notification.EXTRA_TITLE) + " | " + shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
