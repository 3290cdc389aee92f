/*
 * Binds the fragment_live_match_minute_by_minute layout, whose only view is a RecyclerView root
 * used as recyclerCommentary. There are no children to look up, so bind only checks for null,
 * casts, and stores the same view in both fields. inflate inflates the layout detached and
 * attaches it only when asked.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentLiveMatchMinuteByMinuteBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerCommentary;

  /**
   * bind passes the same RecyclerView for both parameters, so the two fields are always the same
   * object.
   */
  private FragmentLiveMatchMinuteByMinuteBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerCommentary) {
    this.rootView = rootView;
    this.recyclerCommentary = recyclerCommentary;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMatchMinuteByMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMatchMinuteByMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call just below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_match_minute_by_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMatchMinuteByMinuteBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time. Without this test, a null root would
    // pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RecyclerView recyclerCommentary = (RecyclerView) rootView;

    return new FragmentLiveMatchMinuteByMinuteBinding((RecyclerView) rootView, recyclerCommentary);
  }
}
