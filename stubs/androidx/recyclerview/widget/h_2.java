// Stand-in for androidx.recyclerview.widget.DiffUtil under its minified name (h_2): b = calculateDiff, b_2 = Callback
// (e/d = old/new list size, a/b = items/contents the same), the result's d = dispatchUpdatesTo. Hands on to the real DiffUtil.
package androidx.recyclerview.widget;

public final class h_2 {
    private h_2() {
    }

    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract int e();

        public abstract int d();

        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        @Override
        public int getOldListSize() {
            return e();
        }

        @Override
        public int getNewListSize() {
            return d();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }
    }

    public static final class e_2 {
        private final DiffUtil.DiffResult result;

        e_2(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public void d(RecyclerView.Adapter<?> adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }

    public static e_2 b(b_2 callback) {
        return new e_2(DiffUtil.calculateDiff(callback));
    }
}
