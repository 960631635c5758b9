/*
 * Finishes encoding on the encoder's thread. It signals end of input, drains the remaining output
 * with the final flag set, releases everything, and returns true.
 */
package unnamed;

import android.media.MediaCodec;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0, run on the encoder's thread: ends the input stream, drains the last output, stops the
 * muxer and releases everything.
 */
public final class EncoderTask implements Function0 {
    public final VideoEncoder encoder;

    public EncoderTask(VideoEncoder encoder, int kind) {
        this.encoder = encoder;
    }

    @Override
    public Object invoke() {
        MediaCodec codec = this.encoder.codec;
        // A codec that was never set is reported through Checks.uninitialized before anything is
        // signalled.
        if (codec == null) {
            Checks.uninitialized("codec");
            throw null;
        }
        // End of input is signalled before draining, so that the codec flushes its last buffers
        // and marks end of stream.
        codec.signalEndOfInputStream();
        this.encoder.drainEncoder(true);
        this.encoder.release(true);
        return Boolean.TRUE;
    }
}
