/*
 * Only stores the CameraInfoSource that use-case checks read from; it adds no logic of its own.
 */
package unnamed;

/**
 * Checks streams' use cases against what a camera lists.
 */
public final class StreamUseCaseChecker {
    public final CameraInfoSource characteristics;

    public StreamUseCaseChecker(CameraInfoSource characteristics) {
        this.characteristics = characteristics;
    }
}
