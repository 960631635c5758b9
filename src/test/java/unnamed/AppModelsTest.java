/*
 * Tests the app's models and suspend bodies under Robolectric: session loading and clean-up
 * against real temporary folders, MediaStore video listing through a fake provider, the
 * once-a-second clock on a virtual-time scheduler, permission requests, orientation updates and
 * the start screen's camera binding. Loading runs on an Unconfined dispatcher under a job that is
 * completed and then joined, so each test sees the finished state without polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import androidx.camera.core.Camera;
import com.latencot.photolapse.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.test.TestCoroutineDispatchersKt;
import kotlinx.coroutines.test.TestCoroutineScheduler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppModelsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // MediaStore's videos: one row, and no thumbnail to open.
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri and selection and returns one row holding id 7 and a file name; those
         * two values fill the first two requested columns, and any other column count makes addRow
         * throw.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{7L, "lapse.mp4"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Every write reports that nothing was done: a null uri or zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a session.json manifest into root/id; rate, size and pendingVideoUri are fixed, so
     * tests vary only id, createdAt, keepFrames and frameCount.
     */
    private File session(File root, String id, long createdAt, boolean keepFrames, int frames) throws Exception {
        File dir = new File(root, id);
        dir.mkdirs();
        Files.writeString(new File(dir, "session.json").toPath(), "{\"id\":\"" + id + "\",\"createdAt\":" + createdAt + ",\"frameRate\":30,\"width\":1920,\"height\":1080,\"keepFrames\":" + keepFrames + ",\"pendingVideoUri\":\"\",\"frameCount\":" + frames + "}");
        return dir;
    }

    // Makes the model (it loads at once) and waits until its work and the clean-up end without a failure.
    private SessionListState load(File root) throws Exception {
        // A parentless job, so the scope's work can be completed and awaited on its own.
        CompletableJob job = JobKt.Job((Job) null);
        // Unconfined runs the model's launched work on the calling thread until its first
        // suspension.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getUnconfined()));
        SessionListModel model = new SessionListModel(new SessionRepository(RuntimeEnvironment.getApplication().getContentResolver()), new SessionStore(root, scope), scope);
        // complete lets the job finish once all its children end, so the join below waits for both
        // the load and the removals.
        job.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> job.join(c));
        // A failing child cancels the job, and join returns normally even then, so this assertion
        // is what catches errors in loading or removal.
        assertFalse(job.isCancelled());
        return model.state.getValue();
    }

    /**
     * Keeps the state's own order, so assertions also check the sorting.
     */
    private static List<String> ids(SessionListState state) {
        List<String> ids = new ArrayList<>();
        for (Object manifest : state.sessions) {
            ids.add(((SessionManifest) manifest).id);
        }
        return ids;
    }

    @Test
    public void loadingListsKeptSessionsNewestFirstRemovesTheOthersAndSkipsBrokenOnes() throws Exception {
        File root = tmp.newFolder("sessions");
        session(root, "old", 1000L, true, 5);
        session(root, "new", 2000L, true, 1);
        // With frameCount 0, this kept session is expected to be deleted as empty.
        File empty = session(root, "empty", 3000L, true, 0);
        // keepFrames false marks this session for removal even though it has frames.
        File dropped = session(root, "dropped", 4000L, false, 9);
        File broken = new File(root, "broken");
        broken.mkdirs();
        // Truncated JSON makes this manifest unparsable; the test expects it to be skipped yet
        // left on disk.
        Files.writeString(new File(broken, "session.json").toPath(), "{\"id\":");
        SessionListState state = load(root);
        assertFalse(state.loading);
        // Newest first by createdAt: new (2000) comes before old (1000).
        assertEquals(Arrays.asList("new", "old"), ids(state));
        assertFalse(empty.exists());
        assertFalse(dropped.exists());
        assertTrue(broken.exists());
        assertTrue(new File(root, "old").exists());
    }

    @Test
    public void missingSessionsFolderLoadsAnEmptyList() throws Exception {
        // A folder that was never created must load as an empty list rather than fail.
        SessionListState state = load(new File(tmp.getRoot(), "none"));
        assertFalse(state.loading);
        assertTrue(state.sessions.isEmpty());
    }

    @Test
    public void videoWithoutThumbnailIsListedWithoutOne() throws Exception {
        // Registers the fake under the authority media, so MediaStore video queries reach it.
        Robolectric.setupContentProvider(Videos.class, "media");
        SessionListState state = load(tmp.newFolder("sessions"));
        assertEquals(1, state.items.size());
        // The item uri is the external video content uri with the row's id 7 appended.
        assertEquals(Uri.parse("content://media/external/video/media/7"), ((SessionItem) state.items.get(0)).uri);
        // The fake does not override openFile, so opening a thumbnail fails and the item is listed
        // without one.
        assertTrue(state.thumbnails.isEmpty());
    }

    @Test
    public void clockWritesTheTimeEverySecondUntilCancelled() {
        // Virtual time: nothing runs until runCurrent or advanceTimeBy moves the scheduler.
        TestCoroutineScheduler scheduler = new TestCoroutineScheduler();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(TestCoroutineDispatchersKt.StandardTestDispatcher(scheduler, null));
        TimeState time = new TimeState();
        Job clock = Launcher.launch(scope, null, null, new ResumableLambda(time, null, 19), 3);
        // runCurrent runs the first write at virtual time 0 without advancing the clock.
        scheduler.runCurrent();
        assertTrue(time.value > 0);
        time.value = 0;
        // At 999 ms the one-second delay has not elapsed, so nothing new is written.
        scheduler.advanceTimeBy(999L);
        assertEquals(0, time.value);
        // advanceTimeBy runs only tasks due strictly before the new time, so runCurrent is needed
        // for the task due at exactly 1000 ms.
        scheduler.advanceTimeBy(1L);
        scheduler.runCurrent();
        assertTrue(time.value > 0);
        // After cancel, 5 seconds of virtual time must bring no further write.
        clock.cancel(null);
        time.value = 0;
        scheduler.advanceTimeBy(5000L);
        assertEquals(0, time.value);
    }

    /**
     * Runs ProcessingContinuation body 9 to completion on a fresh activity and returns the
     * permissions it requested.
     */
    private String[] requested(boolean granted) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProcessingContinuation body = new ProcessingContinuation(new PermissionRequester(activity), new MutableValue(granted), null, 9);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
        // Null means the body made no permission request.
        return shadowOf(activity).getLastRequestedPermission() == null ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    }

    @Test
    public void permissionsAreAskedOnlyWhileNotGranted() throws Exception {
        // When the permission is not granted, camera and notification permissions are requested
        // together, in this order.
        assertEquals(Arrays.asList("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"), Arrays.asList(requested(false)));
        assertNull(requested(true));
    }

    @Test
    public void orientationChangeTellsTheModelWhetherItIsPortrait() {
        // Unconfined, so the model's update lands before invoke returns.
        OrientationModel model = new OrientationModel(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Each invoke hands the current configuration to the model; landscape must yield false.
        new MultiAction(17, model, config).invoke();
        assertFalse(model.portrait.getValue());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        new MultiAction(17, model, config).invoke();
        assertTrue(model.portrait.getValue());
    }

    @Test
    public void startScreenAsksBindsListsAndUnbindsWhenDestroyed() throws Exception {
        // The manifest goes under filesDir/sessions, where the app's own store looks.
        session(new File(RuntimeEnvironment.getApplication().getFilesDir(), "sessions"), "kept", 1000L, true, 3);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        while (activity.sessions.state.getValue().loading) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("kept"), ids(activity.sessions.state.getValue()));
        // Both permissions were requested at start.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        Camera camera = activity.camera.getCamera();
        // Two use cases are bound, the preview and the image analysis that CameraControllerTest
        // checks.
        assertEquals(2, camera.useCases.size());
        // Destroying the activity must unbind and leave the camera with no use cases.
        screen.destroy();
        assertTrue(camera.useCases.isEmpty());
    }
}
