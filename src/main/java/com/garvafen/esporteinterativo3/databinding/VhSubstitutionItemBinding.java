/*
 * Binds the vh_substitution_item layout, a RelativeLayout holding two DinTextView children, to
 * typed fields. inflate builds the tree and passes it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

public final class VhSubstitutionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinTextView textNameIn;

  @NonNull
  public final DinTextView textNameOut;

  private VhSubstitutionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DinTextView textNameIn, @NonNull DinTextView textNameOut) {
    this.rootView = rootView;
    this.textNameIn = textNameIn;
    this.textNameOut = textNameOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView after a non-attaching inflate, so the returned binding is
   * rooted at the item view rather than at parent. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static VhSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_substitution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubstitutionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in order, textNameIn then textNameOut, so when both are absent the message
    // names only textNameIn.
    missingId: {
      id = R.id.textNameIn;
      DinTextView textNameIn = rootView.findViewById(id);
      if (textNameIn == null) {
        break missingId;
      }

      id = R.id.textNameOut;
      DinTextView textNameOut = rootView.findViewById(id);
      if (textNameOut == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups. Missing ids are therefore reported
      // before a wrong root type shows up as a ClassCastException.
      return new VhSubstitutionItemBinding((RelativeLayout) rootView, textNameIn, textNameOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
