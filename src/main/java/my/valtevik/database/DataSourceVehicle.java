/*
 * Data access layer over the database built by DataBaseHelper: it inserts, reads, updates and
 * deletes vehicle, user and travel rows and turns each row into a Vehicle, User or Travel bean.
 * open() must run before any other method, because the database field stays null until it is set
 * there, and close() shuts the connection. Each create method inserts a row, queries it back by
 * the returned id and converts it through the matching cursorTo method, whose fixed column indexes
 * depend on the order of the column arrays. Where clauses are built by appending the numeric id to
 * the column name.
 */
package my.valtevik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.beans.User;
import my.valtevik.beans.Vehicle;

public class DataSourceVehicle {

	// Database fields
	private SQLiteDatabase database;
	/**
	 * Owns the connection; the database field above is only the handle it returns from open().
	 */
	private DataBaseHelper dbHelper;
	/**
	 * Order must match the indexes read in cursorToVehicle (0 id to 6 vno).
	 */
	private String[] vehicleColumns = { DataBaseHelper.COLUMN_ID,
			DataBaseHelper.COLUMN_MODEL,
			DataBaseHelper.COLUMN_MAKE, 
			DataBaseHelper.COLUMN_YEAR,
			DataBaseHelper.COLUMN_ENGCAPACITY,
			DataBaseHelper.COLUMN_REGNO, 
			DataBaseHelper.COLUMN_VNO };

	/**
	 * Order must match the indexes read in cursorToUser (0 id to 4 vehicle id).
	 */
	private String[] userColumns = { DataBaseHelper.USER_ID,
			DataBaseHelper.USER_NAME, 
			DataBaseHelper.USER_ODOMETER,
			DataBaseHelper.USER_FIN_YEAR,
			DataBaseHelper.USER_VID };
	
	/**
	 * Type comes before km here, unlike the table. cursorToTravel reads type at 6 and km at 7,
	 * so change both together.
	 */
	private String[] travelColumns = { DataBaseHelper.TRAVEL_ID,
			DataBaseHelper.TRAVEL_UID, 
			DataBaseHelper.TRAVEL_VID,
			DataBaseHelper.TRAVEL_START_ODOMETER,
			DataBaseHelper.TRAVEL_START_DATE,
			DataBaseHelper.TRAVEL_STOP_END_DATE, 
			DataBaseHelper.TRAVEL_TYPE,
			DataBaseHelper.TRAVEL_STOP_KM,DataBaseHelper.TRAVEL_PURPOSE };

	/**
	 * Only builds the helper; no file is opened or created until open() is called.
	 */
	public DataSourceVehicle(Context context) {
		dbHelper = new DataBaseHelper(context);
	}

	public void open() throws SQLException {
		// On the first call for a new install this creates the file and runs
		// DataBaseHelper.onCreate to build the tables.
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		// Closes the database taken in open(); the database field still refers to it, so open()
		// must be called again before further use.
		dbHelper.close();
	}

	public Vehicle createVehicle(String model, String make, String year,String engcap,String regno,String vno) {
		ContentValues values = new ContentValues();
		values.put(DataBaseHelper.COLUMN_MODEL, model);
		values.put(DataBaseHelper.COLUMN_MAKE,make);
		values.put(DataBaseHelper.COLUMN_YEAR,year);
		values.put(DataBaseHelper.COLUMN_ENGCAPACITY, engcap);
		values.put(DataBaseHelper.COLUMN_REGNO, regno);
		values.put(DataBaseHelper.COLUMN_VNO, vno);
		// insert returns the new row id, or -1 if the insert fails.
		long insertId = database.insert(DataBaseHelper.TABLE_VEHICLE, null,
				values);
		// Reading the row back returns the values as stored, including the generated id. After a
		// failed insert the clause becomes "v_id = -1", which matches nothing, so the cursor is
		// empty.
		Cursor cursor = database.query(DataBaseHelper.TABLE_VEHICLE,
				vehicleColumns, DataBaseHelper.COLUMN_ID + " = " + insertId,
				null, null, null, null);
		// On an empty cursor moveToFirst returns false and cursorToVehicle then fails when reading
		// column 0, so a failed insert surfaces as an exception rather than a null result.
		cursor.moveToFirst();
		Vehicle newVehicle = cursorToVehicle(cursor);
		cursor.close();
		return newVehicle;
	}
	
	/**
	 * vid is stored as the owning vehicle id. Failure behaves as in createVehicle.
	 */
	public User createUser(String uname, String uodometer,String ufyear,long vid) {
		ContentValues values = new ContentValues();
		values.put(DataBaseHelper.USER_NAME, uname);
		values.put(DataBaseHelper.USER_ODOMETER,uodometer);
		values.put(DataBaseHelper.USER_FIN_YEAR,ufyear);
		values.put(DataBaseHelper.USER_VID,vid);
		
		long insertId = database.insert(DataBaseHelper.TABLE_USER, null,
				values);
		Cursor cursor = database.query(DataBaseHelper.TABLE_USER,
				userColumns, DataBaseHelper.USER_ID + " = " + insertId,
				null, null, null, null);
		cursor.moveToFirst();
		User newUser = cursorToUser(cursor);
		cursor.close();
		return newUser;
	}
	
