package my.valtevik.beans;

public class Vehicle {
	private long id;
	private String RegNo;
	private String VMake;
	private String VModel;
	private String VYear;
	private String VEngCapacity;
	private String VNo;
	
	/**
	 * Created lazily by getSharedInstance and kept for the life of the class.
	 */
	private static Vehicle instance = null;
	
	/**
	 * The first call creates the instance and later calls return the same object. The constructor
	 * is still public, so other instances can exist too.
	 */
	public static Vehicle getSharedInstance() {
		if(instance == null) {
			instance = new Vehicle();
		}
		return instance;
	}
	
	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * @return the regNo
	 */
	public String getRegNo() {
		return RegNo;
	}
	/**
	 * @param regNo the regNo to set
	 */
	public void setRegNo(String regNo) {
		RegNo = regNo;
	}
	/**
	 * @return the vMake
	 */
	public String getVMake() {
		return VMake;
	}
	/**
	 * @param vMake the vMake to set
	 */
	public void setVMake(String vMake) {
		VMake = vMake;
	}
	/**
	 * @return the vModel
	 */
	public String getVModel() {
		return VModel;
	}
	/**
	 * @param vModel the vModel to set
	 */
	public void setVModel(String vModel) {
		VModel = vModel;
	}
	/**
	 * @return the vYear
	 */
	public String getVYear() {
		return VYear;
	}
	/**
	 * @param vYear the vYear to set
	 */
	public void setVYear(String vYear) {
		VYear = vYear;
	}
	/**
	 * @return the vEngCapacity
	 */
	public String getVEngCapacity() {
		return VEngCapacity;
	}
	/**
	 * @param vEngCapacity the vEngCapacity to set
	 */
	public void setVEngCapacity(String vEngCapacity) {
		VEngCapacity = vEngCapacity;
	}
	/**
	 * @return the vNo
	 */
	public String getVNo() {
		return VNo;
	}
	/**
	 * @param vNo the vNo to set
	 */
	public void setVNo(String vNo) {
		VNo = vNo;
	}
	
	/**
	 * Returns the model name only, which can be null until it is set.
	 */
	@Override
    public String toString() {    	
    	return VModel ;
    }
	
	
}
