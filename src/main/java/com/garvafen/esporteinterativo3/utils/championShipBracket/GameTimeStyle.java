/*
 * Lists the three game states a bracket label can show, each tied to a background drawable
 * resource id, or 0 where none is given.
 */
package com.garvafen.esporteinterativo3.utils.championShipBracket;

import com.garvafen.esporteinterativo3.R;

public enum GameTimeStyle
{
    LIVE_GAME(0),
    PLAYED_GAME(R.drawable.shape_rc_championship_bracket_played_game),
    FUTURE_GAME(R.drawable.selector_championship_bracket_notification);

    private final int backgroundDrawable;

    public int getBackgroundDrawable()
    {
        return backgroundDrawable;
    }

    private GameTimeStyle(int backgroundDrawable)
    {
        this.backgroundDrawable = backgroundDrawable;
    }
}
