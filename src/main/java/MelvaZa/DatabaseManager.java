/*
 * Supplies JDBC connections to the DAOs and hosts a console program that runs each Marketing
 * lookup in a fixed order. Connection settings are read from the environment once, when the class
 * loads, and getConnection opens a fresh connection on every call. main prints campaign reports
 * and discounts, then reads a film ISAN, a film name, a patron ID, a meeting booking ID and a
 * group booking ID from standard input, one line each, with the holds list printed between the
 * patron and meeting prompts. Each step has its own try block, so a failure prints its message and
 * stack trace and the program moves on to the next step.
 */
package MelvaZa;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Scanner;

public class DatabaseManager {
        // Read from the environment variables of the same names, falling back to these values
        private static final String DB_URL = System.getenv().getOrDefault("DB_URL", "jdbc:mysql://db.example:3306/cinema");
        private static final String DB_USERNAME = System.getenv().getOrDefault("DB_USERNAME", "<DB_USERNAME>");
        private static final String DB_PASSWORD = System.getenv().getOrDefault("DB_PASSWORD", "<DB_PASSWORD>");

    /**
     * Gets connection to the remote database.
     *
     * @return the connection
     * @throws SQLException the sql exception
     */
    public static Connection getConnection() throws SQLException {
            // There is no pooling: each call opens a new connection, and the DAOs close it with
            // try-with-resources, so a caller that does not close it leaks it. A bad URL or bad
            // credentials surface here as SQLException.
            return DriverManager.getConnection(DB_URL, DB_USERNAME, DB_PASSWORD);
        }

