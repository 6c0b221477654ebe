package com.ralsadex.guimanager.common;

/**
 * Static fields for the library.
 */
public class Statics {

    /**
     * If the library is in debug mode.
     */
    public static final boolean debug = true;
}
