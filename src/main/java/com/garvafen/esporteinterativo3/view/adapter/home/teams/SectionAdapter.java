package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several adapters back to back as one list, in the order they were added.
 */
public class SectionAdapter
        extends RecyclerView.Adapter {

    public final List<RecyclerView.Adapter> mSections;

    public SectionAdapter() {
        mSections = new ArrayList();
    }

    public void addSection(RecyclerView.Adapter section) {
        mSections.add(section);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps a global position into a section. With section sizes 3 and 2, position 4 goes to
        // the second section at local position 1.
        int offset = 0;
        for (RecyclerView.Adapter adapter : mSections) {
            int count = adapter.getItemCount();
            if (position < count + offset) {
                return adapter.getItemViewType(position - offset);
            } else {
                offset += count;
            }
        }
        // A position past the last section falls back to the default type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sections are asked in order of addition, and the first non-null holder is used.
        for (RecyclerView.Adapter adapter : mSections) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past all sections binds nothing.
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
