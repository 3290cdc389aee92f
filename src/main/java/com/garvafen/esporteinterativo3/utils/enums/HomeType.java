package com.garvafen.esporteinterativo3.utils.enums;

/**
 * Layouts of the older home screen, by login state, subscription and whether the current channel has a live match.
 */
public enum HomeType {
    NOT_LOGGED_IN_WITHOUT_GAMES(0),
    NOT_LOGGED_IN_WITH_GAMES(1),
    LOGGED_IN_WITHOUT_GAMES(2),
    LOGGED_IN_WITH_GAMES(3),
    PREMIUM_USER_WITHOUT_GAMES(4),
    PREMIUM_USER_WITH_GAMES(5);

    private final int id;

    HomeType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Unknown ids give NOT_LOGGED_IN_WITHOUT_GAMES, the layout the home starts with.
     */
    public static HomeType getHomeType(int id) {
        for (HomeType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NOT_LOGGED_IN_WITHOUT_GAMES;
    }
}
