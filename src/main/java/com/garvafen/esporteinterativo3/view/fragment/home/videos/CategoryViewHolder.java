/*
 * Binds one category item in a RecyclerView. The constructor looks up the title, the clickable
 * layout and the rounded background image once. setup then fills them from a CategoryNewModel and
 * sends taps on the layout back to the onTap callback with that same category.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.estadio.content.CategoryNewModel;

public class CategoryViewHolder extends RecyclerView.ViewHolder{

    View mLayout;
    RoundedImageView mBackgroundImageView;
    TextView mTextTitle;

    public CategoryViewHolder(View categoryView) {
        super(categoryView);
        // findViewById returns null when the inflated layout lacks this id, which is why setup
        // checks mTextTitle before use; mLayout and mBackgroundImageView get no such check, so the
        // layout must contain both.
        this.mTextTitle = categoryView.findViewById(R.id.txtCategorieTitle);
        this.mLayout = categoryView.findViewById(R.id.categoryLayout);
        this.mBackgroundImageView = categoryView.findViewById(R.id.backgroundImageView);
    }

    /**
     * Sets the title only when the layout has a txtCategorieTitle view. An empty thumbnail skips
     * the image load and clears the image the view showed before.
     */
    public void setup(CategoryNewModel category, final onTap onTapListener) {
        if (mTextTitle != null) {
            mTextTitle.setText(category.getLabel());
        }
        // getThumbnail() must not return null here, because isEmpty is called on it directly.
        if (!category.getThumbnail().isEmpty()) {
            ImageLoader.getInstance().displayImage(category.getThumbnail(), this.mBackgroundImageView, Utils.getDefaultImageOptions());
        } else {
            // Cancelling first stops a load started by an earlier bind of this recycled holder
            // from finishing later and overwriting the cleared image.
            ImageLoader.getInstance().cancelDisplayTask(this.mBackgroundImageView);
            this.mBackgroundImageView.setImageDrawable(null);
        }

        // Each bind replaces the click listener, so the lambda always captures the category most
        // recently bound to this holder.
        mLayout.setOnClickListener(v -> onTapListener.onCategoryTapListener(category));
    }

    public interface onTap {
        void onCategoryTapListener(CategoryNewModel category);
    }

}
