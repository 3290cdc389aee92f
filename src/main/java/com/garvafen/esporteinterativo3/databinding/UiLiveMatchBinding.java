/*
 * Binds the ui_live_match layout, whose root is a PipContainerView, giving typed fields for a
 * close image, a text-based follow control, team name and score texts, timing and icon texts, a
 * CardView frame, an info layout and a progress area. inflate builds the tree and hands the root
 * to bind. bind looks up each child by id in a fixed order and throws with the resource name of
 * the first missing one. The root is not looked up; it is cast and stored twice, as the private
 * root and as livePipLayout, so both refer to the same object.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.PipContainerView;

public final class UiLiveMatchBinding implements ViewBinding {
  @NonNull
  private final PipContainerView rootView;

  @NonNull
  public final ImageView btnCloseLivePip;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView firstTeamName;

  @NonNull
  public final TextView firstTeamScore;

  @NonNull
  public final CardView frameLivePip;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView liveIcon;

  /**
   * Same object that getRoot returns; it is the root itself, not a child found by id.
   */
  @NonNull
  public final PipContainerView livePipLayout;

  @NonNull
  public final LinearLayout matchInfoLayout;

  @NonNull
  public final RelativeLayout progressBarPip;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final TextView secondTeamScore;

  /**
   * Private, so every instance comes from bind with all children verified.
   */
  private UiLiveMatchBinding(@NonNull PipContainerView rootView,
      @NonNull ImageView btnCloseLivePip, @NonNull TextView btnFollow,
      @NonNull TextView firstTeamName, @NonNull TextView firstTeamScore,
      @NonNull CardView frameLivePip, @NonNull TextView gameTime, @NonNull TextView liveIcon,
      @NonNull PipContainerView livePipLayout, @NonNull LinearLayout matchInfoLayout,
      @NonNull RelativeLayout progressBarPip, @NonNull TextView secondTeamName,
      @NonNull TextView secondTeamScore) {
    this.rootView = rootView;
    this.btnCloseLivePip = btnCloseLivePip;
    this.btnFollow = btnFollow;
    this.firstTeamName = firstTeamName;
    this.firstTeamScore = firstTeamScore;
    this.frameLivePip = frameLivePip;
    this.gameTime = gameTime;
    this.liveIcon = liveIcon;
    this.livePipLayout = livePipLayout;
    this.matchInfoLayout = matchInfoLayout;
    this.progressBarPip = progressBarPip;
    this.secondTeamName = secondTeamName;
    this.secondTeamScore = secondTeamScore;
  }

  @NonNull
  @Override
  public PipContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params matching parent's type while
    // keeping the attach under the flag below.
    View root = inflater.inflate(R.layout.ui_live_match, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLiveMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order; for example, if both gameTime and secondTeamScore are missing,
    // the message names gameTime.
    missingId: {
      id = R.id.btnCloseLivePip;
      ImageView btnCloseLivePip = rootView.findViewById(id);
      if (btnCloseLivePip == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      TextView firstTeamName = rootView.findViewById(id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.firstTeamScore;
      TextView firstTeamScore = rootView.findViewById(id);
      if (firstTeamScore == null) {
        break missingId;
      }

      id = R.id.frameLivePip;
      CardView frameLivePip = rootView.findViewById(id);
      if (frameLivePip == null) {
        break missingId;
      }

      id = R.id.gameTime;
      TextView gameTime = rootView.findViewById(id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      TextView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      // The root doubles as livePipLayout, so no findViewById is done for it. The cast throws
      // ClassCastException if the root is another class, and it does so before matchInfoLayout and
      // later views are checked.
      PipContainerView livePipLayout = (PipContainerView) rootView;

      id = R.id.matchInfoLayout;
      LinearLayout matchInfoLayout = rootView.findViewById(id);
      if (matchInfoLayout == null) {
        break missingId;
      }

      // The resource id is progress_bar_pip while the field is progressBarPip, so the two names
      // differ in style and a search for one will not find the other.
      id = R.id.progress_bar_pip;
      RelativeLayout progressBarPip = rootView.findViewById(id);
      if (progressBarPip == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      TextView secondTeamName = rootView.findViewById(id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.secondTeamScore;
      TextView secondTeamScore = rootView.findViewById(id);
      if (secondTeamScore == null) {
        break missingId;
      }

      // The same cast already succeeded when livePipLayout was set, so it cannot fail at this
      // point.
      return new UiLiveMatchBinding((PipContainerView) rootView, btnCloseLivePip, btnFollow,
          firstTeamName, firstTeamScore, frameLivePip, gameTime, liveIcon, livePipLayout,
          matchInfoLayout, progressBarPip, secondTeamName, secondTeamScore);
    }
    // Only reached by a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
