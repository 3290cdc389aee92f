/*
 * Decides whether a user status may play a given kind of video, with checkPremission dispatching
 * on the video type to one predicate per type. The two privado predicates admit only ASSINANTE and
 * PENDENTE_TIM. The two degustacao predicates also admit VINCULADO and the pending, suspended and
 * cancelled subscriber states.
 */
package com.garvafen.esporteinterativo3.rules;

import com.gardelio.core.domain.UserStatus;

public class ConsumoManager {


    public enum VideoType {VOD_DEGUSTACAO, LIVE_DEGUSTACAO, VOD_PRIVADO, LIVE_PRIVADO};

    /**
     * Every enum value has its own case, so the default branch cannot be reached. A status
     * matching none of the listed values yields false, and a null videoType throws from the
     * switch.
     */
    public static boolean checkPremission(VideoType videoType, UserStatus userStatus) {
        boolean premitido = false;
        switch (videoType) {
            case VOD_DEGUSTACAO:
                premitido = vodDegustacao(userStatus);
                break;
            case LIVE_DEGUSTACAO:
                premitido = liveDegustacao(userStatus);
                break;
            case VOD_PRIVADO:
                premitido = vodPrivado(userStatus);
                break;
            case LIVE_PRIVADO:
                premitido = livePrivado(userStatus);
                break;
            default:
                premitido = false;
        }

        return premitido;
    }

    /**
     * USUARIO_NOVO, ANONIMO and null fall outside this list and are denied.
     */
    private static boolean livePrivado(UserStatus userStatus) {
       return  userStatus == UserStatus.ASSINANTE
               || userStatus == UserStatus.PENDENTE_TIM;
    }

    private static boolean vodPrivado(UserStatus userStatus) {
        return  userStatus == UserStatus.ASSINANTE
                || userStatus == UserStatus.PENDENTE_TIM;
    }

    /**
     * Lists the same states as vodDegustacao, but the two are separate, so changing one does not
     * change the other.
     */
    private static boolean liveDegustacao(UserStatus userStatus) {
        return userStatus == UserStatus.ASSINANTE
                || userStatus == UserStatus.VINCULADO
                || userStatus == UserStatus.ASSINANTE_PENDENTE
                || userStatus == UserStatus.ASSINANTE_SUSPENSO
                || userStatus == UserStatus.ASSINANTE_CANCELADO
                || userStatus == UserStatus.PENDENTE_TIM;
    }

    private static boolean vodDegustacao(UserStatus userStatus){

        return  userStatus == UserStatus.ASSINANTE
                || userStatus == UserStatus.VINCULADO
                || userStatus == UserStatus.ASSINANTE_PENDENTE
                || userStatus == UserStatus.ASSINANTE_SUSPENSO
                || userStatus == UserStatus.ASSINANTE_CANCELADO
                || userStatus == UserStatus.PENDENTE_TIM;

    }

}
