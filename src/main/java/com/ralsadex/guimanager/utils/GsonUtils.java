/*
 * Holds one shared, reassignable default Gson instance for JSON conversion.
 */
package com.ralsadex.guimanager.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static Gson gson = new Gson();
}
