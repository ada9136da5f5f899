/*
 * Maps every filter the stored-filter observable emits to a fresh Builder through copyOf. The
 * builder's build hands back that same object, with whatever clauses were added to it.
 */
package com.mirotra.customer.core.store.entity;

import com.mirotra.customer.core.common.application.Application;

import java.util.ArrayList;

import rx.Observable;

/**
 * Makes a filter builder from a copy of the current store filter, so clauses a screen adds for
 * one request (the map's region) never change the saved filter the list uses.
 */
public class StoreFilterFactory {

    public Observable<IFilterClauseBuilder> createFilter() {
        return Application.getAppComponent().storeFilters().getFilter()
                .map(current -> (IFilterClauseBuilder) copyOf(current));
    }

    private static Builder copyOf(StoreFilterBase current) {
        Builder copy = new Builder();
        copy.setRadius(current.getRadius());
        // The filter and sort lists are copied into new ArrayLists, so clauses added to the copy
        // never reach the source lists. The list elements and the location object are still
        // shared, and a null list throws NullPointerException here.
        copy.setFilters(new ArrayList<>(current.getFilters()));
        copy.setSortOrders(new ArrayList<>(current.getSortOrders()));
        copy.setLocation(current.getLocation());
        copy.setQuery(current.getQuery());
        copy.setOpenNow(current.isOpenNow());
        return copy;
    }

    /** A store filter that is its own builder. */
    public static class Builder extends StoreFilter implements IFilterClauseBuilder {
        @Override
        public StoreFilterBase build() {
            return this;
        }
    }
}
