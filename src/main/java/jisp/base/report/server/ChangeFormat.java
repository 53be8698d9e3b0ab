/*
 * Static number helpers for reports: rounding a float to a given count of fraction digits, and
 * turning decimal hours into an H:MM string.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ChangeFormat {
	public ChangeFormat() {
	}

	/**
	 * Rounds by formatting with the default locale's currency format capped at MaxFractionDigits
	 * and parsing that text back; for example 3.14159 with 2 gives 3.14. Any failure prints the
	 * exception and yields 0.0.
	 */
	public static float getFormatedData(float data, int MaxFractionDigits) {
		try {
			DecimalFormat format =
				(DecimalFormat) NumberFormat.getCurrencyInstance();
			format.setMaximumFractionDigits(MaxFractionDigits);
			Number parseNumber = format.parse(format.format(data));
			return parseNumber.floatValue();
		} catch (Exception ex) {
			System.out.println(ex);
		}
		return 0.0F;
	}

	public static String getFormatedDataString(float data, int MaxFractionDigits) {
		return String.valueOf(getFormatedData(data, MaxFractionDigits));
	}

	/**
		For converting decimal hours to HH:MI
	*/
	public static String getFormatedMinutes(float data) {
		boolean isNegative = false;
		String str = "";

		// Works on the magnitude and re-adds the sign afterwards, so -1.25 gives -1:15.
		if (data < 0) {
			data *= -1;
			isNegative = true;
		}

		int HH = (int) data;
		// Adds 0.5 to round minutes; 1.999 gives 60, which is carried into the hour as "2:00".
		int MI = (int) (60 * (data - HH) + 0.5F);
		if (MI == 60) {
			HH++;
			MI = 0;
		}

		String strHH = String.valueOf(HH);
		String strMI = String.valueOf(MI);

		// Minutes are padded to two digits (5 gives 05); hours are not padded.
		if (strMI.length() == 1) {
			strMI = new StringBuffer().append("0").append(strMI).toString();
		}
		if (isNegative) {
			str =
				new StringBuffer()
					.append("-")
					.append(strHH)
					.append(":")
					.append(strMI)
					.toString();
		} else {
			str = new StringBuffer().append(strHH).append(":").append(strMI).toString();
		}

		return str;
	}
}
