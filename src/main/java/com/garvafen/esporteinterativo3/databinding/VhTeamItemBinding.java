/*
 * Binds the vh_team_item layout, a ConstraintLayout root with a team image and a team name text,
 * to typed fields. Both inflate methods build the tree and end in bind, which looks up both
 * children and builds the instance only when both exist.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTeam;

  @NonNull
  public final TextView textTeam;

  private VhTeamItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTeam,
      @NonNull TextView textTeam) {
    this.rootView = rootView;
    this.imageTeam = imageTeam;
    this.textTeam = textTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own. The optional addView afterwards keeps the returned
   * binding rooted at the item view and needs a non-null parent.
   */
  @NonNull
  public static VhTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTeamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are missing, imageTeam is reported because its lookup runs first. The root
    // cast to ConstraintLayout happens only after both children are found.
    missingId: {
      id = R.id.imageTeam;
      ImageView imageTeam = rootView.findViewById(id);
      if (imageTeam == null) {
        break missingId;
      }

      id = R.id.textTeam;
      TextView textTeam = rootView.findViewById(id);
      if (textTeam == null) {
        break missingId;
      }

      return new VhTeamItemBinding((ConstraintLayout) rootView, imageTeam, textTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
