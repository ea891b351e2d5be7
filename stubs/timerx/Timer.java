// Stand-in for the TimerX library, written for this project: no package registry reachable here
// serves it. Only the members this app calls are provided.
package timerx;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A countdown on the main looper. While running it calls the tick listener with the formatted
 * remaining time each time the shown second changes, and the finish listener once at zero.
 * stop() pauses and keeps the remaining time; reset() halts and goes back to the start time.
 */
public final class Timer {

    private final long startMillis;
    private final String format;
    private final TimerBuilder.TickListener tickListener;
    private final TimerBuilder.FinishListener finishListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private long remainingMillis;
    /** Uptime at which the countdown reaches zero; only meaningful while running. */
    private long endUptimeMillis;
    private boolean running;

    Timer(long startMillis, String format, TimerBuilder.TickListener tickListener,
          TimerBuilder.FinishListener finishListener) {
        this.startMillis = startMillis;
        this.format = format;
        this.tickListener = tickListener;
        this.finishListener = finishListener;
        this.remainingMillis = startMillis;
    }

    /** Starts or resumes the countdown. Does nothing while running or when no time is left. */
    public void start() {
        if (running || remainingMillis <= 0) {
            return;
        }
        running = true;
        endUptimeMillis = SystemClock.uptimeMillis() + remainingMillis;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Pauses the countdown, keeping the time left. */
    public void stop() {
        if (running) {
            remainingMillis = currentRemaining();
            running = false;
        }
        handler.removeCallbacks(tick);
    }

    /** Halts the countdown and sets the time left back to the start time. */
    public void reset() {
        running = false;
        handler.removeCallbacks(tick);
        remainingMillis = startMillis;
    }

    public long getRemainingTimeIn(TimeUnit unit) {
        long millis = running ? currentRemaining() : remainingMillis;
        return unit.convert(millis, TimeUnit.MILLISECONDS);
    }

    private long currentRemaining() {
        return Math.max(0, endUptimeMillis - SystemClock.uptimeMillis());
    }

    private void tick() {
        if (!running) {
            return;
        }
        remainingMillis = currentRemaining();
        if (tickListener != null) {
            tickListener.onTick(TimeFormatter.format(format, remainingMillis));
        }
        if (!running) {
            // The tick listener stopped or reset the timer.
            return;
        }
        if (remainingMillis == 0) {
            running = false;
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        // Wake up when the next whole second is reached, so each shown second is ticked once.
        long delay = remainingMillis % 1000;
        if (delay == 0) {
            delay = 1000;
        }
        handler.postDelayed(tick, delay);
    }
}
