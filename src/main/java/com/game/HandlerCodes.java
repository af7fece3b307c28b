package com.game;

/**
 * Message codes that the table sends to the dashboard, apart from the game server's.
 */
public final class HandlerCodes {
    /**
     * The player left the table: the dashboard commits the chips.
     */
    public static final int chipsCollected = 3001;
}
