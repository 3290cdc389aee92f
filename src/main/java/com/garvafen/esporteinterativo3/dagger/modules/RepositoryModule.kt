/*
 * Binds TokenRepository and DataRepository to their core interfaces. Neither provider is scoped,
 * so Dagger calls them on each request; whether the same object comes back depends on how the
 * concrete classes are scoped.
 */
package com.garvafen.esporteinterativo3.dagger.modules

import com.garvafen.esporteinterativo3.framework.repository.DataRepository
import com.garvafen.esporteinterativo3.framework.repository.TokenRepository
import com.gardelio.core.data.IDataRepository
import com.gardelio.core.data.ITokenRepository
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    @Provides
    fun providesTokenRepository(repo: TokenRepository): ITokenRepository = repo

    @Provides
    fun providesDataRepository(repo: DataRepository): IDataRepository = repo

}
