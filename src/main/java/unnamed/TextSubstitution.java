/*
 * A mutable holder that pairs original text with a substitute, a flag for which one is shown, and
 * an optional layout cache. equals and hashCode use all four fields, so changing one while the
 * object sits in a hash collection breaks lookups.
 */
package unnamed;

public final class TextSubstitution {
    public TextLayoutCache layoutCache;
    public boolean isShowingSubstitution;
    public final String originalText;
    public String substitutionText;

    public TextSubstitution(String originalText, String substitutionText) {
        this.originalText = originalText;
        this.substitutionText = substitutionText;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) other;
        if (!Checks.areEqual(this.originalText, textSubstitution.originalText) || !Checks.areEqual(this.substitutionText, textSubstitution.substitutionText) || this.isShowingSubstitution != textSubstitution.isShowingSubstitution || !Checks.areEqual(this.layoutCache, textSubstitution.layoutCache)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The text hashes are combined and mixed with the flag, and then the cache hash (0 when
        // null) is added.
        int result = HashUtil.mix(((this.originalText.hashCode() * 31) + this.substitutionText.hashCode()) * 31, 31, this.isShowingSubstitution);
        TextLayoutCache cache = this.layoutCache;
        return result + (cache == null ? 0 : cache.hashCode());
    }

    public String toString() {
        // Only the cache and flag are printed, not the texts.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
