/*
 * Declares the main content API as an RxJava contract. Every call returns a Single, which emits
 * one value or one error. Most calls take a nullable token, and the checkout and subscription
 * calls also take an xProfile. Home, category, channel, video, user, streaming-check, partner,
 * checkout, plan and token-refresh data all come back as domain models or lists of them.
 */
package com.gardelio.core.data

import com.gardelio.core.domain.AuthURLModel
import com.gardelio.core.domain.CanalModel
import com.gardelio.core.domain.CategoriesModel
import com.gardelio.core.domain.CheckoutPlanModel
import com.gardelio.core.domain.HomeModel
import com.gardelio.core.domain.PartnerResponseModel
import com.gardelio.core.domain.PlanModel
import com.gardelio.core.domain.StreamValidationModel
import com.gardelio.core.domain.SubscriptionResultModel
import com.gardelio.core.domain.UserModel
import com.gardelio.core.domain.VideoModel
import com.gardelio.core.domain.estadio.content.ExhibitionModel

import io.reactivex.Single

import java.util.ArrayList

interface IAPIRepository {

    fun getHome(token: String?): Single<HomeModel>

    fun getCategories(token: String?): Single<CategoriesModel>

    fun getHomeCategories(token: String?): Single<CategoriesModel>

    /**
     * Unlike getCategories, which returns a CategoriesModel, a single category is returned as a
     * HomeModel.
     */
    fun getCategory(token: String?, id: Int): Single<HomeModel>

    fun getChannel(token: String?, channelId: Int): Single<CanalModel>

    fun getChannelStreamingInfoLinks(token: String?, channelId: Int): Single<CanalModel>

    fun getVideo(token: String?, id: String?): Single<VideoModel>

    fun getUser(token: String?, id: Int?): Single<UserModel>

    fun validateStreaming(token: String?, id: Int, coordinates: String): Single<StreamValidationModel>

    fun getAuthList(token: String?): Single<ArrayList<AuthURLModel>>

    fun getPartner(token: String?, xProfile: String): Single<PartnerResponseModel>

    fun getCheckoutPlans(token: String?, xProfile: String?): Single<ArrayList<CheckoutPlanModel>>

    /**
     * The String this emits matches the type of the id that getCheckoutUrl takes, so the two calls
     * can be chained.
     */
    fun getCheckoutId(token: String?, xProfile: String?, offer: String): Single<String>

    fun getCheckoutUrl(token: String?, xProfile: String?, id: String): Single<String>

    fun getActiveSubscription(token: String?, xProfile: String?): Single<SubscriptionResultModel>

    fun getNextScheduledGames(token: String?): Single<ArrayList<ExhibitionModel>>

    fun getFeaturedPlans(token: String?): Single<ArrayList<PlanModel>>

    /**
     * The second element of the returned Pair is nullable, while the first is always present.
     */
    fun getNewToken(token: String?): Single<Pair<String, String?>>
}
