package com.mirotra.customer.core.common.models;

/** What a map pin's info window shows: a title and a description, either may be empty. */
public interface InfoWindowText {

    String getTitle();

    String getDescription();
}
