/*
 * Gives typed access to the ui_tutorial_new_home_one layout: a header, a description and two text
 * views used as buttons, under a RelativeLayout root. The inflate overloads create the tree and
 * hand it to bind. bind looks up the four ids in order and either returns a fully populated
 * instance or throws, naming the first id it could not find.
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

public final class UiTutorialNewHomeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTellMeLater;

  @NonNull
  public final TextView btnTellMeMore;

  @NonNull
  public final TextView textTutorialDesc;

  @NonNull
  public final TextView textTutorialHeader;

  private UiTutorialNewHomeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTellMeLater, @NonNull TextView btnTellMeMore,
      @NonNull TextView textTutorialDesc, @NonNull TextView textTutorialHeader) {
    this.rootView = rootView;
    this.btnTellMeLater = btnTellMeLater;
    this.btnTellMeMore = btnTellMeMore;
    this.textTutorialDesc = textTutorialDesc;
    this.textTutorialHeader = textTutorialHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTutorialNewHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTutorialNewHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which is what bind must
    // receive. Attaching is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_tutorial_new_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTutorialNewHomeOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if only textTutorialDesc is absent, the first two lookups succeed, id becomes its
      // id, and the header is never searched for.
      id = R.id.btnTellMeLater;
      TextView btnTellMeLater = rootView.findViewById(id);
      if (btnTellMeLater == null) {
        break missingId;
      }

      id = R.id.btnTellMeMore;
      TextView btnTellMeMore = rootView.findViewById(id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.textTutorialDesc;
      TextView textTutorialDesc = rootView.findViewById(id);
      if (textTutorialDesc == null) {
        break missingId;
      }

      id = R.id.textTutorialHeader;
      TextView textTutorialHeader = rootView.findViewById(id);
      if (textTutorialHeader == null) {
        break missingId;
      }

      return new UiTutorialNewHomeOneBinding((RelativeLayout) rootView, btnTellMeLater,
          btnTellMeMore, textTutorialDesc, textTutorialHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
