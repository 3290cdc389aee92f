/*
 * Wraps the ui_geolock layout, a LinearLayout root holding an image and a text view, in typed
 * fields. inflate builds the tree and delegates to bind. bind takes the root as
 * geoblockErrorLayout, finds the two children by ID, and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * UiGeolockBinding binds layout R.layout.ui_geolock
 */
public final class UiGeolockBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Same object as rootView: the layout's root serves as this field as well.
	 */
	@NonNull
	/**
	 * Root view of the layout
	 */
	public final LinearLayout geoblockErrorLayout;

	@NonNull
	/**
	 * R.id.geoblockImage
	 */
	public final ImageView geoblockImage;

	@NonNull
	/**
	 * R.id.geoblockText
	 */
	public final TextView geoblockText;

	private UiGeolockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout geoblockErrorLayout,
													 @NonNull ImageView geoblockImage, @NonNull TextView geoblockText) {
		this.rootView = rootView;
		this.geoblockErrorLayout = geoblockErrorLayout;
		this.geoblockImage = geoblockImage;
		this.geoblockText = geoblockText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UiGeolockBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiGeolockBinding inflate(@NonNull LayoutInflater inflater,
																				 @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.ui_geolock, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UiGeolockBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			// The cast comes before any lookup, so a root of another type throws
			// ClassCastException first. id is still unassigned here, and every break below follows
			// an assignment, which is what lets the compiler accept reading id after the block.
			LinearLayout geoblockErrorLayout = (LinearLayout) rootView;

			id = R.id.geoblockImage;
			ImageView geoblockImage = rootView.findViewById(id);
			if (geoblockImage == null) {
				break missingId;
			}

			id = R.id.geoblockText;
			TextView geoblockText = rootView.findViewById(id);
			if (geoblockText == null) {
				break missingId;
			}

			return new UiGeolockBinding((LinearLayout) rootView, geoblockErrorLayout, geoblockImage,
					geoblockText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
