// Stand-in for androidx.collection.SparseArrayCompat under its minified name (s.a0_2), as the opening-hours screen
// calls it (g = get, l = put, m = size, k = keyAt, n = valueAt); the week index (an int-keyed SparseArray) underneath.
package s;

public class a0_2 extends collection.WeekTimeIndex {
    public Object g(int key) {
        return get(key);
    }

    public void l(int key, Object value) {
        put(key, value);
    }

    public void l(Object key, Object value) {
        put((Integer) key, value);
    }

    public int m() {
        return size();
    }

    public int k(int index) {
        return keyAt(index);
    }

    public Object n(int index) {
        return valueAt(index);
    }
}
