/*
 * Drives the app end to end under Robolectric as a printed walkthrough rather than an assertion
 * test. It seeds session folders, builds the activity, waits on the main looper and on the store's
 * child jobs, and then prints what the screen holds. The steps must stay in this order: the
 * manifests must exist before MainActivity loads them, and the service must exist before the
 * recording update is posted.
 */
package com.latencot.photolapse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import androidx.camera.core.Camera;
import com.latencot.photolapse.session.RecordingService;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.RecordingActive;
import unnamed.SessionManifest;
import unnamed.SessionStore;

/**
 * The start (README): boots PhotoLapseApp and MainActivity in Robolectric over a sessions folder of
 * -Dkept kept and -Ddiscarded discarded sessions (-Dzoom camera, -Dorientation), prints what the
 * screen's classes hold, then starts RecordingService, hands the store's updates a recording of
 * -Dframes frames at -Dfps frames a second, and prints the notification that the service shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PhotoLapseApp app = (PhotoLapseApp) RuntimeEnvironment.getApplication();
        SessionStore store = (SessionStore) app.sessionStore.getValue();
        // System properties override the defaults of 2 kept sessions, 240 frames and 24 fps.
        int kept = Integer.getInteger("kept", 2), frames = Integer.getInteger("frames", 240), fps = Integer.getInteger("fps", 24);
        // Ids run from 1 to kept plus discarded; with the defaults that gives kept1, kept2 and
        // discarded3, each with createdAt equal to its index.
        for (int i = 1; i <= kept + Integer.getInteger("discarded", 1); i++) {
            String id = (i <= kept ? "kept" : "discarded") + i;
            File dir = new File(app.getFilesDir(), "sessions/" + id);
            dir.mkdirs();
            // keepFrames is true only for the first kept indexes; every manifest gets the same
            // frame count and rate.
            Files.writeString(new File(dir, "session.json").toPath(), "{\"id\":\"" + id + "\",\"createdAt\":" + i + ",\"frameRate\":" + fps + ",\"width\":1920,\"height\":1080,\"keepFrames\":" + (i <= kept) + ",\"pendingVideoUri\":\"\",\"frameCount\":" + frames + "}");
        }
        // Set before the activity is built, so the camera it binds reports this maximum.
        Camera.maxZoomRatio = Float.parseFloat(System.getProperty("zoom", "4"));
        // A qualifier such as port or land picks the configuration the activity starts in.
        RuntimeEnvironment.setQualifiers(System.getProperty("orientation", "port"));
        // setup takes the activity through create, start and resume, which begins loading sessions
        // and binding the camera.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (activity.sessions.state.getValue().loading) shadowOf(Looper.getMainLooper()).idle();
        // Waits for the discarded sessions' removal.
        for (Job removal : SequencesKt.asIterable(JobKt.getJob(store.scope.getCoroutineContext()).getChildren())) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> removal.join(c));
        // list returns null when the folder is missing, and that case is printed as an empty
        // listing.
        String[] left = new File(app.getFilesDir(), "sessions").list();
        if (left == null) left = new String[0];
        // Sorting makes the printed folder listing the same on every run.
        Arrays.sort(left);
        System.out.println("Permissions asked: " + String.join(", ", shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        System.out.print("Sessions listed:");
        for (Object manifest : activity.sessions.state.getValue().sessions) System.out.print(" " + ((SessionManifest) manifest).id);
        System.out.println("; sessions folder: " + Arrays.toString(left));
        System.out.println("Camera zoom: " + activity.camera.getZoomRatio() + " to " + activity.camera.getMaxZoomRatioLive().getValue());
        System.out.println("Orientation: " + (activity.orientation.portrait.getValue() ? "portrait" : "landscape"));
        // Creating the service first lets it observe the store's updates before the recording
        // state is set.
        Robolectric.buildService(RecordingService.class).create();
        store.updates.setValue(new RecordingActive(frames, fps));
        // Idling runs the main-looper work that posts the notification.
        shadowOf(Looper.getMainLooper()).idle();
        // Notification id 1 is also the one that RecordingServiceTest reads.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        System.out.println("Notification 1: " + shown.extras.getString(Notification.EXTRA_TITLE) + " | " + shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
