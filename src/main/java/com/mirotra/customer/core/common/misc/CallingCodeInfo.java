package com.mirotra.customer.core.common.misc;

/**
 * One entry of the country picker: a country's calling code, shown name, ISO codes and flag.
 * cca2 is the region code phone numbers are parsed in.
 */
public class CallingCodeInfo {
    /**
     * Plain public fields with no checks; any of them may be null.
     */
    public String callingCode;
    public String name;
    public String cca3;
    public String cca2;
    public String flag;
}
