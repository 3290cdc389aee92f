package com.garvafen.esporteinterativo3.framework.repository

import com.garvafen.esporteinterativo3.framework.database.GenericRealmModel
import com.gardelio.core.data.IDataRepository
import com.gardelio.core.utils.Optional
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.deleteFromRealm
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DataRepository @Inject constructor(): IDataRepository {

    /**
     * @param id: primary key for model in the Database
     * @param databaseId: id referencing the database file
     * @param model: model you going to save
     * This method don't wait the finalization of task and don't return anything.
     */
    override fun <T> saveModel(id: String?, databaseId: String, model: T) {
        // A null or empty id saves nothing and reports no error.
        if (!id.isNullOrEmpty()) {
            // Saves queue on the single thread, so a save still waiting there runs as well.
            // The file is named by databaseId. deleteRealmIfMigrationNeeded wipes that file
            // whenever the schema changes, rather than migrating it.
            Single.create<Boolean> { emmiter ->
                val config = RealmConfiguration.Builder()
                        .name(databaseId)
                        .deleteRealmIfMigrationNeeded()
                        .build()
                val realm = Realm.getInstance(config)
                if (!realm.isInTransaction) {
                    realm.beginTransaction()
                }
                realm.copyToRealmOrUpdate(GenericRealmModel(id, model))
                realm.commitTransaction()
                realm.close()
                emmiter.onSuccess(true)

            }
                    .subscribeOn(Schedulers.single())
                    .subscribe(
                            { _ ->
                                // Successfully saved
                                Timber.d("Model saved on Realm")
                            },
                            { error ->
                                // Error Saving
                                Timber.e(error)
                            }
                    )
        }

    }

    /**
     * @param id: primary key for model in the Database
     * @param databaseId: id referencing the database file
     * This method returns true if a model with the primary key specified was deleted, false otherwise.
     */
    override fun deleteModel(id: String?, databaseId: String): Single<Boolean> {
        // A null or empty id skips the database and yields false.
        if (!id.isNullOrEmpty()) {
            return Single.create<Boolean> { emmiter ->
                val config = RealmConfiguration.Builder()
                        .name(databaseId)
                        .deleteRealmIfMigrationNeeded()
                        .build()
                val realm = Realm.getInstance(config)
                val result = realm.where(GenericRealmModel::class.java)
                        .equalTo("id", id)
                        .findFirst()
                result?.let {
                    if (!realm.isInTransaction) {
                        realm.beginTransaction()
                    }
                    it.deleteFromRealm()
                    realm.commitTransaction()
                    realm.close()
                    // A Single keeps only its first signal, so the later onSuccess(false) has no
                    // effect once true has been emitted.
                    emmiter.onSuccess(true)
                }
                if (result == null) {
                    realm.close()
                }
                emmiter.onSuccess(false)
            }
        }

        return Single.just(false)
    }

    /**
     * @param id: primary key for model in the Database
     * @param databaseId: id referencing the database file
     * This method returns the model or null if don't have model in Database with the primary key specified.
     */
    override fun <T> getModel(id: String?, databaseId: String, classOf: Class<T>): Single<Optional<T?>> {
        if (!id.isNullOrEmpty()) {
            return Single.create<Optional<T?>> { emmiter ->
                val config = RealmConfiguration.Builder()
                        .name(databaseId)
                        .deleteRealmIfMigrationNeeded()
                        .build()
                val realm = Realm.getInstance(config)
                val result = realm.where(GenericRealmModel::class.java as Class<GenericRealmModel<T>>)
                        .equalTo("id", id)
                        .findFirst()
                // The model is converted before close(), because managed Realm objects cannot be
                // read after their instance is closed.
                val model = result?.convert(classOf)
                realm.close()
                emmiter.onSuccess(Optional(model))
            }
        }

        // An empty or null id yields an empty Optional rather than an error.
        return Single.just(Optional(null))
    }

    /**
     * @param databaseId: id referencing the database file
     * This method returns all models for type passed.
     */
    override fun <T> getAll(databaseId: String, classOf: Class<T>): Single<ArrayList<T>> {
        return Single.create<ArrayList<T>> { emmiter ->
            val config = RealmConfiguration.Builder()
                    .name(databaseId)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            val realm = Realm.getInstance(config)
            val result = realm.where(GenericRealmModel::class.java as Class<GenericRealmModel<T>>)
                    .findAll()
            val models = arrayListOf<T>()
            // findAll() returns a results object, so this block runs and the realm is closed even
            // when the file holds no rows.
            result?.let {
                it.forEach { obj ->
                    val model = obj.convert(classOf)
                    // Rows whose convert() returns null are skipped, so the list can be shorter
                    // than the row count.
                    model?.let { obj ->
                        models.add(obj)
                    }
                }
                realm.close()
            }
            emmiter.onSuccess(models)
        }
    }

    /**
     * @param databaseId: id referencing the database file
     * This method deletes all models within the database file specified.
     */
    override fun clearAll(databaseId: String): Single<Boolean> {
        return Single.create<Boolean> { emmiter ->
            val config = RealmConfiguration.Builder()
                    .name(databaseId)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            val realm = Realm.getInstance(config)
            val result = realm.where(GenericRealmModel::class.java)
                    .findAll()
            // Each deletion opens and commits its own transaction, so a failure part way leaves
            // earlier rows already deleted.
            if (!result.isEmpty()) {
                result?.forEach {
                    if (!realm.isInTransaction) {
                        realm.beginTransaction()
                    }
                    it.deleteFromRealm()
                    realm.commitTransaction()
                }
            }
            realm.close()
            // Reports true whether or not any rows existed.
            emmiter.onSuccess(true)
        }
    }

}
