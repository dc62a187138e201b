/*
 * Builds a PDF of all trips of one vehicle from three texts the user enters: a user name, a date
 * and a comment. Tapping any of the three text views opens a small input dialog, whose Set button
 * copies the typed text into that view. The generate button calls updateUIThread, and updateUI
 * then hands the three texts and the VID extra to PdfCreator, shows a toast and closes the screen.
 * No PDF is produced until all three texts are non-empty.
 */
package my.valtevik.logbook;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;
import my.valtevik.pdf.PdfCreator;

public class LogBookPdfGnerator extends BaseActivity implements View.OnClickListener {
	
	private TextView userName;
	private TextView date;
	private TextView comment;
	private Button generate;
	private Button cancel;
	private DataSourceVehicle datasource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.pdf_gnerator);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		userName=(TextView)findViewById(R.id.pdf_text_username);
		date=(TextView)findViewById(R.id.pdf_text_genrated_date);
		comment=(TextView)findViewById(R.id.pdf_text_genrated_description);
		generate=(Button)findViewById(R.id.pdf_text_button);
		cancel=(Button)findViewById(R.id.pdfonetravel_cancel);
		generate.setOnClickListener(this);
		userName.setOnClickListener(this);
		date.setOnClickListener(this);
		comment.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	protected void updateUI() {
		// The three texts go to generateAlltravelPdf in the order user name, date, comment. The
		// user name text is also the name shown in the toast.
		String fil=userName.getText().toString();
		String pname=date.getText().toString();
		String cre=comment.getText().toString();
		// If any text is empty, the method returns with no message and the screen stays open, so
		// the user can fill in the missing text and press generate again.
		if(fil!=null&&fil.length()!=0&&pname.length()!=0&&cre.length()!=0){
			// The vehicle id defaults to 0 when the starting intent carries no VID extra.
			long id=getIntent().getLongExtra(Constant.VID, 0);
			PdfCreator create=new PdfCreator();
			create.generateAlltravelPdf(fil,pname,cre,this,id); 
			Toast.makeText(this, userName.getText().toString()+"has Created in Myfiles", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pdfonetravel_cancel:
			onBackPressed();
			break;
		case R.id.pdf_text_username:
			// A new dialog is built on each tap, so its edit box does not start with the view's
			// current text. Cancel only dismisses the dialog and leaves the view as it was. The
			// dialog is final so that the button listeners can dismiss it.
			final Dialog dil=new Dialog(this);
			dil.setContentView(R.layout.custom_dialog);
			dil.show();
			dil.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText text=(EditText) dil.findViewById(R.id.custome_dilog_text);
					userName.setText(text.getText().toString());
					dil.dismiss();
				}
			}); 
			dil.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dil.dismiss();
				}
			});
			break;
		case R.id.pdf_text_genrated_date:
			final Dialog dil2=new Dialog(this);
			dil2.setContentView(R.layout.custom_dialog);
			dil2.show();
			dil2.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText text=(EditText) dil2.findViewById(R.id.custome_dilog_text);
					date.setText(text.getText().toString());
					dil2.dismiss();
				}
			});
			dil2.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dil2.dismiss();
				}
			});
			break;
		case R.id.pdf_text_genrated_description:
			final Dialog dil3=new Dialog(this);
			dil3.setContentView(R.layout.custom_dialog);
			dil3.show();
			dil3.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText text=(EditText) dil3.findViewById(R.id.custome_dilog_text);
					comment.setText(text.getText().toString());
					dil3.dismiss();
				}
			});
			dil3.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dil3.dismiss();
				}
			});
			break;
		case R.id.pdf_text_button:
			// updateUI shows a toast once the file is made. The name is joined to the message
			// with no space between them.
			updateUIThread();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}


}
