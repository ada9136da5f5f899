package com.mirotra.customer.core.auth.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fields of the reset-password screen; code is the only mutable field, changed in place
 * through setCode.
 */
public final class ResetPasswordUiState {
    public static final int $stable = 8;

    private String code;

    private final String password;

    private final String confirmPassword;

    private final String codeError;

    private final String validationError;

    public ResetPasswordUiState() {
        // Mask 31 sets all five bits, so the three text fields start as "" and both errors start
        // as null.
        this(null, null, null, null, null, 31, null);
    }

    public ResetPasswordUiState(String code, String password, String confirmPassword, String codeError, String validationError) {
        this.code = code;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.codeError = codeError;
        this.validationError = validationError;
    }

    // Bits of mask select which arguments fall back to their defaults
    public ResetPasswordUiState(String code, String password, String confirmPassword, String codeError, String validationError, int mask, DefaultConstructorMarker marker) {
        // Bit values: 1 code, 2 password, 4 confirmPassword, 8 codeError, 16 validationError. For
        // example, mask 24 keeps the given texts and clears both errors.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : password, (mask & 4) != 0 ? "" : confirmPassword, (mask & 8) != 0 ? null : codeError, (mask & 16) != 0 ? null : validationError);
    }

    // Bits of mask select which values are taken from state instead of the arguments
    public static ResetPasswordUiState copyWithDefaults$default(ResetPasswordUiState state, String code, String password, String confirmPassword, String codeError, String validationError, int mask, Object unused) {
        if ((mask & 1) != 0) {
            code = state.code;
        }
        if ((mask & 2) != 0) {
            password = state.password;
        }
        String passwordValue = password;
        if ((mask & 4) != 0) {
            confirmPassword = state.confirmPassword;
        }
        String confirmPasswordValue = confirmPassword;
        if ((mask & 8) != 0) {
            codeError = state.codeError;
        }
        String codeErrorValue = codeError;
        if ((mask & 16) != 0) {
            validationError = state.validationError;
        }
        return state.copy(code, passwordValue, confirmPasswordValue, codeErrorValue, validationError);
    }

    public final String component1() {
        return this.code;
    }

    public final String component2() {
        return this.password;
    }

    public final String component3() {
        return this.confirmPassword;
    }

    public final String component4() {
        return this.codeError;
    }

    public final String component5() {
        return this.validationError;
    }

    public final ResetPasswordUiState copy(String code, String password, String confirmPassword, String codeError, String validationError) {
        return new ResetPasswordUiState(code, password, confirmPassword, codeError, validationError);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordUiState)) {
            return false;
        }
        ResetPasswordUiState other = (ResetPasswordUiState) obj;
        return Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.password, other.password) && Intrinsics.areEqual(this.confirmPassword, other.confirmPassword) && Intrinsics.areEqual(this.codeError, other.codeError) && Intrinsics.areEqual(this.validationError, other.validationError);
    }

    public final String getCodeError() {
        return this.codeError;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getValidationError() {
        return this.validationError;
    }

    @Override
    public int hashCode() {
        // Code, password and confirmPassword are hashed without null checks, so they must be
        // non-null here; the two error fields may be null.
        int result = ((((this.code.hashCode() * 31) + this.password.hashCode()) * 31) + this.confirmPassword.hashCode()) * 31;
        String codeError = this.codeError;
        int withCodeError = (result + (codeError == null ? 0 : codeError.hashCode())) * 31;
        String validationError = this.validationError;
        return withCodeError + (validationError != null ? validationError.hashCode() : 0);
    }

    public final void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ResetPasswordUiState(code=" + this.code + ", password=" + this.password + ", confirmPassword=" + this.confirmPassword + ", codeError=" + this.codeError + ", validationError=" + this.validationError + ")";
    }
}
