/*
 * Defines and creates the SQLite schema of the "logbook.db" database: a vehicle table, a user
 * table that points at a vehicle, and a travel table that points at both. As a SQLiteOpenHelper it
 * is driven by the framework, which calls onCreate the first time a database is requested and
 * onUpgrade when DATABASE_VERSION is higher than the stored version. The public table and column
 * name constants are what DataSourceVehicle uses to build its queries, so renaming one changes
 * both the schema and every query.
 */
package my.valtevik.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DataBaseHelper extends SQLiteOpenHelper {     
	
	public static final String TABLE_VEHICLE = "vtable";  
	public static final String COLUMN_ID = "v_id";  
	public static final String COLUMN_MODEL = "v_model";
	public static final String COLUMN_MAKE = "v_make";
	public static final String COLUMN_YEAR = "v_year";
	public static final String COLUMN_ENGCAPACITY = "v_eng_capacity";
	public static final String COLUMN_REGNO = "v_regno";
	public static final String COLUMN_VNO = "v_vno";
	
	
	public static final String TABLE_USER = "vuser";  
	public static final String USER_ID = "u_id";  
	public static final String USER_NAME = "u_name";
	public static final String USER_ODOMETER = "u_odometer";
	public static final String USER_FIN_YEAR = "u_finyear";
	/**
	 * Same column text as COLUMN_ID; in the user table it holds the id of the vehicle the user
	 * belongs to.
	 */
	public static final String USER_VID = "v_id";
	
	
	public static final String TABLE_TRAVEL = "vtravel";  
	public static final String TRAVEL_ID = "t_id";  
	public static final String TRAVEL_UID = "t_uid";  
	public static final String TRAVEL_VID = "t_vid";  
	public static final String TRAVEL_START_ODOMETER = "t_sodometer";
	public static final String TRAVEL_START_DATE = "t_stdate";
	/**
	 * Stop date and stop km are the only travel columns without "not null", so a travel row can be
	 * inserted with them empty and filled in by a later update.
	 */
	public static final String TRAVEL_STOP_END_DATE = "t_s_edate";
	public static final String TRAVEL_STOP_KM = "t_s_km";
	
	public static final String TRAVEL_TYPE = "t_type";
	public static final String TRAVEL_PURPOSE = "t_purpose";
	
	public static final String TABLE_STOP_TRAVEL = "vstoptravel";  
	public static final String TRAVEL_STOP_ID = "t_s_id";  
	public static final String TRAVEL_STOP_TID = "t_s_tid";  
	
	
	
	
	/**
	 * File name handed to the framework in the constructor; changing it opens a new, empty
	 * database instead of the existing one.
	 */
	private static String DATABASE_NAME = "logbook.db";     
	/**
	 * Raising this makes the framework call onUpgrade on an existing database, and onUpgrade here
	 * discards all rows.
	 */
	private static final int DATABASE_VERSION = 1; 
	

	// Database creation sql statement 
	private static final String DATABASE_CREATE = "create table " 
			+ TABLE_VEHICLE + "(" + COLUMN_ID  
			+ " integer primary key autoincrement, " 
			+ COLUMN_MODEL + " text not null,"
			+ COLUMN_MAKE + " text not null," 
			+ COLUMN_YEAR + " text not null,"
			+ COLUMN_ENGCAPACITY + " text not null,"
			+ COLUMN_REGNO + " text not null,"
			+ COLUMN_VNO + " text not null"+ ");";     
	
	
	
	/**
	 * Both user and vehicle ids are stored as integers that reference the primary keys of the user
	 * and vehicle tables.
	 */
	private static final String TRAVEL_CREATE = "create table " 
			+ TABLE_TRAVEL + "(" + TRAVEL_ID  
			+ " integer primary key autoincrement," 
			+ TRAVEL_UID + " integer not null,"
			+ TRAVEL_VID + " integer not null," 
			+ TRAVEL_START_ODOMETER + " text not null,"
			+ TRAVEL_START_DATE + " text not null,"
			+ TRAVEL_STOP_END_DATE + " text,"
			+ TRAVEL_STOP_KM + " text,"
			+ TRAVEL_TYPE + " text not null,"
			+ TRAVEL_PURPOSE + " text not null,"
			+ " FOREIGN KEY (" + TRAVEL_VID 
			+ ") REFERENCES "+ TABLE_VEHICLE + "(" +COLUMN_ID + "),"
			+ " FOREIGN KEY (" + TRAVEL_UID 
			+ ") REFERENCES "+ TABLE_USER + "(" +USER_ID + "));";     
	
	
	private static final String USER_CREATE = "create table " 
			+ TABLE_USER + "(" + USER_ID  
			+ " integer primary key autoincrement," 
			+ USER_NAME + " text not null,"
			+ USER_ODOMETER + " text not null," 
			+ USER_FIN_YEAR + " text not null,"
			+ USER_VID + " integer not null,"
			+ " FOREIGN KEY (" + USER_VID 
			+ ") REFERENCES "+ TABLE_VEHICLE + "(" +COLUMN_ID + "));";     

	
	
	/**
	 * A null cursor factory means default cursors; no database is opened until getWritableDatabase
	 * or getReadableDatabase is called.
	 */
	public DataBaseHelper(Context context) {     
		super(context, DATABASE_NAME, null, DATABASE_VERSION);      
	}     
	@Override     
	public void onCreate(SQLiteDatabase database) {     
		// Tables are created in dependency order: vehicle first, then user (references vehicle),
		// then travel (references both).
		database.execSQL(DATABASE_CREATE);
		database.execSQL(USER_CREATE);
		database.execSQL(TRAVEL_CREATE);
		
		database.execSQL("PRAGMA foreign_keys = ON");
	} 
	@Override     
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion                ) {     
		Log.w(DataBaseHelper.class.getName(),"Upgrading database from version " + oldVersion + " to "      
				+ newVersion + ", which will destroy all old data"); 
		// All three tables are dropped and rebuilt by onCreate, so every vehicle, user and travel
		// row is lost on a version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VEHICLE);     
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);     
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAVEL);     
		onCreate(db);     
	} 
}
