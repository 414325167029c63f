/*
 * Holds one device's parameter set as instance fields, while version, title and language settings
 * live in static fields shared by the whole program. String setters parse text into the Modbus
 * fields, validateParam repairs out-of-range Modbus values, and setFactoryDefault fills every
 * instance field with a baseline. The static helpers resolve paths against the working directory
 * and translate UI text from a .lng properties file chosen through setLanguage. The loadLanguage,
 * getLanguageFileList and logo helpers all depend on getApplicationStartUpPath.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class FacileParam {

	static public int FW_version;

	static public int MachineID_version;

	public int mbAddr;

	public int mbBaud;

	public int mbParity;

	public int mbDelay;

	public int energySaving;

	public int measChannel;

	public int PT100meas;

	public int PT100WireType;

	public int outputType;

	public int outputMeasRetrans;

	public int FFTrepres;

	public int THDcalc;

	public int tempSensor;

	public int measType;

	public int digitalOutput;

	public float transdRatio;

	public float minimumCurrentStartup;

	public int filtDC;

	public int numOfZX;

	public int secMeanRMS;

	public int secMaxRMS;

	public int secMinRMS;

	public int secMeanDC;

	public int secMaxDC;

	public int secMinDC;

	public int secMeanAC;

	public int secMaxAC;

	public int secMinAC;

	public float SteinHart_A;

	public float SteinHart_B;

	public float SteinHart_C;

	public float Istart;

	public int Outstart;

	public float Istop;

	public int Outstop;

	public static String MachineID_versionName;

	static public String Machine_Title;

	static public String langFilePath;
	
	public static String selectedLang;
	
	static {

		// Runs once when the class loads; selectedLang is left null here, which loadLanguage
		// treats as "EN".
		MachineID_versionName = "";

		MachineID_version = 0;

		FW_version = -1;

		Machine_Title = "";

		langFilePath = "";

	}

	public String getIniMBaddr() {
		return Integer.toString(mbAddr);
	}

	/**
	 * On text that is not a plain integer, such as "abc" or null, the exception is swallowed and
	 * the field keeps its previous value, so the caller gets no signal that input was rejected;
	 * the other setIni setters behave the same way.
	 */
	public void setIniMBaddr(String inP) {
		try {
			mbAddr = Integer.parseInt(inP);
		} catch (Exception e) {

		}
	}

	public String getIniMBbaud() {
		return Integer.toString(mbBaud);
	}

	public void setIniMBbaud(String inP) {
		try {
			mbBaud = Integer.parseInt(inP);
		} catch (Exception e) {

		}
	}

	public String getIniMBparity() {
		return Integer.toString(mbParity);
	}

	public void setIniMBparity(String inP) {
		try {
			mbParity = Integer.parseInt(inP);
		} catch (Exception e) {

		}
	}

	public String getIniMBdelay() {
		return Integer.toString(mbDelay);
	}

	public void setIniMBdelay(String inP) {
		try {
			mbDelay = Integer.parseInt(inP);
		} catch (Exception e) {

		}
	}

	/**
	 * Out-of-range values are replaced by their factory default, not clamped to the nearest bound:
	 * an address of 0 or 253 becomes 1, a baud index of 8 becomes 3, and a delay of 0 or 70000
	 * becomes 1. Non-Modbus fields are not checked.
	 */
	public void validateParam() {
		// MODBUS PARAM

		if ((mbAddr < 1) || (mbAddr > 252))
			mbAddr = 1;

		if ((mbBaud < 0) || (mbBaud > 7))
			mbBaud = 3;

		if ((mbParity < 0) || (mbParity > 2))
			mbParity = 0;

		if ((mbDelay < 1) || (mbDelay > 65535))
			mbDelay = 1;

	}

	/**
	 * Tar needs at least three elements. Each of the first three is zero-padded to four digits, so
	 * {12, 3, 456} gives " File Tar : 001200030456"; a value over 9999 widens its group.
	 */
	public static String getFileTar(int[] Tar) {

		String _tmpTar = " File Tar : ";

		_tmpTar += String.format("%04d", Tar[0]);
		_tmpTar += String.format("%04d", Tar[1]);
		_tmpTar += String.format("%04d", Tar[2]);

		return _tmpTar;

	}

	/**
	 * Uses the same Modbus values that validateParam falls back to; the static version, title and
	 * language fields are left untouched.
	 */
	public void setFactoryDefault() {
		mbAddr = 1;
		mbBaud = 3;
		mbParity = 0;
		mbDelay = 1;

		energySaving = 0;
		measChannel = 0;
		PT100meas = 1;
		PT100WireType = 0;
		outputType = 1;
		outputMeasRetrans = 0;
		FFTrepres = 0;
		THDcalc = 0;

		tempSensor = 1;
		measType = 0;
		digitalOutput = 0;
		transdRatio = 1.0f;
		filtDC = 10;
		numOfZX = 50;

		secMeanAC = 0;
		secMaxAC = 0;
		secMinAC = 0;
		secMeanRMS = 0;
		secMaxRMS = 0;
		secMinRMS = 0;
		secMeanDC = 0;
		secMaxDC = 0;
		secMinDC = 0;

		Istart = 0.0f;
		Outstart = 4000;
		Istop = 5.0f;
		Outstop = 20000;

		SteinHart_A = 0.0f;
		SteinHart_B = 0.0f;
		SteinHart_C = 0.0f;

		minimumCurrentStartup = 0.0f;

	}

	/**
	 * Resolves the process's working directory, not where the class files live. If
	 * canonicalisation fails, "" is returned, so getApplicationLogo would yield "/applogo.png".
	 */
	static public String getApplicationStartUpPath() {
		String retPath = "";
		try {
			retPath = (new File(".").getCanonicalPath());

		} catch (IOException e) {
			e.printStackTrace();
		}
		return retPath;
	}

	static public String getApplicationLogo() {
		return getApplicationStartUpPath() + "/applogo.png";
	}

	static public String getProdLogo() {
		return getApplicationStartUpPath() + "/prod.png";
	}

	/**
	 * Only the exact suffixes .lng and .LNG pass; a mixed-case name such as "x.Lng" is rejected.
	 */
	static class FileExtensionFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			if (name.endsWith(".lng") || name.endsWith(".LNG")) {
				return true;
			} else {
				return false;
			}
		}
	}

	static public String loadLanguage(String strValueToTranslate) {
		Properties properties = new Properties();
		String translatedWord = "";

		try {
			// load properties file
			selectedLang = (selectedLang == null ? "EN" : selectedLang);
			// The whole file is read again on every call, with no cache; with no language set,
			// this is <working dir>/EN.lng.
			String tempPath = getApplicationStartUpPath() + "/" + selectedLang + ".lng";
			try (FileInputStream in = new FileInputStream(tempPath)) {
				properties.load(in);
			}
			// get the properties
			translatedWord = properties.getProperty(strValueToTranslate).toString();
		} catch (Exception e) {
			// Any failure lands here, including a missing file or a key absent from it
			// (getProperty gives null, so toString throws). The key itself is returned, so callers
			// always get displayable text.
			System.out.println(e);
			return strValueToTranslate;
		}
		return translatedWord;
	}

	static public ArrayList<HashMap<String, String>> getLanguageFileList() {
		ArrayList<HashMap<String, String>> ArrList = new ArrayList<HashMap<String, String>>();

		File home = new File(getApplicationStartUpPath() + "/");

		// With no matching file the same empty list is returned, never null.
		if (home.listFiles(new FileExtensionFilter()).length > 0) {
			for (File file : home.listFiles(new FileExtensionFilter())) {
				HashMap<String, String> map = new HashMap<String, String>();
				// Drops the four-character extension, so "IT.lng" is listed as language "IT".
				map.put("language", file.getName().substring(0, file.getName().length() - 4));
				map.put("languagePath", (file.getPath()));
				ArrList.add(map);
			}
			return ArrList;
		} else
			return ArrList;

	}

	/**
	 * Only stores the code; it takes effect on the next loadLanguage call.
	 */
	static public void setLanguage(String strLang) {
		selectedLang = strLang;
	}

}
