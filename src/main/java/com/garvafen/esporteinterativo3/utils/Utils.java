/*
 * Static helpers used across the app: image loader option sets, string and CPF checks, screen and
 * fullscreen handling, money and duration formatting, and a privacy-policy label that is shown
 * until a fixed instant. Several helpers read the application's static context and need it to be
 * set.
 */
package com.garvafen.esporteinterativo3.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	
	/**
	 * Always false and never changed here, so dLog writes nothing.
	 */
	private static Boolean debug = false;
	public static void dLog(String sLog) {
		if (debug)
			Log.e("Estádio TNT Sports", sLog);
	}

	public static DisplayImageOptions getDefaultImageOptions() {
		// Caches in memory and on disk, fades in over 500 ms and decodes as RGB_565, which uses 2
		// bytes per pixel instead of ARGB_8888's 4.
		return new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.displayer(new FadeInBitmapDisplayer(500))
				.resetViewBeforeLoading()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.showImageOnLoading(R.drawable.thumb_placeholder)
				.showImageForEmptyUri(R.drawable.thumb_placeholder)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public static DisplayImageOptions getImageBgTimeOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.escudo_placeholder)
				.showImageForEmptyUri(R.drawable.escudo_placeholder)
				.cacheOnDisc()
				.build();
	}

	public static DisplayImageOptions getTeamLogoImageOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheOnDisc()
				.build();
	}

	public static boolean ehVazio(String str) {
		return isStringEmpty(str);
	}

	public static boolean isDeviceOnline(Context context) {
		return br.com.torsarix.android.stormplayer.utils.StormUtils.isDeviceOnline(context);
	}

	public static Boolean validaData(String date) {
		return isDateValid(date);
	}

	public static DisplayImageOptions getImageBgOptions() {
		return getImageBgTimeOptions();
	}

	public static boolean isStringEmpty(String str) {
		// Null, blank and any casing of "null" count as empty. For example " " and "NULL" return
		// true, but " null " does not, because the "null" check does not trim.
		if ((str == null) || ("".equals(str.trim())) || ("null".equals(str.toLowerCase()))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Validates a Brazilian CPF by its two check digits after stripping dots and hyphens. arg must
	 * not be null.
	 */
	public static boolean iscpfValid(final String arg) {
		String cpfNumeros = arg.replaceAll("\\.", "").replace("-", "");

		// Strings with all-equal digits pass the check-digit math, so they are rejected
		// explicitly, together with any length other than 11.
		if (cpfNumeros.equals("00000000000") || cpfNumeros.equals("11111111111")
				|| cpfNumeros.equals("22222222222") || cpfNumeros.equals("33333333333")
				|| cpfNumeros.equals("44444444444") || cpfNumeros.equals("55555555555")
				|| cpfNumeros.equals("66666666666") || cpfNumeros.equals("77777777777")
				|| cpfNumeros.equals("88888888888") || cpfNumeros.equals("99999999999")
				|| (cpfNumeros.length() != 11)) {
			return false;
		}

		char dig10, dig11;
		int sm, i, r, num, peso;

		try {

			sm = 0;
			peso = 10;

			for (i = 0; i < 9; i++) {
				// Subtracting 48 turns an ASCII digit into its value.
				num = (int) (cpfNumeros.charAt(i) - 48);
				sm = sm + (num * peso);
				peso -= 1;
			}

			// Weights run from 10 down to 2. For 111.444.777-35 the sum is 162, and 162 % 11 = 8,
			// so r = 3 and the first check digit is '3'.
			r = 11 - (sm % 11);

			// r is 11 when the remainder is 0 and 10 when it is 1, and both of those map to the
			// digit 0.
			if ((r == 10) || (r == 11)) {
				dig10 = '0';
			} else {
				dig10 = (char) (r + 48);
			}

			sm = 0;
			peso = 11;

			for (i = 0; i < 10; i++) {
				num = (int) (cpfNumeros.charAt(i) - 48);
				sm = sm + (num * peso);
				peso -= 1;
			}

			// The second pass uses weights 11 to 2 over ten digits. For the same example the sum
			// is 204, 204 % 11 = 6, r = 5, giving '5', so the CPF is valid.
			r = 11 - (sm % 11);

			if ((r == 10) || (r == 11)) {
				dig11 = '0';
			} else {
				dig11 = (char) (r + 48);
			}

			if ((dig10 == cpfNumeros.charAt(9)) && (dig11 == cpfNumeros.charAt(10))) {
				return true;
			} else {
				return false;
			}

		} catch (InputMismatchException erro) {
			return false;
		}
	}

	public static String soNumero(String arg) {
		if (arg != null) {
			// Keeps only the ASCII digits 0 to 9. A null input returns an empty string.
			return arg.replaceAll("[^0123456789]", "");
		} else {
			return "";
		}
	}

	public static float convertDpToPixel(float dp){
		// Returns 100 whatever dp is when the application context is not set.
		if(EsporteInterativoApplication.getStaticContext() == null)
			return 100;
		DisplayMetrics metrics = EsporteInterativoApplication.getStaticContext().getResources().getDisplayMetrics();
		// px = dp × densityDpi / 160. For example, 10 dp at 480 dpi gives 30 px.
		float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}

	public static void getFullscreenOptions(Activity activity)  {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// setSystemUiVisibility replaces the flags rather than adding to them, so on KitKat
			// and later this call overrides the previous line with hide navigation plus sticky
			// immersive.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	public static int getScreenWidth(Activity activity){
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	public static void returnDefaultOptions(Activity activity){
		View decorView = activity.getWindow().getDecorView();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
		}
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// SYSTEM_UI_FLAG_VISIBLE is 0, so this last call resets every system UI flag, whatever the
		// earlier steps cleared.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	public static Boolean isDateValid(String date){
		// Only the text before the first slash is checked, as a month from 1 to 12. "05/2030" is
		// valid, while "13/25" and "ab/01" are not. A null date throws.
		String[] dateSplitted = date.split("/");
		if(dateSplitted != null && dateSplitted.length > 0){
			int mes;
			try {
				mes = Integer.parseInt(dateSplitted[0]);
			} catch (NumberFormatException e) {
				return false;
			}
			Log.e("mes ===>",mes+"  ");
			if(mes > 12 || mes <= 0){
				return false;
			}
		}else{
			return false;
		}
		return true;
	}

	public static String formatCurrency(double value, boolean per_month){
		// Formats with pt-BR separators (comma for decimals, dot for thousands), removes the
		// locale's currency symbol and puts "R$" in front with no space. With per_month set,
		// "/MÊS" is added.
		NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
		DecimalFormat decimalFormat = (DecimalFormat) format;
		DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
		symbols.setCurrencySymbol("");
		decimalFormat.setDecimalFormatSymbols(symbols);
		String result = "R$" + format.format(value).trim();
		if(per_month)
			result += "/MÊS";
		return result;
	}

	public static float convertDpToPixel(Context context, float dp){
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	public static String getFormattedTime(long timeInMillis){
		if(timeInMillis > 0){
			// For example, 90061000 ms is 90061 s, 1501 min, 25 h and 1 day, giving
			// "01d:01h:01m:01s". Zero or negative input returns an empty string.
			long seconds = (timeInMillis / 1000L);
			long minutes = seconds / 60L;
			long hours = minutes / 60L;
			long days = hours / 24L;
			return  String.format(Locale.getDefault(),"%02dd:%02dh:%02dm:%02ds", days, hours % 24, minutes % 60, seconds % 60);
		}

		return "";
	}

	// True when the name holds only letters and simple separators.
	public static boolean hasSpecialCharacters(String personName) {
		// The name must start with an ASCII letter, and each apostrophe, comma, period, space or
		// hyphen must be followed by a letter or a space. "Ana Maria" and "O'Neil" match, while
		// "José" does not, because é is outside a-z.
		Pattern p = Pattern.compile("^[a-zA-Z]+(([',. -][a-zA-Z ])?[a-zA-Z]*)*$", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(personName);
		return m.find();
	}

	public static boolean isGPSAvailable(Context context) {
		// True only when Play services reports SUCCESS; any other status gives false.
		return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS);
	}

	/**
	 * Midnight at the start of the configured day in the default time zone. Month index 1 is the
	 * second month.
	 */
	private static Date getUpdatedPrivacyPolicyLimitDate() {
		Calendar limitDate = Calendar.getInstance();
		limitDate.set(Calendar.YEAR, 2022);
		// January = 0
		limitDate.set(Calendar.MONTH, 1);
		limitDate.set(Calendar.DAY_OF_MONTH, 22);
		limitDate.set(Calendar.HOUR_OF_DAY, 0);
		limitDate.set(Calendar.MINUTE, 0);
		limitDate.set(Calendar.SECOND, 0);
		limitDate.set(Calendar.MILLISECOND, 0);
		return limitDate.getTime();
	}

	public static boolean showUpdatedPrivacyPolicyLabel() {
		Date today = new Date();
		Date limitDate = getUpdatedPrivacyPolicyLimitDate();
		// True only strictly before the limit instant.
		return today.before(limitDate);
	}

	public static String getUpdatedPrivacyPolicyLabel(int label) {
		// Needs the application's static context to be set. While the limit has not passed, a
		// space and the privacy_policy_updated text are added after the given label.
		StringBuilder toLabel = new StringBuilder(EsporteInterativoApplication.getStaticContext().getString(label));

		if (showUpdatedPrivacyPolicyLabel()) {
			toLabel.append(" ");
			toLabel.append(EsporteInterativoApplication.getStaticContext().getString(R.string.privacy_policy_updated));
		}

		return toLabel.toString();
	}
}
