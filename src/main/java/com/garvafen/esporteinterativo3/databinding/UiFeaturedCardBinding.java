/*
 * Gives typed access to the views of the ui_featured_card layout, whose top view is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind looks up
 * eight descendants by ID, reuses the root itself for one field, and fails with a
 * NullPointerException naming the first ID it cannot find. The resulting object stores only final
 * references, and getRoot returns the view bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

/**
 * UiFeaturedCardBinding binds layout R.layout.ui_featured_card
 */
public final class UiFeaturedCardBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	/**
	 * R.id.btnFeaturedLoginIn
	 */
	public final TextView btnFeaturedLoginIn;

	@NonNull
	/**
	 * R.id.cardLayout
	 */
	public final CardView cardLayout;

	@NonNull
	/**
	 * R.id.img_destaque
	 */
	public final ImageView imgDestaque;

	/**
	 * Holds the same object as rootView, so a change made through either reference affects one and
	 * the same view.
	 */
	@NonNull
	/**
	 * Root view of the layout
	 */
	public final RelativeLayout layDestaque;

	@NonNull
	/**
	 * R.id.linearInf
	 */
	public final LinearLayout linearInf;

	@NonNull
	/**
	 * R.id.rl_description
	 */
	public final RelativeLayout rlDescription;

	@NonNull
	/**
	 * R.id.txt_destaque_descricao
	 */
	public final DinTextView txtDestaqueDescricao;

	@NonNull
	/**
	 * R.id.txt_destaque_titulo
	 */
	public final DinAlternativeTextView txtDestaqueTitulo;

	@NonNull
	/**
	 * R.id.txt_destaque_vivo
	 */
	public final DinAlternativeTextView txtDestaqueVivo;

	private UiFeaturedCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFeaturedLoginIn,
																@NonNull CardView cardLayout, @NonNull ImageView imgDestaque,
																@NonNull RelativeLayout layDestaque, @NonNull LinearLayout linearInf,
																@NonNull RelativeLayout rlDescription,
																@NonNull DinTextView txtDestaqueDescricao,
																@NonNull DinAlternativeTextView txtDestaqueTitulo,
																@NonNull DinAlternativeTextView txtDestaqueVivo) {
		this.rootView = rootView;
		this.btnFeaturedLoginIn = btnFeaturedLoginIn;
		this.cardLayout = cardLayout;
		this.imgDestaque = imgDestaque;
		this.layDestaque = layDestaque;
		this.linearInf = linearInf;
		this.rlDescription = rlDescription;
		this.txtDestaqueDescricao = txtDestaqueDescricao;
		this.txtDestaqueTitulo = txtDestaqueTitulo;
		this.txtDestaqueVivo = txtDestaqueVivo;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UiFeaturedCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static UiFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
																							@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is supplied only for layout params. Attach stays false so that root is the card's
		// RelativeLayout rather than the parent, which bind can then cast. A true attachToParent
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.ui_featured_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Lookups run in field order and stop at the first miss. The typed assignments rely on
	 * findViewById's generic return, so a view with the right ID but another class, say a plain
	 * TextView under txt_destaque_titulo, fails with ClassCastException rather than the missing-ID
	 * error.
	 */
	@NonNull
	public static UiFeaturedCardBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its ID for the error message.
		int id;
		missingId: {
			id = R.id.btnFeaturedLoginIn;
			TextView btnFeaturedLoginIn = rootView.findViewById(id);
			if (btnFeaturedLoginIn == null) {
				break missingId;
			}

			id = R.id.cardLayout;
			CardView cardLayout = rootView.findViewById(id);
			if (cardLayout == null) {
				break missingId;
			}

			id = R.id.img_destaque;
			ImageView imgDestaque = rootView.findViewById(id);
			if (imgDestaque == null) {
				break missingId;
			}

			// The root is reused instead of looked up, so id stays at R.id.img_destaque. A root
			// that is not a RelativeLayout throws ClassCastException here, before linearInf is
			// searched.
			RelativeLayout layDestaque = (RelativeLayout) rootView;

			id = R.id.linearInf;
			LinearLayout linearInf = rootView.findViewById(id);
			if (linearInf == null) {
				break missingId;
			}

			id = R.id.rl_description;
			RelativeLayout rlDescription = rootView.findViewById(id);
			if (rlDescription == null) {
				break missingId;
			}

			id = R.id.txt_destaque_descricao;
			DinTextView txtDestaqueDescricao = rootView.findViewById(id);
			if (txtDestaqueDescricao == null) {
				break missingId;
			}

			id = R.id.txt_destaque_titulo;
			DinAlternativeTextView txtDestaqueTitulo = rootView.findViewById(id);
			if (txtDestaqueTitulo == null) {
				break missingId;
			}

			id = R.id.txt_destaque_vivo;
			DinAlternativeTextView txtDestaqueVivo = rootView.findViewById(id);
			if (txtDestaqueVivo == null) {
				break missingId;
			}

			return new UiFeaturedCardBinding((RelativeLayout) rootView, btnFeaturedLoginIn, cardLayout,
					imgDestaque, layDestaque, linearInf, rlDescription, txtDestaqueDescricao,
					txtDestaqueTitulo, txtDestaqueVivo);
		}
		// Example: if txt_destaque_titulo is absent, id holds R.id.txt_destaque_titulo here and
		// the message ends with its resource name; the views found before it are discarded.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
