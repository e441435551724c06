/*
 * Holds a film's title, licence cost and one booking's start and end times, and derives the run
 * length in minutes from those two times.
 */
package MelvaZa;

import java.time.Duration;
import java.time.LocalDateTime;

public class FilmScreeningInfo {
    private String filmTitle;
    private double licenseCost;
    /**
     * FilmScreeningDAO always passes null here, so getVenue returns null for the objects it
     * builds.
     */
    private String venue;
    private LocalDateTime startTime;
    private LocalDateTime endTime;

    public FilmScreeningInfo(String filmTitle, double licenseCost, String venue, LocalDateTime startTime, LocalDateTime endTime) {
        this.filmTitle = filmTitle;
        this.licenseCost = licenseCost;
        this.venue = venue;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getFilmTitle() { return filmTitle; }

    public double getLicenseCost() { return licenseCost; }

    public String getVenue() {
        return venue;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public LocalDateTime getEndTime () {
        return endTime;
    }

    /**
     * The result is truncated to whole minutes, so a span of 1 h 59 min 59 s gives 119. It is
     * negative when end precedes start and throws NullPointerException if either time is null.
     */
    public long runDuration() {
        return Duration.between(startTime, endTime).toMinutes();
    }
}
