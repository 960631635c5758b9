package unnamed;

/**
 * Maps a handle's packed offset (PackedOffset to PackedOffset) and names the anchor it aligns to.
 */
public final class OffsetTransform {
    public final Anchor anchor;
    public final Callback1 mapper;

    public OffsetTransform(Anchor anchor, Callback1 mapper) {
        this.anchor = anchor;
        this.mapper = mapper;
    }
}
