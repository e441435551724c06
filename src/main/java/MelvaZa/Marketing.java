package MelvaZa;

import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Facade over the DAOs. Each DAO is created once, holds no state, and opens and closes its own
 * connection on every call.
 */
public class Marketing implements MelvaZa_2 {
    private GroupBookingDAO groupBookingDAO;
    private PatronBookingDAO patronBookingDAO;
    private DiscountDAO discountDAO;
    private FilmScreeningDAO filmScreeningDAO;
    private MeetingBookingDAO meetingBookingDAO;
    private CampaignReportDAO campaignReportDAO;
    private BookingDAO bookingDAO;

    public Marketing() {
        this.groupBookingDAO = new GroupBookingDAO();
        this.patronBookingDAO = new PatronBookingDAO();
        this.discountDAO = new DiscountDAO();
        this.filmScreeningDAO = new FilmScreeningDAO();
        this.meetingBookingDAO = new MeetingBookingDAO();
        this.campaignReportDAO = new CampaignReportDAO();
        this.bookingDAO = new BookingDAO();
    }

    @Override
    public boolean validateTourBookingsAgainstCalendar(String venue, LocalDateTime startTime, LocalDateTime endTime) {
        try {
            return bookingDAO.validateTourBookingsAgainstCalendar(venue, startTime, endTime);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public GroupBookingInfo getGroupBookingInfo(int groupBookingID) {
        // SQLException is printed and turned into null, so callers cannot tell a database failure
        // from a missing booking. The same pattern applies to every lookup below except the
        // campaign reports.
        try {
            return groupBookingDAO.getGroupBookingInfo(groupBookingID);
        } catch (SQLException e) {
            e.printStackTrace();
            return null; // Handle the exception (consider logging or showing an error message)
        }
    }

    @Override
    public ArrayList<DiscountInfo> getDiscountInfo() {
        // On failure this returns null rather than an empty list, so callers must check for null
        // before calling isEmpty.
        try {
            return discountDAO.getAllDiscountInfo(); // Delegate the call to DAO
        } catch (SQLException e) {
            e.printStackTrace();
            return null; // Handle the exception (log or show error)
        }
    }

    @Override
    public FilmScreeningInfo getFilmScreeningInfo(String filmID) {
        // Delegate the call to the DAO to fetch the film screening info from the database
        try {
            return filmScreeningDAO.getFilmScreeningInfo(filmID);
        } catch (SQLException e) {
            e.printStackTrace();
            return null; // Handle the exception (consider logging or showing an error message)
        }
    }

    @Override
    public PatronBookingInfo getPatronBookingInfo(int patronBookingID) {
        try {
            return patronBookingDAO.getPatronBookingInfo(patronBookingID);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MeetingBookingInfo getMeetingBookingInfo(int meetingBookingID) {
        try {
            return meetingBookingDAO.getMeetingBookingInfo(meetingBookingID);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ArrayList<PatronBookingInfo> getFriendsOfLancasterHolds() {
        try {
            return patronBookingDAO.getFriendsOfLancasterHolds();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ArrayList<CampaignReport> generateMarketingEffectivenessReports() {
        // Unlike the other methods, failure here yields an empty list, so callers can iterate
        // without a null check. An empty result does not distinguish no campaigns from a database
        // error.
        try {
            return campaignReportDAO.generateMarketingEffectivenessReports();
        } catch (SQLException e) {
           e.printStackTrace();
           return new ArrayList<>();
        }
    }

    @Override
    public FilmScreeningInfo getFilmAcquisitionDetails(String filmName) {
        // Delegate the call to the DAO to fetch the film acquisition details from the database
        try {
            return filmScreeningDAO.getFilmAcquisitionDetails(filmName);
        } catch (SQLException e) {
            e.printStackTrace();
            return null; // Handle the exception (consider logging or showing an error message)
        }
    }

}
