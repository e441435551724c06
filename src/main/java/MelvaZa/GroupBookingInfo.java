package MelvaZa;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * The seat list is kept by reference, so the caller's list and this object share changes.
 */
public class GroupBookingInfo {
  private String groupName;
  private int size;
  private String paymentStatus;
  private ArrayList<String> seatingPreference;
  private LocalDateTime confirmationDeadline;

  public GroupBookingInfo(String groupName, int size, String paymentStatus, ArrayList<String> seatingPreference, LocalDateTime confirmationDeadline) {
    this.groupName = groupName;
    this.size = size;
    this.paymentStatus = paymentStatus;
    this.seatingPreference = seatingPreference;
    this.confirmationDeadline = confirmationDeadline;
  }

  // Getters for group booking information
  public String getGroupName() { return groupName; }
  public int getSize() { return size; }
  public String getPaymentStatus() { return paymentStatus; }
  public ArrayList<String> getSeatingPreference() { return seatingPreference; }
  public LocalDateTime getConfirmationDeadline() { return confirmationDeadline; }
}
