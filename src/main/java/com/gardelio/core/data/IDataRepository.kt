/*
 * Declares a generic local store that keys models by an id inside a named database, with reads,
 * listing, deletion and clearing.
 */
package com.gardelio.core.data

import com.gardelio.core.utils.Optional

import io.reactivex.Single

import java.util.ArrayList

interface IDataRepository {

    /**
     * Returns nothing, so callers get no signal of when or whether the write finished.
     */
    fun <T> saveModel(id: String?, databaseId: String, model: T)

    /**
     * Wraps the result in Optional because an RxJava 2 Single cannot emit null, so a missing model
     * arrives as an empty Optional.
     */
    fun <T> getModel(id: String?, databaseId: String, classOf: Class<T>): Single<Optional<T?>>

    fun <T> getAll(databaseId: String, classOf: Class<T>): Single<ArrayList<T>>

    fun deleteModel(id: String?, databaseId: String): Single<Boolean>

    fun clearAll(databaseId: String): Single<Boolean>
}
