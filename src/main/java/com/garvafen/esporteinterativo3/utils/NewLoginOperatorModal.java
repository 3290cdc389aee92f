/*
 * Chooses which modal routine a login provider id leads to, using the int constants checked by the
 * LoginId annotation. The email-asking route takes the caller's Callback, whose onSendEmail
 * carries a SendEmailModel.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;

import androidx.annotation.IntDef;

import com.garvafen.esporteinterativo3.api.model.SendEmailModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewLoginOperatorModal {
    public static final int ID_CLAROTV = 1;
    public static final int ID_NET = 2;
    public static final int ID_OITV = 3;
    public static final int ID_SKY = 4;
    public static final int ID_UOL = 5;
    public static final int ID_VIVO = 6;

    private static final String TYPE_NET = "net";
    private static final String TYPE_SKY = "sky";
    private static final String TYPE_CLAROTV = "claro tv";

    /**
     * SOURCE retention keeps LoginId out of the compiled class; it only lets lint flag int
     * arguments that are not one of the six ids.
     */
    @Retention(RetentionPolicy.SOURCE)
            @IntDef({ID_CLAROTV, ID_NET, ID_OITV, ID_SKY, ID_UOL, ID_VIVO})
    public @interface LoginId {}

    public interface Callback {
        void onSendEmail(SendEmailModel emailModel);
    }

    /**
     * ID_SKY takes the email route with TYPE_SKY; ID_CLAROTV, ID_NET and ID_UOL take the simple
     * route; ID_OITV, ID_VIVO and any other value do nothing.
     */
    public static void show(Context context, @LoginId int loginId, final Callback callback) {
        if (loginId == ID_SKY) showAskEmailModal(context, TYPE_SKY, callback);
        else if (loginId == ID_CLAROTV || loginId == ID_NET || loginId == ID_UOL) showSimpleModal(context);
    }

    private static void showSimpleModal(Context context) {
        context.getResources();
    }

    private static void showAskEmailModal(Context context, final String loginType, final Callback callback) {
        context.getResources();
    }

}
