/*
 * Binds the search_suggestions_section layout, whose RelativeLayout root contains a CardView
 * wrapping the RecyclerView suggestionsList. inflate builds the tree and hands it to bind. bind
 * uses the root itself as searchSuggestionsSection and then finds the list and its container by
 * id. It returns the binding when both exist and throws otherwise.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class SearchSuggestionsSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up. bind assigns the root view, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout searchSuggestionsSection;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final CardView suggestionsListContainer;

  private SearchSuggestionsSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchSuggestionsSection, @NonNull RecyclerView suggestionsList,
      @NonNull CardView suggestionsListContainer) {
    this.rootView = rootView;
    this.searchSuggestionsSection = searchSuggestionsSection;
    this.suggestionsList = suggestionsList;
    this.suggestionsListContainer = suggestionsListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the section root. The addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_suggestions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and without setting id. A root of another type throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout searchSuggestionsSection = (RelativeLayout) rootView;

      // From here on, id names the view being searched. If suggestions_list is missing, the break
      // skips the container check and the error names suggestions_list.
      id = R.id.suggestions_list;
      RecyclerView suggestionsList = rootView.findViewById(id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.suggestions_list_container;
      CardView suggestionsListContainer = rootView.findViewById(id);
      if (suggestionsListContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as searchSuggestionsSection.
      return new SearchSuggestionsSectionBinding((RelativeLayout) rootView, searchSuggestionsSection,
          suggestionsList, suggestionsListContainer);
    }
    // Only reachable after one of the two lookups fails, so id holds either suggestions_list or
    // suggestions_list_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
