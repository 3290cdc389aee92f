/*
 * Turns a text view into the action label of a bracket game: updateStyle stores the style, picks
 * the label and background, then sets the selected state. The setSelected override keeps a future
 * game's label in step with that state. Both methods share the style field, so updateStyle must
 * store it before it calls setSelected.
 */
package com.garvafen.esporteinterativo3.utils.championShipBracket;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ChampionShipBracketTextView extends AppCompatTextView
{
    /**
     * Null until updateStyle runs, so earlier setSelected calls only change the selected state and
     * leave the text alone.
     */
    private GameTimeStyle mGameTimeStyle;

    public ChampionShipBracketTextView(Context context)
    {
        super(context);
    }

    public ChampionShipBracketTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ChampionShipBracketTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * style must be non-null, because getBackgroundDrawable is called on it below.
     */
    public void updateStyle(boolean isNotificationActive, GameTimeStyle style)
    {
        this.mGameTimeStyle = style;

        setText((style == GameTimeStyle.PLAYED_GAME) ? "VEJA COMO FOI"
                : ((style == GameTimeStyle.FUTURE_GAME) ? (isNotificationActive) ? "NOTIFICAÇÃO ATIVADA" : "ME AVISE QUANDO COMEÇAR"
                : ""));

        // A zero resource id, as LIVE_GAME has, skips this step and leaves the view's existing
        // background in place.
        if (style.getBackgroundDrawable() != 0)
            setBackground(getContext().getResources().getDrawable(style.getBackgroundDrawable()));

        if (style == GameTimeStyle.FUTURE_GAME && isNotificationActive)
            setSelected(true);
        else
            setSelected(false);
    }

    @Override
    public void setSelected(boolean selected)
    {
        if (mGameTimeStyle != null)
        {
            switch (mGameTimeStyle)
            {
                case FUTURE_GAME:
                {
                    if (selected)
                        setText("NOTIFICAÇÃO ATIVADA");
                    else
                        setText("ME AVISE QUANDO COMEÇAR");
                    break;
                }

                default:
                {
                }
            }
        }

        super.setSelected(selected);
    }
}
