/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.speech), which no registry serves: one
 * recognition result, its text.
 */
package com.iflytek.speech;

public class RecognizerResult {

	public String text;
}
