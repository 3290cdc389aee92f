/*
 * Binds the vh_other_live_games layout to seven typed child references under a RelativeLayout
 * root, including a DinTextView and a RoundedImageView. inflate builds the tree and hands it to
 * bind, and bind can also wrap a tree built elsewhere. The holder is created only after every
 * lookup succeeds, so each public field is non-null for the life of the object.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhOtherLiveGamesBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The public fields are all views found from it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageOtherGameLiveHolder;

  @NonNull
  public final RelativeLayout liveChannelLayout;

  @NonNull
  public final TextView textTeamAName;

  @NonNull
  public final TextView textTeamAScore;

  @NonNull
  public final TextView textTeamBName;

  @NonNull
  public final TextView textTeamBScore;

  /**
   * Typed as DinTextView, so the view with this id must be that class or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DinTextView txtTpTransmissao;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private VhOtherLiveGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageOtherGameLiveHolder,
      @NonNull RelativeLayout liveChannelLayout, @NonNull TextView textTeamAName,
      @NonNull TextView textTeamAScore, @NonNull TextView textTeamBName,
      @NonNull TextView textTeamBScore, @NonNull DinTextView txtTpTransmissao) {
    this.rootView = rootView;
    this.imageOtherGameLiveHolder = imageOtherGameLiveHolder;
    this.liveChannelLayout = liveChannelLayout;
    this.textTeamAName = textTeamAName;
    this.textTeamAScore = textTeamAScore;
    this.textTeamBName = textTeamBName;
    this.textTeamBScore = textTeamBScore;
    this.txtTpTransmissao = txtTpTransmissao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOtherLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOtherLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root. Here parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_other_live_games, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOtherLiveGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one returning null exits the block with id naming
    // that child. For example, if textTeamAScore and txtTpTransmissao are both missing,
    // textTeamAScore is reported.
    missingId: {
      id = R.id.imageOtherGameLiveHolder;
      RoundedImageView imageOtherGameLiveHolder = rootView.findViewById(id);
      if (imageOtherGameLiveHolder == null) {
        break missingId;
      }

      id = R.id.liveChannelLayout;
      RelativeLayout liveChannelLayout = rootView.findViewById(id);
      if (liveChannelLayout == null) {
        break missingId;
      }

      id = R.id.textTeamAName;
      TextView textTeamAName = rootView.findViewById(id);
      if (textTeamAName == null) {
        break missingId;
      }

      id = R.id.textTeamAScore;
      TextView textTeamAScore = rootView.findViewById(id);
      if (textTeamAScore == null) {
        break missingId;
      }

      id = R.id.textTeamBName;
      TextView textTeamBName = rootView.findViewById(id);
      if (textTeamBName == null) {
        break missingId;
      }

      id = R.id.textTeamBScore;
      TextView textTeamBScore = rootView.findViewById(id);
      if (textTeamBScore == null) {
        break missingId;
      }

      id = R.id.txtTpTransmissao;
      DinTextView txtTpTransmissao = rootView.findViewById(id);
      if (txtTpTransmissao == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The cast fails with ClassCastException for a
      // root that is not a RelativeLayout.
      return new VhOtherLiveGamesBinding((RelativeLayout) rootView, imageOtherGameLiveHolder,
          liveChannelLayout, textTeamAName, textTeamAScore, textTeamBName, textTeamBScore,
          txtTpTransmissao);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
