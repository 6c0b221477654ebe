/*
 * Gives the real object and class behind a reflective proxy's handler.
 */
package com.ralsadex.guimanager.common.api.dto;

public interface IProxy<T> {
    T getRealObject();

    Class<T> getRealClass();
}
