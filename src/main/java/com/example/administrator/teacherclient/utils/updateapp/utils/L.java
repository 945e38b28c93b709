/*
 * Sends error-level log lines under a shared tag, but only while the update module's switch
 * Q.isDebug is on; when it is off, every call does nothing.
 */
package com.example.administrator.teacherclient.utils.updateapp.utils;

import android.util.Log;

import com.example.administrator.teacherclient.utils.updateapp.Q;

/**
 * Log日志工具类
 */
public class L {

	public static void e(String msg) {
		if (Q.isDebug) {
			Log.e(Q.TAG_NAME, msg);
		}
	}

	public static void e(Throwable e) {
		if (e == null) {
			return;
		}
		if (Q.isDebug) {
			// Flattens the trace into one message: the exception text first, then the class,
			// method and line of each frame, starting from the throw point.
			StackTraceElement[] stackElements = e.getStackTrace();
			StringBuilder sb = new StringBuilder();
			sb.append("\nExceptionMsg：")
					.append(e.getMessage());
			for (StackTraceElement stackElement : stackElements) {
				sb.append("\nClassName：").append(stackElement.getClassName());
				sb.append("\nMethodName：").append(stackElement.getMethodName());
				sb.append("\nLineNumber：").append(stackElement.getLineNumber());
			}
			Log.e(Q.TAG_NAME, sb.toString());
		}
	}
}
