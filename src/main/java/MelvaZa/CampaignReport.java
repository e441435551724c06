/*
 * Holds one campaign's name, start date-time and three revenue totals as CampaignReportDAO builds
 * them from a result row; it has only getters, so the values are fixed once the object is
 * constructed.
 */
package MelvaZa;

import java.time.LocalDateTime;

public class CampaignReport {
    private String campaignName;
    private LocalDateTime campaignDate;
    private double revenueBeforeCampaign;
    /**
     * The during and after totals are sums over TicketSales computed in the query, so they are 0
     * rather than missing when no sales fall in that window.
     */
    private double revenueDuringCampaign;
    private double revenueAfterCampaign;

    public CampaignReport(String campaignName,LocalDateTime campaignDate,double revenueBeforeCampaign, double revenueDuringCampaign, double revenueAfterCampaign) {
        this.campaignName=campaignName;
        this.campaignDate=campaignDate;
        this.revenueBeforeCampaign = revenueBeforeCampaign;
        this.revenueDuringCampaign = revenueDuringCampaign;
        this.revenueAfterCampaign = revenueAfterCampaign;
    }

    public String getCampaignName() { return campaignName; }

    public LocalDateTime getCampaignDate() { return campaignDate; }

    public double getRevenueBeforeCampaign() { return revenueBeforeCampaign; }

    public double getRevenueDuringCampaign() { return revenueDuringCampaign; }

    public double getRevenueAfterCampaign() { return revenueAfterCampaign; }
}
