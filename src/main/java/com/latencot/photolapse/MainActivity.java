/*
 * Builds the whole screen in onCreate and tears it down in onDestroy; the start, resume, pause and
 * stop callbacks only relay events to its LifecycleRegistry. That way lifecycle-aware users follow
 * the platform's state, among them the camera binding, which receives this activity. Every
 * coroutine started here runs in one main-thread scope with a supervisor job, so a failing child
 * does not cancel its siblings, and cancelling that scope ends them all together. The orientation
 * model gets the configuration at creation and every later change through onConfigurationChanged.
 */
package com.latencot.photolapse;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.CameraController;
import unnamed.Launcher;
import unnamed.MultiAction;
import unnamed.MutableValue;
import unnamed.OrientationModel;
import unnamed.PermissionRequester;
import unnamed.ProcessingContinuation;
import unnamed.ResumableLambda;
import unnamed.SessionListModel;
import unnamed.SessionRepository;
import unnamed.SessionStore;
import unnamed.TimeState;

/**
 * The start screen: its own lifecycle owner, showing the camera preview. When created it asks for
 * the camera and notification permissions, loads the saved sessions, runs the clock, follows the
 * orientation and binds the camera in its own scope; when destroyed it unbinds and cancels that
 * scope.
 */
public final class MainActivity extends Activity implements LifecycleOwner {
    /**
     * Created with this activity as owner, it moves only when the overridden callbacks below hand
     * it events, so skipping one would leave observers in a stale state.
     */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public CoroutineScope scope;
    public PreviewView previewView;
    public PermissionRequester permissionRequester;
    public MutableValue permissionsGranted;
    public SessionListModel sessions;
    public TimeState time;
    public OrientationModel orientation;
    public CameraController camera;

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent right after the platform's onCreate, so observers see CREATED before anything below
        // binds to this owner.
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        PhotoLapseApp app = (PhotoLapseApp) getApplication();
        // A SupervisorJob on the main dispatcher, shared by the permission, clock, orientation and
        // camera coroutines and cancelled in onDestroy.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.previewView = new PreviewView(this);
        setContentView(this.previewView);
        this.permissionRequester = new PermissionRequester(this);
        // Starts true only if the camera and notification permissions are both granted already;
        // this value and the requester then go to ProcessingContinuation 9 in the scope.
        this.permissionsGranted = new MutableValue(checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED);
        Launcher.launch(this.scope, null, null, new ProcessingContinuation(this.permissionRequester, this.permissionsGranted, null, 9), 3);
        this.sessions = new SessionListModel(new SessionRepository(getContentResolver()), (SessionStore) app.sessionStore.getValue(), this.scope);
        this.time = new TimeState();
        Launcher.launch(this.scope, null, null, new ResumableLambda(this.time, null, 19), 3);
        this.orientation = new OrientationModel(this.scope);
        // Hands the configuration at creation to the orientation model; onConfigurationChanged
        // repeats this with each new one.
        new MultiAction(17, this.orientation, getResources().getConfiguration()).invoke();
        this.camera = new CameraController(app);
        // Read once here, so the camera binds with the display rotation of creation time.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // Binding runs in a coroutine of the scope, with this activity as lifecycle owner and the
        // preview view as target; cancelling the scope ends this coroutine if it is still running.
        Launcher.launch(this.scope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> this.camera.bindCamera(this, this.previewView, rotation, c), 3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // ON_PAUSE and ON_STOP go out before super, the mirror of the create, start and resume
        // order, so observers wind down while the activity is still in the earlier state.
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new MultiAction(17, this.orientation, newConfig).invoke();
    }

    @Override
    protected void onDestroy() {
        // The camera is unbound and the scope cancelled before ON_DESTROY is sent, so no coroutine
        // of this screen outlives it.
        this.camera.unbind();
        CoroutineScopeKt.cancel(this.scope, null);
        this.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
