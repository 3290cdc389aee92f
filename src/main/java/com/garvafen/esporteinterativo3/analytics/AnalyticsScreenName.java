/*
 * Holds the fixed Portuguese labels used as analytics screen names, all as String constants set
 * from literals. AnalyticsScreensHelper joins such labels into one reported screen string, and it
 * starts that string with one of the two package-private login-state labels defined here. Because
 * every value is a compile-time constant, it is inlined into the code that uses it, so that code
 * keeps an old value until it is rebuilt.
 */
package com.garvafen.esporteinterativo3.analytics;

/**
 * Only static constants; the class carries no state or behavior of its own.
 */
public class AnalyticsScreenName {
    /**
     * Each value is the exact text sent to analytics, accents included. The source must therefore
     * be compiled as UTF-8 for labels such as the one in HOME to arrive intact.
     */
    public static final String WELCOME = "Bem-vindo";
    public static final String HOME = "Início";

    // Channel and Video Screen Names
    public static final String LIVE = "AO VIVO";
    /**
     * These channel labels are upper case, while most others are mixed case. Each value is sent as
     * is, so changing its case changes the reported screen name.
     */
    public static final String NOW = "AGORA";
    public static final String REFUND = "REEMBOLSO";
    public static final String VOD = "VOD";
    public static final String SEARCH = "BUSCA";
    public static final String WEBVIEW = "WEBVIEW";

    public static final String VIDEO = "Vídeo";
    public static final String VIDEOS = "Vídeos";

    public static final String LOGIN_PLAYHUB = "Login Playhub";
    public static final String MY_TEAMS = "Meus Times";
    public static final String MY_VIDEOS = "Meus Vídeos";

    public static final String OTHER_LIVE_GAMES = "Outros Jogos ao Vivo";

    // Auth
    public static final String UOL_HELP = "Uol Ajuda";

    public static final String LOGIN_TIM_MOBILE = "Login Tim Mobile";
    public static final String LOGIN_UOL = "Login Uol";
    public static final String LOGIN_OI = "Login Oi";
    public static final String LOGIN_VIVO_SUCCESS = "Vivo Login Realizado";

    public static final String LOGIN_SOCIAL = "Login Social";

    // Subscriptions
    public static final String SUBSCRIPTION_PAYMENT_TYPE = "Tipo de Pagamento";

    public static final String SUBSCRIPTION_REGISTER_USER = "Dados Pessoais";
    public static final String SUBSCRIPTION_REGISTER_PAYMENT = "Dados de Pagamento";
    public static final String SUBSCRIPTION_ACK = "Agradecimento pela Assinatura";
    public static final String SUBSCRIPTION_CREDIT_CARD = "Assinatura Cartão de Crédito";
    public static final String SUBSCRIPTION_GOOGLE = "Assinatura Google";

    public static final String ENTER = "Entrar";

    /**
     * This value itself contains the " | " separator that AnalyticsScreensHelper puts between
     * labels. In a joined string such as "Tela: Logado | Conversão | Tipo de Plano" it therefore
     * reads as two segments.
     */
    public static final String SUBSCRIPTION = "Conversão | Tipo de Plano";
    public static final String TIM_PRE_PAID = "Tim Pré-Pago";

    // Account
    public static final String UPDATE_DATA = "Atualizar Dados";
    public static final String UPDATE_CREDIT_CARD = "Atualizar Cartão";
    public static final String CANCEL_SUBSCRIPTION = "Cancelar Conta";
    public static final String PAYMENT_HISTORY = "Histórico de Pagamento";

    //---- Cancel Subscriptions Process
    public static final String CANCEL_SUBSCRIPTION_PROCEDURE_APPLE = "Passos para Cancelamento Apple";
    public static final String CANCEL_SUBSCRIPTION_PROCEDURE_GOOGLE = "Passos para Cancelamento Google";
    public static final String CANCEL_SUBSCRIPTION_PROCEDURE_PHONE = "Passos para Cancelamento SMS";

    // General
    public static final String PRIVACY = "Política de Privacidade";
    public static final String COOKIES_PRIVACY = "Política de Cookies";
    public static final String TERMS = "Termos de Uso";
    public static final String CONTACT = "Fale Conosco";
    public static final String HELP = "Ajuda";
    public static final String ACCOUNT = "Conta";
    public static final String PARTNER_SIGN_UP = "Login por Parceria Registro";
    public static final String LOGIN_PARTNERS = "Login por Parcerias";
    public static final String LOGIN_PRIMEPASS = "Login Primepass";
    public static final String LOGIN_LINQ = "Login Linq";
    public static final String LOGIN_CLARO_NXT = "Login Claro nxt";
    public static final String LOGIN_GRAFNET = "Login GrafNet";
    public static final String LOGIN_MICROWEBNET = "Login Microwebnet";
    public static final String LOGIN_Navegamais = "Login Navegamais";
    public static final String LOGIN_VERO = "Login Vero";
    public static final String LOGIN_PANDA_NETWORK = "Login PandaNetwork";
    public static final String LOGIN_POINT_NET = "Login PointNetworks";
    public static final String LOGIN_TIM_LIVE = "Login Tim Live";
    public static final String LOGIN_VIVO_AUTH = "Vivo Autenticação";
    public static final String LOGIN_AUTH = "Login Autenticação";
    public static final String LOGIN_VIVO_OPTIONS = "Login Vivo Opções";
    public static final String LOGIN_VIVO_PHONE = "Vivo Telefone";
    public static final String LOGIN_VIVO_PIN_VALIDATION = "Vivo Validação PIN";
    public static final String TIM_SUBSCRIPTION_DONE = "Tim Assinatura Efetuada";
    public static final String TIM_SMS = "Tim SMS";
    public static final String LEARN_MORE = "Saiba Mais";

    // Match Details
    public static final String GAME_STATS = "Estatísticas do Jogo";
    public static final String CHAMPIONSHIP_TABLE = "Tabela do Campeonato";

    // Screens History
    public static final String SCREENS_HISTORY = "SCREENS_HISTORY";

    // Logged Filter
    static final String LOGGED_IN = "Logado";
    static final String NOT_LOGGED_IN = "Não Logado";

    public static final String PICK_TEAMS = "Escolha de Times";

    public static final String LOCATION_PERMISSION = "Permissão Localização";
}
