/*
 * Exposes the single ViewPager of the ui_home_featured layout together with its RelativeLayout
 * root. Both inflate overloads feed bind, which needs only one lookup and so throws at once
 * instead of using a labelled block.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;

/**
 * UiHomeFeaturedBinding binds layout R.layout.ui_home_featured
 */
public final class UiHomeFeaturedBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	/**
	 * R.id.vp_new_destaque
	 */
	public final ViewPager vpNewDestaque;

	private UiHomeFeaturedBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager vpNewDestaque) {
		this.rootView = rootView;
		this.vpNewDestaque = vpNewDestaque;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UiHomeFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiHomeFeaturedBinding inflate(@NonNull LayoutInflater inflater,
																							@Nullable ViewGroup parent, boolean attachToParent) {
		// Attach stays false so that root is the layout's own view; a true attachToParent requires
		// a non-null parent.
		View root = inflater.inflate(R.layout.ui_home_featured, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UiHomeFeaturedBinding bind(@NonNull View rootView) {
		// A missing vp_new_destaque throws immediately with its resource name. The root is cast
		// only after the lookup succeeds, so a root that is not a RelativeLayout yields
		// ClassCastException instead.
		int id = R.id.vp_new_destaque;
		ViewPager vpNewDestaque = rootView.findViewById(id);
		if (vpNewDestaque == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new UiHomeFeaturedBinding((RelativeLayout) rootView, vpNewDestaque);
	}
}
