/*
 * Gives the app one session store, which MainActivity reads through sessionStore.getValue().
 */
package com.latencot.photolapse;

import android.app.Application;
import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.SessionStore;

/**
 * The application: holds the session store, made on first use over the app's sessions folder.
 */
public final class PhotoLapseApp extends Application {
    /**
     * Kotlin's lazy is synchronized by default, so the first reader builds the store once; its IO
     * supervisor scope is never cancelled here.
     */
    public final Lazy sessionStore = LazyKt.lazy(() -> new SessionStore(new File(getFilesDir(), "sessions"), CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()))));
}
