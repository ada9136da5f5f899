/*
 * Describes one row of the browse filter list: a header, a plain or switch filter row, a sort row,
 * a button, a slider or an option row. Each constructor and factory fixes viewType and sets the
 * isFilter, isSwitch and isRadio flags that callers branch on, and leaves unrelated fields at
 * their defaults. equals and hashCode compare identity fields only, while matches also compares
 * filterValue, options and checked state.
 */
package app.drateto;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import callbacks.Callback2;

import com.mirotra.customer.core.browse.adapters.BrowseAdapter;

import java.util.List;

public class FilterItem {

    public String key;
    public boolean ascending;
    public String filterValue;
    /**
     * A Boolean object, not a primitive: the header, button and slider rows never set it, so it
     * stays null there.
     */
    public Boolean checked;
    @StringRes public int titleRes;
    public Callback2 action;
    public String extraValue;
    /**
     * Final and set by every constructor, so each item's view type is fixed for its whole life.
     */
    public final BrowseAdapter.ViewType viewType;
    public List<String> options;

    /**
     * These flags are Boolean objects left null by the header constructor, which is why equals and
     * matches compare them with null-safe checks.
     */
    public Boolean isSwitch;
    public Boolean isRadio;
    public Boolean isFilter;

    /**
     * Sets only the view type; being private, it is reached only through the two factories, which
     * fill in the other fields.
     */
    private FilterItem(@NonNull BrowseAdapter.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Header row: only the title is set, so key, checked and all three flags stay null.
     */
    public FilterItem(@StringRes int titleRes) {
        this.titleRes = titleRes;
        this.viewType = BrowseAdapter.ViewType.HEADER;
    }

    public FilterItem(String key, String filterValue, Boolean checked, @StringRes int titleRes) {
        // isFilter = true, isRadio = false, isSwitch = false.
        this.key = key;
        this.filterValue = filterValue;
        this.checked = checked;
        this.titleRes = titleRes;
        this.isFilter = true;
        this.isRadio = false;
        this.isSwitch = false;
        this.viewType = BrowseAdapter.ViewType.ROW;
    }

    /**
     * Sort row: isFilter false is what marks it as a sort entry, and ascending carries the
     * direction.
     */
    public FilterItem(String key, boolean ascending, Boolean checked, @StringRes int titleRes) {
        // isFilter = false, isRadio = false, isSwitch = false.
        this.key = key;
        this.ascending = ascending;
        this.checked = checked;
        this.titleRes = titleRes;
        this.viewType = BrowseAdapter.ViewType.ROW;
        this.isFilter = false;
        this.isRadio = false;
        this.isSwitch = false;
    }

    /**
     * With isSwitch true the row gets the SWITCH view type, otherwise ROW, so the flag and the
     * view type always agree.
     */
    public FilterItem(String key, String filterValue, Boolean checked, boolean isSwitch, @StringRes int titleRes) {
        // isFilter = true, isRadio = false, isSwitch - parameter.
        this.key = key;
        this.filterValue = filterValue;
        this.checked = checked;
        this.titleRes = titleRes;
        this.isFilter = true;
        this.isSwitch = isSwitch;
        this.isRadio = false;
        this.viewType = isSwitch ? BrowseAdapter.ViewType.SWITCH : BrowseAdapter.ViewType.ROW;
    }

    /**
     * Takes its label as a plain string in extraValue instead of a resource, so titleRes stays 0.
     */
    public FilterItem(String key, String filterValue, Boolean checked, boolean isSwitch, String extraValue) {
        // isFilter = true, isRadio = false, isSwitch - parameter.
        this.key = key;
        this.filterValue = filterValue;
        this.checked = checked;
        this.extraValue = extraValue;
        this.isFilter = true;
        this.isSwitch = isSwitch;
        this.isRadio = false;
        this.viewType = isSwitch ? BrowseAdapter.ViewType.SWITCH : BrowseAdapter.ViewType.ROW;
    }

    /**
     * Button row: it carries only the callback and title, with all three flags false.
     */
    public FilterItem(Callback2 callback2, @StringRes int titleRes) {
        this.action = callback2;
        this.titleRes = titleRes;
        this.isFilter = false;
        this.isSwitch = false;
        this.isRadio = false;
        this.viewType = BrowseAdapter.ViewType.BUTTON;
    }

    /**
     * A slider carries no filterValue and no checked state, yet counts as a filter.
     */
    public static FilterItem createSlider(String key, @StringRes int titleRes) {
        FilterItem res = new FilterItem(BrowseAdapter.ViewType.SLIDER);
        res.key = key;
        res.titleRes = titleRes;
        res.isFilter = true;
        res.isSwitch = res.isRadio = false;
        return res;
    }

    /**
     * Option row: ROW view with isRadio true, holding the options list it is given.
     */
    public static FilterItem createOptionRow(String key, List<String> options, Boolean checked, @StringRes int titleRes) {
        FilterItem res = new FilterItem(BrowseAdapter.ViewType.ROW);
        res.key = key;
        res.options = options;
        res.checked = checked;
        res.titleRes = titleRes;
        res.isFilter = true;
        res.isSwitch = false;
        res.isRadio = true;
        return res;
    }

    /**
     * Compares every field that equals does, and additionally filterValue, options and checked.
     * For example, two Delivery rows that differ only in checked state are equal but do not match.
     */
    public boolean matches(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterItem that = (FilterItem) o;

        if (titleRes != that.titleRes) return false;
        if (ascending != that.ascending) return false;
        if (isFilter != null ? !isFilter.equals(that.isFilter) : that.isFilter != null)
            return false;
        if (isSwitch != null ? !isSwitch.equals(that.isSwitch) : that.isSwitch != null)
            return false;
        if (isRadio != null ? !isRadio.equals(that.isRadio) : that.isRadio != null)
            return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (extraValue != null ? !extraValue.equals(that.extraValue) : that.extraValue != null)
            return false;
        if (viewType != that.viewType) return false;
        if (filterValue != null ? !filterValue.equals(that.filterValue) : that.filterValue != null)
            return false;
        if (options != null ? !options.equals(that.options) : that.options != null) return false;
        return checked != null ? checked.equals(that.checked) : that.checked == null;
    }

    /**
     * Leaves out filterValue, options and checked, so two rows that differ only in those fields
     * are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterItem that = (FilterItem) o;

        if (titleRes != that.titleRes) return false;
        if (ascending != that.ascending) return false;
        if (isFilter != null ? !isFilter.equals(that.isFilter) : that.isFilter != null)
            return false;
        if (isSwitch != null ? !isSwitch.equals(that.isSwitch) : that.isSwitch != null)
            return false;
        if (isRadio != null ? !isRadio.equals(that.isRadio) : that.isRadio != null)
            return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (extraValue != null ? !extraValue.equals(that.extraValue) : that.extraValue != null)
            return false;
        return viewType == that.viewType;
    }

    /**
     * Combines exactly the fields that equals compares, so equal items get equal hashes;
     * filterValue, options and checked stay out to keep the two consistent.
     */
    @Override
    public int hashCode() {
        int result = isFilter != null ? isFilter.hashCode() : 0;
        result = 31 * result + (isSwitch != null ? isSwitch.hashCode() : 0);
        result = 31 * result + (isRadio != null ? isRadio.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (extraValue != null ? extraValue.hashCode() : 0);
        result = 31 * result + titleRes;
        result = 31 * result + (ascending ? 1 : 0);
        result = 31 * result + (viewType != null ? viewType.hashCode() : 0);
        return result;
    }
}
