package br.com.torsarix.android.stormplayer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "br.com.torsarix.android.stormplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String MEDIA_STREAM_PLAYER_BASE_URL = "https://mdstrm.com/live-stream-playlist/";
  public static final String MEDIA_STREAM_PLAYER_ACCESS_TOKEN_PARAM = "/master.m3u8?access_token=";
  public static final String YOUBORA_ACCOUNT = "YOUBORA_ACCOUNT_PLACEHOLDER";
}
