/*
 * Reports an uncaught exception, then hands it on to whatever handler was the default when the
 * reporter was constructed. uncaughtException starts a new thread. When reportFilePath is
 * non-empty, that thread fills the static tracking object's crash fields and user date, serializes
 * it, and passes the result to TextFileLoader.submit with the path, then calls the saved handler.
 * If building the report throws, for example because tracking or its crash is null, the catch also
 * skips the saved handler.
 */
package core.trackings;

import androidx.annotation.Keep;

import utils.TextFileLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public class CrashRepoter implements Thread.UncaughtExceptionHandler {
	public static String reportFilePath = "";
	static Tracking tracking;
	private final Thread.UncaughtExceptionHandler exceptionHandler;

	public CrashRepoter() {
		// The handler captured here is the one every crash is passed on to.
		exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

	}

	private String getCrashDetail(Throwable e) {
		try {

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String stackTrace = sw.toString();
			pw.close();
			return stackTrace;
		} catch (Exception exception) {
			// A stack trace that cannot be written yields the literal string null.
			return "null";
		}
	}

	private String getCrashName(Throwable e) {
		try {
			return e.getLocalizedMessage();
		} catch (Exception exception) {
			return "null";
		}
	}

	public String getCrashReportJson(String crash_name, String crash_detail) {
		tracking.getCrash().setCrash_name(crash_name);
		tracking.getCrash().setCrash_detail(crash_detail);
		tracking.getUser().setDate(getTimeStr());
		return tracking.toJSON();
	}

	public String getTimeStr() {
		// Day/month/year, an underscore, then 24-hour time, in the device's default locale.
		return new SimpleDateFormat("dd/MM/yyyy_HH:mm:ss", Locale.getDefault()).format(new Date());
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable e) {

		new Thread() {
			@Override
			public void run() {
				try {
					if (!reportFilePath.isEmpty()) {
						TextFileLoader.submit(reportFilePath
								, getCrashReportJson(getCrashName(e), getCrashDetail(e)));
					}
					exceptionHandler.uncaughtException(thread, e);
				} catch (Exception f) {
					// failures while reporting are ignored
				}
			}
		}.start();

	}
}
