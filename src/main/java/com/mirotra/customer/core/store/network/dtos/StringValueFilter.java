/*
 * Builds a string-valued PosFilter on one field with a method and relation, holding either one
 * value or a multipleValues list, plus an optional extraValue. Dates become strings through
 * CustomerFormatHelper.formatIsoDateTime before storing, the field-only constructor stores
 * DEFAULT_VALUE, and matches tests a candidate against the single value, ignoring case.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;

import java.util.Date;
import java.util.List;

public class StringValueFilter extends PosFilter<String> {
    public static final String DEFAULT_VALUE = "1";
    public String extraValue;

    public StringValueFilter(String filterValue, String filterField, FilterMethod method, FilterRelation relation) {
        super(filterField, method, relation);
        value = filterValue;
    }

    public StringValueFilter(String filterField, FilterMethod method, FilterRelation relation) {
        super(filterField, method, relation);
        value = DEFAULT_VALUE;
    }

    public StringValueFilter(Date filterValue, String filterField, FilterMethod method, FilterRelation relation) {
        super(filterField, method, relation);
        value = CustomerFormatHelper.formatIsoDateTime(filterValue);
    }

    public StringValueFilter(String filterValue, String filterField, FilterMethod method, FilterRelation relation, String extraValue) {
        super(filterField, method, relation);
        value = filterValue;
        this.extraValue = extraValue;
    }

    /**
     * List constructors fill only multipleValues and never set value, while matches reads only
     * value.
     */
    public StringValueFilter(List<String> filterValues, String filterField, FilterMethod method, FilterRelation relation, String extraValue) {
        super(filterField, method, relation);
        multipleValues = filterValues;
        this.extraValue = extraValue;
    }

    public StringValueFilter(List<String> filterValues, String filterField, FilterMethod method, FilterRelation relation) {
        super(filterField, method, relation);
        multipleValues = filterValues;
    }

    @Override
    public StringValueFilter getReadStatus() {
        return this;
    }

    @Override
    public boolean matches(Object o) {
        // Same reference, including both being null, matches at once.
        if (value == o) {
            return true;
        }

        // Otherwise value must be non-null, the candidate must be exactly a String, and the texts
        // must be equal ignoring case, so "Open" matches "OPEN".
        return value != null && value.getClass() == o.getClass() && value.equalsIgnoreCase((String) o);
    }
}
