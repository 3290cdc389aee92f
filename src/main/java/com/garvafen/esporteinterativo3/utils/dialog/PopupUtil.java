/*
 * Creates focusable, wrap-content popup windows from two layouts and pairs them with a background
 * dim. getPopUp builds the window, posts a dim step to the UI thread and registers a dismiss
 * listener that clears the overlay. On API 18 and up the dim is a black drawable in the root
 * view's overlay; below that, applyDim2 adds the window dim flag after the popup's first layout.
 * Callers get the window unshown and must show it themselves.
 */
package com.garvafen.esporteinterativo3.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;

public class PopupUtil
{
    public static PopupWindow getPopUpDelete(AppCompatActivity activity)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_popup_delete_favorite, null, false);

        return getPopUp(activity, popupView);
    }

    public static PopupWindow getPopUpAdd(AppCompatActivity activity)
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_popup_add_favorite, null, false);

        return getPopUp(activity, popupView);
    }

    private static PopupWindow getPopUp(AppCompatActivity activity, View popupView)
    {
        PopupWindow mPopupWindow;
        // The final true makes the popup focusable, so it takes input focus while shown.
        mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Elevation exists only from API 21, hence the guard.
            mPopupWindow.setElevation(Utils.convertDpToPixel(10));
        }

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // With 0.0 the dim alpha computes to (int) (255 * 0.0) = 0.
        float dimAmount = 0.0f;

        // The overlay's bounds come from the root's size at the moment this posted block runs.
        activity.runOnUiThread(() ->
        {
            // ViewGroup.getOverlay requires API 18, the same level as the JELLY_BEAN_MR2 check on
            // dismiss.
            if (Build.VERSION.SDK_INT >= 18)
            {
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                applyDim(container, dimAmount);
            } else
            {
                applyDim2(mPopupWindow, dimAmount);
            }
        });

        // Only the overlay path is undone here; on older APIs the dim flag sits on the popup's own
        // window and goes away with it.
        mPopupWindow.setOnDismissListener(() ->
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                clearDim(container);
            }
        });

        return mPopupWindow;
    }

    private static void applyDim2(final PopupWindow popupWindow, final float dimAmount)
    {
        // The popup's window exists only after it is shown, so the change waits for the first
        // layout and the listener then removes itself so it runs once.
        popupWindow.getContentView().addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                v.removeOnLayoutChangeListener(this);

                View container;

                // With a background set, PopupWindow wraps the content in a parent view that holds
                // the window's layout params; without one, the content view itself is the window
                // root.
                if (popupWindow.getBackground() == null)
                    container = popupWindow.getContentView();
                else
                    container = (View) popupWindow.getContentView().getParent();

                WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);

                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
                // FLAG_DIM_BEHIND is added to the existing window flags.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = dimAmount;
                windowManager.updateViewLayout(container, layoutParams);
            }
        });
    }

    private static void applyDim(@NonNull ViewGroup parent, float dimAmount){
        Drawable dim = new ColorDrawable(Color.BLACK);
        // Bounds are fixed to the parent's current size, and the drawable does not follow later
        // size changes.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        parent.getOverlay().add(dim);
    }

    private static void clearDim(@NonNull ViewGroup parent) {
        // Removes every drawable in the root's overlay, not only the dim added by applyDim.
        parent.getOverlay().clear();
    }
}
