/*
 * Text view that swaps its typeface for a DIN Alternate font read from the app's fonts assets
 * folder. It picks the bold or light file from the style of the typeface already set from XML
 * attributes. Views built without attributes keep the default typeface.
 */
package com.garvafen.esporteinterativo3.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DinAlternativeTextView extends TextView {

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
		String fontType = "din_alternate_medium.ttf";
		
		if ( attrs != null ) {
			if ( this.getTypeface() != null ) {
				// A NORMAL or BOLD_ITALIC style falls through to the medium file.
				switch (getTypeface().getStyle()) {
					case Typeface.BOLD:
						fontType = "din_alternate_bold.ttf";
						break;
					case Typeface.ITALIC:
						fontType = "din_alternate_light.ttf";
						break;
				}
			}
			// A new Typeface is loaded from the asset for every view instance.
			Typeface myTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/"+fontType);
			this.setTypeface(myTypeface);
		}
	}

}
