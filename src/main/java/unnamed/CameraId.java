package unnamed;

/**
 * A camera's system id, with the physical camera it names inside a logical one, if any.
 */
public final class CameraId {
    public final String id;
    public final String physicalId;
    public final Integer lensFacing;

    public CameraId(String id, String physicalId, Integer lensFacing) {
        this.id = id;
        this.physicalId = physicalId;
        this.lensFacing = lensFacing;
    }

    public String toString() {
        // With no physical id this is just the id: "0" alone, or "0/2" when physical camera 2 is
        // named.
        return this.physicalId == null ? this.id : this.id + "/" + this.physicalId;
    }
}
