package com.calbetor.watertesttimer.database;

import android.content.Context;

import com.calbetor.watertesttimer.R;

/**
 * Turns stored readings into what the app shows. Picker tests store the picker index, which
 * indexes both valueStringsX (the shown text) and valueFloatsX (the amount); the two arrays of a
 * test always have the same length and order, so an index stored once keeps its meaning. Calcium,
 * marine magnesium, marine potassium and carbon dioxide store the typed amount instead.
 * <p>
 * The testIndex of getStatusColor, getStringValue and getStringUnit is the position in the
 * category's test list: category 2 is marine, 3 is pond and every other id is fresh, in the order
 * of the tests_array_* resources and of the last values loaded by the biotope screens.
 */
public class ValueConverter {

    /**
     * Ammonium in mg/l. With 10 strings the picker range is 0..9.
     */
    public static String[] valueStringsAmmonium = {
            "0", "0.05", "0.1", "0.2", "0.3", "0.5", "0.8", "1.0", "1.5", "2.0"};
    public static Float[] valueFloatsAmmonium = {
            0f, 0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 0.8f, 1.0f, 1.5f, 2.0f};

    /**
     * Carbonate hardness in °dH. With 5 strings the picker range is 0..4.
     */
    public static String[] valueStringsCarbonateHardness = {
            "0", "3", "6", "10", "15"};
    public static Float[] valueFloatsCarbonateHardness = {
            0f, 3f, 6f, 10f, 15f};

    /**
     * Copper in mg/l.
     */
    public static String[] valueStringsCopper = {
            "0", "0.05", "0.1", "0.2", "0.3", "0.5", "1.0", "2.0"};
    public static Float[] valueFloatsCopper = {
            0f, 0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 1.0f, 2.0f};

    /**
     * Iron in mg/l. With 8 strings the picker range is 0..7.
     */
    public static String[] valueStringsIron = {
            "0", "0.02", "0.05", "0.1", "0.2", "0.3", "0.5", "1.0"};
    public static Float[] valueFloatsIron = {
            0f, 0.02f, 0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 1.0f};

    /**
     * Freshwater magnesium in mg/l. With 5 strings the picker range is 0..4.
     */
    public static String[] valueStringsMagnesiumFreshwater = {
            "0", "5", "10", "20", "40"};
    public static Float[] valueFloatsMagnesiumFreshwater = {
            0f, 5f, 10f, 20f, 40f};

    /**
     * Nitrate in mg/l. With 8 strings the picker range is 0..7.
     */
    public static String[] valueStringsNitrate = {
            "0", "0.5", "1", "5", "10", "20", "50", "100"};
    public static Float[] valueFloatsNitrate = {
            0f, 0.5f, 1f, 5f, 10f, 20f, 50f, 100f};

    /**
     * Nitrite in mg/l.
     */
    public static String[] valueStringsNitrite = {
            "0", "0.025", "0.05", "0.1", "0.2", "0.3", "0.5", "1.0"};
    public static Float[] valueFloatsNitrite = {
            0f, 0.025f, 0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 1.0f};

    /**
     * Oxygen in mg/l. With 5 strings the picker range is 0..4.
     */
    public static String[] valueStringsOxygen = {
            "2", "4", "6", "8", "10"};
    public static Float[] valueFloatsOxygen = {
            2f, 4f, 6f, 8f, 10f};

    /**
     * pH, without a unit. One scale for all three pH tests (3-10, 7.4-9 and 6-7.6), which all
     * store into PhFull. With 10 strings the picker range is 0..9.
     */
    public static String[] valueStringsPh = {
            "4.0", "5.0", "6.0", "6.5", "7.0", "7.5", "8.0", "8.5", "9.0", "10.0"};
    public static Float[] valueFloatsPh = {
            4.0f, 5.0f, 6.0f, 6.5f, 7.0f, 7.5f, 8.0f, 8.5f, 9.0f, 10.0f};

