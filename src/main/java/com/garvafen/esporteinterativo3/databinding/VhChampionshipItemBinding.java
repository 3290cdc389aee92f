/*
 * Binds a championship item over a FrameLayout root: a round text, a LinearLayout options area,
 * and two TextViews named as brackets and table buttons. inflate builds the tree from the layout
 * resource and passes it to bind, which resolves the four children in field order. A missing child
 * makes bind throw with the resource name of the first absent id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhChampionshipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed as TextView although named as a button; this class attaches no click
   * listener to it or to btnChampionshipTable.
   */
  @NonNull
  public final TextView btnChampionshipBrackets;

  @NonNull
  public final TextView btnChampionshipTable;

  @NonNull
  public final LinearLayout championOptionsArea;

  @NonNull
  public final TextView textRound;

  private VhChampionshipItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChampionshipBrackets, @NonNull TextView btnChampionshipTable,
      @NonNull LinearLayout championOptionsArea, @NonNull TextView textRound) {
    this.rootView = rootView;
    this.btnChampionshipBrackets = btnChampionshipBrackets;
    this.btnChampionshipTable = btnChampionshipTable;
    this.championOptionsArea = championOptionsArea;
    this.textRound = textRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChampionshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChampionshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching happens afterwards by
    // hand, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_championship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChampionshipItemBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // Each typed assignment casts the found view, so a different widget class at this id throws
      // ClassCastException before the null check is reached.
      TextView btnChampionshipBrackets = rootView.findViewById(R.id.btnChampionshipBrackets);
      if (btnChampionshipBrackets == null) {
        id = R.id.btnChampionshipBrackets;
        break missingId;
      }
      TextView btnChampionshipTable = rootView.findViewById(R.id.btnChampionshipTable);
      if (btnChampionshipTable == null) {
        id = R.id.btnChampionshipTable;
        break missingId;
      }
      LinearLayout championOptionsArea = rootView.findViewById(R.id.championOptionsArea);
      if (championOptionsArea == null) {
        id = R.id.championOptionsArea;
        break missingId;
      }
      // This is the last lookup; reaching the return means all four children exist with the
      // expected types.
      TextView textRound = rootView.findViewById(R.id.textRound);
      if (textRound == null) {
        id = R.id.textRound;
        break missingId;
      }
      // The FrameLayout cast is applied only after every lookup succeeds.
      return new VhChampionshipItemBinding((FrameLayout) rootView, btnChampionshipBrackets,
          btnChampionshipTable, championOptionsArea, textRound);
    }
    // For example, if the options area and textRound are both absent, the break at
    // championOptionsArea fires first and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
