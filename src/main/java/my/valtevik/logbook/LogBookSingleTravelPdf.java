/*
 * Builds a PDF of a single trip whose fields arrive as string extras, such as those sent by
 * LogBookHistory's PDF menu entry. initializedUI reads those extras into fields and looks up the
 * trip's user name in the database. The user then enters a file name, a page title and a creator
 * name through input dialogs. The add button passes the entered texts and the stored trip values
 * to PdfCreator, shows a toast and closes the screen. The data source is opened in initializedUI,
 * closed in onPause and opened again in onResume.
 */
package my.valtevik.logbook;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import my.valtevik.beans.User;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;
import my.valtevik.pdf.PdfCreator;

public class LogBookSingleTravelPdf extends BaseActivity implements View.OnClickListener {
	
	private TextView filename;
	private TextView pagetitle;
	private TextView creator;
	private Button clickpdf;
	private Button cancel;
	
	/**
	 * Trip values copied from the intent extras and passed as they are to gnerateOneTravelPdf.
	 */
	private String odometer;
	private String startdate;
	private String stopdate;
	private String tkm;
	private String type;
	private String purpose;
	/**
	 * Name of the user whose id came in PDFUID. It is null if that extra is absent or no user
	 * matches the id.
	 */
	private String username;
	
	private PdfCreator pdf;
	private DataSourceVehicle datasource;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.onetravel_pdf_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		pdf=new PdfCreator();
		datasource=new DataSourceVehicle(this);
		// Opened here so that the user lookup at the end of this method can query the database.
		datasource.open();
		filename=(TextView)findViewById(R.id.pdfonetravel_filename);
		pagetitle=(TextView)findViewById(R.id.pdfonetravel_title);
		creator=(TextView)findViewById(R.id.pdfonetravel_user_name);
		clickpdf=(Button)findViewById(R.id.pdfonetravel_add);
		cancel=(Button)findViewById(R.id.pdfonetravel_cancel);
		
		
		filename.setOnClickListener(this);
		pagetitle.setOnClickListener(this);
		creator.setOnClickListener(this);
		clickpdf.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		
		// Each value is read only if its extra is present. A missing one stays null until the
		// screen is destroyed.
		if(getIntent().hasExtra(Constant.PDFODOMETER)){
			odometer=getIntent().getExtras().getString(Constant.PDFODOMETER);
		}if(getIntent().hasExtra(Constant.PDFSTARTDATE)){
			startdate=getIntent().getExtras().getString(Constant.PDFSTARTDATE);
		}if(getIntent().hasExtra(Constant.PDFSTOPDATE)){
			stopdate=getIntent().getExtras().getString(Constant.PDFSTOPDATE);
		}if(getIntent().hasExtra(Constant.PDFKM)){
			tkm=getIntent().getExtras().getString(Constant.PDFKM);
		}if(getIntent().hasExtra(Constant.PDFTYPE)){
			type=getIntent().getExtras().getString(Constant.PDFTYPE);
		}if(getIntent().hasExtra(Constant.PDFPURPOSE)){
			purpose=getIntent().getExtras().getString(Constant.PDFPURPOSE);
		}
		if(getIntent().hasExtra(Constant.PDFUID)){
			long ui=getIntent().getLongExtra(Constant.PDFUID, 0);
			User u=datasource.getUser(ui);
			if(u!=null){
				username=u.getUserName();
			}
		}
	}

	@Override
	protected void updateUI() {

	}

	@Override
	protected void onResume() {
		// Reopens the connection closed in onPause; the trip values are not read again.
		datasource.open();
		super.onResume();
	}

	@Override
	protected void onPause() {
		datasource.close();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The trip values and the user name are loaded only in initializedUI, so they are kept
		// over a pause and reset to empty strings only when the screen is destroyed.
		odometer="";
		username="";
		startdate="";
		stopdate="";
		tkm="";
		purpose="";
		type="";
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.pdfonetravel_filename:
			// Each of the three text views opens a new input dialog. Set copies the dialog's text
			// into the tapped view, and Cancel closes it with no change.
			final Dialog dil=new Dialog(this);
			dil.setContentView(R.layout.custom_dialog);
			dil.show();
			dil.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EditText text=(EditText) dil.findViewById(R.id.custome_dilog_text);
					filename.setText(text.getText().toString());
					dil.dismiss();
				}
			}); 
			dil.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dil.dismiss();
				}
			});
			break;
		case R.id.pdfonetravel_title:
			final Dialog dil2=new Dialog(this);
			dil2.setContentView(R.layout.custom_dialog);
			dil2.show();
			dil2.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EditText text=(EditText) dil2.findViewById(R.id.custome_dilog_text);
					pagetitle.setText(text.getText().toString());
					dil2.dismiss();
				}
			});
			dil2.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dil2.dismiss();
				}
			});
			break;
		case R.id.pdfonetravel_user_name:
			final Dialog dil3=new Dialog(this);
			dil3.setContentView(R.layout.custom_dialog);
			dil3.show();
			dil3.findViewById(R.id.custome_dilog_set).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EditText text=(EditText) dil3.findViewById(R.id.custome_dilog_text);
					creator.setText(text.getText().toString());
					dil3.dismiss();
				}
			});
			dil3.findViewById(R.id.custome_dilog_cancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dil3.dismiss();
				}
			});
			break;
		case R.id.pdfonetravel_cancel:
			onBackPressed();
			break;
		case R.id.pdfonetravel_add:
				// All three entries must be non-empty; otherwise the tap does nothing and the
				// screen stays open.
				String fil=filename.getText().toString();
				String pname=pagetitle.getText().toString();
				String cre=creator.getText().toString();
				if(fil!=null&&fil.length()!=0&&pname.length()!=0&&cre.length()!=0){
					// The suffix _d is added to the entered file name. The arguments run in the
					// order file name, title, creator, user name, odometer, start date, stop date,
					// km, type, purpose. For the file name trip, the call gets trip_d and the
					// toast reads tripCreated.Please check in Myfiles.
					pdf.gnerateOneTravelPdf(fil+"_d",pname,cre,username,odometer,startdate,stopdate,tkm,type,purpose);
					Toast.makeText(this, fil+"Created.Please check in Myfiles", Toast.LENGTH_SHORT).show();
					finish();
				}
			break;
		}

	}


}
