/*
 * Groups callback interfaces for asynchronous operations to report back through. Each pairs an
 * onSuccess carrying the result with an onFailure carrying an error message. Implementers must
 * supply both methods. The home, videos, categories, channel and channels callbacks add an
 * updateApp flag to onFailure, while every other failure takes only a string. Success payloads
 * range from none (DefaultListener, ResetSenhaListener, TorcidaListener) to domain models, lists,
 * arrays and boolean flags.
 */
package com.garvafen.esporteinterativo3.listener;

import com.garvafen.esporteinterativo3.api.model.CanaisModel;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;
import com.garvafen.esporteinterativo3.api.model.EmailRegisterModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.model.LoyaltyDialogModel;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.CategoriesModel;
import com.gardelio.core.domain.HomeModel;
import com.gardelio.core.domain.PartidaObj;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.VODVideoModel;
import com.gardelio.core.domain.VideoModel;
import com.garvafen.esporteinterativo3.obj.ImeiObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder class whose only members are the nested interfaces, so they are referred to by
 * qualified name, such as Listeners.HomeListener.
 */
public class Listeners {
    public interface HomeListener {
        void onSuccess(HomeModel homeModel);

        /**
         * The boolean travels alongside the message, so an implementer can branch on it separately
         * from the error text.
         */
        void onFailure(String error, boolean updateApp);
    }

    public interface VideosListener {
        void onSuccess(VideoModel videoModel);

        void onFailure(String error, boolean updateApp);
    }

    public interface CategoriasListener {
        void onSuccess(CategoriesModel categoriesModels);

        void onFailure(String error, boolean updateApp);
    }

    public interface CanalListener {
        void onSuccess(CanalModel canalModel);

        void onFailure(String error, boolean updateApp);

    }

    public interface PagamentoListener {
        /**
         * Receives both the user model and a boolean, so a call that reaches onSuccess can still
         * carry success as false.
         */
        void onSuccess(UserModel userModel, boolean success);

        void onFailure(String mensagemErro);
    }

    public interface CancelamentoListener {

        void onSuccess(UserModel userModel);

        void onFailure(String mensagemErro);
    }

    public interface CancelamentoV1Listener {

        /**
         * Unlike CancelamentoListener, the success path carries a flag and an error message
         * instead of a user model, so an implementer has to check success even inside onSuccess.
         */
        void onSuccess(boolean success, String errorMessage);

        void onFailure(String mensagemErro);
    }

    public interface GetCancelamentoMotivoListener {
        void onSuccess(ArrayList<CancelationReasonModel> reasons);

        void onFailure(String mensagemErro);
    }


    public interface CancelamentoMotivoListener {

        void onSuccess(boolean success);

        void onFailure(String mensagemErro);
    }


    public interface CancelamentoFidelidadeListener {

        void onSuccess(String success);

        void onFailure(String mensagemErro);
    }


    public interface CancelamentoFidelidadeGETListener {

        void onSuccess(LoyaltyDialogModel isLoyal);

        void onFailure(String mensagemErro);
    }


    public interface GiftCardListener {

        /**
         * Takes a boxed Boolean, so an implementer that unboxes it into a boolean gets a
         * NullPointerException if null is passed; the same holds for the other Boolean payloads
         * below.
         */
        void onSuccess(Boolean success);

        void onFailure(String mensagemErro);
    }


    public interface PromocaoListener {

        void onSuccess(PromocaoModel promocaoModel);

        void onFailure(String mensagemErro);
    }


    public interface TimPinCodeListener {

        void onSuccess(Boolean success);

        void onFailure(String mensagemErro);
    }


    public interface TimChecarListener {

        void onSuccess(UserModel userModel, Boolean status);

        void onFailure(String mensagemErro);
    }


    public interface TimInscreverListener {

        void onSuccess(UserModel userModel, boolean status);

        void onFailure(String mensagemErro);
    }

    public interface LiveProgramListener {
        /**
         * Receives the nested LiveProgram entries as a list rather than the enclosing
         * LiveProgramModel.
         */
        void onSuccess(List<LiveProgramModel.LiveProgram> program);

        void onFailure(String mensagemErro);
    }

    public interface DefaultListener {
        /**
         * Carries no payload, so the call itself is the only signal of success.
         */
        void onSuccess();

        void onFailure(String error);
    }

    public interface CadastroListener {
        void onSuccess(UserModel userModel);

        void onFailure(String error);
    }

    public interface ResetSenhaListener {
        void onSuccess();

        void onFailure(String error);
    }

    public interface TorcidaListener {
        void onSuccess();

        void onFailure(String error);
    }

    public interface SendEmailListener {
        void onSuccess(EmailRegisterModel emailRegisterModel);

        void onFailure(String error);
    }

    public interface IMEIListener {
        void onSuccess(ImeiObj imeiObj);

        void onFailure(String error);
    }

    public interface BuscaListener {
        /**
         * Results arrive as a plain array, not a list.
         */
        void onSuccess(VODVideoModel[] videos);

        void onFailure(String error);
    }

    public interface ChatListener {
        void onSuccess(Boolean ativo);

        void onFailure(String error);
    }

    public interface DevicesListener {
        void onSuccess(Boolean autorizado);

        void onFailure(String error);
    }

    public interface IsCanceladoListener {
        void onSuccess(Boolean cancelado);

        void onFailure(String error);
    }

    public interface ValidaItaucardListener {
        /**
         * Both the availability flag and a message reach onSuccess, so a negative answer still
         * arrives through the success path.
         */
        void onSuccess(boolean available, String message);

        void onFailure(String error);
    }

    /**
     * Follows the same success and failure contract as the Listener types and passes a URL string
     * on success.
     */
    public interface UrlTv {
        void onSuccess(String url);

        void onFailure(String error);
    }

    public interface PartidaListener {
        void onSuccess(PartidaObj partida);

        void onFailure(String error);
    }

    public interface CanaisListener {
        void onSuccess(CanaisModel canaisModel);

        void onFailure(String error, boolean updateApp);
    }

}
