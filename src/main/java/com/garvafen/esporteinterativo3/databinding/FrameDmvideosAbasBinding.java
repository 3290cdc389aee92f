/*
 * Wraps the views of the frame_dmvideos_abas layout so callers reach them through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up six required child views by id and either returns a filled binding or
 * throws, naming the first view it could not find. No field changes after construction.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;

public final class FrameDmvideosAbasBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to LinearLayout only after all six
   * lookups succeed, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout lyVideoGratisComentarios;

  @NonNull
  public final ProgressBar progressWebview;

  @NonNull
  public final RecyclerView rvVideoRelacionados;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WebView webFace;

  /**
   * Private, so bind is the only way in, and bind calls it only when every required field is
   * non-null.
   */
  private FrameDmvideosAbasBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout lyVideoGratisComentarios, @NonNull ProgressBar progressWebview,
      @NonNull RecyclerView rvVideoRelacionados, @NonNull ViewPager viewPager,
      @NonNull WebView webFace) {
    this.rootView = rootView;
    this.container = container;
    this.lyVideoGratisComentarios = lyVideoGratisComentarios;
    this.progressWebview = progressWebview;
    this.rvVideoRelacionados = rvVideoRelacionados;
    this.viewPager = viewPager;
    this.webFace = webFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDmvideosAbasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDmvideosAbasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is what bind must receive.
    // The parent, when given, only supplies layout params; attaching is done by hand next.
    View root = inflater.inflate(R.layout.frame_dmvideos_abas, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDmvideosAbasBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the failing one. For
      // example, if container is found but ly_video_gratis_comentarios is not, the message names
      // ly_video_gratis_comentarios.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_video_gratis_comentarios;
      RelativeLayout lyVideoGratisComentarios = rootView.findViewById(id);
      if (lyVideoGratisComentarios == null) {
        break missingId;
      }

      id = R.id.progress_webview;
      ProgressBar progressWebview = rootView.findViewById(id);
      if (progressWebview == null) {
        break missingId;
      }

      id = R.id.rv_video_relacionados;
      RecyclerView rvVideoRelacionados = rootView.findViewById(id);
      if (rvVideoRelacionados == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_face;
      WebView webFace = rootView.findViewById(id);
      if (webFace == null) {
        break missingId;
      }

      return new FrameDmvideosAbasBinding((LinearLayout) rootView, container,
          lyVideoGratisComentarios, progressWebview, rvVideoRelacionados, viewPager, webFace);
    }
    // getResourceName gives the full package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
