/*
 * Logs info and error messages tagged with the caller's file name and prefixed with
 * "method(File:line)". isLogEnabled returns false, so both methods return before doing any work.
 * When it returns true, saveCallerInfo fills static fields that formatMessage and the Log call
 * then read, so those steps must run in that order.
 */
package com.jaltavo.perpetualcalendar.util;

import android.util.Log;

public class CallerLogger {

	private static boolean isLogEnabled() {
		return false;
	}

	static String callerFileName;
	static String callerMethodName;
	static int callerLineNumber;

	private static String formatMessage(String msg) {
		return new StringBuffer().append(callerMethodName).append("(")
				.append(callerFileName).append(":").append(callerLineNumber)
				.append(")").append(msg).toString();
	}

	public static void logInfo(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		saveCallerInfo(new Throwable().getStackTrace());
		Log.i(callerFileName, formatMessage(msg));
	}

	public static void logError(String msg) {
		if (!isLogEnabled()) {
			return;
		}
		saveCallerInfo(new Throwable().getStackTrace());
		Log.e(callerFileName, formatMessage(msg));
	}

	private static void saveCallerInfo(StackTraceElement[] trace) {
		// trace[0] is the logging method that created the Throwable, so trace[1] is the code that
		// called it.
		callerFileName = trace[1].getFileName();
		callerMethodName = trace[1].getMethodName();
		callerLineNumber = trace[1].getLineNumber();
	}

}
