/*
 * An alert dialog that holds six NumberPicker widgets, all started at the same initial value. Its
 * positive button joins their current values into one number. The number is kept in the odometer
 * field and passed to a registered listener. The negative button has a null listener, so it runs
 * no code of this class.
 */
package com.elratro.numberpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class NumberPickerDialog extends AlertDialog implements DialogInterface.OnClickListener
{
	
	public interface OnNumberSetListener {
		public void onNumberSet(int number);
		public void onNumberset(double number);
	}
	private NumberPicker mNumberPicker;
	private NumberPicker mNumberPicker2;
	private NumberPicker mNumberPicker3;
	private NumberPicker mNumberPicker4;
	private NumberPicker mNumberPicker5;
	private NumberPicker mNumberPicker6;
	
	private OnNumberSetListener mListener;
	
	private int mInitialValue;
	private double odometer;
	
	public NumberPickerDialog(Context context, int theme, int initialValue) {
		
		  super(context, theme);		  
		  mInitialValue = initialValue;
		  setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_set_number), this);
		  setButton(BUTTON_NEGATIVE, context.getString(R.string.dialog_cancel), (OnClickListener)null);		
		  
		  LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  View view = inflater.inflate(R.layout.dialog_number_picker, null);
		  setView(view);		  
		  mNumberPicker = (NumberPicker)view.findViewById(R.id.num_picker);
		  mNumberPicker2 = (NumberPicker)view.findViewById(R.id.num_picker2);
		  mNumberPicker3 = (NumberPicker)view.findViewById(R.id.num_picker3);
		  mNumberPicker4 = (NumberPicker)view.findViewById(R.id.num_picker4);
		  mNumberPicker5 = (NumberPicker)view.findViewById(R.id.num_picker5);
		  mNumberPicker6 = (NumberPicker)view.findViewById(R.id.num_picker6);
		  
		  // initialize state  
		  mNumberPicker.setCurrent(mInitialValue);
		  mNumberPicker2.setCurrent(mInitialValue);
		  mNumberPicker3.setCurrent(mInitialValue);
		  mNumberPicker4.setCurrent(mInitialValue);
		  mNumberPicker5.setCurrent(mInitialValue);
		  mNumberPicker6.setCurrent(mInitialValue);
	}
	
	/**
	 * Sets the listener to be called when the number is set in the dialog
	 * @param listener The listener to be called
	 */
	public void setOnNumberSetListener(OnNumberSetListener listener) {
		mListener = listener;
	}

	/**
	 * This runs only for the positive button. If no listener has been set, the pickers are not
	 * read and odometer keeps its old value.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (mListener != null) {	    	
			// The leading empty string makes every plus a string join and not an integer sum.
			// Values 1, 2, 3, 4, 5, 6 give "123456", which is parsed as 123456.0. A picker value
			// above 9 adds more than one digit.
			setOdometer(""+mNumberPicker.getCurrent()+mNumberPicker2.getCurrent() + 
					""+mNumberPicker3.getCurrent() + mNumberPicker4.getCurrent() +
					""+mNumberPicker5.getCurrent() + mNumberPicker6.getCurrent());
	       
			// Only the double callback is called here, so onNumberSet(int) is not reached from
			// this dialog.
			mListener.onNumberset(getOdometer());}
	}
	
	public double getOdometer() {
		return odometer;
	}
	public void setOdometer(String odometer) {
		this.odometer = Double.valueOf(odometer);
	}

}
