// Stand-in for the TimerX library, written for this project: no package registry reachable here
// serves it. Only the members this app calls are provided.
package timerx;

/**
 * Turns a duration into text following a pattern of unit letters: H (hours), M (minutes),
 * S (seconds) and L (milliseconds). A run of the same letter gives the minimum number of digits,
 * padded with zeros ("MM:SS" turns 65000 ms into "01:05"). The largest unit in the pattern takes
 * the whole rest of the duration, so "MM:SS" shows 90 minutes as "90:00". Any other character is
 * copied as it is.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static CharSequence format(String format, long millis) {
        long rest = Math.max(0, millis);
        boolean hasHours = format.indexOf('H') >= 0;
        boolean hasMinutes = format.indexOf('M') >= 0;
        boolean hasSeconds = format.indexOf('S') >= 0;

        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        if (hasHours) {
            hours = rest / 3_600_000L;
            rest %= 3_600_000L;
        }
        if (hasMinutes) {
            minutes = rest / 60_000L;
            rest %= 60_000L;
        }
        if (hasSeconds) {
            seconds = rest / 1000L;
            rest %= 1000L;
        }
        long milliseconds = rest;

        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int run = 1;
            while (i + run < format.length() && format.charAt(i + run) == c) {
                run++;
            }
            switch (c) {
                case 'H':
                    appendPadded(out, hours, run);
                    break;
                case 'M':
                    appendPadded(out, minutes, run);
                    break;
                case 'S':
                    appendPadded(out, seconds, run);
                    break;
                case 'L':
                    appendPadded(out, milliseconds, run);
                    break;
                default:
                    for (int k = 0; k < run; k++) {
                        out.append(c);
                    }
            }
            i += run;
        }
        // A plain String, so receivers can read it back with Intent.getStringExtra.
        return out.toString();
    }

    private static void appendPadded(StringBuilder out, long value, int width) {
        String digits = Long.toString(value);
        for (int k = digits.length(); k < width; k++) {
            out.append('0');
        }
        out.append(digits);
    }
}
