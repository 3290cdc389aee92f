/*
 * Gives callers typed references to the views of the ui_search_videos layout, so they need not
 * look views up again. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order, stops and throws at the first one it cannot
 * find, and otherwise stores every reference in final fields of a new instance. The root and the
 * searchLayout field are the same RelativeLayout object.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiSearchVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout loadingSearch;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ImageView searchBackIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearchNoResults;

  /**
   * Private so that instances come only from bind, which checks that every argument is non-null
   * before calling it.
   */
  private UiSearchVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout loadingSearch,
      @NonNull RecyclerView recyclerSuggestions, @NonNull RecyclerView recyclerViewSearch,
      @NonNull ImageView searchBackIcon, @NonNull RelativeLayout searchLayout,
      @NonNull SearchView searchView, @NonNull TextView textSearchNoResults) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingSearch = loadingSearch;
    this.recyclerSuggestions = recyclerSuggestions;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchBackIcon = searchBackIcon;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.textSearchNoResults = textSearchNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSearchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the layout's root element are not turned into
    // layout params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSearchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is done by
    // hand below so that bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.ui_search_videos, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSearchVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so after a break the variable holds
    // exactly the id that was missing. For example, if searchBackIcon is absent, the error names
    // that id and the later lookups never run.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingSearch;
      RelativeLayout loadingSearch = rootView.findViewById(id);
      if (loadingSearch == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestions;
      RecyclerView recyclerSuggestions = rootView.findViewById(id);
      if (recyclerSuggestions == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.searchBackIcon;
      ImageView searchBackIcon = rootView.findViewById(id);
      if (searchBackIcon == null) {
        break missingId;
      }

      // The root itself serves as searchLayout without a lookup, so this step cannot break out.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textSearchNoResults;
      TextView textSearchNoResults = rootView.findViewById(id);
      if (textSearchNoResults == null) {
        break missingId;
      }

      return new UiSearchVideosBinding((RelativeLayout) rootView, contentLayout, loadingSearch,
          recyclerSuggestions, recyclerViewSearch, searchBackIcon, searchLayout, searchView,
          textSearchNoResults);
    }
    // Reached only through a break; the id is turned into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
