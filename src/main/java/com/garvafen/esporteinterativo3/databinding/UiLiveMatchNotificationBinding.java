/*
 * Binds the ui_live_match_notification layout, rooted in a RelativeLayout, exposing three image
 * views and four text views as typed fields. inflate builds the view tree and then calls bind on
 * its root. bind finds every child by id in a fixed order, throws with the first missing id's
 * resource name, and otherwise passes all of them to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLiveMatchNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkGameEvent;

  @NonNull
  public final ImageView disableGameNotifications;

  @NonNull
  public final ImageView imgEventType;

  @NonNull
  public final TextView textEventType;

  @NonNull
  public final TextView textNotificationGameTime;

  @NonNull
  public final TextView textNotificationPlayer;

  @NonNull
  public final TextView textNotificationTeam;

  /**
   * Private; instances exist only after bind has found every child, so no field is ever null.
   */
  private UiLiveMatchNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkGameEvent, @NonNull ImageView disableGameNotifications,
      @NonNull ImageView imgEventType, @NonNull TextView textEventType,
      @NonNull TextView textNotificationGameTime, @NonNull TextView textNotificationPlayer,
      @NonNull TextView textNotificationTeam) {
    this.rootView = rootView;
    this.checkGameEvent = checkGameEvent;
    this.disableGameNotifications = disableGameNotifications;
    this.imgEventType = imgEventType;
    this.textEventType = textEventType;
    this.textNotificationGameTime = textNotificationGameTime;
    this.textNotificationPlayer = textNotificationPlayer;
    this.textNotificationTeam = textNotificationTeam;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveMatchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveMatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; attaching is left to the flag
    // check so it happens at most once.
    View root = inflater.inflate(R.layout.ui_live_match_notification, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLiveMatchNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order; for example, if textEventType and textNotificationTeam are both
    // absent, textEventType is reported.
    missingId: {
      id = R.id.checkGameEvent;
      ImageView checkGameEvent = rootView.findViewById(id);
      if (checkGameEvent == null) {
        break missingId;
      }

      id = R.id.disableGameNotifications;
      ImageView disableGameNotifications = rootView.findViewById(id);
      if (disableGameNotifications == null) {
        break missingId;
      }

      // The resource id is img_event_type while the field is imgEventType; the id in the layout
      // must keep the underscored form for this lookup to succeed.
      id = R.id.img_event_type;
      ImageView imgEventType = rootView.findViewById(id);
      if (imgEventType == null) {
        break missingId;
      }

      id = R.id.textEventType;
      TextView textEventType = rootView.findViewById(id);
      if (textEventType == null) {
        break missingId;
      }

      id = R.id.textNotificationGameTime;
      TextView textNotificationGameTime = rootView.findViewById(id);
      if (textNotificationGameTime == null) {
        break missingId;
      }

      id = R.id.textNotificationPlayer;
      TextView textNotificationPlayer = rootView.findViewById(id);
      if (textNotificationPlayer == null) {
        break missingId;
      }

      id = R.id.textNotificationTeam;
      TextView textNotificationTeam = rootView.findViewById(id);
      if (textNotificationTeam == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout for this cast to succeed.
      return new UiLiveMatchNotificationBinding((RelativeLayout) rootView, checkGameEvent,
          disableGameNotifications, imgEventType, textEventType, textNotificationGameTime,
          textNotificationPlayer, textNotificationTeam);
    }
    // id holds the missing view's id here; getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
