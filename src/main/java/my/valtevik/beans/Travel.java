package my.valtevik.beans;

/**
 * Distances, odometer readings and dates are kept as strings and never parsed here.
 */
public class Travel {
	public Travel() {
    }

	private long ID;
	private long UID;
	private long VID;
	private String startOdometer;
	private String startDate;
	private String purpose;
	private String TravelKM;
	private String stopDate;
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String type;

	/**
	 * @return the stopDate
	 */
	public String getStopDate() {
		return stopDate;
	}

	/**
	 * @param stopDate
	 *            the stopDate to set
	 */
	public void setStopDate(String stopDate) {
		this.stopDate = stopDate;
	}

	/**
	 * @return the totalKM
	 */
	public String getTravelKM() {
		return TravelKM;
	}

	/**
	 * @param totalKM
	 *            the totalKM to set
	 */
	public void setTravelKM(String totalKM) {
		this.TravelKM = totalKM;
	}

	/**
	 * @return the iD
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @param iD
	 *            the iD to set
	 */
	public void setID(long iD) {
		ID = iD;
	}

	/**
	 * @return the uID
	 */
	public long getUID() {
		return UID;
	}

	/**
	 * @param uID
	 *            the uID to set
	 */
	public void setUID(long uID) {
		UID = uID;
	}

	/**
	 * @return the vID
	 */
	public long getVID() {
		return VID;
	}

	/**
	 * @param vID
	 *            the vID to set
	 */
	public void setVID(long vID) {
		VID = vID;
	}

	/**
	 * @return the startOdometer
	 */
	public String getStartOdometer() {
		return startOdometer;
	}

	/**
	 * @param startOdometer
	 *            the startOdometer to set
	 */
	public void setStartOdometer(String startOdometer) {
		this.startOdometer = startOdometer;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the purpose
	 */
	public String getPurpose() {
		return purpose;
	}

	/**
	 * @param purpose
	 *            the purpose to set
	 */
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	/**
	 * Returns purpose, which can be null until it is set.
	 */
	@Override
    public String toString() {
		
			return purpose;
        }

    /**
     * Two spaces come before the distance. Type "Work" and TravelKM "12" give "Work <startDate>
     * 12 Km". Null fields appear as "null".
     */
    public String getTitle() {
    	return this.type + " " + this.startDate + "  " + this.TravelKM + " Km";
    }
    /**
     * The leading space is part of the value. A null purpose yields " null".
     */
    public String getDescription() { return " " + purpose; }
}
