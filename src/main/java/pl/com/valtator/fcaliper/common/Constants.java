/*
 * Collects the shared string keys and single characters used across the app: intent or preference
 * keys, table names, record field names, flag names and field separators. Each value is a
 * compile-time constant, so callers can use them in switch labels and annotations. The one
 * non-string, non-char value is the unit multiplier at the end.
 */
package pl.com.valtator.fcaliper.common;

public class Constants {
    public static final String USER_ID = "userId";
    public static final String FN_KEY = "FCALIPER_QUESTION";
    public static final String MEASURE_TYPE_KEY = "measureTypekey";

    /**
     * The two separator characters, comma and semicolon; which one is used is left to the caller.
     */
    public static final char LIN_DELIMITER = ',';
    public static final char WIN_DELIMITER = ';';

    public static final String WOOD_ADDRESS_KEY = "woodAddressKey";
    public static final String WOOD_KEY = "woodKey123";
    public static final String SORTYMENT_KEY = "sortyment_key";
    public static final String SPECIES_KEY = "speciesKey";
    /**
     * Table names, followed by the field names used as columns or record keys in those tables.
     */
    public static final String SORTYMENT_TABLE = "sortyment";
    public static final String SPECIES_TABLE = "species";
    public static final String USER_TABLE = "user";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String AREA_CODE = "areaCode";
    public static final String DISTRICT = "district";
    public static final String FORESTRY = "forestry";
    public static final String DEVICE = "device";
    public static final String MEASURE_TYPE = "measuretype";
    public static final String FAMILYNAME = "FamilyName";
    public static final String THICKNESS = "thickness";
    public static final String CREATED_AT = "createdAt";
    public static final String SOLD_AT = "soldAt";
    public static final String UPDATED_AT = "updatedAt";
    public static final String PASSWORD = "password";
    public static final String LOGIN = "username";
    public static final String MAIL = "info@vendor.example";
    public static final String FIRST_TIME = "firstTime";
    public static final String REGISTER_DEVICE = "isRegisteredDevice";
    /**
     * Marker string for the absence of a value, used where a real string is needed instead of
     * null.
     */
    public static final String NONE = "NONE";
    /**
     * CAL_CM_MULTIPLIER below is a boxed Float, so arithmetic with it unboxes; for example, 10 cal
     * times 2.54 gives 25.4 cm.
     */
    public static final String NEXT_LINE = "\n";

    /** Multiplier for changing unit cal to cm */
    final static public Float CAL_CM_MULTIPLIER = 2.54f;
}
