/*
 * Binds the vh_substitution_right_item layout to typed fields for its RelativeLayout root and two
 * DinTextView children. The field names match those of the substitution item binding, so code that
 * fills textNameIn and textNameOut reads the same for either layout. The two classes still share
 * no type except ViewBinding.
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

public final class VhSubstitutionRightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinTextView textNameIn;

  @NonNull
  public final DinTextView textNameOut;

  private VhSubstitutionRightItemBinding(@NonNull RelativeLayout rootView,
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
  public static VhSubstitutionRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, and the root is added to parent only when asked. This keeps
   * the returned binding rooted at the item view. In that case parent must be non-null.
   */
  @NonNull
  public static VhSubstitutionRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_substitution_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubstitutionRightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two children are required. A root missing both reports textNameIn, because it is looked
    // up first, and the root type is checked last, by the cast at the return.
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

      return new VhSubstitutionRightItemBinding((RelativeLayout) rootView, textNameIn, textNameOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
