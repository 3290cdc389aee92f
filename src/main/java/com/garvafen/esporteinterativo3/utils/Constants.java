/*
 * Holds the app's shared constants, with the server base address read once from a string resource.
 * The rest are relative request paths, form, preference and extras keys, plan and alert type
 * codes, carousel scale factors, and analytics event names grouped in two nested classes. Only
 * URL, BASE_URL, STREAMING_AUTH and the support page address are absolute; the other paths are
 * fragments whose leading and trailing slashes differ from one to the next. Several keys share
 * identical string values, and GA inherits and partly redefines DITO's names, so the class or
 * field referenced decides the value obtained.
 */
package com.garvafen.esporteinterativo3.utils;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;

public class Constants {
    /**
     * Read from the legacy_api_endpoint resource when this class is first initialized, so it is
     * fixed for the life of the process and needs the application's static context to exist by
     * then. The anchored regex "api/$" strips only a trailing "api/": "host/api/" becomes "host/",
     * while "host/" is kept as is.
     */
    public static final String URL = EsporteInterativoApplication.getStaticContext().getString(R.string.legacy_api_endpoint).replaceFirst("api/$", "");

    /**
     * Re-adds the suffix, so BASE_URL ends in "api/" either way; both "host/api/" and "host/" as
     * resource values yield "host/api/".
     */
    public static final String BASE_URL = URL + "api/";
    public static final String AUTH = "auth";
    public static final String EMAIL = "email";
    public static final String USERNAME = "username";
    public static final String SENHA = "password";
    public static final String NOME = "nome";
    public static final String QUERY = "query";
    public static final String TELEFONE = "telefone";
    public static final String IMEI = "imei";
    public static final String PROMO_CODE = "promo_code";
    public static final int LOGIN_RESULT = 1;
    public static final int LOGIN_SUCCESS = 2;
    public static final String LOGIN_REGISTER = "login_register";
    /**
     * Carries a trailing slash, while CADASTRO holds "usuarios" without one, so the two are not
     * interchangeable when building a path.
     */
    public static final String USUARIOS = "usuarios/";
    /**
     * Starts with its own slash before the format=json query, so "usuarios" + FINAL_URL gives
     * "usuarios/?format=json".
     */
    public static final String FINAL_URL = "/?format=json";
    public static final String CHARTBEATSUID = "17914";
    /**
     * This absolute address is not derived from URL, so it does not follow changes to the endpoint
     * resource.
     */
    public static final String URL_FALE_CONOSCO = "https://suporte.esporteinterativo.com.br/hc/pt-br/requests/new";

    ///DEFINITAR CONSTANTES PARA FACEBOOK
    public static final String FB_TOKEN = "fb_access_token";
    /**
     * Key names for a social-login token, its expiry, the account id and the raw profile JSON.
     */
    public static final String FB_TOKEN_EXPIRATION = "fb_access_token_expiration";
    public static final String FB_ID = "fb_id";
    public static final String FB_JSON = "fb_json";

    ///DEFINITAR CONSTANTES PARA GOOGLE PLUS
    public static final String GP_TOKEN = "gp_access_token";
    public static final String GP_ID = "gp_id";

    /**PREFERENCIAS*/
    public static final String PREF_NAME = "ei_preferences";
    public static final String PREF_TIME = "time_preferences";
    public static final String PREF_UTM = "utm_preferences";

    /**BUSCA */
    public static final String BUSCA = "busca/";

    /// INSCRIPTION STRINGS

    public static final String CADASTRO = "usuarios";
    public static final String INSCREVER = "inscrever";
    public static final String HOME = "home";
    public static final String TORCER = "torcer";
    public static final String PLANO = "plano";
    public static final String PIN_CODE = "pincode";
    public static final String CHECAR = "checar";

   /** FRAGMENTS*/
    public static final String PHONE_OBJECT = "phone_object";
    public static final String PINCODE_OBJECT = "pincode_object";
    public static final String LOGIN_OBJECT = "login_object";
    public static final String USER_OBJECT  = "user_object";
    public static final String VIDEO_OBJECT = "video_object";
    public static final String CATEGORIA_OBJECT = "categoria_object";
    public static final String TIPO_PROMOCAO = "romocao_object";
    public static final String MENU_OBJECT  = "menu_object";
    public static final String OPERADORA_OBJECT = "operadora";
    public static final String PAGAMENTO_OBJECT = "pagamento_object";
    /**
     * Holds the same value as PLANO ("plano"), so the two fields name one key, and a write under
     * either replaces the other in a shared key-value store.
     */
    public static final String PLANO_OBJECT = "plano";
    public static final String HOME_OBJECT  = "home_object";

    public static final String VIDEO_ID = "videoid";
    public static final String PAGAMENTO = "pagamento";

