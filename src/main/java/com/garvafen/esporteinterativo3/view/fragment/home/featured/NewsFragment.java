/*
 * Shows one news item as a card with its thumbnail, channel name and title, and opens
 * NewsWebviewActivity with that item when the card is tapped. newInstance puts the item in the
 * arguments. onCreateView binds the views through ButterKnife, reads the item and fills them, and
 * onDestroyView releases the bindings.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.view.activity.NewsWebviewActivity;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.imageNewsHolder)
    RoundedImageView imageNewsHolder;
    @BindView(R.id.txtNewsTitle)
    DinAlternativeTextView txtNewsTitle;
    @BindView(R.id.textNewsDesc)
    DinAlternativeTextView textNewsDesc;
    @BindView(R.id.newsLayout)
    RelativeLayout newsLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    Unbinder unbinder;

    private static final String ITEM_MODEL_KEY = "ITEM_MODEL_KEY";
    private ItemModel mItem;
    private HomeContract.Router router;
    private View view;


    public static NewsFragment newInstance(ItemModel model){
        NewsFragment fragment = new NewsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ITEM_MODEL_KEY, model);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vh_news_holder_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without an item in the arguments, mItem keeps its previous value, which is null on a
        // fresh instance, and the views stay empty with no click handler.
        if(getArguments().getSerializable(ITEM_MODEL_KEY) != null){
            mItem = (ItemModel) getArguments().getSerializable(ITEM_MODEL_KEY);
        }
        if(mItem != null){
            ImageLoader.getInstance().displayImage(mItem.getThumbnail(), imageNewsHolder, Utils.getDefaultImageOptions());
            // The title view shows the channel name, and the description view shows the item
            // title.
            this.txtNewsTitle.setText(mItem.getChannelName());
            this.textNewsDesc.setText(mItem.getTitle());

            newsLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), NewsWebviewActivity.class);
                // The web view screen receives the item under the NEWS_ITEM key.
                intent.putExtra("NEWS_ITEM", mItem);
                getActivity().startActivity(intent);
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
