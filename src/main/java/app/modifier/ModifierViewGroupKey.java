/*
 * Value key pairing a related modifier id or common group id with a view number, used by
 * ModifierItem when it reports selections to the selection state.
 */
package app.modifier;

public class ModifierViewGroupKey {

    /**
     * Related modifier id or common modifier group id
     */
    public String groupKey;
    /**
     * View number 0 for common modifiers
     */
    public Integer viewNumber;

    public ModifierViewGroupKey(final String groupKey, final Integer viewNumber) {
        this.groupKey = groupKey;
        this.viewNumber = viewNumber;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;

        final ModifierViewGroupKey that = (ModifierViewGroupKey) o;

        // Both fields are compared null-safely, with two nulls counting as equal.
        if (groupKey != null ? !groupKey.equals(that.groupKey) : that.groupKey != null) return false;
        return viewNumber != null ? viewNumber.equals(that.viewNumber) : that.viewNumber == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = groupKey != null ? groupKey.hashCode() : 0;
        // Uses the same fields as equals, so equal keys hash alike; ("a", 1) gives 31 * 97 + 1 =
        // 3008.
        result = 31 * result + (viewNumber != null ? viewNumber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ModifierViewGroupKey{" +
                "groupKey='" + groupKey + '\'' +
                ", viewNumber=" + viewNumber +
                '}';
    }
}