	/**
	 * stopdate and kmtraveled may be null, since those two columns accept null; uid and vid are
	 * stored as given.
	 */
	public Travel createTravel(long uid, long vid, String todometer,String startdate,
			String stopdate,String kmtraveled, String type,String purpose) {
		ContentValues values = new ContentValues();
		values.put(DataBaseHelper.TRAVEL_UID, uid);
		values.put(DataBaseHelper.TRAVEL_VID,vid);
		values.put(DataBaseHelper.TRAVEL_START_ODOMETER,todometer);
		values.put(DataBaseHelper.TRAVEL_START_DATE,startdate);
		values.put(DataBaseHelper.TRAVEL_STOP_END_DATE,stopdate);
		values.put(DataBaseHelper.TRAVEL_STOP_KM,kmtraveled);
		values.put(DataBaseHelper.TRAVEL_TYPE,type);
		values.put(DataBaseHelper.TRAVEL_PURPOSE,purpose);
		
		long insertId = database.insert(DataBaseHelper.TABLE_TRAVEL, null,
				values);
		Cursor cursor = database.query(DataBaseHelper.TABLE_TRAVEL,
				travelColumns, DataBaseHelper.TRAVEL_ID + " = " + insertId,
				null, null, null, null);
		cursor.moveToFirst();
		// Fields are read by position from travelColumns, where type comes before km.
		Travel newTravel = cursorToTravel(cursor);
		cursor.close();
		return newTravel;
	}

	/**
	 * Deletes the vehicle row, then by the same id every user and every travel whose vehicle
	 * column matches, as three separate statements.
	 */
	public void deleteVehicle(Vehicle vehicle) {
		long id = vehicle.getId();
		System.out.println("Comment deleted with id: " + id);
		database.delete(DataBaseHelper.TABLE_VEHICLE, DataBaseHelper.COLUMN_ID
				+ " = " + id, null);
		database.delete(DataBaseHelper.TABLE_USER, DataBaseHelper.USER_VID
				+ " = " + id, null);
		database.delete(DataBaseHelper.TABLE_TRAVEL, DataBaseHelper.TRAVEL_VID
				+ " = " + id, null);
	}
	
	/**
	 * Only the user row is removed; travel rows that carry this user id are left in place.
	 */
	public void deleteUser(User user) {
		long id = user.getUserID();
		System.out.println("Comment deleted with id: " + id);
		database.delete(DataBaseHelper.TABLE_USER, DataBaseHelper.USER_ID
				+ " = " + id, null);
	}
	
	/**
	 * Removes the single travel row with this id; if none matches, nothing changes.
	 */
	public void deleteTravel(Travel travel) {
		long id = travel.getID();
		System.out.println("Comment deleted with id: " + id);
		database.delete(DataBaseHelper.TABLE_TRAVEL, DataBaseHelper.TRAVEL_ID
				+ " = " + id, null);
	}

	/**
	 * Returns every vehicle in the order SQLite yields them, since no order clause is given.
	 */
	public List<Vehicle> getAllVehicles() {
		List<Vehicle> vehicles = new ArrayList<Vehicle>();

		Cursor cursor = database.query(DataBaseHelper.TABLE_VEHICLE,
				vehicleColumns, null, null, null, null, null);

		// On an empty table moveToFirst returns false and isAfterLast is true, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Vehicle vehicle = cursorToVehicle(cursor);
			vehicles.add(vehicle);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return vehicles;
	}	
	
