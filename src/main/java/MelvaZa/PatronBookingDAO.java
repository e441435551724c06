package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data Access Object for retrieving patron names and emails from the database.
 */
public class PatronBookingDAO {

    /**
     * Method to retrieve patron booking information for a given patron ID.
     *
     * @param patronBookingID The ID of the patron to retrieve information for
     * @return a PatronBookingInfo object containing the patron's name and email,
     *         or null if no patron has that ID
     * @throws SQLException if an error occurs while accessing the database
     */
    public PatronBookingInfo getPatronBookingInfo(int patronBookingID) throws SQLException {
        String query = "SELECT name, email FROM Patrons WHERE PatronID = ?";
        // Try-with-resources closes the result set, statement and connection even when returning
        // from inside the block.
        try (Connection con = DatabaseManager.getConnection();
                PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.setInt(1, patronBookingID);
            try (ResultSet rs = stmt.executeQuery()) {
                // Only the first matching row is read; any further rows with the same ID are
                // ignored. With no match, control falls through to the null return.
                if (rs.next()) {
                    String patronName = rs.getString("name");
                    String patronEmail = rs.getString("email");
                    return new PatronBookingInfo(patronName, patronEmail);
                }
            }
        }
        // Reached only when the query returned no rows.
        return null;
    }

    /**
     * Method to get a list of all patrons.
     *
     * @return An ArrayList of PatronBookingInfo objects representing all patrons.
     * @throws SQLException if an error occurs while accessing the database.
     */
    public ArrayList<PatronBookingInfo> getFriendsOfLancasterHolds() throws SQLException {
        // An empty Patrons table yields an empty list, never null.
        ArrayList<PatronBookingInfo> holdsList = new ArrayList<>();
        // No filter is applied, so every patron row is returned.
        String query = "SELECT name, email FROM Patrons";
        try (Connection con = DatabaseManager.getConnection();
                PreparedStatement stmt = con.prepareStatement(query);
                ResultSet rs = stmt.executeQuery()) {

            while (rs.next()) {
                // SQL NULL columns come back as null strings and are stored unchanged.
                String patronName = rs.getString("name");
                String patronEmail = rs.getString("email");
                holdsList.add(new PatronBookingInfo(patronName, patronEmail));
            }
        }
        return holdsList;
    }
}
