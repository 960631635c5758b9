/*
 * Checks the recording service's foreground notification by pushing RecordingState values through
 * the shared store and reading notification 1 after each main-looper idle. An active state shows
 * its frames and the video length at its rate, idle keeps the last text, and destroying the
 * service removes the notification.
 */
package com.latencot.photolapse.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import com.latencot.photolapse.PhotoLapseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.RecordingActive;
import unnamed.RecordingState;
import unnamed.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {
    private final PhotoLapseApp app = (PhotoLapseApp) RuntimeEnvironment.getApplication();
    private final SessionStore store = (SessionStore) app.sessionStore.getValue();

    /**
     * Returns null when notification 1 is absent, which the final assertion relies on.
     */
    private String shown(RecordingState state) {
        store.updates.setValue(state);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return shown == null ? null : shown.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void activeRecordingsAreShownUntilTheServiceStops() {
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class).create();
        // 90 frames at 30 fps is 3 seconds, shown as 0:03; 1800 frames at 30 fps is 60 seconds,
        // shown as 1:00.
        assertEquals("90 frames, 0:03 of video", shown(new RecordingActive(90, 30)));
        assertEquals("1800 frames, 1:00 of video", shown(new RecordingActive(1800, 30)));
        assertEquals("1800 frames, 1:00 of video", shown(RecordingState.IDLE));
        service.destroy();
        // Stopping removes the foreground notification, and later states post none.
        assertNull(shown(new RecordingActive(30, 30)));
    }
}
