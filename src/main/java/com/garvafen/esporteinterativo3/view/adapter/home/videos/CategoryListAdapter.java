/*
 * Lists video categories as rows that show each name in upper case. A tap on a row is reported to
 * the listener given in the constructor, together with the row's position. onBindViewHolder reads
 * the category through getCategory and fills the text view the holder looked up once at
 * construction.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.gardelio.core.domain.CategoryModel;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryModel> mCategories;
    private RecyclerViewOnItemClickListener listener;

    public CategoryListAdapter(List<CategoryModel> categories, RecyclerViewOnItemClickListener listener) {
        this.mCategories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View categoryHolderView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vh_category_holder, viewGroup, false);
        return new CategoryListHolder(categoryHolderView);
    }

    public CategoryModel getCategory(int position) {
        // No bounds check, so callers must pass a position below getItemCount.
        return mCategories.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CategoryModel categoryModel = getCategory(position);
        CategoryListHolder categoryListHolder = (CategoryListHolder) viewHolder;
        // getNome must not return null, since toUpperCase is called on it directly. Upper-casing
        // uses the device's default locale.
        categoryListHolder.mTextCategoryName.setText(categoryModel.getNome().toUpperCase());
        // The listener receives the position captured when this row was bound. A null listener
        // only fails when a row is tapped.
        categoryListHolder.itemView.setOnClickListener((v) -> listener.onClick(v, position));
    }

    public static class CategoryListHolder extends RecyclerView.ViewHolder {

        private TextView mTextCategoryName;

        CategoryListHolder(final View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btnCategory);
            // Looked up once per holder, so binding only sets text and never searches the view
            // tree.
            mTextCategoryName = (TextView) itemView.findViewById(R.id.txtVideoTitle);
        }
    }
}
