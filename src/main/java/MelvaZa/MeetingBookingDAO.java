package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;

public class MeetingBookingDAO {

    /**
     * The query has no ORDER BY, so a client account with several meetings gets whichever row the
     * database returns first. Returns null when the account has no meeting.
     */
    public MeetingBookingInfo getMeetingBookingInfo(int meetingBookingID) throws SQLException {
        // SQL query to fetch meeting booking details from database
        String query = "SELECT m.meetingTime, m.meetingRoom, c.email AS clientEmail " +
                "FROM Meeting m " +
                "JOIN ClientAccount c ON m.ClientAccountclientID = c.clientID " +
                "WHERE m.ClientAccountclientID = ?";  // The booking is looked up by its client account ID

        try (Connection con = DatabaseManager.getConnection();
             PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.setInt(1, meetingBookingID);  // Set the meeting booking ID (clientID in this case)

            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    // Extract data from the result set
                    String clientName = rs.getString("clientEmail");  // Using email as client name
                    String paymentStatus = "Pending";  // Payment status is not read from the database

                    String room = rs.getString("meetingRoom");
                    // meetingTime must be non-NULL, or toLocalDateTime throws. The end time is
                    // always start plus one hour, so 14:30 gives 15:30.
                    LocalDateTime startTime = rs.getTimestamp("meetingTime").toLocalDateTime();

                    // Fixed duration of 1 hour
                    LocalDateTime endTime = startTime.plusHours(1);

                    // Return MeetingBookingInfo object with fetched details
                    return new MeetingBookingInfo(clientName, paymentStatus, room, startTime, endTime);
                }
            }
        }
        return null; // Return null if no meeting booking found
    }
}
