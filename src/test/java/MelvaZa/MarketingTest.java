/*
 * Tests Marketing's reports and lookups, and the console entry point, against a live database.
 * putRows inserts a fixed set of campaign, sales, discount, booking, film, patron, client, meeting
 * and group booking rows before each test. insert logs a matching DELETE in the shared inserted
 * list, and deleteRows replays that list after each test. Each test picks out its own rows by name
 * or ID and checks values traced from those rows. The console test swaps standard input and output
 * around DatabaseManager.main.
 */
package MelvaZa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs every lookup through Marketing against the local MariaDB that db/start.sh sets up. Each
 * test puts in the rows below and deletes them again afterwards.
 */
class MarketingTest {
    private final Marketing marketing = new Marketing();
    /**
     * Each entry holds a DELETE statement and the key value it binds. JUnit's default lifecycle
     * makes a new instance for each test, so the list starts empty every time.
     */
    private final List<Object[]> inserted = new ArrayList<>();

    @BeforeEach
    void putRows() throws SQLException {
        // The campaign starts at 10:00 on 1 March, and the sales below are placed around the seven
        // days that follow.
        insert("Campaigns (campaignName, campaignDate, revenueBeforeCampaign)", "Test Launch", "2091-03-01 10:00:00", 1500);
        // At the start, at the end of the seven days, one second later, and before the campaign
        insert("TicketSales (saleDate, ticketRevenue)", "2091-03-01 10:00:00", 100);
        insert("TicketSales (saleDate, ticketRevenue)", "2091-03-08 10:00:00", 50);
        insert("TicketSales (saleDate, ticketRevenue)", "2091-03-08 10:00:01", 25);
        // This sale predates the campaign and shows up in neither expected figure: during is 100 +
        // 50 = 150, and after is only the 25.
        insert("TicketSales (saleDate, ticketRevenue)", "2091-02-01 00:00:00", 7);
        // The stored list has spaces around its comma, and the expected result has them trimmed
        // away.
        insert("Discount (DiscountCode, DiscountAmount, eligibleCustomers)", "TEST10", 10, "ann@x.org , bob@x.org");
        // A null customer list is expected to come back as an empty list, not null.
        insert("Discount (DiscountCode, DiscountAmount, eligibleCustomers)", "TESTNONE", 5, null);
        // The screening runs from 19:00 to 21:15:30, which is 135.5 minutes and is expected as 135
        // whole minutes.
        insert("Booking (BookingID, startTime, endTime, venue)", 9001, "2091-05-01 19:00:00", "2091-05-01 21:15:30", "Test Hall");
        // BookingBookingID ties the film to booking 9001, which supplies its screening times.
        insert("Film (ISAN, filmName, licenceCost, BookingBookingID)", "ISAN-TEST-1", "Test Film", 350.5, 9001);
        insert("Patrons (PatronID, name, email)", 9001, "Ada Test", "ada@x.org");
        insert("Patrons (PatronID, name, email)", 9002, "Alan Test", "alan@x.org");
        insert("ClientAccount (clientID, email)", 9001, "client@x.org");
        // The meeting starts at 14:30 and is expected to end at 15:30.
        insert("Meeting (ClientAccountclientID, meetingTime, meetingRoom)", 9001, "2091-06-02 14:30:00", "Board Room");
        // Group name is expected to come out as "Group-9001", built from this reservation ID.
        insert("GroupBooking (reservationID, ClientAccountclientID, numberOfSeats, paymentStatus, confirmationDeadline)",
                9001, 9001, 2, "Paid", "2091-06-20 12:00:00");
        // The two seats are expected back in the order A1, A2.
        insert("GroupBooking_Seat (GroupBookingreservationID, SeatseatID)", 9001, "A1");
        insert("GroupBooking_Seat (GroupBookingreservationID, SeatseatID)", 9001, "A2");
    }

    /** Inserts one row and remembers it, by its first column, for deleteRows. */
    private void insert(String tableAndColumns, Object... values) throws SQLException {
        // Builds one placeholder per value, so three values give "?, ?, ?". At least one value is
        // needed, because repeat throws on a negative count.
        String marks = "?" + ", ?".repeat(values.length - 1);
        execute("INSERT INTO " + tableAndColumns + " VALUES (" + marks + ")", values);
        // Splitting on runs of spaces, '(' and ',' leaves the table at parts[0] and the first
        // column at parts[1]. For example, "Booking (BookingID, ..." gives Booking and BookingID.
        // The two seat rows share 9001, so their second delete finds nothing left.
        String[] parts = tableAndColumns.split("[ (,]+");
        inserted.add(new Object[] {"DELETE FROM " + parts[0] + " WHERE " + parts[1] + " = ?", values[0]});
    }

