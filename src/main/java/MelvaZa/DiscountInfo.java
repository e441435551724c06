/*
 * Carries one discount's amount, code and eligible-customer names as DiscountDAO reads them,
 * exposed through getters only.
 */
package MelvaZa;

import java.util.ArrayList;

public class DiscountInfo {

    private double discount;
    private String discountCode;
    private ArrayList<String> eligibleCustomers;

    /**
     * The float amount is widened to double, and the customer list is kept by reference, so later
     * changes to the caller's list show through getEligibleCustomers.
     */
    public DiscountInfo(float discount, ArrayList<String> eligibleCustomers, String discountCode) {
        this.discount = discount;
        this.discountCode = discountCode;
        this.eligibleCustomers = eligibleCustomers;
    }

    // Getter methods
    public double getDiscount() {
        return discount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public ArrayList<String> getEligibleCustomers() {
        return eligibleCustomers;
    }
}
