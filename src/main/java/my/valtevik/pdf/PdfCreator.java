/*
 * Both public methods build a table through newTable, fill it with addRow and hand it to write,
 * which streams the PDF to a file. generateAlltravelPdf reads its rows from the database.
 * gnerateOneTravelPdf takes its single row from its arguments. Columns follow HEADER, so every
 * addRow call must pass its cells in that order.
 */
package my.valtevik.pdf;

import android.content.Context;
import android.os.Environment;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.beans.User;
import my.valtevik.database.DataSourceVehicle;

/**
 * Writes travel reports as <fileName>.pdf at the top of external storage: the title, the creator
 * and a table with one row per travel.
 */
public class PdfCreator {

	/**
	 * The length of this array sets the table's column count, seven here, so each data row needs
	 * exactly seven cells to fill one table row.
	 */
	private static final String[] HEADER = { "User", "Start date", "Stop date", "Odometer", "Km",
			"Type", "Purpose" };

	/**
	 * One row for every travel of the vehicle, with the name of the user who made it.
	 */
	public void generateAlltravelPdf(String fileName, String title, String creator,
			Context context, long vid) {
		PdfPTable table = newTable();
		DataSourceVehicle datasource = new DataSourceVehicle(context);
		// This data source belongs to the method alone: it is opened here and closed once every
		// row is read, before the file is written.
		datasource.open();
		List<Travel> travels = datasource.getAllTravel(vid);
		for (Travel t : travels) {
			// When no user is found for a travel, the User cell is left blank.
			User u = datasource.getUser(t.getUID());
			addRow(table, u == null ? null : u.getUserName(), t.getStartDate(), t.getStopDate(),
					t.getStartOdometer(), t.getTravelKM(), t.getType(), t.getPurpose());
		}
		datasource.close();
		write(fileName, title, creator, table);
	}

	public void gnerateOneTravelPdf(String fileName, String title, String creator,
			String userName, String odometer, String startDate, String stopDate, String km,
			String type, String purpose) {
		PdfPTable table = newTable();
		// The parameters arrive in a different order from the columns, so they are rearranged here
		// into HEADER order.
		addRow(table, userName, startDate, stopDate, odometer, km, type, purpose);
		write(fileName, title, creator, table);
	}

	private PdfPTable newTable() {
		PdfPTable table = new PdfPTable(HEADER.length);
		table.setWidthPercentage(100);
		addRow(table, HEADER);
		// Marks the first row as a header, which iText repeats at the top of every page.
		table.setHeaderRows(1);
		return table;
	}

	private void addRow(PdfPTable table, String... cells) {
		for (String cell : cells) {
			// A null cell becomes an empty string, so a missing value gives a blank cell instead
			// of shifting the row.
			table.addCell(cell == null ? "" : cell);
		}
	}

	private void write(String fileName, String title, String creator, PdfPTable table) {
		// The name is placed at the root of external storage with .pdf added, so year becomes
		// year.pdf, and an existing file of that name is overwritten.
		File file = new File(Environment.getExternalStorageDirectory(), fileName + ".pdf");
		Document document = new Document();
		try {
			PdfWriter.getInstance(document, new FileOutputStream(file));
			// The title and creator metadata are set before open, because iText fixes the document
			// information when the document is opened.
			document.addTitle(title);
			document.addCreator(creator);
			document.open();
			document.add(new Paragraph(title));
			document.add(new Paragraph("Created by " + creator));
			document.add(new Paragraph(" "));
			document.add(table);
		} catch (DocumentException | IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		} finally {
			if (document.isOpen()) {
				document.close();
			}
		}
	}
}
