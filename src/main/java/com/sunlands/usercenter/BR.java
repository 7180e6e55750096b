package com.sunlands.usercenter;

/** What the data-binding compiler would generate. */
public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
