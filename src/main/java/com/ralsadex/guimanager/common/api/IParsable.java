package com.ralsadex.guimanager.common.api;

/**
 * Methods that may need to be parsed before displayed.
 */
public interface IParsable {
    /**
     * Parses specific text.
     *
     * @param placeholder Text to be replaced.
     * @param value       Text to replace the placeholder with.
     */
    void parse(String placeholder, String value);
}
