/*
 * Menu screen for one vehicle: four buttons open the summary, expenses, PDF generator and camera
 * scan screens, and each passes on the vehicle id this activity received (0 if none). The view
 * button builds a dialog of .pdf names found directly in external storage and hands the chosen
 * file to any app that views application/pdf.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;

import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;

public class LogBookExport extends BaseActivity implements View.OnClickListener
{
	private Button pdf;
	private Button summery;
	private Button expenses;
	private Button view;
	private CharSequence[] items;
	private Button scan;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.export_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI()
	{

		pdf = (Button) findViewById(R.id.export_pdf);
		summery = (Button) findViewById(R.id.export_summery);
		expenses = (Button) findViewById(R.id.export_expenses);
		view = (Button) findViewById(R.id.export_view);
		scan = (Button) findViewById(R.id.export_scan);

		scan.setOnClickListener(this);
		summery.setOnClickListener(this);
		expenses.setOnClickListener(this);
		pdf.setOnClickListener(this);
		view.setOnClickListener(this);
	}

	@Override
	protected void updateUI()
	{
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.export_summery:
				Intent intent = new Intent(this, LogBookSummary.class);
				intent.putExtra(Constant.VID, getIntent().getLongExtra(
						Constant.VID, 0));
				startActivity(intent);
				break;
			case R.id.export_expenses:
				Intent intent1 = new Intent(this, LogBookExpenses.class);
				intent1.putExtra(Constant.VID, getIntent().getLongExtra(
						Constant.VID, 0));
				startActivity(intent1);
				break;
			case R.id.export_pdf:
				Intent intent2 = new Intent(this, LogBookPdfGnerator.class);
				intent2.putExtra(Constant.VID, getIntent().getLongExtra(
						Constant.VID, 0));
				startActivity(intent2);
				break;
			case R.id.export_view:
				buildDialog();
				break;

			case R.id.export_scan:
				Intent intent4 = new Intent(this, LogBookCameraScan.class);
				intent4.putExtra(Constant.VID, getIntent().getLongExtra(
						Constant.VID, 0));
				startActivity(intent4);
				break;

			default:
				break;
		}
	}

	/**
	 * Only the top level of external storage is searched, and the suffix match is case-sensitive,
	 * so REPORT.PDF is left out; with no files the dialog shows just its title.
	 */
	private void buildDialog()
	{
		items = null;
		File[] f = Environment.getExternalStorageDirectory().listFiles();
		ArrayList<String> l = new ArrayList<String>();
		// listFiles gives null when external storage cannot be read; the list is then empty.
		for (int i = 0; f != null && i < f.length; i++)
			if (f[i].getName().endsWith(".pdf")) l.add(f[i].getName());

		// items is a field so the listener below can map the clicked index back to a file name.
		items = new CharSequence[l.size()];
		for (int i = 0; i < l.size(); i++)
			items[i] = l.get(i);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("PDF Log Report");
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				File file = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/"
						+ items[item]);
				// FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack; startActivity
				// throws ActivityNotFoundException when no app handles the type.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/pdf");
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
