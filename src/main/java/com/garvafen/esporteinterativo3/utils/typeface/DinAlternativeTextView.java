/*
 * Text view that replaces its typeface with a DIN Alternate font loaded from app assets, picked
 * from the style of the typeface already applied by the inflated XML attributes. Only constructors
 * given attributes trigger the swap; the context-only one passes null and keeps the default
 * typeface.
 */
package com.garvafen.esporteinterativo3.utils.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DinAlternativeTextView extends AppCompatTextView {

  public DinAlternativeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public DinAlternativeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public DinAlternativeTextView(Context context) {
    super(context);
    init(null);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {

      EIPlusFont font = null;
      if (getTypeface() != null) {
        // Style 0 (normal) and BOLD_ITALIC (3) match no case and leave font null.
        switch (getTypeface().getStyle()) {
          case Typeface.BOLD:
            font = EIPlusFont.DIN_ALTERNATE_BOLD;
            break;
          case Typeface.ITALIC:
            font = EIPlusFont.DIN_ALTERNATE_ITALIC;
            break;
        }
      }
      if (font == null) {

        font = EIPlusFont.DIN_ALTERNATE;
      }

      Typeface typeface = Typefaces.get(getContext().getAssets(), font);
      setTypeface(typeface);
    }
  }
}
