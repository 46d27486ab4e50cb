package app.music.core.util;

public class DurationFormatter {
    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from an hour on, e.g. 120000 gives "2:00".
     */
    public String formatTime(long millis) {
        // Truncates, so 125999 ms counts as 125 s and gives "2:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        // Minutes within the hour, e.g. 3725000 ms is 62 minutes, shown as 1:02:05.
        long minutes = seconds / 60 % 60;
        if (hours > 0)
            return String.format("%d:%02d:%02d", hours, minutes, seconds % 60);
        return String.format("%d:%02d", minutes, seconds % 60);
    }

    /**
     * The position as a percentage of the total, e.g. 30000 of 120000 ms gives 25.
     */
    public int getProgressPercent(long currentPosition, long totalDuration) {
        // A total of 0 gives NaN, cast to 0, or Infinity, cast to Integer.MAX_VALUE.
        return (int) (100.0 * currentPosition / totalDuration);
    }

    /**
     * A 0-100 progress as milliseconds of the total, e.g. 50 of 200000 ms gives 100000.
     */
    public int progressToPosition(int progress, int totalDuration) {
        // The long cast keeps progress times total from overflowing int, e.g. 100 × 30000000.
        return (int) ((long) progress * totalDuration / 100);
    }
}