    /**
     * Phosphate in mg/l, shared by the phosphate and the pond phosphate test. With 10 strings the
     * picker range is 0..9.
     */
    public static String[] valueStringsPhosphate = {
            "0", "0.02", "0.05", "0.1", "0.25", "0.5", "1.0", "2.0", "3.0", "5.0"};
    public static Float[] valueFloatsPhosphate = {
            0f, 0.02f, 0.05f, 0.1f, 0.25f, 0.5f, 1.0f, 2.0f, 3.0f, 5.0f};

    /**
     * Potassium in mg/l for fresh water and ponds; marine potassium is typed in. With 8 strings
     * the picker range is 0..7.
     */
    public static String[] valueStringsPotassium = {
            "0", "1", "2", "5", "10", "15", "20", "30"};
    public static Float[] valueFloatsPotassium = {
            0f, 1f, 2f, 5f, 10f, 15f, 20f, 30f};

    /**
     * Silicate in mg/l. With 10 strings the picker range is 0..9.
     */
    public static String[] valueStringsSilicate = {
            "0", "0.1", "0.2", "0.5", "1.0", "1.5", "2.0", "3.0", "4.0", "6.0"};
    public static Float[] valueFloatsSilicate = {
            0f, 0.1f, 0.2f, 0.5f, 1.0f, 1.5f, 2.0f, 3.0f, 4.0f, 6.0f};

    /**
     * Total hardness in °dH. With 8 strings the picker range is 0..7.
     */
    public static String[] valueStringsTotalHardness = {
            "0", "3", "6", "10", "15", "20", "25", "30"};
    public static Float[] valueFloatsTotalHardness = {
            0f, 3f, 6f, 10f, 15f, 20f, 25f, 30f};

    // The tests a testIndex can stand for.
    private static final int NITRITE = 0;
    private static final int NITRATE = 1;
    private static final int TOTAL_HARDNESS = 2;
    private static final int CARBONATE_HARDNESS = 3;
    private static final int PH = 4;
    private static final int PHOSPHATE = 5;
    private static final int AMMONIUM = 6;
    private static final int CARBON_DIOXIDE = 7;
    private static final int MAGNESIUM_FRESHWATER = 8;
    private static final int IRON = 9;
    private static final int SILICATE = 10;
    private static final int POTASSIUM = 11;
    private static final int OXYGEN = 12;
    private static final int COPPER = 13;
    private static final int CALCIUM = 14;
    private static final int MAGNESIUM = 15;
    private static final int POTASSIUM_MARIN = 16;

    /**
     * Fresh water (category 1 and any unknown id), 14 tests: NO2, NO3, GH, KH, pH, PO4, NH4, CO2,
     * Mg, Fe, SiO2, K, O2, Cu.
     */
    private static final int[] TESTS_FRESH = {NITRITE, NITRATE, TOTAL_HARDNESS, CARBONATE_HARDNESS,
            PH, PHOSPHATE, AMMONIUM, CARBON_DIOXIDE, MAGNESIUM_FRESHWATER, IRON, SILICATE, POTASSIUM,
            OXYGEN, COPPER};

    /**
     * Marine (category 2), 13 tests: NO2, NO3, KH, pH, PO4, NH4, Ca, Mg, SiO2, K, Fe, O2, Cu.
     */
    private static final int[] TESTS_MARIN = {NITRITE, NITRATE, CARBONATE_HARDNESS, PH, PHOSPHATE,
            AMMONIUM, CALCIUM, MAGNESIUM, SILICATE, POTASSIUM_MARIN, IRON, OXYGEN, COPPER};

    /**
     * Pond (category 3), 13 tests: NO2, NO3, GH, KH, pH, PO4, NH4, CO2, Fe, SiO2, K, O2, Cu.
     */
    private static final int[] TESTS_POND = {NITRITE, NITRATE, TOTAL_HARDNESS, CARBONATE_HARDNESS,
            PH, PHOSPHATE, AMMONIUM, CARBON_DIOXIDE, IRON, SILICATE, POTASSIUM, OXYGEN, COPPER};

    private static final float LOW = Float.NEGATIVE_INFINITY;
    private static final float HIGH = Float.POSITIVE_INFINITY;

