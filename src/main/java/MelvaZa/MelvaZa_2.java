package MelvaZa;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Operations used by the console. In Marketing, lookups return null when nothing matches, and a
 * database failure is thrown as a RuntimeException around the SQLException.
 */
public interface MelvaZa_2 {

    public GroupBookingInfo getGroupBookingInfo(int groupBookingID);
    public ArrayList<DiscountInfo> getDiscountInfo();
    public FilmScreeningInfo getFilmScreeningInfo(String filmID);
    public PatronBookingInfo getPatronBookingInfo(int patronBookingID);
    public MeetingBookingInfo getMeetingBookingInfo(int meetingBookingID);
    public ArrayList<PatronBookingInfo> getFriendsOfLancasterHolds();
    public ArrayList<CampaignReport> generateMarketingEffectivenessReports();
    public FilmScreeningInfo getFilmAcquisitionDetails(String filmName);
    public boolean validateTourBookingsAgainstCalendar(String venue, LocalDateTime startTime, LocalDateTime endTime);
}
