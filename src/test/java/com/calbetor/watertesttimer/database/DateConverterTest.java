/*
 * Checks that the YYYYMMdd string form of dates sorts as plain text in date order, converts back
 * to the same day, and passes null through both ways.
 */
package com.calbetor.watertesttimer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateConverterTest {

    @Test
    public void storedFormSortsByDateAndKeepsNull() {
        String january = DateConverter.convertDateToStringYYYYMMdd(DateConverter.convertStringToDate("31-1-2024"));
        String february = DateConverter.convertDateToStringYYYYMMdd(DateConverter.convertStringToDate("2-2-2024"));
        String nextYear = DateConverter.convertDateToStringYYYYMMdd(DateConverter.convertStringToDate("1-1-2025"));
        // Text comparison must follow date order across a month and a year boundary: 31-1-2024
        // before 2-2-2024 before 1-1-2025.
        assertTrue(january.compareTo(february) < 0);
        assertTrue(february.compareTo(nextYear) < 0);
        // Input "2-2-2024" comes back zero-padded as "02-02-2024" after the round trip.
        assertEquals("02-02-2024", DateConverter.convertDateToString(DateConverter.convertStringToDateYYYYMMdd(february)));
        assertNull(DateConverter.convertDateToStringYYYYMMdd(null));
        assertNull(DateConverter.convertStringToDateYYYYMMdd(null));
    }
}
