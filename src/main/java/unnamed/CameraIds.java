package unnamed;

/**
 * Makes CameraIds from system ids.
 */
public final class CameraIds {
    private CameraIds() {
    }

    public static CameraId create(String id, String physicalId, Integer lensFacing) {
        // Whitespace-only ids are rejected too, since trim empties them; a null id fails on trim
        // with a NullPointerException.
        if (id.trim().isEmpty()) {
            throw new IllegalArgumentException("Camera id is blank: '" + id + "'");
        }
        return new CameraId(id, physicalId, lensFacing);
    }
}
