// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): the error a blocking call may throw.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