    /**
     * Same string as PAGAMENTO, so both fields are the same key.
     */
    public static final String PAGAMENTO_TIPO = "pagamento";

    /**TIPOS DE PLANOS
     */
    public static final int ASSINATURA_MENSAL = 1;
    /**
     * Plan codes do not form a contiguous range (1, 2, then 8), so checks must compare against
     * these exact values.
     */
    public static final int ASSINATURA_ANUAL = 2;
    public static final int ASSINATURA_GIFTCARD = 8;
    public static final String GIFTCARD = "giftcard";

    public static final String OPERADORA_VIVO = "vivo";
    public static final String OPERADORA_TIM  = "tim";
    public static final String LG_ANDROID = "lg_android";
    public static final String ANDROID_LG = "androidlg";
    public static final String TEM_PROMOCAO = "tem_promocao";

    public static final String URLNETTV = "operadora/net/";
    public static final String URLOITV  = "oitv/";
    public static final String URLUOL = "register/uol/";
    public static final String URL_LOGIN_CABO_TELECOM = "cabotelecom/";
    public static final String RESGATE = "resgate";

    public static final String Streaming = "streaming";
    public static final String RESETAR_SENHA = "resetar-senha";

    /**
     * Equals BASE_URL + "auth/streaming/?canal=" and ends with an empty canal parameter, so
     * appending a channel value such as "5" completes it as "...?canal=5".
     */
    public static final String STREAMING_AUTH = URL + "api/auth/streaming/?canal=";
    public static final String CONSULTA = "auth/consulta/";
    public static final String PROMO = "promocao";

    public static final String HISTORICO_PAGAMENTO = "historico-pgto/";

    /**
     * SCALE CAROUSEL
     */
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.7f;
    /**
     * Span between full and reduced carousel size, 1.0f - 0.7f, about 0.3f; it follows
     * automatically if either bound is edited.
     */
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

    public final static int LOOPS = 1;


    /*** PAGAMENTOS GOOGLE PLAY ***/
    public static final String G_RESPONSE_DATA = "g_response_data";
    public static final String G_SIGNATURE = "g_signature";
    public static final String G_ORDEMID = "g_ordemid";

    // PAGAMENTOS CARTOES

    public static final String CARTAO_NOME = "cc_nome";
    public static final String CARTAO_BANDEIRA = "cc_bandeira";
    public static final String CARTAO_NUMERO = "cc_numero";
    public static final String CARTAO_CODIGO = "cc_cvv";
    public static final String CARTAO_VALIDADE = "cc_validade";

    //TORCER

    public static final String TIM = "tim/";
    public static final String TIPO_ASSINATURA = "type_signature";

    // ALERT UTILS

    public static final String ALERTA_TYPE = "alerta_type";
    /**
     * Alert kind codes 1 to 4; each must stay unique so a stored code maps back to exactly one
     * kind.
     */
    public static final int ALERTA_LOGOUT = 1;
    public static final int ALERTA_CANCELAR = 2;
    public static final int ALERTA_PENDENTE = 3;
    public static final int ALERTA_CAS = 4;

    /**
     * These fragments end in a slash, unlike the versioned cancellation paths at the end of the
     * class, which have none.
     */
    public static final String PROGRAMACAO = "view_programacao/";
    public static final String VIDEOS = "videos/";
    public static final String CANAIS = "canais/";
    public static final String CATEGORIAS = "categorias/";
    public static final String FAQ = "faq/";
    public static final String CHAT = "chat/";
    public static final String PARTIDAS = "partidas/";

    //CANCELAMENTO

    public static final String CANCELAMENTO = "cancelamento";
    public static final String CUPOM_USADO = "cupom_usado";

    //CHATE

    public static final String CHAT_OBJECT = "chat_object";

    public  static final String CANAL_FORA = "canal_fora";

    // CONSTANTES DITO

