/*
 * Exposes the LiveData of whichever PromoPagingState is current. A subclass supplies the state
 * stream, and primaryData, secondaryData and extraData each switch to the matching LiveData of the
 * latest state. The two run methods invoke that state's actions.
 */
package com.mirotra.customer.core.base.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import com.mirotra.customer.core.common.models.PromoPagingState;

/**
 * View model that encapsulates data represented by {@link LiveData}
 * which represents its state as {@link PromoPagingState}.
 *
 * @param <Item> type of displayed items.
 */
public abstract class StateViewModel<Item> extends BaseViewModel {

    protected final LiveData<PromoPagingState> state;
    public final LiveData primaryData;
    public final LiveData secondaryData;
    public final LiveData extraData;

    public StateViewModel(@NonNull Application application,
                          @NonNull SavedStateHandle coordinator) {
        super(application, coordinator);
        // createState runs inside this constructor, before subclass fields are initialized, and it
        // must emit PromoPagingState instances, because the lambdas below and the run methods read
        // its values as that type.
        state = createState();
        primaryData = Transformations.switchMap(state, obj -> obj.primaryData);
        secondaryData = Transformations.switchMap(state, obj -> obj.secondaryData);
        extraData = Transformations.switchMap(state, obj -> obj.extraData);
    }

    protected abstract LiveData createState();

    public void runPrimaryAction() {
        // Does nothing until a state has been emitted, or when the current state has no action.
        PromoPagingState state = this.state.getValue();
        if (state != null && state.primaryAction != null) {
            state.primaryAction.run();
        }
    }

    public void runSecondaryAction() {
        PromoPagingState state = this.state.getValue();
        if (state != null && state.secondaryAction != null) {
            state.secondaryAction.run();
        }
    }
}
