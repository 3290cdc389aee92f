/*
 * Binds a list of categories to tiles inflated from the vh_categories layout. Each holder gets its
 * category and the one shared tap listener through setup. The constructor keeps the caller's list
 * by reference, so later changes to that list reach the screen only after the adapter is notified.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.estadio.content.CategoryNewModel;

import java.util.List;

/**
 * One tile per category of the videos area; a tap is reported to the listener with its category.
 */
public class NewVideosAreaAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    private final List<CategoryNewModel> mCategories;
    private final CategoryViewHolder.onTap mOnTapListener;

    public NewVideosAreaAdapter(List<CategoryNewModel> categories, CategoryViewHolder.onTap onTapListener) {
        mCategories = categories;
        mOnTapListener = onTapListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // position indexes the list directly, so the list must not shrink without a notification,
        // or get throws.
        holder.setup(mCategories.get(position), mOnTapListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no tiles instead of failing. Binding
        // is only asked for positions below this count.
        return mCategories == null ? 0 : mCategories.size();
    }
}
