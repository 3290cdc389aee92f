/*
 * Gives typed access to the fragment_favorite_videos_bottomsheet layout: a RelativeLayout root
 * holding a back button image, a toolbar, a list of favourite videos, and an empty-state layout
 * with its title and description texts. inflate creates the view tree detached, attaches it to a
 * parent only on request, and passes it to bind. bind resolves each of the six child ids in a
 * fixed order and constructs the binding only when all six are found. Any missing id turns into a
 * NullPointerException that names it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentFavoriteVideosBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout noFavoritesLayout;

  @NonNull
  public final RecyclerView recyclerViewFavoriteVideos;

  @NonNull
  public final TextView textNoFavoritesDesc;

  @NonNull
  public final TextView textNoFavoritesTitle;

  @NonNull
  public final RelativeLayout toolbarFavoriteLayout;

  /**
   * This constructor is private, so bind is the only caller, and it passes views that have already
   * been checked for null and cast to the field types.
   */
  private FragmentFavoriteVideosBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout noFavoritesLayout,
      @NonNull RecyclerView recyclerViewFavoriteVideos, @NonNull TextView textNoFavoritesDesc,
      @NonNull TextView textNoFavoritesTitle, @NonNull RelativeLayout toolbarFavoriteLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.noFavoritesLayout = noFavoritesLayout;
    this.recyclerViewFavoriteVideos = recyclerViewFavoriteVideos;
    this.textNoFavoritesDesc = textNoFavoritesDesc;
    this.textNoFavoritesTitle = textNoFavoritesTitle;
    this.toolbarFavoriteLayout = toolbarFavoriteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteVideosBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteVideosBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate even though attach is false, so layout parameters from
    // the XML can be resolved against it. With a null parent, the default inflate overload gives a
    // root with no parent.
    View root = inflater.inflate(R.layout.fragment_favorite_videos_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteVideosBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in this order: btnBack, noFavoritesLayout, recyclerViewFavoriteVideos,
    // textNoFavoritesDesc, textNoFavoritesTitle, toolbarFavoriteLayout. Only the first missing id
    // is reported. For example, if both btnBack and toolbarFavoriteLayout are absent, the message
    // names btnBack.
    missingId: {
      // The cast comes before the null check. A view that has this id but a different class throws
      // ClassCastException, not the missing-view exception.
      ImageView btnBack = (ImageView) rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        id = R.id.btnBack;
        break missingId;
      }

      RelativeLayout noFavoritesLayout = (RelativeLayout) rootView.findViewById(R.id.noFavoritesLayout);
      if (noFavoritesLayout == null) {
        id = R.id.noFavoritesLayout;
        break missingId;
      }

      RecyclerView recyclerViewFavoriteVideos = (RecyclerView) rootView.findViewById(R.id.recyclerViewFavoriteVideos);
      if (recyclerViewFavoriteVideos == null) {
        id = R.id.recyclerViewFavoriteVideos;
        break missingId;
      }

      TextView textNoFavoritesDesc = (TextView) rootView.findViewById(R.id.textNoFavoritesDesc);
      if (textNoFavoritesDesc == null) {
        id = R.id.textNoFavoritesDesc;
        break missingId;
      }

      TextView textNoFavoritesTitle = (TextView) rootView.findViewById(R.id.textNoFavoritesTitle);
      if (textNoFavoritesTitle == null) {
        id = R.id.textNoFavoritesTitle;
        break missingId;
      }

      RelativeLayout toolbarFavoriteLayout = (RelativeLayout) rootView.findViewById(R.id.toolbarFavoriteLayout);
      if (toolbarFavoriteLayout == null) {
        id = R.id.toolbarFavoriteLayout;
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the only check of the root's type.
      return new FragmentFavoriteVideosBottomsheetBinding((RelativeLayout) rootView, btnBack,
          noFavoritesLayout, recyclerViewFavoriteVideos, textNoFavoritesDesc, textNoFavoritesTitle,
          toolbarFavoriteLayout);
    }
    // This point is reached only through a break, so id always holds the id of the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
