/*
 * Builds the core use-case objects from the repository interfaces bound in the other modules, so
 * screens inject use cases without knowing the concrete repositories. Most use cases take the
 * token repository together with the API repository; the Estadio, content, subscription-v2 and
 * favorite use cases each take one dedicated repository, and DataUseCase takes none. Only
 * SubscriptionUseCase, DataUseCase and SubscriptionV2UseCase are singletons, which requires the
 * component using this module to carry @Singleton; every other provider builds a new object on
 * each injection.
 */
package com.garvafen.esporteinterativo3.dagger.modules

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.IAuthRepository
import com.gardelio.core.data.IContentRepository
import com.gardelio.core.data.IDataRepository
import com.gardelio.core.data.ISubscriptionRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.AuthUseCase
import com.gardelio.core.interactor.CategoriesUseCase
import com.gardelio.core.interactor.ChannelUseCase
import com.gardelio.core.interactor.ContentUseCase
import com.gardelio.core.interactor.DataUseCase
import com.gardelio.core.interactor.FavoriteUseCase
import com.gardelio.core.interactor.HomeUseCase
import com.gardelio.core.interactor.StreamingUseCase
import com.gardelio.core.interactor.SubscriptionUseCase
import com.gardelio.core.interactor.SubscriptionV2UseCase
import com.gardelio.core.interactor.UserUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UseCaseModule {
    /**
     * Unscoped: each injection gets a fresh UserUseCase, while the repositories passed in follow
     * their own bindings' scoping.
     */
    @Provides
    fun bindUserUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): UserUseCase {
        return UserUseCase(tokenRepository, apiRepository)
    }

    /**
     * Singleton, unlike UserUseCase, so every injection shares one SubscriptionUseCase and any
     * state it holds.
     */
    @Singleton
    @Provides
    fun bindSubscriptionUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): SubscriptionUseCase {
        return SubscriptionUseCase(tokenRepository, apiRepository)
    }

    /**
     * Dagger resolves categoriesUseCase through bindCategoriesUseCase, which is unscoped, so each
     * HomeUseCase gets its own new CategoriesUseCase.
     */
    @Provides
    fun bindHomeUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository,
            categoriesUseCase: CategoriesUseCase
    ): HomeUseCase {
        return HomeUseCase(tokenRepository, apiRepository, categoriesUseCase)
    }

    @Provides
    fun bindChannelUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): ChannelUseCase {
        return ChannelUseCase(tokenRepository, apiRepository)
    }


    @Provides
    fun bindCategoriesUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): CategoriesUseCase {
        return CategoriesUseCase(tokenRepository, apiRepository)
    }

    @Provides
    fun bindStreamingUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): StreamingUseCase {
        return StreamingUseCase(tokenRepository, apiRepository)
    }

    @Provides
    fun bindAuthUseCase(
            tokenRepository: ITokenRepository,
            apiRepository: IAPIRepository
    ): AuthUseCase {
        return AuthUseCase(tokenRepository, apiRepository)
    }

    //Estadio
    @Provides
    fun bindAuthEstadioUseCase(
            apiRepository: IAuthRepository
    ): AuthEstadioUseCase {
        // The parameter named apiRepository is the IAuthRepository binding from APIModule; no
        // token repository is passed in.
        return AuthEstadioUseCase(apiRepository)
    }

    @Provides
    fun bindContentUseCase(
            apiRepository: IContentRepository
    ): ContentUseCase {
        return ContentUseCase(apiRepository)
    }

    @Singleton
    @Provides
    fun bindDataUseCase(): DataUseCase {
        return DataUseCase()
    }

    /**
     * Its ISubscriptionRepository is also a singleton in APIModule, so this use case and any other
     * consumer share one repository.
     */
    @Singleton
    @Provides
    fun bindSubscriptionV2UseCase(repo: ISubscriptionRepository): SubscriptionV2UseCase {
        return SubscriptionV2UseCase(repo)
    }

    /**
     * IDataRepository is unscoped in RepositoryModule, so each FavoriteUseCase gets its repository
     * from a separate provider call.
     */
    @Provides
    fun bindFavoriteUseCase(repo: IDataRepository): FavoriteUseCase {
        return FavoriteUseCase(repo)
    }
}
