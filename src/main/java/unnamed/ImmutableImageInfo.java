/*
 * An immutable record of image metadata: tag bundle, timestamp, rotation, sensor-to-buffer matrix
 * and flash state. The constructor rejects a null tag bundle or a null matrix, so equals and
 * hashCode call methods on them without null checks. Only the rotation is copied into EXIF data.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageMetadata {
    public final int flashState;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;
    public final long timestamp;
    public final TagBundle tagBundle;

    public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix, int flashState) {
        // The tag bundle is checked before the matrix, so a call with both null reports the tag
        // bundle.
        if (tagBundle != null) {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            if (sensorToBufferTransformMatrix != null) {
                this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
                this.flashState = flashState;
                return;
            }
            // If nullValue returns, throw null still ends the constructor with a
            // NullPointerException, so no instance is built with a null matrix.
            Failures.nullValue("Null sensorToBufferTransformMatrix");
            throw null;
        }
        Failures.nullValue("Null tagBundle");
        throw null;
    }

    @Override
    public TagBundle getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public int getFlashState() {
        return this.flashState;
    }

    @Override
    public void populateExifData(ExifBuilder builder) {
        // Only rotation is written; timestamp, flash state and the matrix do not reach the EXIF
        // builder.
        builder.setRotation(this.rotationDegrees);
    }

    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + ", flashState=" + this.flashState + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImmutableImageInfo)) {
            return false;
        }
        ImmutableImageInfo that = (ImmutableImageInfo) o;
        // All five fields must match; the timestamp and ints compare by value, and the bundle and
        // matrix compare with their equals.
        if (!this.tagBundle.equals(that.tagBundle) || this.timestamp != that.timestamp || this.rotationDegrees != that.rotationDegrees || !this.sensorToBufferTransformMatrix.equals(that.sensorToBufferTransformMatrix) || this.flashState != that.flashState) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiply-by-1000003-and-XOR hash over the same five fields that equals compares, so
        // equal objects hash equally; the running value starts at 1000003.
        int result = 1 * 1000003;
        int hashCode = this.tagBundle.hashCode();
        // time ^ (time >>> 32) folds the 64-bit timestamp into 32 bits by mixing its high half
        // into its low half.
        long time = this.timestamp;
        return (((((((result ^ hashCode) * 1000003) ^ ((int) (time ^ (time >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode()) * 1000003 ^ this.flashState;
    }
}
