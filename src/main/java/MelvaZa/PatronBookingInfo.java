package MelvaZa;

/**
 * PatronBookingInfo represents a patron's booking information,
 * including their name and email.
 */
public class PatronBookingInfo {
    
    /**
     * Set only by the constructor and never reassigned, so values stay fixed; either may be null.
     */
    private String patronName;
    private String patronEmail;

    /**
     * Constructor for PatronBookingInfo.
     * @param patronName The name of the patron.
     * @param patronEmail The email of the patron.
     */
    public PatronBookingInfo(String patronName, String patronEmail) {
        this.patronName = patronName;
        this.patronEmail = patronEmail;
    }

    /**
     * Retrieves the name of the patron.
     * @return The patron's name.
     */
    public String getPatronName() {
        return patronName;
    }
    
    /**
     * Retrieves the email address of the patron.
     * @return The patron's email address.
     */
    public String getPatronEmail() {
        return patronEmail;
    }
    
    /**
     * Checks if the object represents a patron.
     * @return true, indicating that this object represents a patron.
     */
    public Boolean isPatron(){
        // Always true, whatever the fields hold; the boxed Boolean is never null.
        return true;
    }
}
