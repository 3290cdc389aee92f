/*
 * Declares storage operations for VOD videos and their search suggestions. Reads return Flowable,
 * Maybe or Single streams, while inserts and the delete return nothing.
 */
package com.garvafen.esporteinterativo3.data;

import com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion;
import com.gardelio.core.domain.VODVideoModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface VideosDao {
    Flowable<List<VODVideoModel>> getAll();

    Flowable<List<VODVideoModel>> loadAllByIds(int[] videoIds);

    Maybe<VODVideoModel> findVideoByName(String videoName);

    Maybe<VODVideoModel> findVideoById(int videoId);

    void insertAll(VODVideoModel... posts);

    void insert(VODVideoModel post);

    void delete(VODVideoModel post);

    Single<List<VODSearchSuggestion>> getSuggestions(String query);

    Single<List<VODSearchSuggestion>> getLastSuggestions();

    /**
     * Overloads insert; the argument's type decides whether a video or a search suggestion is
     * stored.
     */
    void insert(VODSearchSuggestion searchSuggestion);
}
