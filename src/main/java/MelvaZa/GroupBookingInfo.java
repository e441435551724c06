package MelvaZa;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * The clientName field holds the group label passed in, and getGroupName returns it. The seat list
 * is kept by reference, so the caller's list and this object share changes.
 */
public class GroupBookingInfo {
  private String clientName;
  private int size;
  private String paymentStatus;
  private ArrayList<String> seatingPreference;
  private LocalDateTime confirmationDeadline;

  public GroupBookingInfo(String clientName, int size, String Status, ArrayList<String> seatingPreference, LocalDateTime confirmationDeadline) {
    this.clientName = clientName;
    this.size = size;
    this.paymentStatus = Status;
    this.seatingPreference = seatingPreference;
    this.confirmationDeadline = confirmationDeadline;
  }

  // Getters for group booking information
  public String getGroupName() { return clientName; }
  public int getSize() { return size; }
  public String getPaymentStatus() { return paymentStatus; }
  public ArrayList<String> getSeatingPreference() { return seatingPreference; }
  public LocalDateTime getConfirmationDeadline() { return confirmationDeadline; }
}
