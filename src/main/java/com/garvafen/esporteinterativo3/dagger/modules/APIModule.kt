/*
 * Binds four concrete repository classes to the core data interfaces, so other code can inject the
 * interfaces alone. Each binding is @Singleton, so every injection point in a component with that
 * scope shares one instance.
 */
package com.garvafen.esporteinterativo3.dagger.modules

import com.garvafen.esporteinterativo3.framework.repository.APIRepository
import com.garvafen.esporteinterativo3.framework.repository.AuthRepository
import com.garvafen.esporteinterativo3.framework.repository.ContentRepository
import com.garvafen.esporteinterativo3.framework.repository.SubscriptionRepository
import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.IAuthRepository
import com.gardelio.core.data.IContentRepository
import com.gardelio.core.data.ISubscriptionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class APIModule {

    @Provides
    @Singleton
    fun providesAPIRepository(repo: APIRepository): IAPIRepository = repo

    @Provides
    @Singleton
    fun providesAuthRepository(repo: AuthRepository): IAuthRepository = repo

    @Provides
    @Singleton
    fun providesContentRepository(repo: ContentRepository): IContentRepository = repo

    @Provides
    @Singleton
    fun providesSubscriptionRepository(repo: SubscriptionRepository): ISubscriptionRepository = repo
}
