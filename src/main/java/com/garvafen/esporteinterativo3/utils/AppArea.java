package com.garvafen.esporteinterativo3.utils;

/**
 * Areas of the older home screen's bottom navigation; the id is what the screen keeps in its saved state.
 */
public enum AppArea {
    FEATURED(0),
    VIDEOS(1),
    TEAMS(2),
    PROFILE(3),
    LOGIN(4);

    private final int id;

    AppArea(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Unknown ids give FEATURED, the area the home starts on.
     */
    public static AppArea getAreaForId(int id) {
        for (AppArea area : values()) {
            if (area.id == id) {
                return area;
            }
        }
        return FEATURED;
    }
}
