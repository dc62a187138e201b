/*
 * Plain string constants under short names; the values do not always mirror the field names
 * (PURPOSE is upper case, ENDDATE is "end"), so refer to the field rather than retyping its text.
 * Each field is public, static and not final, so any code can reassign it and every later reader
 * sees the new value.
 */
package my.valtevik.constant;

public class Constant {
	
	public static  String EDITVEHICLE="edit";
	public static  String EDITDBVID="dbvid";
	public static  String REGNO="regno";
	public static  String MAKE="make";
	public static  String MODEL="model";
	public static  String YEAR="year";
	public static  String VNO="vno";
	public static  String CAPACITY="capacity";
	public static  String VID="vid";
	public static  String ROWID="rowid";
	public static  String TKM="tkm";
	public static  String ENDDATE="end";
	public static  String UNAME="name";
	public static  String ODOMETER="odometer";
	public static  String STARTDATE="startdate";
	public static  String TYPE="type";
	public static  String PURPOSE="PURPOSE";
	public static  String MILSECOND="milisecond";
	/**
	 * The TRAVELEDIT group and the PDF group below each hold one key per travel attribute, with
	 * values kept distinct from the plain keys above.
	 */
	public static  String TRAVELEDITBIT="traveleditbit";
	public static  String TRAVELEDITID="traveleditid";
	public static  String TRAVELEDITODOMETER="traveleditodometer";
	public static  String TRAVELEDITSTARTDATE="traveleditstartdate";
	public static  String TRAVELEDITSTOPDATE="traveledstopdate";
	public static  String TRAVELEDITTYPE="traveledittype";
	public static  String TRAVELEDITKM="traveleditkm";
	public static  String TRAVELEDITPURPOSE="traveleditpurpose";
	public static  String TRAVELEDITUID="traveluid";
	public static  String PDFODOMETER="pdfodometer";
	public static  String PDFSTARTDATE="pdfstartdate";
	public static  String PDFSTOPDATE="pdfstopdate";
	public static  String PDFTYPE="pdftype";
	public static  String PDFKM="pdfkm";
	public static  String PDFPURPOSE="pdfpurpose";
	public static  String PDFUID="pdfuid";
}
