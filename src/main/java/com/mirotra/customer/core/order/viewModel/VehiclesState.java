/*
 * Closed set of states for a vehicles list: a shared loading singleton, a success state carrying
 * the fetched list and an error state carrying a message. The private base constructor keeps every
 * subclass inside this class, so a consumer can branch on the three nested types. Success and
 * error states compare by their payload, so two states with equal lists or equal messages are
 * equal.
 */
package com.mirotra.customer.core.order.viewModel;

import com.mirotra.customer.core.profile.network.dtos.CustomerVehicleDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class VehiclesState {

    private VehiclesState() {
    }

    public static final class LoadingState extends VehiclesState {

        /**
         * The constructor is private, so this is the only instance and comparing a state against
         * INSTANCE identifies the loading state.
         */
        public static final VehiclesState.LoadingState INSTANCE = new VehiclesState.LoadingState();

        private LoadingState() {

        }
    }

    public static final class SuccessState extends VehiclesState {
        private final List<CustomerVehicleDto> data;

        public SuccessState(List<CustomerVehicleDto> vehicles) {
            this.data = vehicles;
        }

        /**
         * Convenience form carrying a null list; getData then returns null and hashCode returns 0.
         */
        public SuccessState() {
            this(null);
        }

        public final List<CustomerVehicleDto> getData() {
            return this.data;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }

        @Override
        public int hashCode() {
            return this.data == null ? 0 : this.data.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // The same reference short-circuits to true; otherwise the other object must be a
            // SuccessState whose list is equal by Intrinsics.areEqual, which treats two nulls as
            // equal.
            if (this != other) {
                if (!(other instanceof SuccessState)) {
                    return false;
                }

                SuccessState otherState = (SuccessState) other;
                if (!Intrinsics.areEqual(this.data, otherState.data)) {
                    return false;
                }
            }

            return true;
        }
    }

    public static final class ErrorState extends VehiclesState {
        private final String message;

        public ErrorState(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ")";
        }

        @Override
        public int hashCode() {
            return this.message == null ? 0 : this.message.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // Matches SuccessState.equals: two error states with null messages compare equal and
            // both hash to 0.
            if (this != other) {
                if (!(other instanceof ErrorState)) {
                    return false;
                }

                ErrorState otherState = (ErrorState) other;
                if (!Intrinsics.areEqual(this.message, otherState.message)) {
                    return false;
                }
            }

            return true;
        }
    }
}
