/*
 * Defines one filter condition for a query: a selector, a comparison method, one value or a list
 * of values, and a relation that joins it to the next condition. Subclasses fix the value type T
 * and supply matching and the read-status variant.
 */
package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PosFilter<T> {

    /**
     * Each status carries its wire string in value, rather than relying on the constant name or
     * ordinal.
     */
    public enum ReadStatus {
        UNREAD("0"),
        READ("1");

        public final String value;

        ReadStatus(String value) {
            this.value = value;
        }
    }

    /**
     * Gson reads and writes each method as the numeric string in its annotation. Reordering the
     * constants keeps the wire values, but changing an annotation changes what the server
     * receives.
     */
    public enum FilterMethod {

        @SerializedName(value = "0")
        EQUALS,

        @SerializedName(value = "1")
        CONTAINS,

        @SerializedName(value = "2")
        EXISTS,

        @SerializedName(value = "3")
        NOT_EXISTS,

        @SerializedName(value = "4")
        GREATER,

        @SerializedName(value = "5")
        GREATER_EQUAL,

        @SerializedName(value = "6")
        LESS,

        @SerializedName(value = "7")
        LESS_EQUAL,

        @SerializedName(value = "8")
        WHERE_IN,

        @SerializedName(value = "9")
        DAY_EQUALS,

        @SerializedName(value = "10")
        MONTH_EQUALS,

        @SerializedName(value = "11")
        STARTS_WITH,

        @SerializedName(value = "12")
        ENDS_WITH,

        @SerializedName(value = "13")
        WHERE_NOT_IN
    }

    /**
     * Serialized as "0" for AND and "1" for OR through the annotations.
     */
    public enum FilterRelation {

        @SerializedName(value = "0")
        AND,

        @SerializedName(value = "1")
        OR
    }

    @SerializedName("selector")
    public String selector;

    @SerializedName("method")
    public FilterMethod method;

    @SerializedName("value")
    public T value;

    @SerializedName("multipleValues")
    public List<T> multipleValues;

    @SerializedName("relation")
    public FilterRelation relation;

    public PosFilter() {
    }

    public PosFilter(String selector, FilterMethod method, FilterRelation relation) {
        this.selector = selector;
        this.method = method;
        this.relation = relation;
    }

    public abstract boolean matches(Object value);

    public abstract PosFilter<T> getReadStatus();
}
