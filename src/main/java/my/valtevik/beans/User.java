package my.valtevik.beans;

/**
 * A user (driver) of one vehicle. The odometer reading and financial year are kept as strings.
 */
public class User {
	private long userID;
	private String userName;
	private String userOdometer;
	private String userFinacialYear;
	private long vId;

	public long getUserID() {
		return userID;
	}

	public void setUserID(long userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserOdometer(String userOdometer) {
		this.userOdometer = userOdometer;
	}

	public String getUserFinacialYear() {
		return userFinacialYear;
	}

	public void setUserFinacialYear(String userFinacialYear) {
		this.userFinacialYear = userFinacialYear;
	}

	public void setvId(long vId) {
		this.vId = vId;
	}
}
