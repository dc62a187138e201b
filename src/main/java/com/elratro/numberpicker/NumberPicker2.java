/*
 * A vertical LinearLayout that inflates the number_picker2 layout into itself and lets callers
 * read the text of its input field as a plain String.
 */
package com.elratro.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPicker2 extends LinearLayout {

	private final EditText mText;
	public NumberPicker2(Context context) {
		this(context , null);
	}
	
	public NumberPicker2(Context context, AttributeSet attrs) {
		this(context , attrs , 0);
	}

	public NumberPicker2(Context context, AttributeSet attrs, int defStyle) {
		super(context , attrs);
		setOrientation(LinearLayout.VERTICAL);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.number_picker2, this, true);
		
		mText = (EditText)findViewById(R.id.timepicker_input);
		// The field starts with a period, so a dialog that joins picker digits around this text
		// gets a decimal number.
		mText.setText(".");
	}
	public String getText() {
		return  mText.getText().toString();
		
	}
}
