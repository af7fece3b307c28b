package com.utils;

/**
 * Keys of a player's map, the same as the game server's player data.
 */
public final class DataKeys {
    private static DataKeys instance;

    public final String userIdKey = "uid";
    public final String userNameKey = "un";
    public final String userImageKey = "pp";
    public final String chipsKey = "chips";
    public final String playedKey = "played";
    public final String winKey = "win";
    public final String bigWonKey = "bigWon";

    public static DataKeys getInstance() {
        if (instance == null)
            instance = new DataKeys();
        return instance;
    }
}
