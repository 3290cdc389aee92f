/*
 * Fills CategoryVideosActivity's injected fields from Dagger providers. The five fields inherited
 * from BaseActivity are set through BaseActivity_MembersInjector, then the activity's own
 * mCategoriesUseCase. The providers are captured once at construction, and get() is called on each
 * injectMembers, so whether instances are shared depends on how each provider is scoped.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.view.BaseActivity_MembersInjector;
import com.gardelio.core.interactor.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryVideosActivity_MembersInjector implements MembersInjector<CategoryVideosActivity> {
  private final Provider<EIApiLayer> mEIApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider;

  private final Provider<FutvivoManager> mFutvivoManagerProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<ContentUseCase> mCategoriesUseCaseProvider;

  /**
   * Provider order matters: it must match the parameter order used by create and by the component
   * that builds this injector.
   */
  public CategoryVideosActivity_MembersInjector(Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<ContentUseCase> mCategoriesUseCaseProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mLiveMatchNotificationManagerProvider = mLiveMatchNotificationManagerProvider;
    this.mFutvivoManagerProvider = mFutvivoManagerProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.mCategoriesUseCaseProvider = mCategoriesUseCaseProvider;
  }

  /**
   * Static factory returning a new injector over the same six providers.
   */
  public static MembersInjector<CategoryVideosActivity> create(
      Provider<EIApiLayer> mEIApiLayerProvider, Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<ContentUseCase> mCategoriesUseCaseProvider) {
    return new CategoryVideosActivity_MembersInjector(mEIApiLayerProvider, mDBProvider, mLiveMatchNotificationManagerProvider, mFutvivoManagerProvider, mChampManagerProvider, mCategoriesUseCaseProvider);
  }

  @Override
  public void injectMembers(CategoryVideosActivity instance) {
    // Base class fields are injected first, then this activity's own field, so the activity sees
    // all six once onCreate calls inject.
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, mLiveMatchNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, mFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    injectMCategoriesUseCase(instance, mCategoriesUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which requires mCategoriesUseCase to stay non-private in the
   * activity.
   */
  public static void injectMCategoriesUseCase(CategoryVideosActivity instance,
      ContentUseCase mCategoriesUseCase) {
    instance.mCategoriesUseCase = mCategoriesUseCase;
  }
}
