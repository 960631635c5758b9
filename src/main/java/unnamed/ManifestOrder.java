/*
 * A comparator over session manifests by creation time.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders session manifests; kind 10 puts the newest first.
 */
public final class ManifestOrder implements Comparator<Object> {
    public final int kind;

    public ManifestOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The operands are swapped, so a larger createdAt sorts first; times 5 and 9 come out as
        // 9, then 5.
        return Long.compare(((SessionManifest) b).createdAt, ((SessionManifest) a).createdAt);
    }
}
