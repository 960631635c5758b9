/*
 * Gives random-access reads over a file stream.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * A file stream that can move to any position, read by StreamMediaDataSource.
 */
public final class SeekableInput {
    public final FileInputStream stream;

    public SeekableInput(FileInputStream stream) {
        this.stream = stream;
    }

    public void seek(long position) throws IOException {
        // The channel shares the stream's position, so the next read starts here. A position past
        // the end makes reads return -1.
        this.stream.getChannel().position(position);
    }

    public int read(byte[] bytes, int offset, int length) throws IOException {
        return this.stream.read(bytes, offset, length);
    }
}
