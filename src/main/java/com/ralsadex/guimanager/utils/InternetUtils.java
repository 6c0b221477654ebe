package com.ralsadex.guimanager.utils;

public class InternetUtils {
    /**
     * Gets the URL of the avatar of the given player
     *
     * @param playerName The name of the player
     * @return The URL of the player's avatar
     */
    public static String getAvatarURL(String playerName) {
        // The name is inserted unchanged; "Steve" gives a path ending in /Steve/64.png.
        return "https://cravatar.eu/avatar/" + playerName + "/64.png";
    }

}
