/*
 * Image attributes kept beside the pixels, with a hook that writes them into an Exif builder.
 */
package unnamed;

/**
 * What an image carries besides its pixels.
 */
public interface ImageMetadata {
    TagBundle getTagBundle();

    long getTimestamp();

    int getRotationDegrees();

    int getFlashState();

    void populateExifData(ExifBuilder builder);
}
