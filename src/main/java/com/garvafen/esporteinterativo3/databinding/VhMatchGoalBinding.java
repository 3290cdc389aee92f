/*
 * Wraps the match goal layout, a LinearLayout root with one required textGoal TextView. Both
 * inflate overloads end in bind, which finds textGoal by id and returns the binding, or throws a
 * NullPointerException with the id's resource name.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhMatchGoalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textGoal;

    private VhMatchGoalBinding(@NonNull LinearLayout rootView, @NonNull TextView textGoal) {
        this.rootView = rootView;
        this.textGoal = textGoal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhMatchGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhMatchGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_match_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMatchGoalBinding bind(@NonNull View rootView) {
        int id;
        // With only textGoal to find, any break out of this block means that lookup returned null.
        missingId: {
            id = R.id.textGoal;
            TextView textGoal = rootView.findViewById(id);
            if (textGoal == null) {
                break missingId;
            }

            // Fails with ClassCastException if the inflated root is not a LinearLayout; no other
            // check of the root is made.
            return new VhMatchGoalBinding((LinearLayout) rootView, textGoal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
