package com.wy.gmut;

/** The Firebase hook that gmut.init calls; it does nothing. */
public class Firebase {

    public static void init() {}
}