    /**
     * Runs the marketing queries from the console.
     */
    public static void main(String[] args) {
            // Constructing Marketing only builds its DAOs; no database connection is opened until
            // the first lookup runs.
            Marketing marketing = new Marketing();
            // One Scanner serves all five prompts, so each nextLine takes the next input line in
            // prompt order, and piping five lines answers them all.
            Scanner scanner = new Scanner(System.in);

            // Marketing turns SQLException into RuntimeException, so catching Exception here also
            // catches database failures. getMessage then reads like "java.sql.SQLException: ..."
            // because a RuntimeException built from a cause takes the cause's toString as its
            // message.
            try {
                // Fetch the marketing effectiveness reports
                ArrayList<CampaignReport> reports = marketing.generateMarketingEffectivenessReports();

                if (reports.isEmpty()) {
                    System.out.println("No campaign reports found.");
                } else {
                    // Iterate through the reports and print details
                    for (CampaignReport report : reports) {
                        System.out.println("Campaign: " + report.getCampaignName());
                        System.out.println("Date: " + report.getCampaignDate());
                        // Revenue doubles print through Double.toString, so 1500 shows as
                        // "$1500.0", with no rounding to cents.
                        System.out.println("Revenue Before: $" + report.getRevenueBeforeCampaign());
                        System.out.println("Revenue During: $" + report.getRevenueDuringCampaign());
                        System.out.println("Revenue After: $" + report.getRevenueAfterCampaign());
                        System.out.println("-----------------------------------");
                    }
                }
            } catch (Exception e) {
                System.out.println("Error retrieving campaign reports: " + e.getMessage());
                e.printStackTrace();
            }

            // This runs even when the campaign step failed, since each step catches its own
            // exceptions.
            try {
                // Fetch discount info
                ArrayList<DiscountInfo> discountInfos = marketing.getDiscountInfo();

                if (discountInfos.isEmpty()) {
                    System.out.println("No discount information found.");
                } else {
                    for (DiscountInfo discountInfo : discountInfos) {
                        System.out.println("Discount: " + discountInfo.getDiscount());
                        System.out.println("Discount Code: " + discountInfo.getDiscountCode());
                        ArrayList<String> eligibleCustomers = discountInfo.getEligibleCustomers();
                        // DiscountDAO always builds a list, left empty when the column is NULL, so
                        // from that DAO the no-customer case arrives here as an empty list.
                        if (eligibleCustomers != null && !eligibleCustomers.isEmpty()) {
                            System.out.println("Eligible Customers:");
                            for (String customer : eligibleCustomers) {
                                System.out.println(" - " + customer);
                            }
                        } else {
                            System.out.println("No eligible customers found.");
                        }
                        System.out.println("-----------------------------------");
                    }
                }
            } catch (Exception e) {
                System.out.println("Error retrieving discount information: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // Prompt user for Film ID input and fetch screening info
                System.out.print("Enter Film ISAN (e.g., ISAN123456): ");
                // The line is passed through untrimmed, so surrounding spaces become part of the
                // ISAN compared in the query.
                String filmID = scanner.nextLine();
                FilmScreeningInfo filmScreeningInfo = marketing.getFilmScreeningInfo(filmID);
                // null means no row matched; a database error arrives as an exception and goes to
                // the catch instead.
                if (filmScreeningInfo != null) {
                    System.out.println("\nFilm Screening Info by ID:");
                    System.out.println("Film Title: " + filmScreeningInfo.getFilmTitle());
                    System.out.println("License Cost: " + filmScreeningInfo.getLicenseCost());
                    System.out.println("Start Time: " + filmScreeningInfo.getStartTime());
                    System.out.println("End Time: " + filmScreeningInfo.getEndTime());
                    // This is whole minutes between start and end, truncated: a booking of 2 h 30
                    // min 59 s prints 150.
                    System.out.println("Run Duration (minutes): " + filmScreeningInfo.runDuration());
                } else {
                    System.out.println("No film screening info found for film ID: " + filmID);
                }
            } catch (Exception e) {
                System.out.println("Error retrieving film screening info: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // Prompt user for Film Name input and fetch acquisition details
                System.out.print("\nEnter Film Name: ");
                String filmName = scanner.nextLine();
                // When several rows share the name, only the first row the database returns is
                // shown.
                FilmScreeningInfo filmAcquisitionInfo = marketing.getFilmAcquisitionDetails(filmName);
                if (filmAcquisitionInfo != null) {
                    System.out.println("\nFilm Acquisition Details by Film Name:");
                    System.out.println("Film Title: " + filmAcquisitionInfo.getFilmTitle());
                    System.out.println("License Cost: " + filmAcquisitionInfo.getLicenseCost());
                    System.out.println("Start Time: " + filmAcquisitionInfo.getStartTime());
                    System.out.println("End Time: " + filmAcquisitionInfo.getEndTime());
                    System.out.println("Run Duration (minutes): " + filmAcquisitionInfo.runDuration());
                } else {
                    System.out.println("No film acquisition info found for film name: " + filmName);
                }
            } catch (Exception e) {
                System.out.println("Error retrieving film acquisition details: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // Prompt user for Patron ID input and fetch patron booking info
                System.out.print("\nEnter Patron ID: ");
                // Integer.parseInt does not trim, so " 5" or "5a" throws NumberFormatException;
                // the catch prints it and the prompt is not repeated. At end of input, nextLine
                // throws NoSuchElementException, which is handled the same way.
                int patronID = Integer.parseInt(scanner.nextLine());
                PatronBookingInfo info = marketing.getPatronBookingInfo(patronID);
                if (info != null) {
                    System.out.println("\nPatron Info:");
                    System.out.println("Name: " + info.getPatronName());
                    System.out.println("Email: " + info.getPatronEmail());
                } else {
                    System.out.println("No patron info found for ID: " + patronID);
                }
            } catch (Exception e) {
                System.out.println("Error retrieving patron booking info: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // The heading prints before the query runs, so it appears even when the lookup
                // then fails.
                System.out.println("\nFriends of Lancaster Holds:");
                ArrayList<PatronBookingInfo> holds = marketing.getFriendsOfLancasterHolds();

                if (holds.isEmpty()) {
                    System.out.println("No holds found.");
                } else {
                    for (PatronBookingInfo p : holds) {
                        System.out.println("Name: " + p.getPatronName() + " | Email: " + p.getPatronEmail());
                    }
                }
            } catch (Exception e) {
                System.out.println("Error retrieving Friends of Lancaster holds: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // Prompt user for Meeting Booking ID input and fetch meeting details
                System.out.print("\nEnter Meeting Booking ID to retrieve meeting info: ");
                // The same parsing rules apply as for the patron ID prompt, and a bad line skips
                // only this step.
                int meetingBookingID = Integer.parseInt(scanner.nextLine());

                MeetingBookingInfo meetingInfo = marketing.getMeetingBookingInfo(meetingBookingID);
                if (meetingInfo != null) {
                    System.out.println("\nMeeting Booking Info:");
                    // MeetingBookingDAO fills clientName from the client's email column, which is
                    // why the label says email.
                    System.out.println("Client Email: " + meetingInfo.getClientName());
                    System.out.println("Payment Status: " + meetingInfo.getPaymentStatus());
                    System.out.println("Meeting Room: " + meetingInfo.getRoom());
                    System.out.println("Start Time: " + meetingInfo.getStartTime());
                    System.out.println("End Time: " + meetingInfo.getEndTime());
                } else {
                    System.out.println("No meeting booking found with ID: " + meetingBookingID);
                }
            } catch (Exception e) {
                System.out.println("Error retrieving meeting booking info: " + e.getMessage());
                e.printStackTrace();
            }

            try {
                // Prompt user for Group Booking ID input and fetch group booking info
                System.out.print("\nEnter Group Booking ID to retrieve group booking info: ");
                int groupBookingID = Integer.parseInt(scanner.nextLine());

                GroupBookingInfo groupBookingInfo = marketing.getGroupBookingInfo(groupBookingID);
                if (groupBookingInfo != null) {
                    System.out.println("\nGroup Booking Info for ID " + groupBookingID + ":");
                    System.out.println("Group Name: " + groupBookingInfo.getGroupName());
                    // Size is the booking's seat count, while the group name is built from the
                    // client ID: client 42 gives "Group-42".
                    System.out.println("Group Size: " + groupBookingInfo.getSize());
                    System.out.println("Payment Status: " + groupBookingInfo.getPaymentStatus());
                    // The list prints through ArrayList.toString, so seats show as "[A1, A2]" and
                    // a booking with no seat rows shows "[]".
                    System.out.println("Seating Preferences: " + groupBookingInfo.getSeatingPreference());
                    System.out.println("Confirmation Deadline: " + groupBookingInfo.getConfirmationDeadline());
                } else {
                    System.out.println("No group booking found for ID: " + groupBookingID);
                }
            } catch (Exception e) {
                System.out.println("Error retrieving group booking info: " + e.getMessage());
                e.printStackTrace();
            }

            // Closing the Scanner also closes System.in, so nothing later in the JVM can read
            // standard input.
            scanner.close();
        }


    }
