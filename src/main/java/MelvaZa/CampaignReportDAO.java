/*
 * Builds one CampaignReport per Campaigns row. The pre-campaign revenue is taken as stored, while
 * the query sums TicketSales revenue for the seven days from the campaign date and for everything
 * after that. Each call opens its own connection and passes SQLException to the caller.
 */
package MelvaZa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class CampaignReportDAO {

    /**
     * For a campaign at midnight on day D, sales from D through D plus 7 days inclusive count as
     * during. A sale exactly at that end point is not also counted as after, because that bound
     * uses >. Sales before D fall in neither sum, and with no sales COALESCE gives 0.
     */
    public ArrayList<CampaignReport> generateMarketingEffectivenessReports() throws SQLException {
        ArrayList<CampaignReport> reports = new ArrayList<>();

        // The query will fetch the campaign details and calculate ticket sales in different periods.
        String query = "SELECT campaignName, campaignDate, "
                + "revenueBeforeCampaign, "
                + "(SELECT COALESCE(SUM(ticketRevenue), 0) FROM TicketSales WHERE saleDate BETWEEN campaignDate AND DATE_ADD(campaignDate, INTERVAL 7 DAY)) AS revenueDuringCampaign, "
                + "(SELECT COALESCE(SUM(ticketRevenue), 0) FROM TicketSales WHERE saleDate > DATE_ADD(campaignDate, INTERVAL 7 DAY)) AS revenueAfterCampaign "
                + "FROM Campaigns";

        try (Connection con = DatabaseManager.getConnection();
             PreparedStatement stmt = con.prepareStatement(query);
             ResultSet rs = stmt.executeQuery()) {

            while (rs.next()) {
                String campaignName = rs.getString("campaignName");
                // getTimestamp gives null for a NULL campaignDate, and toLocalDateTime then throws
                // NullPointerException, which ends the whole call rather than skipping the row.
                LocalDateTime campaignDate = rs.getTimestamp("campaignDate").toLocalDateTime();
                double revenueBefore = rs.getDouble("revenueBeforeCampaign");
                double revenueDuring = rs.getDouble("revenueDuringCampaign");
                double revenueAfter = rs.getDouble("revenueAfterCampaign");

                reports.add(new CampaignReport(campaignName, campaignDate, revenueBefore, revenueDuring, revenueAfter));
            }
        }

        return reports;
    }
}
