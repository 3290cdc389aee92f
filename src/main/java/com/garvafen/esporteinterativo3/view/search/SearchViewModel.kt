/*
 * Turns search text into paged results. Text goes into a subject and is debounced, and each
 * settled query resets paging and starts a request through ContentUseCase. Responses are merged
 * into stateLiveData, with pages after the first appended to the list already shown. retry
 * restarts the current query at page 1 and loadMore moves it to the next page. Only one request is
 * kept at a time, and both subscriptions are disposed in onCleared.
 */
package com.garvafen.esporteinterativo3.view.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.interactor.ContentUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class SearchViewModel : ViewModel() {

    @Inject
    lateinit var contentUseCase: ContentUseCase

    val stateLiveData = MutableLiveData(SearchUiState())

    private var disposableSearch: Disposable? = null
    private var disposableText: Disposable? = null

    var query: String = ""

    /**
     * One-based page of the current query; a new query or a retry sets it back to 1.
     */
    var page = 1

    private val _textInput: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * LATEST keeps only the newest text if the consumer falls behind.
     */
    private val textInput: Flowable<String> = _textInput.toFlowable(BackpressureStrategy.LATEST)

    init {
        // Must run before any search, because it injects contentUseCase.
        EsporteInterativoApplication.get().component.inject(this)

        // debounce needs 500 ms without new text, so typing "gol" quickly emits only "gol", half a
        // second after the last key.
        disposableText = textInput
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onQueryTextChanged(it) },
                        { e -> Timber.e(e) }
                )
    }

    fun onQueryTextChange(query: String?) {
        _textInput.onNext(query ?: "")
    }

    private fun onQueryTextChanged(query: String) {
        this.query = query
        page = 1
        if (query.isEmpty()) {
            disposeSearch()
            // Clearing the text cancels the running request and restores the initial state.
            stateLiveData.value = SearchUiState()
        } else {
            search(query)
        }
    }

    fun search(query: String) {
        // Page 1 replaces the state with loading and null content, so the merge below starts from
        // an empty list. Later pages keep the current state and append to its list.
        if (page == 1) {
            stateLiveData.value = SearchUiState(loading = true)
        }
        // The previous request is disposed, so only the newest query or page can update the state.
        disposeSearch()

        disposableSearch = contentUseCase.search(query, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { model ->
                            val content = stateLiveData.value!!.content ?: ArrayList()
                            model.results?.let {
                                content.addAll(it)
                            }

                            stateLiveData.value = SearchUiState(
                                    loading = false,
                                    content = content,
                                    loadMore = !model.next.isNullOrEmpty(),
                                    error = false
                            )
                        },
                        {
                            // On failure the content is kept and only loading and error change.
                            stateLiveData.value = stateLiveData.value!!.copy(loading = false, error = true)
                        }
                )
    }

    fun retry() {
        if (query.isEmpty()) return
        page = 1
        search(query)
    }

    fun loadMore() {
        page++
        search(query)
    }

    private fun disposeText() {
        disposableText?.run {
            if (!isDisposed) dispose()
        }
        disposableText = null
    }

    private fun disposeSearch() {
        disposableSearch?.run {
            if (!isDisposed) dispose()
        }
        disposableSearch = null
    }

    override fun onCleared() {
        disposeText()
        disposeSearch()
        super.onCleared()
    }

}
