/*
 * Shows one featured item as a card in a carousel, at full size when selected and at 90 percent
 * when not. The selected flag comes from the newInstance arguments or from saved state and sets
 * the starting scale in onCreateView; onSaveInstanceState writes it back. selected and unselected
 * animate the scale over 300 ms and change the flag only when the animation ends. onStart fills
 * the card from the public featuredModel field and sends image clicks to the public listener
 * field.
 */
package com.garvafen.esporteinterativo3.view.fragment.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.FeaturedModel;

public class NewCarroseulFragment extends BaseFragment {
    /**
     * One key serves both the arguments bundle and the saved instance state, so either source
     * restores the same flag.
     */
    private static final String SELECTED_KEY = "SELECTED_KEY";
    /**
     * Milliseconds; shared by the grow and shrink animations.
     */
    private static final long ANIMATION_DURATION = 300L;
    public FeaturedModel featuredModel;
    @BindView(R.id.cardLayout)
    CardView mContainer;
    @BindView(R.id.btnFeaturedLoginIn)
    TextView mBtnFeaturedLoginIn;
    Unbinder unbinder;
    /**
     * Only decides the starting scale when the view is built, and is what gets saved; the
     * on-screen scale can differ from it while an animation runs.
     */
    private boolean mSelected;
    private View view;
    public CarroseulListener listener;
    public int position;

    public static NewCarroseulFragment newInstance(boolean selected) {
        NewCarroseulFragment fragment = new NewCarroseulFragment();
        Bundle args = new Bundle();
        args.putBoolean(SELECTED_KEY, selected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so a change made by selected or unselected survives
        // recreation. With neither present the flag stays false and the card starts at 0.9.
        if (savedInstanceState != null) {
            mSelected = savedInstanceState.getBoolean(SELECTED_KEY);
        } else if (getArguments() != null) {
            mSelected = getArguments().getBoolean(SELECTED_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onStart looks up the card's child views on it.
        view = inflater.inflate(R.layout.ui_featured_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 1f shows the card at full size. 0.9f shrinks it by 10 percent, so a 300 px wide card
        // draws 270 px wide.
        if (mSelected) {
            mContainer.setScaleY(1f);
            mContainer.setScaleX(1f);
        } else {
            mContainer.setScaleX(0.9f);
            mContainer.setScaleY(0.9f);

        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no model the card keeps its layout defaults and gets no click handler.
        if (featuredModel != null) {
            ImageView mImgDestaque = view.findViewById(R.id.img_destaque);
            TextView mTxtChapeu = view.findViewById(R.id.txt_destaque_vivo);
            TextView mTxtDestaqueTitulo = view.findViewById(R.id.txt_destaque_titulo);
            TextView mTxtDestaqueDescricao = view.findViewById(R.id.txt_destaque_descricao);
            // Loads the image through the Universal Image Loader singleton with the app's default
            // display options.
            ImageLoader.getInstance().displayImage(featuredModel.getImagem(), mImgDestaque, Utils.getDefaultImageOptions());
            mTxtChapeu.setText(featuredModel.getChapeu());
            // OR-ing keeps the existing paint flags and adds the underline.
            mTxtChapeu.setPaintFlags(mTxtChapeu.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mTxtDestaqueTitulo.setText(featuredModel.getTitulo());
            mTxtDestaqueDescricao.setText(featuredModel.getDescricao());
            // listener is read when the click happens, not here, so it may be assigned after
            // onStart; a null listener makes the click do nothing.
            mImgDestaque.setOnClickListener(v -> {
                if(listener != null){
                    listener.onClickCarroseulItem(featuredModel);
                }
            });
        }
    }

    /**
     * Animates both scale axes back to 1 together. mSelected turns true only in onAnimationEnd, so
     * state saved during the 300 ms still holds the old value. Needs the view bound: mContainer is
     * null after onDestroyView.
     */
    public void selected() {
        // With a single value, ObjectAnimator animates from the property's current value. A card
        // caught halfway at 0.95 therefore grows smoothly from there.
        ObjectAnimator animXa = ObjectAnimator.ofFloat(mContainer, "scaleX", 1f);
        ObjectAnimator animYa = ObjectAnimator.ofFloat(mContainer, "scaleY", 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(animXa, animYa);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                mSelected = true;
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationStart(Animator arg0) {

            }
        });
        animatorSet.start();
    }

    /**
     * Mirror of selected: shrinks to 0.9 over the same duration and clears mSelected when the
     * animation ends.
     */
    public void unselected() {
        ObjectAnimator animX = ObjectAnimator.ofFloat(mContainer, "scaleX", 0.9f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(mContainer, "scaleY", 0.9f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(animX, animY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                mSelected = false;
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationStart(Animator arg0) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flag as last set by an animation end or the initial arguments, which onCreate
        // reads back first.
        outState.putBoolean(SELECTED_KEY, mSelected);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the Butter Knife fields; onCreateView binds them again on the next view.
        unbinder.unbind();
    }
}
