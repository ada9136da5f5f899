package collection;

import androidx.collection.SparseArrayCompat;

/**
 * Time periods of a week keyed by day (Calendar.DAY_OF_WEEK, 1 = Sunday to 7); each value is that day's list.
 */
public class WeekTimeIndex extends SparseArrayCompat<Object> {
}
