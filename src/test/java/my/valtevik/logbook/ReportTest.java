/*
 * Before each test, stores one vehicle with the users Ann and Bob and three trips. The tests then
 * check the reports built from these through the export and history screens: the all-trips PDF, a
 * one-trip PDF, the list of stored PDFs, the summary figures and the expense split. The PDFs are
 * read back with iText's text extractor to check what they contain.
 */
package my.valtevik.logbook;

import static my.valtevik.logbook.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import my.valtevik.database.DataSourceVehicle;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	/**
	 * The id of the stored vehicle, set anew before every test.
	 */
	private long vid;

	@Before
	public void storeTrips() {
		DataSourceVehicle db = db();
		vid = db.createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		long ann = db.createUser("Ann", "1000", "2025/7/1", vid).getUserID();
		long bob = db.createUser("Bob", "1000", "2026/7/1", vid).getUserID();
		// Ann's trip is Business with 12.4 km, and Bob's are Private with 20.6 km and Other with 7
		// km, 40 km in all.
		db.createTravel(ann, vid, "1012", "2026/7/1 8:0", "2026/7/1 9:0", "12.4", "Business", "Visit");
		db.createTravel(bob, vid, "1032.6", "2026/7/2 8:0", "2026/7/2 9:0", "20.6", "Private", "Shop");
		db.createTravel(bob, vid, "1040", "2026/7/3 8:0", "2026/7/3 9:0", "7", "Other", "Misc");
	}

	private static String pdfText(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// Fails with the file's name when the report was not written.
		assertTrue(file.getName(), file.isFile());
		PdfReader reader = new PdfReader(file.getPath());
		StringBuilder text = new StringBuilder();
		// PdfReader numbers its pages from 1.
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(page));
		}
		reader.close();
		return text.toString();
	}

	@Test
	public void allTripsOfAVehicleAsPdf() throws Exception {
		Activity export = open(LogBookExport.class, vid);
		click(export, R.id.export_pdf);
		Activity form = follow(export);
		// The first field gives the file name, so year becomes year.pdf at the storage root; the
		// next two fields are the title and the creator.
		type(form, R.id.pdf_text_username, "year");
		type(form, R.id.pdf_text_genrated_date, "Logbook 2026");
		type(form, R.id.pdf_text_genrated_description, "Ann Smith");
		click(form, R.id.pdf_text_button);

		assertTrue(form.isFinishing());
		String text = pdfText("year.pdf");
		// The title, the creator, both user names and cells from all three trips must appear.
		for (String s : new String[] { "Logbook 2026", "Ann Smith", "Ann", "Bob", "Visit", "Shop",
				"Misc", "2026/7/2 9:0", "1032.6", "20.6", "Private" }) {
			assertTrue(s + " in " + text, text.contains(s));
		}
	}

	@Test
	public void oneTripAsPdfFromHistory() throws Exception {
		Activity history = open(LogBookHistory.class, vid);
		// Position 1 of the history list is Bob's Shop trip, and choice 2 opens the one-trip PDF
		// form.
		longPress(history, R.id.history_list, 1);
		choose(2);
		Activity form = followThroughAPause(history);
		// With the fields empty, add leaves the form open.
		click(form, R.id.pdfonetravel_add);
		assertFalse(form.isFinishing());
		type(form, R.id.pdfonetravel_filename, "trip");
		type(form, R.id.pdfonetravel_title, "Shopping trip");
		type(form, R.id.pdfonetravel_user_name, "Office");
		click(form, R.id.pdfonetravel_add);

		assertTrue(form.isFinishing());
		// The stored file gets _d after the given name, so trip is written as trip_d.pdf.
		String text = pdfText("trip_d.pdf");
		assertTrue(text, text.contains("Shopping trip") && text.contains("Office")
				&& text.contains("Bob") && text.contains("Shop") && text.contains("20.6"));
		// Visit belongs to Ann's trip and must not appear in this report.
		assertFalse(text, text.contains("Visit"));
	}

	@Test
	public void viewListsAndOpensStoredPdfs() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		Activity export = open(LogBookExport.class, vid);
		// File.delete removes a directory only when it is empty; with the root gone, the list is
		// expected to have no entries.
		assertTrue("no storage", root.delete());
		click(export, R.id.export_view);
		ListView items = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(0, items.getAdapter().getCount());

		root.mkdirs();
		new FileOutputStream(new File(root, "a.pdf")).close();
		// A non-PDF file is placed next to the PDF, and only a.pdf is expected in the list.
		new FileOutputStream(new File(root, "notes.txt")).close();
		click(export, R.id.export_view);
		items = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(1, items.getAdapter().getCount());
		choose(0);

		// Choosing the entry asks another app to view the file as application/pdf.
		Intent view = shadowOf(export).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(Uri.fromFile(new File(root, "a.pdf")), view.getData());
	}

	@Test
	public void summaryOfTheStoredTrips() throws Exception {
		Activity export = open(LogBookExport.class, vid);
		click(export, R.id.export_summery);
		Activity summary = follow(export);
		// The expected figures match the stored trips: 1012 and 1040 are the lowest and highest
		// start odometers, and 40.0 equals 12.4 + 20.6 + 7.
		assertEquals("2", text(summary, R.id.textView9));
		assertEquals("2026/7/1", text(summary, R.id.textView11));
		assertEquals("1012", text(summary, R.id.textView13));
		assertEquals("1040", text(summary, R.id.textView14));
		assertEquals("21.0", text(summary, R.id.textView17));
		assertEquals("12.0", text(summary, R.id.textView19));
		assertEquals("40.0", text(summary, R.id.textView21));
	}

	@Test
	public void expensesOfTheStoredTrips() throws Exception {
		Activity export = open(LogBookExport.class, vid);
		click(export, R.id.export_expenses);
		Activity expenses = follow(export);
		click(expenses, R.id.expense_button1);
		// Calculating while both fields are empty shows this toast.
		assertEquals("Please fill-out filed's ", ShadowToast.getTextOfLatestToast());

		((android.widget.EditText) expenses.findViewById(R.id.expenses_editext1)).setText("250");
		((android.widget.EditText) expenses.findViewById(R.id.expenses_editext2)).setText("10");
		// With 10 in the second field, the shares match each trip's part of the 40 km: Private is
		// 10 × 20.6 / 40 = 5.15 and Business is 10 × 12.4 / 40 = 3.1.
		click(expenses, R.id.expense_button1);
		assertEquals("10.0", text(expenses, R.id.expense_totle));
		assertEquals("P-5.15  B-3.1", text(expenses, R.id.expense_pvtbus));
		ListView list = (ListView) expenses.findViewById(R.id.expense_listview);
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is Bob's Shop trip, showing the same 5.15 share.
		assertEquals("Shop  Spend- 5.15", list.getAdapter().getItem(1));
	}
}
