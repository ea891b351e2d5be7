// Stand-in for the TimerX library, written for this project: no package registry reachable here
// serves it. Only the members this app calls are provided.
package timerx;

import java.util.concurrent.TimeUnit;

/**
 * Collects the settings of a countdown and builds a {@link Timer} from them.
 */
public final class TimerBuilder {

    /** Receives the remaining time, formatted with the start format. */
    public interface TickListener {
        void onTick(CharSequence time);
    }

    /** Called once when the countdown reaches zero. */
    public interface FinishListener {
        void onFinish();
    }

    private long startMillis;
    private String format = "MM:SS";
    private TickListener tickListener;
    private FinishListener finishListener;

    public TimerBuilder startTime(long time, TimeUnit unit) {
        this.startMillis = Math.max(0, unit.toMillis(time));
        return this;
    }

    public TimerBuilder startFormat(String format) {
        this.format = format;
        return this;
    }

    public TimerBuilder onTick(TickListener tickListener) {
        this.tickListener = tickListener;
        return this;
    }

    public TimerBuilder onFinish(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public Timer build() {
        return new Timer(startMillis, format, tickListener, finishListener);
    }
}
