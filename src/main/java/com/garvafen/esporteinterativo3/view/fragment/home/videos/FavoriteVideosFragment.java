/*
 * Shows the user's favorite videos in a bottom sheet dialog that opens fully expanded. newInstance
 * stores the caller's screen history in the arguments. onCreate copies that history, reports this
 * screen to analytics with the login state, and appends this screen's name. onCreateView inflates
 * the view-binding layout, fetches the videos DAO from the application component and wires the
 * back button. The dispose helper releases any held subscription and runs both before the UI is
 * wired and when the view is destroyed.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsScreensHelper;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.databinding.FragmentFavoriteVideosBottomsheetBinding;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.FavoriteVideosListAdapter;
import com.gardelio.core.domain.estadio.content.VODModel;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FavoriteVideosFragment extends BottomSheetDialogFragment implements NoFavoritesListener {


    private static final String SCREEN_NAME = "Meus Vídeos";
    private static final String SCREENS_HISTORY = "SCREENS_HISTORY";
    private static final int SIGN_UP_REQUEST_CODE = 100;

    private EiPreferenceHelper mPreferenceHelper;
    private ArrayList<String> mScreenHistory;
    private FirebaseAnalytics mFirebaseAnalytics;

    private VideosDao mVideosDao;
    private FragmentFavoriteVideosBottomsheetBinding mBinding;
    private FavoriteVideosListAdapter mAdapter;
    private ArrayList<VODModel> mVideoArray;
    private Disposable mDisposable;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.recyclerViewFavoriteVideos)
    RecyclerView mRecyclerFavoriteVideos;
    @BindView(R.id.noFavoritesLayout)
    RelativeLayout mNoFavoritesLayout;

    /**
     * Dismissing the sheet is the only reaction when this callback fires; nothing in the view is
     * updated first.
     */
    @Override
    public void onNoVideosAvaiable() {
        this.dismiss();
    }

    /**
     * The history travels in the arguments bundle rather than a constructor parameter, so it is
     * still there when the system recreates the fragment from its saved arguments.
     */
    public static FavoriteVideosFragment newInstance(ArrayList<String> previousScreen) {
        FavoriteVideosFragment fragment = new FavoriteVideosFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(SCREENS_HISTORY, previousScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceHelper = EiPreferenceHelper.getInstance();
        if (getArguments() != null) {
            ArrayList<String> screenHistory = getArguments().getStringArrayList(SCREENS_HISTORY);
            // The list is copied so that the append below changes only this fragment's own
            // history, not the list stored in the arguments or held by the caller.
            mScreenHistory = screenHistory != null ? new ArrayList<>(screenHistory) : null;
        }
        if(getContext() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            // sendScreen receives the history before this screen is appended, so the reported
            // trail ends at the previous screen.
            AnalyticsScreensHelper.sendScreen(getActivity(), mFirebaseAnalytics, mScreenHistory, SCREEN_NAME, mPreferenceHelper.isLoggedIn());
            // This needs a non-null history, so the fragment must be created through newInstance
            // with a non-null list; otherwise mScreenHistory stays null and add throws.
            mScreenHistory.add(SCREEN_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // open fully expanded, skipping the collapsed state
        dialog.setOnShowListener(di -> {
            // The lookup waits for the show listener, so the sheet container is searched for only
            // after the dialog content is in place.
            BottomSheetDialog d = (BottomSheetDialog) di;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // With skip-collapsed set, dragging down from the expanded state goes straight to
                // hidden instead of stopping at the peek height.
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFavoriteVideosBottomsheetBinding.inflate(inflater);

        setupDB();
        setupUI();

        return mBinding.getRoot();
    }

    private void setupDB() {
        // The DAO is fetched again from the application component each time the view is created.
        mVideosDao = EsporteInterativoApplication.get().getComponent().getAppDatabase().videosDao();
    }

    private void setupUI() {
        // Releases any subscription left from an earlier view before the new view is wired.
        dispose();

        mBinding.btnBack.setOnClickListener((view) ->{
            // getDialog() is the BottomSheetDialog built in onCreateDialog. If the container is
            // not found, only the hide step is skipped and dismiss still runs.
            final View bottomSheetView = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            dismiss();
        });
    }

    /**
     * Nulling the field after disposal makes repeated calls no-ops, so running this from both
     * setupUI and onDestroyView is harmless.
     */
    private void dispose() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }

    private void openVOD(String objectId) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dispose();
    }

}
