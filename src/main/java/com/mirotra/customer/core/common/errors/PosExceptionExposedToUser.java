/*
 * A PosException that also keeps the underlying Throwable in a public field, next to the title and
 * detail string resources it passes up.
 */
package com.mirotra.customer.core.common.errors;

import androidx.annotation.StringRes;

import com.mirotra.customer.core.base.errors.PosException;

public class PosExceptionExposedToUser extends PosException {
  public final Throwable cause;

  public PosExceptionExposedToUser(@StringRes int messageId, @StringRes int detailsId, Throwable cause) {
    super(messageId, detailsId);
    this.cause = cause;
  }
}
