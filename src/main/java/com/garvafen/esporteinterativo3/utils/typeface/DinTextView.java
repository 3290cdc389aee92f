/*
 * Text view that replaces its typeface with a DIN font from app assets, chosen by the bold or
 * italic style set through its XML attributes, in the same way as the DIN Alternate view but with
 * the DIN family.
 */
package com.garvafen.esporteinterativo3.utils.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DinTextView extends AppCompatTextView {

  public DinTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public DinTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public DinTextView(Context context) {
    super(context);
    init(null);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {

      EIPlusFont font = null;
      if (getTypeface() != null) {
        switch (getTypeface().getStyle()) {
          case Typeface.BOLD:
            font = EIPlusFont.DIN_BOLD;
            break;
          case Typeface.ITALIC:
            font = EIPlusFont.DIN_ITALIC;
            break;
        }
      }
      // Normal and bold-italic styles, or no typeface at all, end here and get the medium weight.
      if (font == null) {

        font = EIPlusFont.DIN_MEDIUM;
      }

      Typeface typeface = Typefaces.get(getContext().getAssets(), font);
      setTypeface(typeface);
    }
  }
}
