/*
 * Shows several adapters one after another in a single RecyclerView. A position is mapped to a
 * section by subtracting each earlier section's item count. Each section's own view types are
 * renumbered into adapter-wide types, so onCreateViewHolder can send creation back to the section
 * that owns the type. Binding passes the section-local position.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter
        extends RecyclerView.Adapter {

    /**
     * Sections in display order; addSection appends to the end.
     */
    public final List<RecyclerView.Adapter> mSections;

    // Each global view type is an index into these two lists: the section and its own view type.
    private final List<RecyclerView.Adapter> mTypeSections = new ArrayList<>();
    private final List<Integer> mTypeLocal = new ArrayList<>();

    public SectionAdapter() {
        mSections = new ArrayList();
    }

    public void addSection(RecyclerView.Adapter section) {
        mSections.add(section);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: sections with 3 and 2 items; position 4 fails 4 < 3, offset becomes 3, then
        // passes 4 < 5 and asks the second section for local position 1.
        int offset = 0;
        for (RecyclerView.Adapter adapter : mSections) {
            int count = adapter.getItemCount();
            if (position < count + offset) {
                return globalViewType(adapter, adapter.getItemViewType(position - offset));
            } else {
                offset += count;
            }
        }
        // Reached only when position is past the total item count.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The section that reported this view type creates the holder with its own view type.
        return mTypeSections.get(viewType).onCreateViewHolder(parent, mTypeLocal.get(viewType));
    }

    /**
     * Returns the index of the first matching (section, local type) pair, registering the pair on
     * first sight, so global numbers count up from 0 in first-seen order and stay fixed for the
     * adapter's life.
     */
    private int globalViewType(RecyclerView.Adapter section, int localType) {
        for (int i = 0; i < mTypeSections.size(); i++) {
            if (mTypeSections.get(i) == section && mTypeLocal.get(i) == localType) {
                return i;
            }
        }
        mTypeSections.add(section);
        mTypeLocal.add(localType);
        return mTypeSections.size() - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int offset = 0;
        for (RecyclerView.Adapter adapter : mSections) {
            int count = adapter.getItemCount();
            if (position < count + offset) {
                adapter.onBindViewHolder(holder, position - offset);
                return;
            } else {
                offset += count;
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : mSections) {
            count += adapter.getItemCount();
        }
        return count;
    }

}
