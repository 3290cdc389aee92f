/*
 * Fetches a user by id through the injected UserUseCase and publishes either the user or the error
 * on two LiveData fields, which the activity observes. Only one subscription is kept: each getUser
 * call first disposes the previous one, and onCleared disposes whatever is left.
 */
package com.garvafen.esporteinterativo3.view.subscription.credit_card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.gardelio.core.domain.UserModel
import com.gardelio.core.interactor.SubscriptionUseCase
import com.gardelio.core.interactor.UserUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PaymentCreditCardModel : ViewModel() {

  @Inject
  lateinit var subscriptionUseCase: SubscriptionUseCase

  @Inject
  lateinit var userUseCase: UserUseCase

  val userLiveData: MutableLiveData<UserModel> = MutableLiveData()
  val userErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()


  private var disposable: Disposable? = null

  init {
    // Injection happens in init, so both use cases are set before any getUser call can reach them.
    EsporteInterativoApplication.get().component.inject(this)
  }


  fun getUser(id: Int) {
    dispose()
    // Results are moved to the main thread, because setting a LiveData value with the value
    // property is only allowed there.
    this.disposable = this.userUseCase.getUser(id)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
          user -> userLiveData.value = user
      }, { error ->
          userErrorLiveData.value = error
      })
  }

  private fun dispose() {
    // Inside apply, this unqualified dispose call resolves to Disposable.dispose on the receiver,
    // not to this private method. That is why it does not recurse.
    this.disposable?.apply {
      if (!isDisposed) {
        dispose()
      }
      // The qualified this is needed here, because inside apply the plain receiver is the
      // Disposable itself.
      this@PaymentCreditCardModel.disposable = null
    }
  }

  override fun onCleared() {
    super.onCleared()
    dispose()
  }
}
