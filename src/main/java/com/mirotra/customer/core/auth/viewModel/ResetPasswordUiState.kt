package com.mirotra.customer.core.auth.viewModel

/**
 * Holds the fields of the reset-password screen; code is the only mutable field, changed in place
 * through setCode. The three text fields start as "" and both errors start as null.
 */
data class ResetPasswordUiState(
    var code: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val codeError: String? = null,
    val validationError: String? = null,
)
