/*
 * Spinner that ignores the first setSelection call and afterwards notifies its stored listener
 * even when the same position is picked again. The listener is only kept in a field, because the
 * override never passes it to the base class.
 */
package com.garvafen.esporteinterativo3.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.AdapterView;

public class SpinnerWithFirstItemClickable extends AppCompatSpinner {

	AdapterView.OnItemSelectedListener listener;
	boolean isFirstTimeRunning = true;

	public SpinnerWithFirstItemClickable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setSelection(int position) {
		if ( isFirstTimeRunning ) {
			isFirstTimeRunning=false;
			return ;
		}

		super.setSelection(position);
		if(position == getSelectedItemPosition()) {
			// Throws if no listener was set. The callback gets null parent and view and an id of
			// 0.
			listener.onItemSelected(null, null, position, 0);
		}
	}

	/**
	 * Passing true makes the next setSelection call be ignored again.
	 */
	public void setFirstTimeRunning(boolean firstTimeRunning) {
		isFirstTimeRunning = firstTimeRunning;
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		this.listener = listener;
	}

}
