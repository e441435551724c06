/*
 * Holds one meeting's client, payment status, room, and start and end times as MeetingBookingDAO
 * builds them, with getters only.
 */
package MelvaZa;

import java.time.LocalDateTime;

public class MeetingBookingInfo {
    private String clientName;
    private String paymentStatus;
    private String room;
    private LocalDateTime startTime;
    private LocalDateTime endTime;

    /**
     * endTime is taken as given and not checked against startTime; MeetingBookingDAO passes the
     * start plus one hour and a payment status of "Pending".
     */
    public MeetingBookingInfo(String clientName, String paymentStatus, String room, LocalDateTime startTime, LocalDateTime endTime) {
        this.clientName = clientName;
        this.paymentStatus = paymentStatus;
        this.room = room;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * clientName holds whatever text the builder supplies, and MeetingBookingDAO puts the client's
     * email here.
     */
    public String getClientName() { return clientName; }
    public String getPaymentStatus() { return paymentStatus; }
    public String getRoom() { return room; }
    public LocalDateTime getStartTime() { return startTime; }
    public LocalDateTime getEndTime() { return endTime; }
}
