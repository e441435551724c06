-- The tables and columns that the DAOs' SQL names. db/start.sh loads this into the database cinema.

CREATE TABLE Campaigns (
    campaignName VARCHAR(255),
    campaignDate DATETIME,
    revenueBeforeCampaign DECIMAL(12, 2)
);

CREATE TABLE TicketSales (
    saleDate DATETIME,
    ticketRevenue DECIMAL(12, 2)
);

CREATE TABLE Discount (
    DiscountAmount DECIMAL(12, 2),
    DiscountCode VARCHAR(64),
    eligibleCustomers TEXT
);

CREATE TABLE Booking (
    BookingID INT PRIMARY KEY,
    startTime DATETIME,
    endTime DATETIME,
    venue VARCHAR(255)
);

CREATE TABLE Film (
    ISAN VARCHAR(64) PRIMARY KEY,
    filmName VARCHAR(255),
    licenceCost DECIMAL(12, 2),
    BookingBookingID INT
);

CREATE TABLE Patrons (
    PatronID INT PRIMARY KEY,
    name VARCHAR(255),
    email VARCHAR(255)
);

CREATE TABLE ClientAccount (
    clientID INT PRIMARY KEY,
    email VARCHAR(255)
);

CREATE TABLE Meeting (
    ClientAccountclientID INT,
    meetingTime DATETIME,
    meetingRoom VARCHAR(255)
);

CREATE TABLE GroupBooking (
    reservationID INT PRIMARY KEY,
    ClientAccountclientID INT,
    numberOfSeats INT,
    paymentStatus VARCHAR(64),
    confirmationDeadline DATETIME
);

CREATE TABLE GroupBooking_Seat (
    GroupBookingreservationID INT,
    SeatseatID VARCHAR(64)
);