    /**
     * Opens a new connection for every statement and binds each value with setObject in the order
     * given.
     */
    private static void execute(String sql, Object... values) throws SQLException {
        try (Connection con = DatabaseManager.getConnection();
             PreparedStatement stmt = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                stmt.setObject(i + 1, values[i]);
            }
            stmt.executeUpdate();
        }
    }

    @AfterEach
    void deleteRows() throws SQLException {
        for (Object[] delete : inserted) {
            execute((String) delete[0], delete[1]);
        }
    }

    @Test
    void campaignReportSplitsSalesAroundTheSevenDays() {
        // The report covers every campaign in the table, so the test row is found by name.
        CampaignReport report = marketing.generateMarketingEffectivenessReports().stream()
                .filter(r -> r.getCampaignName().equals("Test Launch")).findFirst().orElseThrow();
        assertEquals(LocalDateTime.of(2091, 3, 1, 10, 0), report.getCampaignDate());
        assertEquals(1500, report.getRevenueBeforeCampaign());
        assertEquals(150, report.getRevenueDuringCampaign());
        assertEquals(25, report.getRevenueAfterCampaign());
    }

    @Test
    void discountsSplitTheirEligibleCustomers() {
        ArrayList<DiscountInfo> discounts = marketing.getDiscountInfo();
        DiscountInfo listed = discounts.stream().filter(d -> d.getDiscountCode().equals("TEST10")).findFirst().orElseThrow();
        assertEquals(10, listed.getDiscount());
        assertEquals(List.of("ann@x.org", "bob@x.org"), listed.getEligibleCustomers());
        DiscountInfo none = discounts.stream().filter(d -> d.getDiscountCode().equals("TESTNONE")).findFirst().orElseThrow();
        assertEquals(List.of(), none.getEligibleCustomers());
    }

    @Test
    void filmScreeningInfoByIsan() {
        FilmScreeningInfo info = marketing.getFilmScreeningInfo("ISAN-TEST-1");
        assertEquals("Test Film", info.getFilmTitle());
        assertEquals(350.5, info.getLicenseCost());
        assertEquals(LocalDateTime.of(2091, 5, 1, 19, 0), info.getStartTime());
        assertEquals(135, info.runDuration());
        assertNull(marketing.getFilmScreeningInfo("ISAN-UNKNOWN"));
    }

    @Test
    void filmAcquisitionDetailsByName() {
        FilmScreeningInfo info = marketing.getFilmAcquisitionDetails("Test Film");
        assertEquals(350.5, info.getLicenseCost());
        assertEquals(LocalDateTime.of(2091, 5, 1, 21, 15, 30), info.getEndTime());
    }

    @Test
    void patronById() {
        PatronBookingInfo patron = marketing.getPatronBookingInfo(9002);
        assertEquals("Alan Test", patron.getPatronName());
        assertEquals("alan@x.org", patron.getPatronEmail());
        assertNull(marketing.getPatronBookingInfo(9999));
    }

    @Test
    void friendsOfLancasterHoldsListEveryPatron() {
        List<String> emails = marketing.getFriendsOfLancasterHolds().stream().map(PatronBookingInfo::getPatronEmail).toList();
        assertTrue(emails.containsAll(List.of("ada@x.org", "alan@x.org")));
    }

    @Test
    void meetingBookingEndsAnHourAfterItStarts() {
        MeetingBookingInfo meeting = marketing.getMeetingBookingInfo(9001);
        assertEquals("client@x.org", meeting.getClientName());
        assertEquals("Board Room", meeting.getRoom());
        assertEquals(LocalDateTime.of(2091, 6, 2, 15, 30), meeting.getEndTime());
    }

    @Test
    void groupBookingWithItsSeats() {
        GroupBookingInfo group = marketing.getGroupBookingInfo(9001);
        assertEquals("Group-9001", group.getGroupName());
        assertEquals(2, group.getSize());
        assertEquals("Paid", group.getPaymentStatus());
        assertEquals(List.of("A1", "A2"), group.getSeatingPreference());
        assertEquals(LocalDateTime.of(2091, 6, 20, 12, 0), group.getConfirmationDeadline());
    }

    @Test
    void tourBookingIsRefusedOnlyWhenItOverlapsABookingAtItsVenue() {
        LocalDateTime showStart = LocalDateTime.of(2091, 5, 1, 19, 0);
        LocalDateTime showEnd = LocalDateTime.of(2091, 5, 1, 21, 15, 30);
        // The window runs from 16:00 to 18:00 and ends before the show starts, so there is no
        // clash.
        assertTrue(marketing.validateTourBookingsAgainstCalendar("Test Hall", showStart.minusHours(3), showStart.minusHours(1)));
        // The window from 20:00 to 22:15:30 overlaps the show's second half.
        assertFalse(marketing.validateTourBookingsAgainstCalendar("Test Hall", showStart.plusHours(1), showEnd.plusHours(1)));
        // The window starts exactly when the show ends, and the strict comparisons do not count
        // that as overlap.
        assertTrue(marketing.validateTourBookingsAgainstCalendar("Test Hall", showEnd, showEnd.plusHours(1)));
        // Same times as the clashing case, but at a venue with no bookings.
        assertTrue(marketing.validateTourBookingsAgainstCalendar("Other Hall", showStart.plusHours(1), showEnd.plusHours(1)));
    }

    @Test
    void consolePrintsEverySectionAndGoesOnAfterABadPatronId() {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The input lines are an ISAN, a film name, a blank patron ID, a client ID and a
            // reservation ID. The blank line makes the patron ID fail to parse, and the expected
            // output shows the console carrying on afterwards.
            System.setIn(new ByteArrayInputStream("ISAN-TEST-1\nTest Film\n\n9001\n9001\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            DatabaseManager.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String console = printed.toString();
        // Each expected line comes from one section of output and traces back to the rows above:
        // 150 and 25 from sales, 135 from the booking, and 15:30 from the meeting.
        for (String line : List.of("Revenue During: $150.0", "Revenue After: $25.0", " - bob@x.org",
                "No eligible customers found.", "Run Duration (minutes): 135", "Film Acquisition Details by Film Name:",
                "Error retrieving patron booking info: For input string: \"\"",
                "Name: Ada Test | Email: ada@x.org", "End Time: 2091-06-02T15:30", "Seating Preferences: [A1, A2]")) {
            assertTrue(console.contains(line), line);
        }
    }
}
