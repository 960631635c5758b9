/*
 * A MediaDataSource over a seekable input that tracks its read position, so sequential reads skip
 * the seek. An IOException or a negative read sets the position to unknown (-1) and returns -1;
 * getSize reports -1, unknown size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long readPosition;
    public final SeekableInput source;

    public StreamMediaDataSource(SeekableInput source) {
        this.source = source;
    }

    @Override
    public final int readAt(long position, byte[] bytes, int offset, int size) {
        InputStream inputStream = this.source.stream;
        if (size == 0) {
            return 0;
        }
        try {
            if (position < 0) {
                return -1;
            }
            if (this.readPosition != position) {
                long current = this.readPosition;
                // With a known position, a target at or past the current position plus the
                // available bytes counts as end of data without seeking.
                if (current >= 0 && position >= current + inputStream.available()) {
                    return -1;
                }
                this.source.seek(position);
                this.readPosition = position;
            }
            // Reads are capped at the available bytes; a request for 4096 with 1000 available
            // reads at most 1000.
            int result = this.source.read(bytes, offset, size > inputStream.available() ? inputStream.available() : size);
            if (result >= 0) {
                this.readPosition += (long) result;
                return result;
            }
        } catch (IOException e) {
        }
        this.readPosition = -1;
        return -1;
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final void close() {
    }
}
