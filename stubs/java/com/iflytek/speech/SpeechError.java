/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.speech), which no registry serves: the error
 * that ends a recognition; the stand-in dialog never fails and ends with none.
 */
package com.iflytek.speech;

public class SpeechError {
}
