/*
 * Binds frame_video_player, whose ConstraintLayout root holds twelve required views. These include
 * an ExoPlayer PlayerView, a CardView and two text views of an app-defined type. inflate builds
 * the tree, attaches it if asked, and passes the root to bind. bind resolves each id in turn and
 * either constructs the binding or throws NullPointerException naming the first id not found. The
 * constructor is private and only bind calls it, so every public field of an instance is non-null
 * and fixed.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class FrameVideoPlayerBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout at the end, after all twelve lookups, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final FrameLayout dinPauseLayout;

  @NonNull
  public final RelativeLayout frameDestaqueBg;

  @NonNull
  public final ImageView imgCarroseulBg;

  @NonNull
  public final ImageView imgPlaceHolder;

  @NonNull
  public final RelativeLayout lyPlayer;

  /**
   * Found by id anywhere beneath the root, so it may sit inside playerViewContainer or deeper;
   * bind does not check how views are nested.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CardView playerViewContainer;

  @NonNull
  public final RelativeLayout rlTutorial;

  @NonNull
  public final DinAlternativeTextView textSubCTA;

  @NonNull
  public final DinAlternativeTextView textSubText;

  @NonNull
  public final LinearLayout viewSubscription;

  /**
   * Takes thirteen arguments in the exact order bind passes them. Adding a view means updating the
   * field, this signature and the call in bind together.
   */
  private FrameVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull FrameLayout dinPauseLayout, @NonNull RelativeLayout frameDestaqueBg,
      @NonNull ImageView imgCarroseulBg, @NonNull ImageView imgPlaceHolder,
      @NonNull RelativeLayout lyPlayer, @NonNull PlayerView playerView,
      @NonNull CardView playerViewContainer, @NonNull RelativeLayout rlTutorial,
      @NonNull DinAlternativeTextView textSubCTA, @NonNull DinAlternativeTextView textSubText,
      @NonNull LinearLayout viewSubscription) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.dinPauseLayout = dinPauseLayout;
    this.frameDestaqueBg = frameDestaqueBg;
    this.imgCarroseulBg = imgCarroseulBg;
    this.imgPlaceHolder = imgPlaceHolder;
    this.lyPlayer = lyPlayer;
    this.playerView = playerView;
    this.playerViewContainer = playerViewContainer;
    this.rlTutorial = rlTutorial;
    this.textSubCTA = textSubCTA;
    this.textSubText = textSubText;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root depends on passing false here. With true, inflate would
    // return the parent instead, and bind would then cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.frame_video_player, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With twelve checks in sequence, only the first absent id is reported. If btnPlay and
      // viewSubscription were both missing, the exception names btnPlay, and viewSubscription is
      // reported only once btnPlay is restored.
      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.dinPauseLayout;
      FrameLayout dinPauseLayout = rootView.findViewById(id);
      if (dinPauseLayout == null) {
        break missingId;
      }

      id = R.id.frame_destaque_bg;
      RelativeLayout frameDestaqueBg = rootView.findViewById(id);
      if (frameDestaqueBg == null) {
        break missingId;
      }

      id = R.id.img_carroseul_bg;
      ImageView imgCarroseulBg = rootView.findViewById(id);
      if (imgCarroseulBg == null) {
        break missingId;
      }

      id = R.id.img_place_holder;
      ImageView imgPlaceHolder = rootView.findViewById(id);
      if (imgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ly_player;
      RelativeLayout lyPlayer = rootView.findViewById(id);
      if (lyPlayer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewContainer;
      CardView playerViewContainer = rootView.findViewById(id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = rootView.findViewById(id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.textSubCTA;
      DinAlternativeTextView textSubCTA = rootView.findViewById(id);
      if (textSubCTA == null) {
        break missingId;
      }

      id = R.id.textSubText;
      DinAlternativeTextView textSubText = rootView.findViewById(id);
      if (textSubText == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      LinearLayout viewSubscription = rootView.findViewById(id);
      if (viewSubscription == null) {
        break missingId;
      }

      return new FrameVideoPlayerBinding((ConstraintLayout) rootView, btnPlay, dinPauseLayout,
          frameDestaqueBg, imgCarroseulBg, imgPlaceHolder, lyPlayer, playerView,
          playerViewContainer, rlTutorial, textSubCTA, textSubText, viewSubscription);
    }
    // id was assigned just before the failing lookup, so getResourceName turns that int into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