	/**
	 * Since the id is the primary key, the list holds one vehicle or is empty when the id is
	 * unknown.
	 */
	public List<Vehicle> getVehicle(long vid) {
		List<Vehicle> vehicles = new ArrayList<Vehicle>();

		Cursor cursor = database.query(DataBaseHelper.TABLE_VEHICLE,
				vehicleColumns,  DataBaseHelper.COLUMN_ID + " = " + vid, 
				null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Vehicle vehicle = cursorToVehicle(cursor);
			vehicles.add(vehicle);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return vehicles;
	}
	
	
	/**
	 * Returns the users whose vehicle column equals vid; an unknown vid gives an empty list.
	 */
	public List<User> getAllUser(long vid) {
		List<User> users = new ArrayList<User>();

		Cursor cursor = database.query(DataBaseHelper.TABLE_USER,
				userColumns,DataBaseHelper.USER_VID +" = "+vid, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			User user = cursorToUser(cursor);
			users.add(user);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return users;
	}
	
/**
 * Returns the travel rows of one vehicle, of any user, in no set order.
 */
public List<Travel> getAllTravel(long vid) {
		
		List<Travel> travels = new ArrayList<Travel>();
		Cursor cursor = database.query(DataBaseHelper.TABLE_TRAVEL,
				travelColumns,DataBaseHelper.TRAVEL_VID +" = "+vid, null, null, null, null);
		
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Travel travel = cursorToTravel(cursor);
			travels.add(travel);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return travels;
	}

	/**
	 * Returns null when no user has this id; the loop keeps the last row read, which with a
	 * primary key is the only one.
	 */
	public User getUser( long uid) {
		
		User user=null;
		Cursor cursor = database.query(DataBaseHelper.TABLE_USER,
				userColumns,DataBaseHelper.USER_ID +" = "+uid, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			user = cursorToUser(cursor);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return user;
	}
	
	/**
	 * Sets stop date and km and also overwrites the start odometer of the travel with this id;
	 * other columns keep their values.
	 */
	public void updateTravel(long id,String stopdate,String km,String odometer) {
	    ContentValues values = new ContentValues();
	    values.put(DataBaseHelper.TRAVEL_STOP_END_DATE, stopdate);
	    values.put(DataBaseHelper.TRAVEL_STOP_KM, km);
	    values.put(DataBaseHelper.TRAVEL_START_ODOMETER, odometer);
	    
	    database.update(DataBaseHelper.TABLE_TRAVEL,values,DataBaseHelper.TRAVEL_ID +"="+id,null);
	             
	}
	
	/**
	 * Rewrites every editable travel column except the user and vehicle ids; an id that matches no
	 * row leaves the table unchanged.
	 */
	public void updateAllTravel(long id,String stopdate,String km,String odometer,String sdate,String type,String purpose) {
	    ContentValues values = new ContentValues();
	    values.put(DataBaseHelper.TRAVEL_STOP_END_DATE, stopdate);
	    values.put(DataBaseHelper.TRAVEL_STOP_KM, km);
	    values.put(DataBaseHelper.TRAVEL_START_ODOMETER, odometer);
	    values.put(DataBaseHelper.TRAVEL_START_DATE, sdate);
	    values.put(DataBaseHelper.TRAVEL_TYPE, type);
	    values.put(DataBaseHelper.TRAVEL_PURPOSE, purpose);
	    
	    database.update(DataBaseHelper.TABLE_TRAVEL,values,DataBaseHelper.TRAVEL_ID +"="+id,null);
	             
	}
	
	/**
	 * Overwrites all six descriptive columns of the vehicle with this id; passing null for any of
	 * them fails, as those columns are not null.
	 */
	public void updateVehicle(long id,String model, String make, String year,String engcap,String regno,String vno){
	    ContentValues values = new ContentValues();
	    values.put(DataBaseHelper.COLUMN_MODEL, model);
	    values.put(DataBaseHelper.COLUMN_MAKE, make);
	    values.put(DataBaseHelper.COLUMN_YEAR, year);
	    values.put(DataBaseHelper.COLUMN_ENGCAPACITY, engcap);
	    values.put(DataBaseHelper.COLUMN_REGNO, regno);
	    values.put(DataBaseHelper.COLUMN_VNO, vno);

	    database.update(DataBaseHelper.TABLE_VEHICLE,values,DataBaseHelper.COLUMN_ID +"="+id,null);
	}

	
	/**
	 * Reads the row the cursor is currently on; the caller must have positioned it, and index 0 to
	 * 6 follow vehicleColumns.
	 */
	private Vehicle cursorToVehicle(Cursor cursor) {
		Vehicle vehicle = new Vehicle();
		vehicle.setId(cursor.getLong(0));
		vehicle.setVModel(cursor.getString(1));
		vehicle.setVMake(cursor.getString(2));
		vehicle.setVYear(cursor.getString(3));
		vehicle.setVEngCapacity(cursor.getString(4));
		vehicle.setRegNo(cursor.getString(5));
		vehicle.setVNo(cursor.getString(6));
		return vehicle;
	} 
	
	/**
	 * The vehicle id at index 4 is read as a long, matching its integer column.
	 */
	private User cursorToUser(Cursor cursor) {
		User user = new User();
		user.setUserID(cursor.getLong(0));
		user.setUserName(cursor.getString(1));
		user.setUserOdometer(cursor.getString(2));
		user.setUserFinacialYear(cursor.getString(3));
		user.setvId(cursor.getLong(4));
		
		return user;
	}
 
	
	
	/**
	 * Like the other converters it maps the current cursor row only and does not move the cursor.
	 */
	private Travel cursorToTravel(Cursor cursor) {
		Travel travel = new Travel();
		travel.setID(cursor.getLong(0));
		travel.setUID(cursor.getLong(1));
		travel.setVID(cursor.getLong(2));
		travel.setStartOdometer(cursor.getString(3));
		travel.setStartDate(cursor.getString(4));
		travel.setStopDate(cursor.getString(5));
		travel.setType(cursor.getString(6));
		travel.setTravelKM(cursor.getString(7));
		travel.setPurpose(cursor.getString(8));
		
		return travel;
	}

}
