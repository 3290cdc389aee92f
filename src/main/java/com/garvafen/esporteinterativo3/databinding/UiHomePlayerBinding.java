/*
 * Composes two nested bindings, one for the video player frame and one for the sign-now prompt,
 * under the ConstraintLayout root of ui_home_player. bind finds each included view by ID and stops
 * with a NullPointerException naming the first one absent. Otherwise it passes the found view to
 * that section's own bind, so the player frame is bound and checked before the sign-now view is
 * even looked up.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * UiHomePlayerBinding binds layout R.layout.ui_home_player
 */
public final class UiHomePlayerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	/**
	 * R.id.homePlayerLayout
	 */
	public final FrameVideoPlayerBinding homePlayerLayout;

	@NonNull
	/**
	 * R.id.homeSignNowLayout
	 */
	public final UiSignNowLiveGameBinding homeSignNowLayout;

	private UiHomePlayerBinding(@NonNull ConstraintLayout rootView,
															@NonNull FrameVideoPlayerBinding homePlayerLayout,
															@NonNull UiSignNowLiveGameBinding homeSignNowLayout) {
		this.rootView = rootView;
		this.homePlayerLayout = homePlayerLayout;
		this.homeSignNowLayout = homeSignNowLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UiHomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiHomePlayerBinding inflate(@NonNull LayoutInflater inflater,
																						@Nullable ViewGroup parent, boolean attachToParent) {
		// Attach is false so bind receives this layout's root; passing true needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.ui_home_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UiHomePlayerBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			id = R.id.homePlayerLayout;
			View homePlayerLayoutView = rootView.findViewById(id);
			if (homePlayerLayoutView == null) {
				break missingId;
			}
			// Any exception from the nested bind propagates unchanged, since it sits outside the
			// null check and nothing catches it.
			FrameVideoPlayerBinding homePlayerLayout = FrameVideoPlayerBinding.bind(homePlayerLayoutView);

			id = R.id.homeSignNowLayout;
			View homeSignNowLayoutView = rootView.findViewById(id);
			if (homeSignNowLayoutView == null) {
				break missingId;
			}
			UiSignNowLiveGameBinding homeSignNowLayout =
					UiSignNowLiveGameBinding.bind(homeSignNowLayoutView);

			// The root is cast only here, after both sections are bound, so a wrong root type
			// shows up as ClassCastException last.
			return new UiHomePlayerBinding((ConstraintLayout) rootView, homePlayerLayout,
					homeSignNowLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
