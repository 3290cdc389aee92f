/*
 * Binds the fragment_new_subscriber_center layout, whose only exposed content is an included
 * account-options sub-layout wrapped in its own binding. Both inflate overloads end in bind, which
 * finds that include by id, binds it, and returns an instance holding the FrameLayout root. If the
 * include is missing, bind throws a NullPointerException naming its id instead.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentNewSubscriberCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiAccountOptionsBinding uiAccountOptions;

  private FragmentNewSubscriberCenterBinding(@NonNull FrameLayout rootView,
      @NonNull UiAccountOptionsBinding uiAccountOptions) {
    this.rootView = rootView;
    this.uiAccountOptions = uiAccountOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSubscriberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSubscriberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_new_subscriber_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSubscriberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.uiAccountOptions;
      View uiAccountOptions = rootView.findViewById(id);
      if (uiAccountOptions == null) {
        break missingId;
      }
      // Any required view missing inside the included layout is reported by that nested bind, not
      // by this method.
      UiAccountOptionsBinding binding_uiAccountOptions = UiAccountOptionsBinding.bind(uiAccountOptions);

      return new FragmentNewSubscriberCenterBinding((FrameLayout) rootView,
          binding_uiAccountOptions);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
