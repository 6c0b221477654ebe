package com.ralsadex.guimanager.common.api;

/**
 * A certain object that can be copied.
 *
 * @param <T> Class used when copying.
 */
public interface ICopyable<T extends ICopyable> {
    /**
     * Makes a copy of this object.
     *
     * @return A new object with all the values of this one.
     */
    T copy();
}
