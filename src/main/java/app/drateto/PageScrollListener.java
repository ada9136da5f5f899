/*
 * Keeps paging state for an endless list: an offset that grows by pageStep on each loadMore, plus
 * loading and ended flags that callers set and that the isLoading and isLastPage overrides report.
 * loadMore advances the offset before it invokes the callback, so the callback reads the new
 * offset through getOffset.
 */
package app.drateto;

import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.Callback2;

import com.mirotra.customer.core.history.misc.EndlessScrollListener;

public class PageScrollListener extends EndlessScrollListener {

    public static final int BASE_STEP = 200;

    private final Callback2 loadCallback;
    private boolean loading, ended;
    private int offset = 0;

    public final int pageStep;

    public PageScrollListener(LinearLayoutManager layoutManager, Callback2 loadCallback, int pageStep) {
        super(layoutManager);
        this.loadCallback = loadCallback;
        // Derived with integer division: passing 20 gives 200/20 + 20 = 30, and passing 30 gives 6
        // + 30 = 36. Passing 0 throws ArithmeticException.
        this.pageStep = BASE_STEP / pageStep + pageStep;
    }

    public PageScrollListener(LinearLayoutManager layoutManager, Callback2 loadCallback, int pageStep, int offset, boolean loading, boolean ended) {
        super(layoutManager);
        this.loadCallback = loadCallback;
        this.pageStep = BASE_STEP / pageStep + pageStep;
        this.offset = offset;
        this.loading = loading;
        this.ended = ended;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isLastPage() {
        return ended;
    }

    @Override
    public void loadMore() {
        offset = offset + pageStep;
        loadCallback.call();
    }

    public int getOffset() {
        return offset;
    }

    public void rewind() {
        // Undoes one loadMore advance, for example from 30 back to 0, with no floor at zero.
        offset = offset - pageStep;
    }

    public void reset() {
        offset = 0;
        loading = false;
        ended = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /** Back to the first page, under the name the store list uses. */
    public void clearState() {
        reset();
    }

    public boolean isEnded() {
        return isLastPage();
    }
}
