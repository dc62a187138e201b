package com.elratro.numberpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog that reads an odometer value with one decimal place from five digit pickers and a text
 * field holding the separator.
 */
public class KmPickerDialog extends AlertDialog implements DialogInterface.OnClickListener
{
	
	public interface OnNumberSetListener {
		public void onNumberset(double number);
	}
	private NumberPicker mNumberPicker;
	private NumberPicker mNumberPicker2;
	private NumberPicker mNumberPicker4;
	private NumberPicker mNumberPicker5;
	private NumberPicker mNumberPicker6;
	
	private NumberPicker2 mNumberPicker3; 
	
	private OnNumberSetListener mListener;
	
	private int mInitialValue;
	private double odometer;
	
	public KmPickerDialog(Context context, int theme, int initialValue) {
		
		  super(context, theme);		  
		  mInitialValue = initialValue;
		  setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_set_number), this);
		  setButton(BUTTON_NEGATIVE, context.getString(R.string.dialog_cancel), (OnClickListener)null);		
		  
		  LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  View view = inflater.inflate(R.layout.km_picker_dialog, null);
		  setView(view);		  
		  mNumberPicker = (NumberPicker)view.findViewById(R.id.num_picker);
		  mNumberPicker2 = (NumberPicker)view.findViewById(R.id.num_picker2);
		  mNumberPicker4 = (NumberPicker)view.findViewById(R.id.num_picker4);
		  mNumberPicker5 = (NumberPicker)view.findViewById(R.id.num_picker5);
		  mNumberPicker6 = (NumberPicker)view.findViewById(R.id.num_picker6);
		  mNumberPicker3 = (NumberPicker2)view.findViewById(R.id.num_picker3);
		  
		  // initialize state  
		  mNumberPicker.setCurrent(mInitialValue);
		  mNumberPicker2.setCurrent(mInitialValue);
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

	public void onClick(DialogInterface dialog, int which) {
		// The reading is only built and parsed when a listener is set. The negative button has no
		// listener, so only the positive button reaches this method.
		if (mListener != null) {	    	
	    	 StringBuilder b = new StringBuilder ();
		    	b.append (mNumberPicker.getCurrent());
		    	b.append (mNumberPicker2.getCurrent());
		    	b.append (mNumberPicker4.getCurrent());
		    	b.append (mNumberPicker5.getCurrent());
		    	b.append(mNumberPicker3.getText());
		    	b.append(mNumberPicker6.getCurrent());
		    	
		    	// Digits are joined in on-screen order, with the text field's content placed
		    	// before the last picker. Values 1, 2, 3, 4, ".", 5 give "1234.5", which becomes
		    	// 1234.5. A text that does not parse, for example after the separator field has
		    	// been edited, is not reported.
		    	try {
		    		setOdometer(b.toString());
		    	} catch (NumberFormatException e) {
		    		return;
		    	}
	    	
			mListener.onNumberset(getOdometer());
			System.out.println(b.toString());
			}
	}
	
	public double getOdometer() {
		return odometer;
	}
	public void setOdometer(String odometer) {
		// Double.valueOf throws NumberFormatException if the joined text is not a number, for
		// example after the separator field has been edited.
		this.odometer = Double.valueOf(odometer);
	}

}