    /**
     * The background drawable for a reading: status_none when there is no reading (or the index
     * or stored value is out of range), otherwise status_good, status_warning or status_bad by the
     * ranges of that test in that category.
     */
    public static int getStatusColor(int testIndex, Integer value, int categoryId) {
        int test = getTest(testIndex, categoryId);
        Float amount = getAmount(test, value);
        if (amount == null) {
            return R.drawable.status_none;
        }
        float v = amount;

        if (categoryId == 2) {
            switch (test) {
                case NITRITE: return rate(v, LOW, LOW, 0.05f, 0.2f);
                case NITRATE: return rate(v, LOW, LOW, 10f, 20f);
                case CARBONATE_HARDNESS: return rate(v, 3f, 6f, 10f, 15f);
                case PH: return rate(v, 7.5f, 8.0f, 8.5f, 9.0f);
                case PHOSPHATE: return rate(v, LOW, LOW, 0.1f, 0.25f);
                case AMMONIUM: return rate(v, LOW, LOW, 0.05f, 0.2f);
                case CALCIUM: return rate(v, 350f, 380f, 460f, 500f);
                case MAGNESIUM: return rate(v, 1100f, 1200f, 1400f, 1500f);
                case SILICATE: return rate(v, LOW, LOW, 0.5f, 1.0f);
                case POTASSIUM_MARIN: return rate(v, 350f, 380f, 440f, 480f);
                case IRON: return rate(v, LOW, LOW, 0.05f, 0.2f);
                case OXYGEN: return rate(v, 4f, 6f, HIGH, HIGH);
                case COPPER: return rate(v, LOW, LOW, 0f, 0.1f);
                default: return R.drawable.status_none;
            }
        } else if (categoryId == 3) {
            switch (test) {
                case NITRITE: return rate(v, LOW, LOW, 0.025f, 0.1f);
                case NITRATE: return rate(v, LOW, LOW, 20f, 50f);
                case TOTAL_HARDNESS: return rate(v, 3f, 6f, 15f, 20f);
                case CARBONATE_HARDNESS: return rate(v, 3f, 6f, 10f, 15f);
                case PH: return rate(v, 6.0f, 7.0f, 8.5f, 9.0f);
                case PHOSPHATE: return rate(v, LOW, LOW, 0.1f, 0.5f);
                case AMMONIUM: return rate(v, LOW, LOW, 0.2f, 0.5f);
                case CARBON_DIOXIDE: return rate(v, LOW, LOW, 25f, 35f);
                case IRON: return rate(v, LOW, LOW, 0.2f, 0.5f);
                case SILICATE: return rate(v, LOW, LOW, 2.0f, 4.0f);
                case POTASSIUM: return rate(v, LOW, 5f, 20f, HIGH);
                case OXYGEN: return rate(v, 4f, 6f, HIGH, HIGH);
                case COPPER: return rate(v, LOW, LOW, 0.05f, 0.2f);
                default: return R.drawable.status_none;
            }
        } else {
            switch (test) {
                case NITRITE: return rate(v, LOW, LOW, 0.025f, 0.1f);
                case NITRATE: return rate(v, LOW, LOW, 20f, 50f);
                case TOTAL_HARDNESS: return rate(v, 3f, 6f, 15f, 20f);
                case CARBONATE_HARDNESS: return rate(v, LOW, 3f, 10f, HIGH);
                case PH: return rate(v, 5.0f, 6.0f, 8.0f, 8.5f);
                case PHOSPHATE: return rate(v, LOW, LOW, 1.0f, 2.0f);
                case AMMONIUM: return rate(v, LOW, LOW, 0.1f, 0.5f);
                case CARBON_DIOXIDE: return rate(v, LOW, 10f, 30f, 40f);
                case MAGNESIUM_FRESHWATER: return rate(v, LOW, 5f, 20f, HIGH);
                case IRON: return rate(v, LOW, 0.02f, 0.2f, 0.5f);
                case SILICATE: return rate(v, LOW, LOW, 2.0f, 4.0f);
                case POTASSIUM: return rate(v, LOW, 5f, 20f, HIGH);
                case OXYGEN: return rate(v, 4f, 6f, HIGH, HIGH);
                case COPPER: return rate(v, LOW, LOW, 0.05f, 0.2f);
                default: return R.drawable.status_none;
            }
        }
    }

