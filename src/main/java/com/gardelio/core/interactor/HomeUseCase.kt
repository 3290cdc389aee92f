/*
 * Builds the home screen data from three token-authenticated API calls run together: the home
 * model, the list of home categories and the next scheduled games. Once all three arrive, each
 * listed category is fetched in full through CategoriesUseCase, one after another. The result
 * replaces the category list with those full categories, or with null when the list is empty. An
 * error from any call fails the whole result.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.CategoriesModel
import com.gardelio.core.domain.HomeModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

class HomeUseCase(
    private val tokenRepository: ITokenRepository,
    private val apiRepository: IAPIRepository,
    private val categoriesUseCase: CategoriesUseCase
) {

    fun getHomeData(): Observable<Triple<HomeModel, List<HomeModel>?, ArrayList<ExhibitionModel>>> {
        // zip emits only after all three sources have emitted, and it fails as soon as any one of
        // them errors.
        return Observable.zip(
            getHome().toObservable(),
            getHomeCategories().toObservable(),
            getNextScheduledGames().toObservable(),
            Function3<HomeModel,
                    CategoriesModel,
                    ArrayList<ExhibitionModel>,
                    Triple<HomeModel, CategoriesModel, ArrayList<ExhibitionModel>>> { t1, t2, t3 ->
                Triple(t1, t2, t3)
            })
            .flatMap {

                // With an empty category list, the middle value of the Triple is null, not an
                // empty list, so callers must handle null.
                if (it.second.categorias.isNotEmpty()) {
                    // concatMap fetches the categories one at a time in list order. For example,
                    // ids [3, 7] call getCategory(3) and then getCategory(7), and toList gives
                    // [c3, c7]. If any single fetch fails, the whole emission fails.
                    Observable.fromIterable(it.second.categorias)
                        .concatMap { category ->
                            categoriesUseCase.getCategory(category.id).toObservable()
                        }
                        .toList()
                        .toObservable()
                        .flatMap { categories ->
                            Observable.just(
                                Triple(
                                    it.first,
                                    categories,
                                    it.third
                                )
                            )
                        }
                } else {
                    Observable.just(Triple(it.first, null, it.third))
                }
            }
    }

    fun getHome(): Single<HomeModel> {
        // Each of the three getters fetches its own token, so getHomeData requests a token three
        // times.
        return tokenRepository.getToken().flatMap { token ->
            apiRepository.getHome(token.value)
        }
    }

    fun getHomeCategories(): Single<CategoriesModel> {
        return tokenRepository.getToken().flatMap { token ->
            apiRepository.getHomeCategories(token.value)
        }
    }

    fun getNextScheduledGames(): Single<ArrayList<ExhibitionModel>> {
        return tokenRepository.getToken().flatMap { token ->
            apiRepository.getNextScheduledGames(token.value)
        }
    }

}
