/*
 * Binds one championship row made of eight TextViews, textValue0 through textValue7, inside a
 * LinearLayout root. The cells are exposed as separate final fields rather than an array, so a
 * caller filling a row writes each one by name. bind looks up the eight ids in index order and
 * throws naming the first absent id. An instance holds only these references and stays tied to the
 * one view tree passed to bind.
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

public final class VhChampionshipRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are not indexed, so code that loops over columns must map each index to one of
   * these eight fields itself.
   */
  @NonNull
  public final TextView textValue0;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  @NonNull
  public final TextView textValue6;

  @NonNull
  public final TextView textValue7;

  private VhChampionshipRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textValue0,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull TextView textValue3,
      @NonNull TextView textValue4, @NonNull TextView textValue5, @NonNull TextView textValue6,
      @NonNull TextView textValue7) {
    this.rootView = rootView;
    this.textValue0 = textValue0;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.textValue6 = textValue6;
    this.textValue7 = textValue7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChampionshipRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChampionshipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true,
    // the root is added afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.vh_championship_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChampionshipRowBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // Ids are searched anywhere under the root, not only among its direct children, so the cells
      // may sit inside nested layouts.
      TextView textValue0 = rootView.findViewById(R.id.textValue0);
      if (textValue0 == null) {
        id = R.id.textValue0;
        break missingId;
      }
      TextView textValue1 = rootView.findViewById(R.id.textValue1);
      if (textValue1 == null) {
        id = R.id.textValue1;
        break missingId;
      }
      TextView textValue2 = rootView.findViewById(R.id.textValue2);
      if (textValue2 == null) {
        id = R.id.textValue2;
        break missingId;
      }
      TextView textValue3 = rootView.findViewById(R.id.textValue3);
      if (textValue3 == null) {
        id = R.id.textValue3;
        break missingId;
      }
      TextView textValue4 = rootView.findViewById(R.id.textValue4);
      if (textValue4 == null) {
        id = R.id.textValue4;
        break missingId;
      }
      TextView textValue5 = rootView.findViewById(R.id.textValue5);
      if (textValue5 == null) {
        id = R.id.textValue5;
        break missingId;
      }
      TextView textValue6 = rootView.findViewById(R.id.textValue6);
      if (textValue6 == null) {
        id = R.id.textValue6;
        break missingId;
      }
      // This is the eighth and final lookup; any column beyond textValue7 in the layout is ignored
      // by this binding.
      TextView textValue7 = rootView.findViewById(R.id.textValue7);
      if (textValue7 == null) {
        id = R.id.textValue7;
        break missingId;
      }
      // The root is cast to LinearLayout only once all eight cells are found, so a wrongly typed
      // root fails here with ClassCastException.
      return new VhChampionshipRowBinding((LinearLayout) rootView, textValue0, textValue1,
          textValue2, textValue3, textValue4, textValue5, textValue6, textValue7);
    }
    // For example, a layout that defines only textValue0 to textValue5 passes six lookups and then
    // breaks at textValue6. The message then carries a name of the form package:id/textValue6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
