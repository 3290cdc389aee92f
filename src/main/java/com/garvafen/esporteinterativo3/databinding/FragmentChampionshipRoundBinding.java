/*
 * Binds fragment_championship_round, a layout made of a single RecyclerView with no children to
 * look up. The root and the recycler field are the same view, so bind only checks for null and
 * casts. inflate inflates the layout detached and attaches it only when asked, as in the other
 * bindings.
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

public final class FragmentChampionshipRoundBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Both parameters receive the same RecyclerView from bind.
   */
  private FragmentChampionshipRoundBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_championship_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipRoundBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. Without this check a null root would
    // pass the cast and leave both fields null, which breaks the rule that the fields are never
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recycler = (RecyclerView) rootView;

    return new FragmentChampionshipRoundBinding((RecyclerView) rootView, recycler);
  }
}
