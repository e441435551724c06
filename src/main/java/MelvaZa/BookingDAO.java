package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;

public class BookingDAO {

    /**
     * True when no Booking row at the venue overlaps the window. A booking overlaps when it starts
     * before endTime and ends after startTime, so one that ends exactly at startTime does not clash.
     */
    public boolean validateTourBookingsAgainstCalendar(String venue, LocalDateTime startTime, LocalDateTime endTime) throws SQLException {
        String query = "SELECT BookingID FROM Booking WHERE venue = ? AND startTime < ? AND endTime > ? LIMIT 1";

        try (Connection con = DatabaseManager.getConnection();
             PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.setString(1, venue);
            stmt.setTimestamp(2, Timestamp.valueOf(endTime));
            stmt.setTimestamp(3, Timestamp.valueOf(startTime));

            try (ResultSet rs = stmt.executeQuery()) {
                return !rs.next(); // Free when no overlapping booking is found
            }
        }
    }
}
