/*
 * Reads every Discount row into a DiscountInfo, turning the comma-separated eligibleCustomers
 * column into a list of trimmed names. It opens its own connection per call and passes
 * SQLException to the caller.
 */
package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class DiscountDAO {

  public ArrayList<DiscountInfo> getAllDiscountInfo() throws SQLException {
    String query = "SELECT DiscountAmount, DiscountCode, eligibleCustomers FROM Discount";
    ArrayList<DiscountInfo> discountInfos = new ArrayList<>();

    try (Connection con = DatabaseManager.getConnection();
         PreparedStatement stmt = con.prepareStatement(query);
         ResultSet rs = stmt.executeQuery()) {

      while (rs.next()) {
        double discount = rs.getDouble("DiscountAmount");
        String discountCode = rs.getString("DiscountCode");
        String eligibleCustomersStr = rs.getString("eligibleCustomers");

        ArrayList<String> eligibleCustomers = new ArrayList<>();
        // A NULL column leaves the list empty rather than null.
        if (eligibleCustomersStr != null) {
          // Split eligible customers by comma and add to the ArrayList
          for (String customer : eligibleCustomersStr.split(",")) {
            // Trimming makes "Ann, Bob" yield [Ann, Bob], while consecutive commas, as in
            // "Ann,,Bob", leave an empty entry in the middle.
            eligibleCustomers.add(customer.trim());
          }
        }

        // The amount passes through float before DiscountInfo widens it back to double, so a
        // stored 0.1 is returned as 0.10000000149011612.
        discountInfos.add(new DiscountInfo((float) discount, eligibleCustomers, discountCode));
      }
    }

    return discountInfos;
  }
}
