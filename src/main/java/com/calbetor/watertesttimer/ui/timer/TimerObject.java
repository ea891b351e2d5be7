/*
 * Identifies one timer by abbreviation, biotope id and page. Only these three decide equality and
 * hashing, so a freshly built instance finds the service's existing map entries. timeLeft is
 * carried alongside and only orders instances.
 */
package com.calbetor.watertesttimer.ui.timer;

import java.util.Objects;

public class TimerObject implements Comparable<TimerObject> {
    private String abbrevation;
    private int biotopeId;
    private int page;
    private int timeLeft;
    /**
     * Computed once from the constructor's three values rather than on every call.
     */
    private final int hashCode;

    public TimerObject(String abbrevation, int biotopeId, int page) {
        this.abbrevation = abbrevation;
        this.biotopeId = biotopeId;
        this.page = page;
        this.hashCode = Objects.hash(abbrevation, biotopeId, page);
    }

    public String getAbbrevation() {
        return abbrevation;
    }

    public void setAbbrevation(String abbrevation) {
        this.abbrevation = abbrevation;
    }

    public int getBiotopeId() {
        return biotopeId;
    }

    public void setBiotopeId(int biotopeId) {
        this.biotopeId = biotopeId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TimerObject aTimerObject = (TimerObject) obj;
        // timeLeft is left out, so two instances with different remaining times are still the same
        // key.
        return biotopeId == aTimerObject.biotopeId &&
                abbrevation.equals(aTimerObject.abbrevation) &&
                page == aTimerObject.page;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public int compareTo(TimerObject aTimerObject) {
        // Orders by ascending timeLeft, so 30 sorts before 120.
        return Integer.compare(timeLeft, aTimerObject.timeLeft);
    }

}
