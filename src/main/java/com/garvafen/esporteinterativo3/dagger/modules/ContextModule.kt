/*
 * Puts the Context given to the module's constructor into the Dagger graph, so any injected
 * Context is that same object.
 */
package com.garvafen.esporteinterativo3.dagger.modules

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ContextModule(
        private val applicationContext: Context
) {

    @Provides
    fun getContext(): Context {
        return applicationContext
    }

}
