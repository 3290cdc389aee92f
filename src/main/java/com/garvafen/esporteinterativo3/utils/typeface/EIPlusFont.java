/*
 * Maps each bundled font to its asset file name and a numeric code, implementing Typefaces.Font so
 * loaders can take any entry.
 */
package com.garvafen.esporteinterativo3.utils.typeface;

import com.garvafen.esporteinterativo3.utils.typeface.Typefaces.Font;

public enum EIPlusFont implements Font {
    DIN_ALTERNATE("din_alternate_medium.ttf", 1),
    DIN_ALTERNATE_BOLD("din_alternate_bold.ttf", 2),
    DIN_ALTERNATE_ITALIC("din_alternate_light.ttf", 3),

    DIN_MEDIUM("din_medium.ttf", 4),
    DIN_BOLD("din_bold.ttf", 5),
    DIN_ITALIC("din_alternate.ttf", 6);

    private String name;

    private int code;

    private EIPlusFont(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Scans values in order and returns the first entry with the code, e.g. 5 gives DIN_BOLD,
     * while an unknown code such as 7 gives null.
     */
    public static Font fontByCode(int code) {
        for (Font font : values()) {
            if (font.getCode() == code) {
                return font;
            }
        }

        return null;
    }
}
