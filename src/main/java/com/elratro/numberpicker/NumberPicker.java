package com.elratro.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Vertical layout holding one digit from 0 to 9 between an increment and a decrement button.
 * Stepping past 9 wraps to 0, and below 0 wraps to 9.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {

	private final EditText mText;
	private int mCurrent;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.number_picker, this, true);

		mText = (EditText) findViewById(R.id.timepicker_input);
		findViewById(R.id.increment).setOnClickListener(this);
		findViewById(R.id.decrement).setOnClickListener(this);
		setCurrent(0);
	}

	public void onClick(View v) {
		setCurrent(v.getId() == R.id.increment ? mCurrent + 1 : mCurrent - 1);
	}

	/**
	 * Shows the given digit; values outside 0 to 9 wrap around.
	 */
	public void setCurrent(int current) {
		mCurrent = ((current % 10) + 10) % 10;
		mText.setText(String.valueOf(mCurrent));
	}

	public int getCurrent() {
		return mCurrent;
	}
}
