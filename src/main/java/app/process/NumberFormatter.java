package app.process;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats doubles with DecimalFormat patterns, for a given locale or the default one. On any
 * failure the Double.toString form is kept, e.g. 1234.5 stays "1234.5". The locale variant logs
 * the error through MonitorLogger and the plain variant prints it to stdout.
 */
public class NumberFormatter {
	public static String formatNumberForLocale(
			MonitorLogger logger,
			Locale loc, 
			String pattern, 
			double numberIn ) {
		DecimalFormat formatter = null;
		String formatted = "" + numberIn;

		// Locales without a country are never accepted, so Locale.ENGLISH returns the unformatted
		// text, while Locale.US with "#,##0.00" gives "1,234.50" and Locale.GERMANY gives
		// "1.234,50".
		if (! isSupportedLocale(loc)) {
			return formatted;
		}
		try {

			// getInstance may return a NumberFormat that is not a DecimalFormat, which is caught
			// as ClassCastException, and a bad pattern makes applyPattern throw
			// IllegalArgumentException. The logger is only used on these paths.
			formatter = (DecimalFormat) NumberFormat.getInstance(loc);
			formatter.applyPattern(pattern);
			formatted = formatter.format(numberIn);

		} catch (java.lang.ClassCastException e) {
			logger.logException("input=" + numberIn + "  pattern=" + pattern, e);
		} catch (java.lang.NumberFormatException e) {
			logger.logException("input=" + numberIn + "  pattern=" + pattern, e);
		} catch (IllegalArgumentException e) {
			logger.logException("input=[" + numberIn + "]  pattern=" + pattern, e);
		} catch (Exception e) {
			logger.logException("input=" + numberIn + "  pattern=" + pattern, e);
		}
		return formatted;
	}

	public static String formatNumber(String pattern, double number) {
		DecimalFormat formatter = null;
		String formatted = "" + number;
		try {
			formatter = (DecimalFormat) NumberFormat.getInstance();

			formatter.applyPattern(pattern);

			formatted = formatter.format(number);
			
		} catch (java.lang.ClassCastException e) {
			System.out.println("input=" + number + "  pattern=" + pattern);
			e.printStackTrace();
		} catch (java.lang.NumberFormatException e) {
			System.out.println("input=" + number + "  pattern=" + pattern);
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			System.out.println("input=[" + number + "]  pattern=" + pattern);
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("input=" + number + "  pattern=" + pattern);
			e.printStackTrace();
		}
		return formatted;
	}
	
	private static boolean isSupportedLocale(Locale loc) {
		// Scans the installed NumberFormat locales for an exact match, skipping language-only
		// entries.
		Locale[] locales = NumberFormat.getAvailableLocales();
		for (int i = 0; i < locales.length; i++) {
			if (locales[i].getCountry().length() == 0) {
				continue;
			}
			if (locales[i].equals(loc)) {
				return true;
			}
		}
		return false;
	}
}