    public class DITO {
        /**
         * DITO is a non-static inner class, but these fields are compile-time constants, so they
         * are reachable as Constants.DITO.X without an instance. The values mix hyphenated,
         * underscored and spaced forms (ENTROU uses underscores, SOU_ASSINANTE uses spaces), so
         * they must be kept exactly as written.
         */
        public final static String ACESSOU_ASSINAR = "acessou-assinatura";
        public final static String FORMA_PAGAMENTO = "forma-pagamento";
        public final static String FORMA_PAGAMENTO_CARTAO = "forma-pagamento-cartao";
        public final static String FORMA_PAGAMENTO_TIM = "forma-pagamento-tim";
        public final static String FORMA_PAGAMENTO_VIVO = "forma-pagamento-vivo";
        public final static String FORMA_PAGAMENTO_GOOGLE_PLAY = "forma-pagamento-google-play";
        public final static String PLANO = "plano";
        public final static String PLANO_MENSAL = "plano-mensal";
        public final static String PLANO_ANUAL = "plano-anual";
        public final static String ACESSOU_CATEGORIA = "acessou-categoria";
        public final static String VOD = "assistiu-vod";
        public final static String ASSISTIU_AO_VIVO = "assistiu-ao-vivo";
        public final static String ENTROU = "entrou_no_aplicativo";
        public final static String SINAL = "sinal";
        public final static String CATEGORIA = "categoria";
        public final static String TITULO = "titulo";
        public final static String VOD_TAG = "assistiu-vod-tag";
        public final static String ASSISTIU_AO_VIVO_TAG = "assistiu-ao-vivo-tag";
        public final static String SOU_ASSINANTE = "clicou em sou assinante";
        public final static String CLICOU_ASSINAR = "clicou-botao-assinar";
        public final static String FINALIZA_ASSINATURA = "finalizou-assinatura";
        public final static String ESCOLHEU_FORMA_PAGAMENTO  = "escolheu-forma-pagamento";
        public final static String ESCOLHEU_PLANO = "escolheu-plano";
        public final static String PLATAFORMA_SOCIAL = "plataforma-social";
        public final static String PLATAFORMA_FACEBOOK = "facebook";
        public final static String PLATAFORMA_GOOGLE_PLUS = "google_plus";
        public final static String LOGIN_SOCIAL = "fez-login-social-assinatura";
    }

    /**
     * GA inherits every DITO constant and hides three of them: SOU_ASSINANTE with the same text,
     * and ENTROU and FINALIZA_ASSINATURA with different text. Constants.GA.ENTROU is therefore
     * "abriu o aplicativo" while Constants.DITO.ENTROU is "entrou_no_aplicativo". Names not
     * redeclared here, such as GA.PLANO, resolve to DITO's value.
     */
    public class GA extends DITO {
        public final static String LOGOU = "fez login com sucesso";
        public final static String SOU_ASSINANTE = "clicou em sou assinante";
        public final static String ASSINE = "clicou em assine";
        public final static String ENTROU = "abriu o aplicativo";
        public final static String CATEGORY = "Android";
        public final static String ASSISTIU_VIDEO_GRATIS = "assistiu video gratis";
        public final static String ESCOLHEU_PLANO_MENSAL = "escolheu plano mensal";
        public final static String ESCOLHEU_PLANO_ANUAL = "escolheu plano anual";
        public final static String ESCOLHEU_OPERADORA = "escolheu operador";
        public final static String ESCOLHEU_GOOGLE = "escolheu google wallet";
        public final static String ESCOLHEU_CARTAO = "escolheu cartao de credito";
        public final static String DIGITOU_DADOS_PESSOAIS = "digitou dados pessoais";
        public final static String DIGITOU_DADOS_CARTAO = "digitou dados do cartao";
        public final static String FINALIZA_ASSINATURA = "finalizou assinatura";
        public final static String FINALIZA_ASSINATURA_PAGAMENTO = "finalizou-assinatura-pagamento";
        public final static String FINALIZA_ASSINATURA_PLANO = "finalizou-assinatura-plano";
        // CANCELAR ASSINATURA GA

        public final static String CANCEL_SUBSCRIBE = "clickCancelSubscribe";
        public final static String CANCEL_CANCELING_QUEUE = "cancelingQueue";
        public final static String CANCEL_CHOOSE_MOTIVE = "clickChooseMotive";
        public final static String CANCEL_ACCEPTED_OFFER = "acceptedOffer";

    }


    /**
     * Uses "plan", not "plano", so it is a different key from PLANO and PLANO_OBJECT.
     */
    public static final String EXTRA_PLAN = "plan";
    public static final String EXTRA_CUPOM = "cupom";
    public static final String PARTICIPANTE_ID = "participante_id";

    public static final String VALIDAR_ITAUCARD = "itau-promotional-bin/";

    public static final String ACEITAR_FIDELIDADE = "aceitar_fidelidade";

    public static final String MOTIVO = "motivo";

    public static final String CANCELAR_CONTA = "cancelar_conta";

    public static final String CANAL_ID = "canal_id";

    public static final String CANAL_OBJECT = "canal_object";

    /**
     * The versioned cancellation paths have no leading or trailing slash and no "api/" prefix,
     * unlike the fragments above.
     */
    public static final String CANCELAMENTO_CANCELAR_V1 = "v1/cancelamento/cancelar";

    public static final String CANCELAMENTO_MOTIVO_V1 = "v1/cancelamento/motivo";

    public static final String CANCELAMENTO_V1 = "v1/cancelamento";

    public static final String CANCELAMENTO_FIDELIDADE_V1 = "v1/cancelamento/fidelidade";
}
