/*
 * Pairs an anchor with a function from packed offset to packed offset, which moves a handle to its
 * new place.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps a handle's packed offset (PackedOffset to PackedOffset) and names the anchor it aligns to.
 */
public final class OffsetTransform {
    public final Anchor anchor;
    public final Function1 mapper;

    public OffsetTransform(Anchor anchor, Function1 mapper) {
        this.anchor = anchor;
        this.mapper = mapper;
    }
}
