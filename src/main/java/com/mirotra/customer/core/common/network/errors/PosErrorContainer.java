/*
 * Exception built from a failed response body, holding its PosError entries after entries that
 * share a raw code are collapsed into one that carries all their extras. The constructor leaves at
 * least one entry and hands every kept entry the given DetailsDecorator before any text is read.
 * The query methods look entries up by enum or by raw code, and buildDisplayInfo joins each
 * entry's message and details into one display object.
 */
package com.mirotra.customer.core.common.network.errors;

import errors.ErrorMessages;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.ErrorDisplayInfo;
import com.mirotra.customer.core.common.utils.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PosErrorContainer extends NetworkError {

    private final List<PosError> errors;

    /**
     * Has three cases. No body or no errors gives a single BAD_SERVER_RESPONSE entry. One error
     * keeps the body's own list, even when its code is null. More errors are grouped by code:
     * codes 336, 204, 336 give two entries, 336 then 204, with the first 336 holding the second
     * one's extras.
     */
    public PosErrorContainer( PosBaseResponse responseBody, PosError.DetailsDecorator detailsDecorator ) {
        final List<PosError> errorsFromBody = ( responseBody != null ) ? responseBody.errors : null;
        if ( errorsFromBody == null || errorsFromBody.isEmpty() ) {
            errors = new ArrayList<>();
            errors.add( new PosError( PosErrorCode.BAD_SERVER_RESPONSE ) );
        } else if ( errorsFromBody.size() == 1 ) {
            // Reuses the body's list object, so changes made through either one are shared.
            errors = errorsFromBody;
            errorsFromBody.get( 0 ).detailsDecorator =detailsDecorator;
        } else {
            Map<Integer,PosError> mergingErrors = new HashMap<>();
            // Records the order in which codes are first seen, which the HashMap alone would lose.
            Set<Integer> order = new LinkedHashSet<>();
            for ( PosError error : errorsFromBody ) {
                // Errors with no code can't be grouped and are dropped; if every one is dropped,
                // the placeholder below is used.
                if ( error.code == null ) continue;
                PosError mainError = mergingErrors.get( error.code );
                if ( mainError == null ) {
                    mergingErrors.put( error.code, error );
                    order.add( error.code );
                } else {
                    mainError.mergeExtrasFrom( error );
                }
            }
            errors = new ArrayList<>();
            for( Integer code : order ) {
                final PosError error = mergingErrors.get( code );
                // The decorator must be set here, before any text is read, because PosError caches
                // its details on the first call.
                error.detailsDecorator = detailsDecorator;
                errors.add( error );
            }
            if ( errors.isEmpty() ) {
                errors.add( new PosError( PosErrorCode.BAD_SERVER_RESPONSE ) );
            }
        }
    }

    /**
     * Compares raw codes, codes 125, 123 and 124 in that order, of the errors that have a
     * non-null code.
     */
    public boolean hasRateLimitError() {
        if ( errors != null ) {
            for (PosError error : errors) {
                // Entries with a null code are skipped, since equals is called on the code.
                if ( error.code == null ) continue;
                if ( error.code.equals( PosErrorCode.ACCOUNT_CAPTCHA_NOT_VALID.code ) ||
                        error.code.equals( PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_FOR_PHONE.code ) ||
                        error.code.equals( PosErrorCode.EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_IP.code ) ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares resolved enum values, so an entry whose raw code has no constant never matches;
     * errorCode must be non-null because equals is called on it.
     */
    public PosError findError( PosErrorCode errorCode ) {
        for ( PosError e : errors ) {
            final PosErrorCode eCode = e.getErrorCode();
            if ( errorCode.equals( eCode ) ) {
                return e;
            }
        }
        return null;
    }

    public List<PosError> getErrors() {
        return errors;
    }

    /**
     * Can't fail on an empty list, because the constructor always leaves at least one entry.
     */
    public PosError getFirstError() {
        return errors.get(0);
    }

    public boolean containsError( PosErrorCode errorCode ) {
        return findError( errorCode ) != null;
    }

    /**
     * Counts entries after merging, so two errors with the same code count as one.
     */
    public boolean isSingleError() {
        return errors.size() == 1;
    }

    public ErrorDisplayInfo buildDisplayInfo() {
        StringBuilder message = new StringBuilder();
        StringBuilder details = new StringBuilder();
        for( PosError e : errors ) {
            // Entries with unknown codes show the BAD_SERVER_RESPONSE texts and code 51241 instead
            // of the server's text, and the substitute has no decorator.
            if ( e.getErrorCode() == null ) {
                e = new PosError( PosErrorCode.BAD_SERVER_RESPONSE );
            }
            // Entries are separated by a blank line in both texts; for example, two errors give
            // "m1\n\nm2".
            if ( message.length() > 0 ) {
                message.append( "\n\n" );
                details.append( "\n\n" );
            }
            message.append( e.getMessageText() );
            details.append( e.getDetailsText() );
            // For every other entry, the details end with a line showing its raw code, built from
            // the format resource.
            if ( e.getErrorCode() != PosErrorCode.INVENTORY_ITEM_ENDED &&
                    e.getErrorCode() != PosErrorCode.STORE_IS_BUSY ) {
                details.append( "\n" + StringResources.format( R.string.error_code_detailed_format, Integer.toString( e.getErrorCode().code ) ) );
            }
        }
        return new ErrorDisplayInfo( message.toString(), details.toString() );
    }

    @Override
    public String getLocalizedMessage() {
        // The text comes from ErrorMessages.forError, which receives this container and the
        // application context.
        return ErrorMessages.forError( this, Application.getInstance() ).getMessage();
    }

    public boolean hasErrorCode(PosErrorCode errorCode) {
        return containsError(errorCode);
    }

    public PosError getError() {
        return getFirstError();
    }

    /** Whether the server asks for a captcha before it sends again (the rate-limit errors). */
    public boolean isCaptchaRequired() {
        return hasRateLimitError();
    }
}