    /**
     * The reading as shown: the picker string for picker tests, the typed number for the others,
     * and "-" when there is no reading or the stored index is out of range.
     */
    public static String getStringValue(int testIndex, Integer value, int categoryId) {
        int test = getTest(testIndex, categoryId);
        if (value == null || getAmount(test, value) == null) {
            return "-";
        }
        String[] strings = getStrings(test);
        return strings == null ? String.valueOf(value) : strings[value];
    }

    /**
     * The unit shown next to the value: °dH for the hardness tests, none for pH, mg/l for the
     * rest. Empty when there is no reading.
     */
    public static String getStringUnit(int testIndex, Integer value, int categoryId, Context context) {
        if (value == null) {
            return "";
        }
        switch (getTest(testIndex, categoryId)) {
            case TOTAL_HARDNESS:
            case CARBONATE_HARDNESS:
                return context.getString(R.string.unit_dh);
            case PH:
            case -1:
                return "";
            default:
                return context.getString(R.string.unit_ppm);
        }
    }

    /**
     * The test at testIndex of the category's list, or -1 past its end.
     */
    private static int getTest(int testIndex, int categoryId) {
        int[] tests = categoryId == 2 ? TESTS_MARIN : categoryId == 3 ? TESTS_POND : TESTS_FRESH;
        return testIndex >= 0 && testIndex < tests.length ? tests[testIndex] : -1;
    }

    /**
     * The value strings of a picker test, or null for a test that stores the typed amount.
     */
    private static String[] getStrings(int test) {
        switch (test) {
            case NITRITE: return valueStringsNitrite;
            case NITRATE: return valueStringsNitrate;
            case TOTAL_HARDNESS: return valueStringsTotalHardness;
            case CARBONATE_HARDNESS: return valueStringsCarbonateHardness;
            case PH: return valueStringsPh;
            case PHOSPHATE: return valueStringsPhosphate;
            case AMMONIUM: return valueStringsAmmonium;
            case MAGNESIUM_FRESHWATER: return valueStringsMagnesiumFreshwater;
            case IRON: return valueStringsIron;
            case SILICATE: return valueStringsSilicate;
            case POTASSIUM: return valueStringsPotassium;
            case OXYGEN: return valueStringsOxygen;
            case COPPER: return valueStringsCopper;
            default: return null;
        }
    }

    /**
     * The value floats of a picker test, or null for a test that stores the typed amount.
     */
    private static Float[] getFloats(int test) {
        switch (test) {
            case NITRITE: return valueFloatsNitrite;
            case NITRATE: return valueFloatsNitrate;
            case TOTAL_HARDNESS: return valueFloatsTotalHardness;
            case CARBONATE_HARDNESS: return valueFloatsCarbonateHardness;
            case PH: return valueFloatsPh;
            case PHOSPHATE: return valueFloatsPhosphate;
            case AMMONIUM: return valueFloatsAmmonium;
            case MAGNESIUM_FRESHWATER: return valueFloatsMagnesiumFreshwater;
            case IRON: return valueFloatsIron;
            case SILICATE: return valueFloatsSilicate;
            case POTASSIUM: return valueFloatsPotassium;
            case OXYGEN: return valueFloatsOxygen;
            case COPPER: return valueFloatsCopper;
            default: return null;
        }
    }

    /**
     * The measured amount of a stored value: looked up for picker tests, as is for typed tests.
     * Null for no reading, an unknown test or an index outside the picker's scale.
     */
    private static Float getAmount(int test, Integer value) {
        if (value == null || test == -1) {
            return null;
        }
        Float[] floats = getFloats(test);
        if (floats == null) {
            return (float) value;
        }
        return value >= 0 && value < floats.length ? floats[value] : null;
    }

    /**
     * Good from goodMin to goodMax, a warning from warnMin up to goodMin and above goodMax up to
     * warnMax, bad beyond. LOW and HIGH leave a side open.
     */
    private static int rate(float v, float warnMin, float goodMin, float goodMax, float warnMax) {
        if (v >= goodMin && v <= goodMax) {
            return R.drawable.status_good;
        }
        if (v >= warnMin && v <= warnMax) {
            return R.drawable.status_warning;
        }
        return R.drawable.status_bad;
    }
}
