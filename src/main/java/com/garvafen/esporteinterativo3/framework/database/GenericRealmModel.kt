/*
 * Stores any object in Realm as a Gson JSON string under a string primary key, so one Realm class
 * can cache many types. The two-argument constructor serializes the object, and convert parses it
 * back to the class it is given.
 */
package com.garvafen.esporteinterativo3.framework.database

import com.google.gson.Gson

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

import timber.log.Timber

@RealmClass
open class GenericRealmModel<T>(): RealmModel {

    @PrimaryKey
    @RealmField(name = ID)
    private var id: String
    private var model: String? = null

    init {
        this.id = ""
    }

    constructor (id: String,model: T) : this() {
        this.id = id
        this.model = Gson().toJson(model)
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getModel(): String? {
        return model
    }

    fun setModel(model: String?) {
        this.model = model
    }

    /**
     * Returns null when parsing fails, after logging the error, and also when model is null.
     */
    fun convert(classOf: Class<T>) : T? {
        return try {
            Gson().fromJson(model, classOf)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    companion object {
        const val ID = "id"
    }
}
