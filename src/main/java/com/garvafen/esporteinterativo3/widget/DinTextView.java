/*
 * Text view that replaces its typeface with a DIN font from the app's fonts assets folder. It
 * chooses the bold or alternate file from the style set by the XML attributes. Views built only
 * from code keep the default.
 */
package com.garvafen.esporteinterativo3.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DinTextView extends TextView {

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
		String fontType = "din_medium.ttf";
		
		if ( attrs != null ) {
			if ( this.getTypeface() != null ) {
				// A NORMAL or BOLD_ITALIC style keeps the medium file.
				switch (getTypeface().getStyle()) {
					case Typeface.BOLD:
						fontType = "din_bold.ttf";
						break;
					case Typeface.ITALIC:
						fontType = "din_alternate.ttf";
						break;
				}
			}
			Typeface myTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/"+fontType);
			this.setTypeface(myTypeface);
		}
	}

}
