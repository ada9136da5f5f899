/*
 * Holds one error entry from a server response, filled by Gson from code, message, details,
 * additionalInfo and errorExtras. getErrorCode maps the raw code to a PosErrorCode. getMessageText
 * and getDetailsText then turn that into localized text, preferring the enum's string resources
 * over the server's text and caching the result on the first call. mergeExtrasFrom gathers extras
 * from errors with the same code, so getErrorExtrasList can hand all of them to an optional
 * DetailsDecorator. The decorator must be set before the first getDetailsText call to have any
 * effect.
 */
package com.mirotra.customer.core.common.network.errors;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PosError {

    /**
     * Lets the caller rewrite the details text; details may arrive null, and errorExtras is null
     * when there are no extras.
     */
    public interface DetailsDecorator {
        String decorate( PosErrorCode errorCode, String details, List<BaseErrorExtrasDto> errorExtras );
    }

    @SerializedName( "code" )
    public Integer code;

    @SerializedName( "message" )
    public String message;
    @SerializedName( "details" )
    public String details;

    @SerializedName( "additionalInfo" )
    public ValidationErrorAdditionalInfo additionalInfo;

    @SerializedName( "errorExtras" )
    public BaseErrorExtrasDto errorExtras;

    public DetailsDecorator detailsDecorator;

    /**
     * Set by the constructor or lazily by getErrorCode; it stays null when the raw code has no
     * matching constant, so that lookup repeats on every call.
     */
    private PosErrorCode errorCode;
    /**
     * Filled once by the text getters and never reset, so later changes to fields or to the
     * decorator don't alter text already returned.
     */
    private String cachedDetails;
    private String cachedMessage;
    private List<BaseErrorExtrasDto> extraErrors;

    /**
     * Builds a local error, such as BAD_SERVER_RESPONSE, and copies the raw code from the constant
     * so that code-based checks match it.
     */
    public PosError( PosErrorCode errorCode ) {
        this.errorCode = errorCode;
        this.code = errorCode.code;
    }

    private String resolveString( @StringRes int res) {
        return Application.getInstance().getString( res );
    }

    /**
     * Returns a new list on each call, with this error's own extras first and the merged ones
     * after; returns null instead of an empty list.
     */
    public List<BaseErrorExtrasDto> getErrorExtrasList() {
        if ( errorExtras == null && extraErrors == null ) {
            return null;
        }
        List<BaseErrorExtrasDto> list = new ArrayList<>();
        if ( errorExtras != null ) {
            list.add( errorExtras );
        }
        if ( extraErrors != null && !extraErrors.isEmpty() ) {
            list.addAll( extraErrors );
        }
        return list.isEmpty() ? null : list;
    }

    public PosErrorCode getErrorCode() {
        if ( errorCode == null ) {
            errorCode = PosErrorCode.fromRawCode(code);
        }
        return errorCode;
    }

    public @NonNull String getDetailsText() {
        if ( cachedDetails == null ) {
            final PosErrorCode errorCode = getErrorCode();
            if ( errorCode != null ) {
                if ( errorCode.isValidationMessage ) {
                    if ( additionalInfo != null &&
                            additionalInfo.fieldId != null && additionalInfo.fieldId.getNameRes() != 0 ) {
                        // Validation codes show the details text, a space, then the field's name,
                        // for example FIELD_REQUIRED with EMAIL; server details are never used in
                        // this branch.
                        cachedDetails = ( errorCode.detailsResId != 0 ) ? resolveString( errorCode.detailsResId ) + " " +
                                resolveString( additionalInfo.fieldId.getNameRes() ) : null;
                    }
                } else if ( errorCode.detailsResId != 0 || errorCode.messageResId != 0 ) {
                    // Any other known code with at least one resource uses its details resource,
                    // or the literal resource id when only the message resource is set.
                    cachedDetails = resolveString( errorCode.detailsResId != 0 ? errorCode.detailsResId : 2131953143 );
                }
                if ( detailsDecorator != null ) {
                    cachedDetails = detailsDecorator.decorate( errorCode, cachedDetails, getErrorExtrasList() );
                }
            } else {
                // Unknown codes show the server's own details text.
                cachedDetails = details;
            }
            // Covers a validation code without a named field, a known code with no resources, and
            // a decorator that returns null.
            if ( cachedDetails == null ) {
                cachedDetails = resolveString( 2131953143 );
            }
        }
        return cachedDetails;

    }

    public @NonNull String getMessageText() {
        if ( cachedMessage == null ) {
            final PosErrorCode errorCode = getErrorCode();
            // A known code with both resource ids zero, such as 206, falls through to the server's
            // message, unlike getDetailsText, which ignores the server text for known codes.
            if ( errorCode != null && ( errorCode.detailsResId != 0 || errorCode.messageResId != 0 ) ) {
                cachedMessage = resolveString( errorCode.messageResId != 0 ? errorCode.messageResId : R.string.unexpected_error_message );
            } else {
                cachedMessage = message;
            }
            if ( cachedMessage == null ) {
                cachedMessage = resolveString( R.string.unexpected_error_message );
            }
        }
        return cachedMessage;
    }

    public void mergeExtrasFrom( PosError other ) {

        if ( other == null ) return;

        // Takes only the other error's own errorExtras, not the extras that error merged itself.
        if ( Objects.equals( this.code, other.code ) && other.errorExtras != null ) {
            if ( this.extraErrors == null ) {
                this.extraErrors = new ArrayList<>();
            }
            this.extraErrors.add( other.errorExtras );
        }
    }

    public PosErrorCode getCode() {
        return getErrorCode();
    }

    public String getDetails() {
        return details;
    }
}
