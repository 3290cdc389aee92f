/*
 * Binds the ui_home_my_teams layout, whose root is a custom HomeTeamView, to typed fields. These
 * cover a header, a loading indicator, a no-teams panel, five team item views and a nested
 * team-news binding. Both inflate overloads end in bind, which looks up each child by ID in
 * declared order and stops at the first absent one with a NullPointerException. The nested section
 * is resolved by finding its included view and handing it to UiContainerTeamNewsBinding.bind, so
 * that binding's own checks run in the middle of this one.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.HomeTeamView;
import com.garvafen.esporteinterativo3.view.custom.TeamItemView;

/**
 * UiHomeMyTeamsBinding binds layout R.layout.ui_home_my_teams
 */
public final class UiHomeMyTeamsBinding implements ViewBinding {
	/**
	 * Declared as HomeTeamView, so bind requires the inflated root to be that custom class, and
	 * getRoot returns it with that type.
	 */
	@NonNull
	private final HomeTeamView rootView;

	@NonNull
	/**
	 * R.id.btnAddTeams
	 */
	public final TextView btnAddTeams;

	@NonNull
	/**
	 * R.id.loading
	 */
	public final ProgressBar loading;

	@NonNull
	/**
	 * R.id.noTeamsLayout
	 */
	public final RelativeLayout noTeamsLayout;

	@NonNull
	/**
	 * R.id.tab_teams
	 */
	public final LinearLayout tabTeams;

	/**
	 * The five TeamItemView fields are found by five distinct IDs and stored separately, with no
	 * collection tying them together.
	 */
	@NonNull
	/**
	 * R.id.teamView1
	 */
	public final TeamItemView teamView1;

	@NonNull
	/**
	 * R.id.teamView2
	 */
	public final TeamItemView teamView2;

	@NonNull
	/**
	 * R.id.teamView3
	 */
	public final TeamItemView teamView3;

	@NonNull
	/**
	 * R.id.teamView4
	 */
	public final TeamItemView teamView4;

	@NonNull
	/**
	 * R.id.teamView5
	 */
	public final TeamItemView teamView5;

	@NonNull
	/**
	 * R.id.textMyTeamsHeader
	 */
	public final TextView textMyTeamsHeader;

	@NonNull
	/**
	 * R.id.textNoTeams
	 */
	public final TextView textNoTeams;

	/**
	 * Holds a nested binding object, created in bind from the view with R.id.uiTeamNewsLayout,
	 * rather than a plain view.
	 */
	@NonNull
	/**
	 * R.id.uiTeamNewsLayout
	 */
	public final UiContainerTeamNewsBinding uiTeamNewsLayout;

	@NonNull
	/**
	 * R.id.view_redline
	 */
	public final View viewRedline;

	private UiHomeMyTeamsBinding(@NonNull HomeTeamView rootView, @NonNull TextView btnAddTeams,
															 @NonNull ProgressBar loading, @NonNull RelativeLayout noTeamsLayout,
															 @NonNull LinearLayout tabTeams, @NonNull TeamItemView teamView1,
															 @NonNull TeamItemView teamView2, @NonNull TeamItemView teamView3,
															 @NonNull TeamItemView teamView4, @NonNull TeamItemView teamView5,
															 @NonNull TextView textMyTeamsHeader, @NonNull TextView textNoTeams,
															 @NonNull UiContainerTeamNewsBinding uiTeamNewsLayout,
															 @NonNull View viewRedline) {
		this.rootView = rootView;
		this.btnAddTeams = btnAddTeams;
		this.loading = loading;
		this.noTeamsLayout = noTeamsLayout;
		this.tabTeams = tabTeams;
		this.teamView1 = teamView1;
		this.teamView2 = teamView2;
		this.teamView3 = teamView3;
		this.teamView4 = teamView4;
		this.teamView5 = teamView5;
		this.textMyTeamsHeader = textMyTeamsHeader;
		this.textNoTeams = textNoTeams;
		this.uiTeamNewsLayout = uiTeamNewsLayout;
		this.viewRedline = viewRedline;
	}

	@Override
	@NonNull
	public HomeTeamView getRoot() {
		return rootView;
	}

	@NonNull
	public static UiHomeMyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiHomeMyTeamsBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup parent, boolean attachToParent) {
		// Attach stays false so bind receives this layout's root rather than the parent; a true
		// attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.ui_home_my_teams, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Thirteen IDs are checked in field order. If teamView3 and textNoTeams are both missing, only
	 * teamView3 is reported.
	 */
	@NonNull
	public static UiHomeMyTeamsBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			id = R.id.btnAddTeams;
			TextView btnAddTeams = rootView.findViewById(id);
			if (btnAddTeams == null) {
				break missingId;
			}

			id = R.id.loading;
			ProgressBar loading = rootView.findViewById(id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.noTeamsLayout;
			RelativeLayout noTeamsLayout = rootView.findViewById(id);
			if (noTeamsLayout == null) {
				break missingId;
			}

			id = R.id.tab_teams;
			LinearLayout tabTeams = rootView.findViewById(id);
			if (tabTeams == null) {
				break missingId;
			}

			id = R.id.teamView1;
			TeamItemView teamView1 = rootView.findViewById(id);
			if (teamView1 == null) {
				break missingId;
			}

			id = R.id.teamView2;
			TeamItemView teamView2 = rootView.findViewById(id);
			if (teamView2 == null) {
				break missingId;
			}

			id = R.id.teamView3;
			TeamItemView teamView3 = rootView.findViewById(id);
			if (teamView3 == null) {
				break missingId;
			}

			id = R.id.teamView4;
			TeamItemView teamView4 = rootView.findViewById(id);
			if (teamView4 == null) {
				break missingId;
			}

			id = R.id.teamView5;
			TeamItemView teamView5 = rootView.findViewById(id);
			if (teamView5 == null) {
				break missingId;
			}

			id = R.id.textMyTeamsHeader;
			TextView textMyTeamsHeader = rootView.findViewById(id);
			if (textMyTeamsHeader == null) {
				break missingId;
			}

			id = R.id.textNoTeams;
			TextView textNoTeams = rootView.findViewById(id);
			if (textNoTeams == null) {
				break missingId;
			}

			id = R.id.uiTeamNewsLayout;
			View uiTeamNewsLayoutView = rootView.findViewById(id);
			if (uiTeamNewsLayoutView == null) {
				break missingId;
			}
			// The nested bind runs before view_redline is checked, and nothing catches what it
			// throws. A fault inside the team-news layout therefore surfaces ahead of a missing
			// view_redline, since the null check above covers only the included view.
			UiContainerTeamNewsBinding uiTeamNewsLayout =
					UiContainerTeamNewsBinding.bind(uiTeamNewsLayoutView);

			id = R.id.view_redline;
			View viewRedline = rootView.findViewById(id);
			if (viewRedline == null) {
				break missingId;
			}

			// The cast to HomeTeamView comes last, so a root of another class fails with
			// ClassCastException only after all lookups succeed.
			return new UiHomeMyTeamsBinding((HomeTeamView) rootView, btnAddTeams, loading, noTeamsLayout,
					tabTeams, teamView1, teamView2, teamView3, teamView4, teamView5, textMyTeamsHeader,
					textNoTeams, uiTeamNewsLayout, viewRedline);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
