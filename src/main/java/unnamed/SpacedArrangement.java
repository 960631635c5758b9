/*
 * Places children along one axis with a fixed gap, for both rows and columns. arrange converts the
 * spacing to pixels, places children from the start for left-to-right or from the end for
 * right-to-left, clamps each child to the available size and tracks the space left over;
 * arrangeLtr calls it for left-to-right. equals, hashCode and toString use only spacing and
 * alignment.
 */
package unnamed;

public final class SpacedArrangement implements HorizontalArranger, VerticalArranger {
    public final ArrangementAlignment alignment;
    public final float spacing;
    /**
     * Holds the same value as spacing and is what getSpacing reports.
     */
    public final float spacingValue;

    public SpacedArrangement(float spacing, ArrangementAlignment alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
        this.spacingValue = spacing;
    }

    @Override
    public final float getSpacing() {
        return this.spacingValue;
    }

    @Override
    public final void arrange(PixelDensity density, int totalSize, int[] sizes, Direction direction, int[] outPositions) {
        // An empty sizes array writes nothing; outPositions needs at least sizes.length slots.
        if (sizes.length != 0) {
            int isRtl;
            int index = 0;
            int spacingPx = density.toPixels(this.spacing);
            if (direction == Direction.Rtl) {
                isRtl = 1;
            } else {
                isRtl = 0;
            }
            int position = totalSize;
            int gap = 0;
            if (isRtl != 0) {
                // Place the children from the end towards the start.
                int length = sizes.length;
                // With totalSize 100, sizes 20 and 30 and a 10 px gap, the positions are 80 and
                // then 40, and position ends at 30. Each gap shrinks to what is left before the
                // start, and no position goes below 0.
                for (int sizeIndex = 0; sizeIndex < length; sizeIndex++) {
                    outPositions[index] = Math.max(0, position - sizes[sizeIndex]);
                    gap = Math.min(spacingPx, outPositions[index]);
                    position = outPositions[index] - gap;
                    index++;
                }
                // Adds back the last gap, so totalSize becomes the unused space at the start: 40
                // in the example.
                totalSize = position + gap;
            } else {
                int length2 = sizes.length;
                int end = 0;
                // With the same inputs, the positions are 0 and then 30, and end reaches 70
                // including a trailing gap of 10. Each child is pulled back so it ends no later
                // than totalSize.
                while (index < length2) {
                    int size = sizes[index];
                    outPositions[index] = Math.min(end, totalSize - size);
                    gap = Math.min(spacingPx, (totalSize - outPositions[index]) - size);
                    end = outPositions[index] + size + gap;
                    index++;
                }
                // Removes the trailing gap, leaving 100 - 60 = 40 unused.
                totalSize -= end - gap;
            }
            // Shift all children by the share of the space that is left over.
            if (totalSize > 0) {
                float[] offsets = new float[1];
                float offset = 0.0f;
                // A factor of -1 for Ltr makes the share zero; for Rtl the share is the whole
                // leftover, which is then subtracted again below.
                float directionFactor = direction == Direction.Ltr ? -1.0f : 1.0f;
                float half = 2;
                offsets[0] = (directionFactor + 1.0f) * (((float) totalSize) / half);
                for (float part : offsets) {
                    offset += part;
                }
                if (isRtl != 0) {
                    offset -= (float) totalSize;
                }
                int length3 = outPositions.length;
                for (int positionIndex = 0; positionIndex < length3; positionIndex++) {
                    outPositions[positionIndex] = outPositions[positionIndex] + Math.round(offset);
                }
            }
        }
    }

    @Override
    public final void arrangeLtr(int totalSize, PixelDensity density, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, Direction.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacedArrangement)) {
            return false;
        }
        SpacedArrangement spacedArrangement = (SpacedArrangement) other;
        // spacing is compared as a dp value and alignment by identity; spacingValue is not
        // compared.
        return DpValues.equal(this.spacing, spacedArrangement.spacing) && this.alignment == spacedArrangement.alignment;
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() + HashUtil.mix(Float.hashCode(this.spacing) * 31, 31, true);
    }

    public final String toString() {
        return "Arrangement#spacedAligned(" + DpValues.format(this.spacing) + ", " + this.alignment + ')';
    }
}
