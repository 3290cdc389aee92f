/*
 * Holds typed references to the views of the ui_exoplayer layout, so callers reach the player
 * controls without repeated lookups. Both inflate overloads end in bind. bind looks up thirteen
 * child views by ID inside the given root, stops at the first one that is absent, and otherwise
 * builds the holder through the private constructor. getRoot hands back the same ConstraintLayout
 * that bind received. The class keeps no state beyond these final references, so each instance
 * reflects one inflated view tree.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * UiExoplayerBinding binds layout R.layout.ui_exoplayer
 */
public final class UiExoplayerBinding implements ViewBinding {
	/**
	 * The layout's top view, cast to ConstraintLayout in bind. getRoot returns it, and every other
	 * field was found beneath it.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	/**
	 * R.id.btnFullScreen
	 */
	public final ImageView btnFullScreen;

	@NonNull
	/**
	 * R.id.btnPiP
	 */
	public final ImageView btnPiP;

	@NonNull
	/**
	 * R.id.btnSoundChannel
	 */
	public final ImageView btnSoundChannel;

	@NonNull
	/**
	 * R.id.btnVideoQuality
	 */
	public final ImageView btnVideoQuality;

	@NonNull
	/**
	 * R.id.btnVolume
	 */
	public final ImageView btnVolume;

	@NonNull
	/**
	 * R.id.controlBackground
	 */
	public final View controlBackground;

	@NonNull
	/**
	 * R.id.controlsLayout
	 */
	public final ConstraintLayout controlsLayout;

	@NonNull
	/**
	 * R.id.dimBackground
	 */
	public final FrameLayout dimBackground;

	@NonNull
	/**
	 * R.id.exo_pause
	 */
	public final ImageView exoPause;

	@NonNull
	/**
	 * R.id.exo_play
	 */
	public final ImageView exoPlay;

	@NonNull
	/**
	 * R.id.moreVodsContainer
	 */
	public final FrameLayout moreVodsContainer;

	@NonNull
	/**
	 * R.id.txtChromeCastInfo
	 */
	public final TextView txtChromeCastInfo;

	@NonNull
	/**
	 * R.id.videoSeekBar
	 */
	public final SeekBar videoSeekBar;

	private UiExoplayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFullScreen,
														 @NonNull ImageView btnPiP, @NonNull ImageView btnSoundChannel,
														 @NonNull ImageView btnVideoQuality, @NonNull ImageView btnVolume,
														 @NonNull View controlBackground, @NonNull ConstraintLayout controlsLayout,
														 @NonNull FrameLayout dimBackground, @NonNull ImageView exoPause,
														 @NonNull ImageView exoPlay, @NonNull FrameLayout moreVodsContainer,
														 @NonNull TextView txtChromeCastInfo, @NonNull SeekBar videoSeekBar) {
		this.rootView = rootView;
		this.btnFullScreen = btnFullScreen;
		this.btnPiP = btnPiP;
		this.btnSoundChannel = btnSoundChannel;
		this.btnVideoQuality = btnVideoQuality;
		this.btnVolume = btnVolume;
		this.controlBackground = controlBackground;
		this.controlsLayout = controlsLayout;
		this.dimBackground = dimBackground;
		this.exoPause = exoPause;
		this.exoPlay = exoPlay;
		this.moreVodsContainer = moreVodsContainer;
		this.txtChromeCastInfo = txtChromeCastInfo;
		this.videoSeekBar = videoSeekBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent, the root's own layout_ attributes get no container to produce layout params
	 * from, and nothing is attached; the caller must add getRoot to a hierarchy itself.
	 */
	@NonNull
	public static UiExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiExoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																					 boolean attachToParent) {
		// Passing parent while keeping attach false lets the inflater build the root's layout
		// params from the parent, yet it returns the layout's own top view instead of the parent,
		// which is what bind must cast and search. A true attachToParent needs a non-null parent,
		// because addView is then called on it.
		View root = inflater.inflate(R.layout.ui_exoplayer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Searches rootView and its descendants by ID in a fixed order, and the error names only the
	 * first absent view: with both btnPiP and videoSeekBar missing, the message cites btnPiP.
	 * rootView must itself be a ConstraintLayout, or the cast at the end throws ClassCastException
	 * after every lookup has passed.
	 */
	@NonNull
	public static UiExoplayerBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			id = R.id.btnFullScreen;
			ImageView btnFullScreen = rootView.findViewById(id);
			if (btnFullScreen == null) {
				break missingId;
			}

			id = R.id.btnPiP;
			ImageView btnPiP = rootView.findViewById(id);
			if (btnPiP == null) {
				break missingId;
			}

			id = R.id.btnSoundChannel;
			ImageView btnSoundChannel = rootView.findViewById(id);
			if (btnSoundChannel == null) {
				break missingId;
			}

			id = R.id.btnVideoQuality;
			ImageView btnVideoQuality = rootView.findViewById(id);
			if (btnVideoQuality == null) {
				break missingId;
			}

			id = R.id.btnVolume;
			ImageView btnVolume = rootView.findViewById(id);
			if (btnVolume == null) {
				break missingId;
			}

			id = R.id.controlBackground;
			View controlBackground = rootView.findViewById(id);
			if (controlBackground == null) {
				break missingId;
			}

			id = R.id.controlsLayout;
			ConstraintLayout controlsLayout = rootView.findViewById(id);
			if (controlsLayout == null) {
				break missingId;
			}

			id = R.id.dimBackground;
			FrameLayout dimBackground = rootView.findViewById(id);
			if (dimBackground == null) {
				break missingId;
			}

			id = R.id.exo_pause;
			ImageView exoPause = rootView.findViewById(id);
			if (exoPause == null) {
				break missingId;
			}

			id = R.id.exo_play;
			ImageView exoPlay = rootView.findViewById(id);
			if (exoPlay == null) {
				break missingId;
			}

			id = R.id.moreVodsContainer;
			FrameLayout moreVodsContainer = rootView.findViewById(id);
			if (moreVodsContainer == null) {
				break missingId;
			}

			id = R.id.txtChromeCastInfo;
			TextView txtChromeCastInfo = rootView.findViewById(id);
			if (txtChromeCastInfo == null) {
				break missingId;
			}

			id = R.id.videoSeekBar;
			SeekBar videoSeekBar = rootView.findViewById(id);
			if (videoSeekBar == null) {
				break missingId;
			}

			return new UiExoplayerBinding((ConstraintLayout) rootView, btnFullScreen, btnPiP,
					btnSoundChannel, btnVideoQuality, btnVolume, controlBackground, controlsLayout,
					dimBackground, exoPause, exoPlay, moreVodsContainer, txtChromeCastInfo,
					videoSeekBar);
		}
		// getResourceName turns the numeric ID into its package:type/entry name for a readable
		// message; the NullPointerException then reaches the caller, since nothing here catches
		// it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
