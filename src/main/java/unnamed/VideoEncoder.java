/*
 * Encodes frames with MediaCodec and writes the output through MediaMuxer, doing work on a
 * single-thread executor. drainEncoder takes encoded output. On the first format change it adds
 * the track and starts the muxer, then writes and releases each data buffer, stopping at
 * end-of-stream or, when not finishing, when no output is ready. runWithTimeout runs a task on the
 * executor and waits up to 30 seconds. release tears down GL resources, EGL, codec and muxer in
 * that order, each isolated so one failure does not skip the rest, then shuts down the executor.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoEncoder {
    /**
     * A single thread, so tasks submitted through runWithTimeout run one at a time in submission
     * order.
     */
    public final ExecutorService executor;
    public final int height;
    public final int width;
    public MediaCodec codec;
    public TextureRenderer renderer;
    public MultiHolder egl;
    public MediaMuxer muxer;
    /**
     * Set once the track is added and the muxer started; samples are written only after that.
     */
    public boolean muxerStarted;
    /**
     * Reused by every dequeue; its flags, offset and size describe the buffer just dequeued.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Stays -1 until the output format arrives and addTrack returns the real index.
     */
    public int trackIndex = -1;
    /**
     * Set at the start of release; volatile so other threads see the change.
     */
    public volatile boolean stopping;
    public volatile int frameCount;
    public final int bitRate;
    public final int frameRate;
    public volatile boolean running;

    public VideoEncoder(int width, int height, int bitRate, int frameRate) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
    }

    public final void drainEncoder(boolean endOfStream) {
        // When finishing, each dequeue waits up to 10 ms (10000 µs) so end-of-stream can arrive;
        // otherwise it polls without waiting.
        long timeoutUs = endOfStream ? 10000L : 0L;
        // Each pass handles one dequeue status. The loop ends at end-of-stream, at an empty poll
        // when not finishing, or at a reported failure.
        while (true) {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                int status = mediaCodec.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
                if (status != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (status != MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // Other negative status codes are only logged, and the loop dequeues
                        // again.
                        if (status < 0) {
                            Log.w("TimelapseEncoder", "unexpected dequeueOutputBuffer status " + status);
                        } else {
                            MediaCodec mediaCodec2 = this.codec;
                            if (mediaCodec2 != null) {
                                ByteBuffer encoded = mediaCodec2.getOutputBuffer(status);
                                if (encoded == null) {
                                    // A valid index with no buffer is reported, and the drain
                                    // stops.
                                    Failures.illegalState("encoder returned no buffer for index " + status);
                                    return;
                                }
                                // Codec config buffers carry setup data rather than samples; a
                                // size of 0 skips writing them, but the buffer is still released
                                // below.
                                if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    this.bufferInfo.size = 0;
                                }
                                if (this.bufferInfo.size != 0) {
                                    if (this.muxerStarted) {
                                        ((Buffer) encoded).position(this.bufferInfo.offset);
                                        ((Buffer) encoded).limit(this.bufferInfo.offset + this.bufferInfo.size);
                                        MediaMuxer mediaMuxer = this.muxer;
                                        if (mediaMuxer != null) {
                                            mediaMuxer.writeSampleData(this.trackIndex, encoded, this.bufferInfo);
                                        } else {
                                            Checks.uninitialized("muxer");
                                            throw null;
                                        }
                                    } else {
                                        Failures.illegalState("encoder produced data before the muxer started");
                                        return;
                                    }
                                }
                                MediaCodec mediaCodec3 = this.codec;
                                if (mediaCodec3 != null) {
                                    // Every dequeued buffer goes back to the codec, written or
                                    // not, so the codec can reuse it.
                                    mediaCodec3.releaseOutputBuffer(status, false);
                                    // The end-of-stream flag ends the drain once its buffer is
                                    // released.
                                    if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        return;
                                    }
                                } else {
                                    Checks.uninitialized("codec");
                                    throw null;
                                }
                            } else {
                                Checks.uninitialized("codec");
                                throw null;
                            }
                        }
                    } else if (endOfStream) {
                    } else {
                        // With no output ready, a non-final drain returns at once, while a final
                        // drain loops and waits again with the 10 ms timeout until end-of-stream.
                        return;
                    }
                } else if (!this.muxerStarted) {
                    MediaMuxer mediaMuxer2 = this.muxer;
                    if (mediaMuxer2 != null) {
                        MediaCodec mediaCodec4 = this.codec;
                        if (mediaCodec4 != null) {
                            // The track needs the codec's actual output format, available from
                            // this status on, and the muxer must start before any sample is
                            // written.
                            this.trackIndex = mediaMuxer2.addTrack(mediaCodec4.getOutputFormat());
                            MediaMuxer mediaMuxer3 = this.muxer;
                            if (mediaMuxer3 != null) {
                                mediaMuxer3.start();
                                this.muxerStarted = true;
                            } else {
                                Checks.uninitialized("muxer");
                                throw null;
                            }
                        } else {
                            Checks.uninitialized("codec");
                            throw null;
                        }
                    } else {
                        Checks.uninitialized("muxer");
                        throw null;
                    }
                } else {
                    // A second format change after the muxer started is reported as an illegal
                    // state.
                    Failures.illegalState("encoder format changed after muxing started");
                    return;
                }
            } else {
                Checks.uninitialized("codec");
                throw null;
            }
        }
    }

    public final Object runWithTimeout(Function0 task) {
        try {
            Callable callable = () -> task.invoke();
            // Blocks the caller for up to 30 seconds; a timeout does not cancel the task, which
            // may keep running on the executor.
            return this.executor.submit(callable).get(30L, TimeUnit.SECONDS);
        } catch (Throwable thrown) {
            // A timeout, an interruption, or an ExecutionException wrapping the task's failure is
            // rethrown unchanged; rethrow always throws, so this line never returns a value.
            throw rethrow(thrown);
        }
    }

    public final void release(boolean shutdownExecutor) {
        Object outcome;
        // Marked before teardown begins, so other threads can see that it has started.
        this.stopping = true;
        // Each resource is freed in its own try block that swallows failures, so later steps still
        // run.
        try {
            TextureRenderer frameRenderer = this.renderer;
            if (frameRenderer != null) {
                int texture = frameRenderer.textureId;
                // An id of 0 means already deleted, and each id is reset to 0 after deletion so a
                // repeated release skips it.
                if (texture != 0) {
                    GLES20.glDeleteTextures(1, new int[]{texture}, 0);
                    frameRenderer.textureId = 0;
                }
                int program = frameRenderer.program;
                if (program != 0) {
                    GLES20.glDeleteProgram(program);
                    frameRenderer.program = 0;
                }
            } else {
                Checks.uninitialized("renderer");
                throw null;
            }
        } catch (Throwable ignored) {
        }
        try {
            MultiHolder eglContext = this.egl;
            if (eglContext != null) {
                eglContext.release();
            } else {
                Checks.uninitialized("egl");
                throw null;
            }
        } catch (Throwable ignored) {
        }
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                // The codec is stopped before it is released.
                mediaCodec.stop();
                MediaCodec mediaCodec2 = this.codec;
                if (mediaCodec2 != null) {
                    mediaCodec2.release();
                } else {
                    Checks.uninitialized("codec");
                    throw null;
                }
            } else {
                Checks.uninitialized("codec");
                throw null;
            }
        } catch (Throwable ignored) {
        }
        try {
            // The muxer is stopped only when the flag is true and it had started, because stopping
            // an unstarted MediaMuxer throws; otherwise it is only released.
            if (shutdownExecutor && this.muxerStarted) {
                MediaMuxer mediaMuxer = this.muxer;
                if (mediaMuxer != null) {
                    mediaMuxer.stop();
                } else {
                    Checks.uninitialized("muxer");
                    throw null;
                }
            }
            MediaMuxer mediaMuxer2 = this.muxer;
            if (mediaMuxer2 != null) {
                mediaMuxer2.release();
                outcome = Unit.INSTANCE;
            } else {
                Checks.uninitialized("muxer");
                throw null;
            }
        } catch (Throwable failure) {
            // A muxer failure is kept as a FailureResult and logged below instead of being dropped
            // silently.
            outcome = new FailureResult(failure);
        }
        Throwable exception = ResultOps.exceptionOrNull(outcome);
        if (exception != null) {
            Log.e("TimelapseEncoder", "muxer teardown failed", exception);
        }
        // The executor shuts down whatever the flag's value; tasks already submitted still run,
        // and new submissions are rejected.
        this.executor.shutdown();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception passes through
        // without a throws clause at the call site.
        throw (T) thrown;
    }
}
