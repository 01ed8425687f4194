package com.wy.gmut;

/** The Firebase hook that gmut.init calls; gmut offers no Firebase job beyond it. */
public class Firebase {

    public static void init() {}
}
