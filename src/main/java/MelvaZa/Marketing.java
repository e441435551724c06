/*
 * Implements MelvaZa_2 by forwarding each call to one DAO and returning its result unchanged, so
 * null still means no matching row and lists may be empty. Every method converts a checked
 * SQLException into a RuntimeException that carries it as the cause, which lets the interface
 * methods drop their throws clauses. The DAOs are created once in the constructor and reused
 * across calls, and Marketing itself holds no connection.
 */
package MelvaZa;

import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class Marketing implements MelvaZa_2 {
    /**
     * GroupBookingDAO, DiscountDAO, FilmScreeningDAO, MeetingBookingDAO and CampaignReportDAO have
     * no fields, so sharing one instance of each carries no state from one lookup to the next.
     */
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

    /**
     * The boolean from bookingDAO is returned as it is. Only SQLException is wrapped, so other
     * runtime exceptions pass through untouched.
     */
    @Override
    public boolean validateTourBookingsAgainstCalendar(String venue, LocalDateTime startTime, LocalDateTime endTime) {
        try {
            return bookingDAO.validateTourBookingsAgainstCalendar(venue, startTime, endTime);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public GroupBookingInfo getGroupBookingInfo(int groupBookingID) {
        // SQLException is rethrown unchecked, so callers can tell a database failure from a
        // missing booking (null). The same pattern applies to every method here.
        try {
            return groupBookingDAO.getGroupBookingInfo(groupBookingID);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ArrayList<DiscountInfo> getDiscountInfo() {
        try {
            return discountDAO.getAllDiscountInfo(); // Delegate the call to DAO
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public FilmScreeningInfo getFilmScreeningInfo(String filmID) {
        // Delegate the call to the DAO to fetch the film screening info from the database
        try {
            return filmScreeningDAO.getFilmScreeningInfo(filmID);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public PatronBookingInfo getPatronBookingInfo(int patronBookingID) {
        try {
            // The argument is handed over as a patron booking ID, and the console passes the
            // number the user typed as Patron ID.
            return patronBookingDAO.getPatronBookingInfo(patronBookingID);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public MeetingBookingInfo getMeetingBookingInfo(int meetingBookingID) {
        try {
            // MeetingBookingDAO binds this number to the meeting's client account ID column, so it
            // must be a client ID for a row to match.
            return meetingBookingDAO.getMeetingBookingInfo(meetingBookingID);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ArrayList<PatronBookingInfo> getFriendsOfLancasterHolds() {
        try {
            return patronBookingDAO.getFriendsOfLancasterHolds();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ArrayList<CampaignReport> generateMarketingEffectivenessReports() {
        try {
            // The list comes back as the DAO built it, in the order the database returned the
            // Campaigns rows.
            return campaignReportDAO.generateMarketingEffectivenessReports();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public FilmScreeningInfo getFilmAcquisitionDetails(String filmName) {
        // Delegate the call to the DAO to fetch the film acquisition details from the database
        try {
            // The query matches filmName exactly, and only the first matching row comes back.
            return filmScreeningDAO.getFilmAcquisitionDetails(filmName);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

}
