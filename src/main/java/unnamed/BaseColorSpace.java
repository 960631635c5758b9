package unnamed;

/**
 * A colour space: its name, packed colour model (id) and its number (index), stored in the
 * colours that it packs.
 */
public abstract class BaseColorSpace {
    public final String name;
    public final long id;
    public final int index;

    public BaseColorSpace(String name, long id, int index) {
        this.name = name;
        this.id = id;
        this.index = index;
    }

    /**
     * Per component index, the range that channel may take in this space.
     */
    public abstract float getMinValue(int index);

    public abstract float getMaxValue(int index);

    // To the connection space (XYZ, D50): x in the high 32 bits, y in the low.
    public abstract long toPackedLab(float v0, float v1, float v2);

    // The z that toPackedLab leaves out.
    public abstract float convertComponent(float v0, float v1, float v2);

    // From the connection space to this space, packed as a colour of the given space.
    public abstract long convertAndPack(float x, float y, float z, float alpha, BaseColorSpace colorSpace);
}
