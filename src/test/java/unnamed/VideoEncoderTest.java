/*
 * Robolectric tests for an encoder that owns a MediaCodec, an EGL surface, a GL program and a
 * muxer, doing its work on its own executor thread. start runs the start job on that thread
 * against a new file, queue feeds raw bytes into the codec's input with MediaCodec flags (2 for
 * codec config, 4 for end of stream), and drainEncoder moves codec output into the muxer. finish
 * blocks on the finishing body and returns its result value. The file contents checked afterwards
 * hold only the non-config sample bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.GLES20;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoEncoderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Leaves every program unlinked.
    @Implements(GLES20.class)
    public static class UnlinkedGles extends ShadowGLES20 {
        @Implementation
        protected static void glGetProgramiv(int program, int name, int[] out, int offset) {
        }
    }

    // The start job, on a new file, on the encoder's thread.
    private static VideoEncoder start(File file) throws Exception {
        VideoEncoder encoder = new VideoEncoder(64, 48, 1000000, 30);
        // Runs the start job on the encoder thread, the same way real callers do.
        encoder.runWithTimeout(new MultiAction(99, encoder, new FileOutputStream(file).getFD()));
        return encoder;
    }

    private static void queue(MediaCodec codec, int flags, byte... data) {
        // A zero timeout takes a free input buffer without waiting.
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(data);
        codec.queueInputBuffer(index, 0, data.length, 0, flags);
    }

    private static Object finish(VideoEncoder encoder) throws Exception {
        // runBlocking drives the finishing body to the end and unwraps the ResultBox it returns.
        return ((ResultBox) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessingContinuation(encoder, null, 10))).value;
    }

    @Test
    public void startBuildsCodecEglAndProgram() throws Exception {
        VideoEncoder encoder = start(tmp.newFile());
        assertTrue(encoder.running);
        assertNotEquals(EGL14.EGL_NO_DISPLAY, encoder.egl.first);
        assertNotEquals(EGL14.EGL_NO_SURFACE, encoder.egl.third);
        assertNotEquals(0, encoder.renderer.program);
        assertNotEquals(0, encoder.renderer.textureId);
    }

    @Test
    @Config(shadows = UnlinkedGles.class)
    public void startFailsOnAnUnlinkedProgram() {
        VideoEncoder encoder = new VideoEncoder(64, 48, 1000000, 30);
        // Start run directly fails at link time, before any muxer is created.
        Exception e = assertThrows(IllegalStateException.class, () -> new MultiAction(99, encoder, null).invoke());
        assertTrue(e.getMessage().startsWith("shader link failed: "));
        assertNull(encoder.muxer);
    }

    @Test
    public void drainStartsMuxerSkipsConfigAndWritesSamples() throws Exception {
        File file = tmp.newFile();
        VideoEncoder encoder = start(file);
        // With no input, the first drain only meets the format change, which starts the muxer with
        // track 0.
        encoder.drainEncoder(false);
        assertTrue(encoder.muxerStarted);
        assertEquals(0, encoder.trackIndex);
        assertEquals("video/avc", encoder.codec.getOutputFormat().getString("mime"));
        assertEquals(1000000, encoder.codec.getOutputFormat().getInteger("bitrate"));
        // The config buffer (flag 2) is skipped; the next sample is written and the end-of-stream
        // buffer ends the drain.
        queue(encoder.codec, 2, (byte) 1, (byte) 2);
        queue(encoder.codec, 0, (byte) 5, (byte) 6, (byte) 7);
        queue(encoder.codec, 4);
        encoder.drainEncoder(true);
        encoder.release(true);
        assertArrayEquals(new byte[]{5, 6, 7}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void drainRejectsLateFormatAndEarlyData() throws Exception {
        VideoEncoder encoder = start(tmp.newFile());
        // Marking the muxer as started makes the codec's first format change an error.
        encoder.muxerStarted = true;
        Exception e = assertThrows(IllegalStateException.class, () -> encoder.drainEncoder(false));
        assertEquals("encoder format changed after muxing started", e.getMessage());
        encoder.muxerStarted = false;
        // Sample data reaching a drain before the muxer has started is rejected.
        queue(encoder.codec, 0, (byte) 5);
        e = assertThrows(IllegalStateException.class, () -> encoder.drainEncoder(false));
        assertEquals("encoder produced data before the muxer started", e.getMessage());
    }

    @Test
    public void runWithTimeoutUsesTheEncoderThreadAndRethrows() throws Exception {
        VideoEncoder encoder = new VideoEncoder(64, 48, 1000000, 30);
        assertEquals("TimelapseEncoder", encoder.runWithTimeout(() -> Thread.currentThread().getName()));
        // A failing job surfaces as ExecutionException with the job's exception as its cause.
        ExecutionException e = assertThrows(ExecutionException.class, () -> encoder.runWithTimeout(() -> {
            throw new IllegalStateException("broken");
        }));
        assertEquals("broken", e.getCause().getMessage());
    }

    @Test
    public void releaseTearsDownAndStopsOnlyAStartedMuxer() throws Exception {
        VideoEncoder encoder = start(tmp.newFile());
        encoder.release(true);
        assertEquals(0, encoder.renderer.program);
        assertEquals(0, encoder.renderer.textureId);
        assertEquals(EGL14.EGL_NO_DISPLAY, encoder.egl.first);
        assertTrue(encoder.stopping && encoder.executor.isShutdown());
        // Releasing with the muxer never started logs nothing.
        assertTrue(ShadowLog.getLogsForTag("TimelapseEncoder").isEmpty());
        VideoEncoder unstarted = start(tmp.newFile());
        // The muxer was never started, so stopping it fails and the failure is logged instead of
        // thrown.
        unstarted.muxerStarted = true;
        unstarted.release(true);
        assertEquals("muxer teardown failed", ShadowLog.getLogsForTag("TimelapseEncoder").get(0).msg);
    }

    @Test
    public void finishDrainsAndReleasesARunningEncoderOnly() throws Exception {
        VideoEncoder idle = new VideoEncoder(64, 48, 1000000, 30);
        // An encoder that is not running returns false and keeps its executor open.
        assertEquals(false, finish(idle));
        assertFalse(idle.executor.isShutdown());
        File file = tmp.newFile();
        VideoEncoder encoder = start(file);
        queue(encoder.codec, 0, (byte) 9);
        queue(encoder.codec, 4);
        assertEquals(true, finish(encoder));
        assertTrue(encoder.executor.isShutdown());
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(file.toPath()));
        idle.running = true;
        // Forcing running without a start makes finishing fail, yielding a failure result instead
        // of a throw.
        assertTrue(finish(idle) instanceof FailureResult);
    }

    @Test
    public void readAtReadsSeeksAndStopsAtTheEnd() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        FileInputStream stream = new FileInputStream(file);
        StreamMediaDataSource source = new StreamMediaDataSource(new SeekableInput(stream));
        byte[] bytes = new byte[4];
        assertEquals(4, source.readAt(0, bytes, 0, 4));
        // The stream position after the first read lets this read continue without seeking.
        assertEquals(4, source.readAt(4, bytes, 0, 4));
        assertEquals(4, bytes[0]);
        // Only two bytes remain from offset 8 of the ten-byte file.
        assertEquals(2, source.readAt(8, bytes, 0, 4));
        assertEquals(-1, source.readAt(20, bytes, 0, 4));
        // A position behind the current one seeks back before reading.
        assertEquals(4, source.readAt(2, bytes, 0, 4));
        assertEquals(2, bytes[0]);
        // The size is reported as unknown.
        assertEquals(-1, source.getSize());
        stream.close();
        // After the stream is closed the read fails, returns −1 and resets the read position to
        // −1.
        assertEquals(-1, source.readAt(6, bytes, 0, 4));
        assertEquals(-1, source.readPosition);
    }
}
