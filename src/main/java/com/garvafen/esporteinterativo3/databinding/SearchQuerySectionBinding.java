/*
 * Binds the search_query_section layout: a RelativeLayout root with three ImageViews, two
 * FrameLayouts, a ProgressBar, a SearchInputView and a RelativeLayout named searchQuerySection.
 * inflate builds the tree and passes it to bind. bind checks eight ids in a fixed order and
 * returns a binding only when every one resolves. The binding holds view references and no
 * behavior, so click handling, progress visibility and text input are wired elsewhere against
 * these fields.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.floatingsearchview.SearchInputView;

public final class SearchQuerySectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. searchQuerySection may refer to this same view, because findViewById
   * also matches the view it is called on.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final FrameLayout searchBarLeftActionContainer;

  @NonNull
  public final ProgressBar searchBarSearchProgress;

  @NonNull
  public final SearchInputView searchBarText;

  @NonNull
  public final FrameLayout searchInputParent;

  /**
   * Found through findViewById, not assigned from the root. If the root carries the
   * search_query_section id, this field and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout searchQuerySection;

  /**
   * Private, so bind is the only way to build an instance, and all nine arguments have been
   * checked before the call.
   */
  private SearchQuerySectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearBtn,
      @NonNull ImageView leftAction, @NonNull ImageView menuView,
      @NonNull FrameLayout searchBarLeftActionContainer,
      @NonNull ProgressBar searchBarSearchProgress, @NonNull SearchInputView searchBarText,
      @NonNull FrameLayout searchInputParent, @NonNull RelativeLayout searchQuerySection) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.leftAction = leftAction;
    this.menuView = menuView;
    this.searchBarLeftActionContainer = searchBarLeftActionContainer;
    this.searchBarSearchProgress = searchBarSearchProgress;
    this.searchBarText = searchBarText;
    this.searchInputParent = searchInputParent;
    this.searchQuerySection = searchQuerySection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the section root, not the parent. Attaching is
    // done by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_query_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchQuerySectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the first null leaves id naming that view. If both
    // menu_view and search_bar_text are absent, clear_btn and left_action pass and the error names
    // menu_view.
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.left_action;
      ImageView leftAction = rootView.findViewById(id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.menu_view;
      ImageView menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.search_bar_left_action_container;
      FrameLayout searchBarLeftActionContainer = rootView.findViewById(id);
      if (searchBarLeftActionContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_search_progress;
      ProgressBar searchBarSearchProgress = rootView.findViewById(id);
      if (searchBarSearchProgress == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      // The result is typed as SearchInputView. A view with this id of another class throws
      // ClassCastException instead of the missing-view message.
      SearchInputView searchBarText = rootView.findViewById(id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_input_parent;
      FrameLayout searchInputParent = rootView.findViewById(id);
      if (searchInputParent == null) {
        break missingId;
      }

      id = R.id.search_query_section;
      RelativeLayout searchQuerySection = rootView.findViewById(id);
      if (searchQuerySection == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other type throws ClassCastException only after all
      // eight lookups have succeeded.
      return new SearchQuerySectionBinding((RelativeLayout) rootView, clearBtn, leftAction,
          menuView, searchBarLeftActionContainer, searchBarSearchProgress, searchBarText,
          searchInputParent, searchQuerySection);
    }
    // Reached only by a break, and converts the failing id into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
