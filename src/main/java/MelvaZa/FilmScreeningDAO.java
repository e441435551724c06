package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;

public class FilmScreeningDAO {

    /**
     * Looks up a film by exact ISAN. Because of the inner JOIN, a film with no matching Booking
     * row yields null, the same as an unknown ISAN.
     */
    public FilmScreeningInfo getFilmScreeningInfo(String filmID) throws SQLException {
        // Fetch the film and its booking times by ISAN
        String query = "SELECT f.filmName, f.licenceCost, b.startTime, b.endTime " +
                "FROM Film f " +
                "JOIN Booking b ON f.BookingBookingID = b.BookingID " +
                "WHERE f.ISAN = ?";

        try (Connection con = DatabaseManager.getConnection()) {
            try (PreparedStatement stmt = con.prepareStatement(query)) {
                stmt.setString(1, filmID); // Set the ISAN parameter

                try (ResultSet rs = stmt.executeQuery()) {
                    // There is no ORDER BY, so if several rows match, only the first one returned
                    // is used, and which row that is depends on the database.
                    if (rs.next()) {
                        String filmTitle = rs.getString("filmName");
                        double licenseCost = rs.getDouble("licenceCost");

                        // Get startTime and endTime from booking
                        LocalDateTime startTime = rs.getTimestamp("startTime").toLocalDateTime();
                        LocalDateTime endTime = rs.getTimestamp("endTime").toLocalDateTime();

                        return new FilmScreeningInfo(filmTitle, licenseCost, null, startTime, endTime); // No venue column, pass null
                    }
                }
            }
        }
        return null; // Return null if no result
    }

    // Method to get film acquisition details based on film name
    public FilmScreeningInfo getFilmAcquisitionDetails(String filmName) throws SQLException {
        // SQL query to fetch film acquisition details based on filmName
        String query = "SELECT f.filmName, f.licenceCost, b.startTime, b.endTime " +
                "FROM Film f " +
                "JOIN Booking b ON f.BookingBookingID = b.BookingID " +
                "WHERE f.filmName = ?";

        // Same query and row handling as getFilmScreeningInfo, keyed on an exact filmName match
        // instead. If several films share the name, only the first row returned counts.
        try (Connection con = DatabaseManager.getConnection()) {
            try (PreparedStatement stmt = con.prepareStatement(query)) {
                stmt.setString(1, filmName); // Set the filmName parameter in the query

                try (ResultSet rs = stmt.executeQuery()) {
                    if (rs.next()) { // If a record is found
                        String title = rs.getString("filmName");
                        double licenseCost = rs.getDouble("licenceCost");

                        // Get startTime and endTime from the booking
                        LocalDateTime startTime = rs.getTimestamp("startTime").toLocalDateTime();
                        LocalDateTime endTime = rs.getTimestamp("endTime").toLocalDateTime();

                        return new FilmScreeningInfo(title, licenseCost, null, startTime, endTime); // Venue is not included, pass null
                    }
                }
            }
        }
        return null; // Return null if no result is found
    }

}
