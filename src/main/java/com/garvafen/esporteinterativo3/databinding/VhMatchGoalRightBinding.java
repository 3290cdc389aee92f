/*
 * Wraps the root and the one text view of the vh_match_goal_right layout, so callers read the view
 * as a typed field instead of searching for it. Both inflate overloads lead into bind. bind looks
 * the view up under the root and then either builds the wrapper or throws. Because the constructor
 * is private, these static methods are the only way to get an instance.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhMatchGoalRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGoal;

  private VhMatchGoalRightBinding(@NonNull LinearLayout rootView, @NonNull TextView textGoal) {
    this.rootView = rootView;
    this.textGoal = textGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchGoalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchGoalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. The parent only supplies layout params, and
    // attaching is done by hand below so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.vh_match_goal_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchGoalRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      TextView textGoal = (TextView) rootView.findViewById(R.id.textGoal);
      if (textGoal == null) {
        id = R.id.textGoal;
        break missingId;
      }

      return new VhMatchGoalRightBinding((LinearLayout) rootView, textGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
