/*
 * Checks the lookup tables and formatting helpers of ValueConverter. Each picker's label array
 * must have a numeric array of equal length. The value, unit and status helpers must cope with a
 * missing reading and with a typed amount. The helpers take a test index, a stored value or null,
 * and a category id.
 */
package com.calbetor.watertesttimer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.calbetor.watertesttimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueConverterTest {

    @Test
    public void pickerArraysPairUp() {
        assertEquals(ValueConverter.valueStringsAmmonium.length, ValueConverter.valueFloatsAmmonium.length);
        assertEquals(ValueConverter.valueStringsPh.length, ValueConverter.valueFloatsPh.length);
        assertEquals(ValueConverter.valueStringsTotalHardness.length, ValueConverter.valueFloatsTotalHardness.length);
        // For nitrate the labels must also parse to the same floats as the numeric array, within
        // 0.0001.
        for (int i = 0; i < ValueConverter.valueStringsNitrate.length; i++) {
            assertEquals(Float.parseFloat(ValueConverter.valueStringsNitrate[i]), ValueConverter.valueFloatsNitrate[i], 0.0001f);
        }
    }

    @Test
    public void noReadingIsNeutralAndTypedValuesShowAsStored() {
        // Fresh index 0 is NO2 (a picker index); marine index 6 is Ca (a typed amount).
        assertEquals(R.drawable.status_none, ValueConverter.getStatusColor(0, null, 1));
        // Null means no reading: a neutral status, a dash for the value and an empty unit.
        assertEquals("-", ValueConverter.getStringValue(0, null, 1));
        assertEquals("", ValueConverter.getStringUnit(0, null, 1, RuntimeEnvironment.getApplication()));
        assertEquals("420", ValueConverter.getStringValue(6, 420, 2));
        assertEquals(R.drawable.status_good, ValueConverter.getStatusColor(6, 420, 2));
        // Marine Ca at 420 is asserted good; at 200 any other status passes.
        assertNotEquals(R.drawable.status_good, ValueConverter.getStatusColor(6, 200, 2));
        assertEquals(ValueConverter.valueStringsNitrite[0], ValueConverter.getStringValue(0, 0, 1));
    }
}
