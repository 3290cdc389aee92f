/*
 * Binds the ui_home_toolbar layout, whose root is an appcompat Toolbar holding a back-button image
 * and a title text. inflate builds the tree and hands it to bind. bind finds the two children by
 * ID, reports the first absent one by name, and then reuses the root as the toolbar field.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * UiHomeToolbarBinding binds layout R.layout.ui_home_toolbar
 */
public final class UiHomeToolbarBinding implements ViewBinding {
	@NonNull
	private final Toolbar rootView;

	@NonNull
	/**
	 * R.id.btnBack
	 */
	public final ImageView btnBack;

	@NonNull
	/**
	 * R.id.textToolbarTitle
	 */
	public final TextView textToolbarTitle;

	/**
	 * Same object as rootView and the value of getRoot; both names refer to one Toolbar.
	 */
	@NonNull
	/**
	 * Root view of the layout
	 */
	public final Toolbar toolbar;

	private UiHomeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
															 @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.textToolbarTitle = textToolbarTitle;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public Toolbar getRoot() {
		return rootView;
	}

	@NonNull
	public static UiHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup parent, boolean attachToParent) {
		// Attach stays false so the returned view is the Toolbar itself, which bind casts; a true
		// attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.ui_home_toolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UiHomeToolbarBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			id = R.id.btnBack;
			ImageView btnBack = rootView.findViewById(id);
			if (btnBack == null) {
				break missingId;
			}

			id = R.id.textToolbarTitle;
			TextView textToolbarTitle = rootView.findViewById(id);
			if (textToolbarTitle == null) {
				break missingId;
			}

			// Taken from the root without a lookup, after both children are found, so id still
			// holds R.id.textToolbarTitle. If the root is not a Toolbar, this throws
			// ClassCastException and the missing-ID path is never reached.
			Toolbar toolbar = (Toolbar) rootView;

			return new UiHomeToolbarBinding((Toolbar) rootView, btnBack, textToolbarTitle, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
