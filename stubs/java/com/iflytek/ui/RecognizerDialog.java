/*
 * Stand-in for the iFlytek speech SDK's recognizer dialog (com.iflytek.ui), which no registry
 * serves. It stands in for the cloud recognizer and recognizes nothing: a person types what they
 * would say, and OK hands that text to the listener as one result (isLast true), then onEnd(null).
 */
package com.iflytek.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.speech.RecognizerResult;

import java.util.ArrayList;

public class RecognizerDialog extends AlertDialog {

	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, String params) {
		super(context);
		final EditText input = new EditText(context);
		setTitle("请说话（在此输入）");
		setView(input);
		setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				RecognizerResult result = new RecognizerResult();
				result.text = input.getText().toString();
				ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
				results.add(result);
				listener.onResults(results, true);
				listener.onEnd(null);
			}
		});
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	// the stand-in has a single engine: typing
	public void setEngine(String engine, String params, String grammar) {
	}
}
