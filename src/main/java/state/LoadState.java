package state;

import com.mirotra.customer.core.common.models.Identifiable;

/**
 * The state of a paged load: idle, loading, loaded, or failed with a message. It is also the paged lists' footer
 * row, so it is identified like their items.
 */
public final class LoadState implements Identifiable {

    private enum Status { IDLE, LOADING, LOADED, ERROR }

    public static final LoadState IDLE = new LoadState(Status.IDLE, null);
    public static final LoadState LOADING = new LoadState(Status.LOADING, null);
    public static final LoadState LOADED = new LoadState(Status.LOADED, null);
    /**
     * SUCCESS is the same instance as LOADED, so comparing either name with == gives the same
     * answer.
     */
    public static final LoadState SUCCESS = LOADED;

    private final Status status;
    public final String message;

    private LoadState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public static LoadState error(String message) {
        return new LoadState(Status.ERROR, message);
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    @Override
    public String getId() {
        // The id is the status name alone: every error shares the id "ERROR", whatever its
        // message.
        return status.name();
    }


    /** isError under the name the promo lists use. */
    public boolean hasError() {
        return isError();
    }
}
