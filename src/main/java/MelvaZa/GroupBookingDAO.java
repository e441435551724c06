package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class GroupBookingDAO {

  public GroupBookingInfo getGroupBookingInfo(int groupBookingID) throws SQLException {
    // SQL queries
    String groupBookingQuery = "SELECT ClientAccountclientID, numberOfSeats, paymentStatus, confirmationDeadline " +
        "FROM GroupBooking WHERE reservationID = ?";
    String seatQuery = "SELECT SeatseatID FROM GroupBooking_Seat WHERE GroupBookingreservationID = ?";

    try (Connection con = DatabaseManager.getConnection()) { // Ensure the connection is closed as well

      // Fetch group booking details
      try (PreparedStatement bookingStmt = con.prepareStatement(groupBookingQuery)) {
        bookingStmt.setInt(1, groupBookingID);
        try (ResultSet rs = bookingStmt.executeQuery()) { // Make sure to close the ResultSet
          if (rs.next()) {
            int clientId = rs.getInt("ClientAccountclientID");
            int size = rs.getInt("numberOfSeats");
            String paymentStatus = rs.getString("paymentStatus");
            // confirmationDeadline must be non-NULL, or toLocalDateTime throws.
            LocalDateTime confirmationDeadline = rs.getTimestamp("confirmationDeadline").toLocalDateTime();
            // No name column is read, so the label is built from the client ID: client 42 gives
            // "Group-42".
            String groupName = "Group-" + clientId; // Group name is derived from the client ID

            // Fetch seating preferences
            ArrayList<String> seatingPreference = new ArrayList<>();
            // Seat IDs come from GroupBooking_Seat for the same reservationID. A booking with no
            // linked seats gets an empty list, not null. size is the stored numberOfSeats and is
            // never checked against this count.
            try (PreparedStatement seatStmt = con.prepareStatement(seatQuery)) {
              seatStmt.setInt(1, groupBookingID); // Set the booking ID for the query
              try (ResultSet seatRs = seatStmt.executeQuery()) { // Make sure to close the ResultSet
                while (seatRs.next()) {
                  seatingPreference.add(seatRs.getString("SeatseatID")); // Adding each seat to the list
                }
              }
            }

            // Return the GroupBookingInfo object
            return new GroupBookingInfo(groupName, size, paymentStatus, seatingPreference, confirmationDeadline);
          }
        }
      }
    }

    // Reached only when no GroupBooking row has this reservationID.
    return null; // No result found
  }

}
