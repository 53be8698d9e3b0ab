-- The billing database (H2 in MODE=MSSQLServer), run at every connect (INIT in the JDBC URL).
-- Only the tables and columns the code's SQL uses. Types follow what callers cast to:
-- ids, names and Y/N flags VARCHAR (String), amounts DECIMAL and counts INT (Number),
-- dates DATETIME (java.util.Date).

-- SQL Server's "select datepart(..) year ... order by year" names columns year/month/day.
SET NON_KEYWORDS YEAR, MONTH, DAY;

-- SQL Server functions H2 lacks (eleclipse.util.db.H2Functions).
CREATE ALIAS IF NOT EXISTS ELITECONVERT DETERMINISTIC FOR 'eleclipse.util.db.H2Functions.eliteConvert';
CREATE ALIAS IF NOT EXISTS DATEPART DETERMINISTIC FOR 'eleclipse.util.db.H2Functions.datepart';
CREATE ALIAS IF NOT EXISTS ELITEMAKEDATE DETERMINISTIC FOR 'eleclipse.util.db.H2Functions.makeDate';

CREATE TABLE IF NOT EXISTS tbllocation (
  locationid VARCHAR(10) PRIMARY KEY,
  locationname VARCHAR(50),
  parentlocationid VARCHAR(10),
  locationtype VARCHAR(10),
  contactperson VARCHAR(50),
  addr1 VARCHAR(100),
  addr2 VARCHAR(100),
  city VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS tblstaff (
  staffid VARCHAR(10) PRIMARY KEY,
  loginname VARCHAR(30),
  password VARCHAR(50),
  active VARCHAR(1),
  firstname VARCHAR(50),
  lastname VARCHAR(50),
  securitylevel VARCHAR(10),
  locationid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tbldealer (
  dealerid VARCHAR(10) PRIMARY KEY,
  login VARCHAR(30),
  password VARCHAR(50),
  companyname VARCHAR(100),
  dealertype VARCHAR(1),
  active VARCHAR(1),
  locationid VARCHAR(10),
  guarantorid VARCHAR(10),
  guarantorname VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS tblinvoice (
  invoiceid VARCHAR(30) PRIMARY KEY,
  invdate DATETIME,
  duedate DATETIME,
  custid VARCHAR(10),
  customertype VARCHAR(1),
  serviceid VARCHAR(10),
  invoicetypeid VARCHAR(10),
  locationid VARCHAR(10),
  guarantorid VARCHAR(10),
  shipname VARCHAR(100),
  shipaddr1 VARCHAR(100),
  shipaddr2 VARCHAR(100),
  shipcity VARCHAR(50),
  subtotal DECIMAL(14,2),
  discount DECIMAL(14,2),
  taxes DECIMAL(14,2),
  taxes2 DECIMAL(14,2),
  total DECIMAL(14,2),
  paid DECIMAL(14,2),
  wordtotal VARCHAR(200),
  invcomment VARCHAR(200),
  printcount INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tblinvdetail (
  invoiceid VARCHAR(30),
  serialid VARCHAR(20),
  itemid VARCHAR(10),
  description VARCHAR(100),
  qty INT,
  price DECIMAL(14,2),
  amount DECIMAL(14,2),
  remark VARCHAR(200),
  uomid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblcdinfo (
  serialid VARCHAR(20) PRIMARY KEY,
  batchid VARCHAR(10),
  custid VARCHAR(10),
  dealerid VARCHAR(10),
  invoiceid VARCHAR(30),
  rategroupid VARCHAR(10),
  locationid VARCHAR(10),
  status VARCHAR(1),
  active VARCHAR(1),
  currentactive VARCHAR(1),
  allocateddate DATETIME,
  solddate DATETIME
);

-- Staff groups and the reports each group may open (ReportSecurityManager).
CREATE TABLE IF NOT EXISTS tblstaffgrprel (
  staffid VARCHAR(10),
  groupid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblgrpreprel (
  groupid VARCHAR(10),
  reportid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblreports (
  reportid VARCHAR(10) PRIMARY KEY,
  name VARCHAR(100)
);

-- Report filters cached at start (ReportFilterHelper).
CREATE TABLE IF NOT EXISTS tblreportfilter (
  filterstring VARCHAR(200)
);

-- Customized reports of the menu (CustomizedReportsHelper): intid is the number of the
-- report in CustomReports.properties; input Y/N asks for one value named inputname.
CREATE TABLE IF NOT EXISTS tblcustomizedreports (
  reportkey VARCHAR(30) PRIMARY KEY,
  intid INT,
  title VARCHAR(100),
  input VARCHAR(1),
  inputname VARCHAR(50)
);

-- Customers, their rate groups, phones, hours and status changes (customer, user, rate group
-- and account PIN reports).
CREATE TABLE IF NOT EXISTS tblcustomer (
  custid VARCHAR(10) PRIMARY KEY,
  username VARCHAR(30),
  firstname VARCHAR(50),
  lastname VARCHAR(50),
  attn VARCHAR(50),
  createdate DATETIME,
  custexpiredate DATETIME,
  deactivatedate DATETIME,
  totalminute INT,
  nightminute INT,
  active VARCHAR(1),
  blockuser VARCHAR(1),
  defphonetypeid VARCHAR(10),
  locationid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblcustomerservicerel (
  custid VARCHAR(10),
  serviceid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblcustphone (
  custid VARCHAR(10),
  phonetypeid VARCHAR(10),
  phnumber VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS tblcusthours (
  username VARCHAR(30),
  usedminute INT,
  nightusedminute INT
);

CREATE TABLE IF NOT EXISTS tblcustrate (
  custid VARCHAR(10),
  rategroupid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblrategroup (
  rategroupid VARCHAR(10) PRIMARY KEY,
  name VARCHAR(50),
  serviceid VARCHAR(10),
  active VARCHAR(1),
  type VARCHAR(1),
  billingcycleid VARCHAR(10),
  unlimitedday VARCHAR(1),
  unlimitedhour VARCHAR(1),
  expiremonths INT,
  chargepatternid VARCHAR(10),
  schemeprice DECIMAL(14,2),
  locationid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblbillingcycle (
  billingcycleid VARCHAR(10) PRIMARY KEY,
  name VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS tblcustomerstatuslog (
  custid VARCHAR(10),
  prevstatus VARCHAR(1),
  newstatus VARCHAR(1),
  modifieddate DATETIME
);

-- Data transfer service (S08) customers and rate groups.
CREATE TABLE IF NOT EXISTS tbldtcustomer (
  custid VARCHAR(10),
  maxdatatransfer DECIMAL(14,2),
  useddatatransfer DECIMAL(14,2)
);

CREATE TABLE IF NOT EXISTS tblcmaacustomer (
  custid VARCHAR(10),
  maxclientlogins INT,
  isroamingallowed VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS tbldtrategroup (
  rategroupid VARCHAR(10),
  unlimiteddatatransfer VARCHAR(1)
);

-- Account numbers with their PINs (password, stored encrypted).
CREATE TABLE IF NOT EXISTS tblpin (
  accountno VARCHAR(20) PRIMARY KEY,
  password VARCHAR(100),
  serialid VARCHAR(20),
  status VARCHAR(1),
  printlock VARCHAR(1)
);

-- Payments (payment summary and details, customer payment summary, reverse cheques, user info).
-- transactiontype CR credit, PA paid; paymentstatus R reversed; status F with amount >= 0 is credit.
CREATE TABLE IF NOT EXISTS tblpayment (
  paymentid VARCHAR(20) PRIMARY KEY,
  transactiontype VARCHAR(2),
  name VARCHAR(100),
  custid VARCHAR(10),
  customertype VARCHAR(1),
  type VARCHAR(20),
  ccnumber VARCHAR(30),
  paydate DATETIME,
  receiptdate DATETIME,
  paid DECIMAL(14,2),
  amount DECIMAL(14,2),
  paymentstatus VARCHAR(1),
  locationid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblpaymentinvoicerelation (
  paymentid VARCHAR(20),
  amount DECIMAL(14,2)
);

-- Invoice types (bill summary invoice drill and the invoice summaries: totals per type).
CREATE TABLE IF NOT EXISTS tblinvoicetype (
  invoicetypeid VARCHAR(10) PRIMARY KEY,
  invoicetypedescription VARCHAR(50)
);

-- Printing, labels and stock transfers: invoice print and view (tblinvoice, tblinvdetail above),
-- performa invoices, sales returns, units, the company's terms, stock transfers, CD passwords.

CREATE TABLE IF NOT EXISTS tblpinvoice (
  pinvoiceid VARCHAR(30) PRIMARY KEY,
  pinvdate DATETIME,
  locationid VARCHAR(10),
  guarantorid VARCHAR(10),
  shipname VARCHAR(100),
  shipaddr1 VARCHAR(100),
  shipaddr2 VARCHAR(100),
  shipcity VARCHAR(50),
  subtotal DECIMAL(14,2),
  discount DECIMAL(14,2),
  taxes DECIMAL(14,2),
  taxes2 DECIMAL(14,2),
  total DECIMAL(14,2),
  wordtotal VARCHAR(200),
  pinvcomment VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS tblpinvdetail (
  pinvoiceid VARCHAR(30),
  serialid VARCHAR(20),
  itemid VARCHAR(10),
  description VARCHAR(100),
  qty INT,
  price DECIMAL(14,2),
  amount DECIMAL(14,2),
  remark VARCHAR(200),
  uomid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblsrheader (
  salesreturnid VARCHAR(30) PRIMARY KEY,
  srdate DATETIME,
  invoiceid VARCHAR(30),
  locationid VARCHAR(10),
  guarantorid VARCHAR(10),
  shipname VARCHAR(100),
  shipaddr1 VARCHAR(100),
  shipaddr2 VARCHAR(100),
  shipcity VARCHAR(50),
  subtotal DECIMAL(14,2),
  discount DECIMAL(14,2),
  taxes DECIMAL(14,2),
  taxes2 DECIMAL(14,2),
  total DECIMAL(14,2),
  wordtotal VARCHAR(200),
  srcomment VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS tblsrdetail (
  salesreturnid VARCHAR(30),
  serialid VARCHAR(20),
  itemid VARCHAR(10),
  description VARCHAR(100),
  qty INT,
  price DECIMAL(14,2),
  amount DECIMAL(14,2),
  remark VARCHAR(200),
  uomid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tbluom (
  uomid VARCHAR(10) PRIMARY KEY,
  displayname VARCHAR(10),
  name VARCHAR(50)
);

-- The first row gives the terms (invmsg, one per line) and name printed on invoices.
CREATE TABLE IF NOT EXISTS tblcompany (
  name VARCHAR(100),
  invmsg VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS tblstocktransfer (
  stocktransferid VARCHAR(30) PRIMARY KEY,
  srclocationid VARCHAR(10),
  destlocationid VARCHAR(10),
  stockstatus VARCHAR(20),
  createdate DATETIME,
  subtotal DECIMAL(14,2),
  total DECIMAL(14,2),
  wordtotal VARCHAR(200),
  stockcomment VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS tblstocktransferdetail (
  stocktransferid VARCHAR(30),
  stockserialid VARCHAR(20),
  itemid VARCHAR(10),
  description VARCHAR(100),
  qty INT,
  price DECIMAL(14,2),
  remark VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS tblservice (
  serviceid VARCHAR(10) PRIMARY KEY,
  name VARCHAR(50)
);

-- CD batches and the passwords of their CDs (labels).
CREATE TABLE IF NOT EXISTS tblcdbatch (
  batchid VARCHAR(10) PRIMARY KEY,
  serviceid VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS tblpasswords (
  serialid VARCHAR(20) PRIMARY KEY,
  batchid VARCHAR(10),
  password VARCHAR(50)
);

-- The staff up-filter (locations at or above the staff member's) on the rate group lists
-- (ReportUtilities.showRategroupList*): the location a rate group belongs to.
