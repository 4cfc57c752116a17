/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.ui), which no registry serves: the dialog that
 * uploads a grammar or word list. The app only declares a field of this type.
 */
package com.iflytek.ui;

public class UploadDialog {
}
