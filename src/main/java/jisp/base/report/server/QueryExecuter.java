/*
 * Runs SQL against three databases (billing, help desk, here called director, and radius log).
 * Each goes through a Reader fetched lazily from DefaultReportReaderFactory on first use and
 * cached in a field. Each database has matching query, update, commit, rollback, auto-commit,
 * primary key and query-maker methods. When a report context is set, billing queries, the billing
 * reader and the billing query maker come from the context instead, while the other two databases
 * ignore it. disconnect drops the cached readers and query makers, so the next call fetches new
 * ones.
 */
package jisp.base.report.server;

import eleclipse.util.PrimaryKeyUtility;
import eleclipse.util.db.Reader;

import java.util.Vector;

public class QueryExecuter {
	// BillingReader instance
	private Reader m_billingReader = null;
	
	// HelpDeskReader instance
	private Reader m_directorReader = null;
	
	//  RadiusLogReader instance	
	private Reader m_radiusLogReader = null;

	/**
	 * Query makers are cached per database and built over the matching reader's own query maker.
	 */
	private ReportQueryMaker m_billingQueryMaker = null;
	private ReportQueryMaker m_directorQueryMaker = null;
	private ReportQueryMaker m_radiusLogQueryMaker = null;

	/**
	 * Optional; when non-null it supplies billing reads in place of the factory reader.
	 */
	private IReportContext m_reportContext = null ;
	
	public void autoCommit( boolean bVal ) {
		if ( m_billingReader == null )
			setBillingReader();

		try {
			// Auto-commit, commit and rollback act on the cached billing reader, which is the
			// factory one unless getBillingReader has copied the context's reader into the field.
			m_billingReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			// Auto-commit and rollback failures are only logged; the caller is not told.
			System.out.println("QueryExecuter: Error in billing autocommit");
			exception.printStackTrace(System.err);
		}
	}

	public void autoCommitDirector( boolean bVal ) {
		if ( m_directorReader == null )
			setDirectorReader();

		try {
			m_directorReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director autocommit");
			exception.printStackTrace(System.err);
		}
	}

	public void autoCommitRadiusLog( boolean bVal ) {
		if ( m_radiusLogReader == null )
			setRadiusLogReader();

		try {
			m_radiusLogReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog autocommit");
			exception.printStackTrace(System.err);
		}
	}
	
	public void commit() throws Exception {
		if ( m_billingReader == null )
			setBillingReader();

		try {
			m_billingReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in billing commit");
			exception.printStackTrace(System.err);
			// Unlike rollback, commit failures are logged and then rethrown to the caller.
			throw exception;
		}
	}

	public void commitDirector() throws Exception {
		if ( m_directorReader == null )
			setDirectorReader();

		try {
			m_directorReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director commit");
			exception.printStackTrace(System.err);
			throw exception;
		}
	}

	public void commitRadiusLog() throws Exception {
		if ( m_radiusLogReader == null )
			setRadiusLogReader();

		try {
			m_radiusLogReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog commit");
			exception.printStackTrace(System.err);
			throw exception;
		}
	}

	/**
	 * Only clears references and calls nothing on the readers; each getter or execute method after
	 * this fetches a fresh reader from the factory.
	 */
	public void disconnect() {
		m_billingReader = null ;
		m_directorReader = null ;
		m_radiusLogReader = null ;

		m_billingQueryMaker = null ;
		m_directorQueryMaker = null ;
		m_radiusLogQueryMaker = null ;
	}

	public Vector executeDirectorQuery(String sql) throws Exception {
		if ( m_directorReader == null )
			setDirectorReader();

		return m_directorReader.executeSqlVector(sql);
	}

	public int executeDirectorUpdateQuery(String sql) throws Exception {
		if ( m_directorReader == null )
			setDirectorReader();

		return m_directorReader.executeUpdate(sql);
	}

	public Vector executeQuery(String sql) throws Exception {
		Vector vecData = null;

		if ( m_reportContext == null ) {
			if ( m_billingReader == null )
				setBillingReader() ;

			// With no context the billing factory reader runs the query; with one, the context
			// runs it and the cached reader is not touched.
			vecData = m_billingReader.executeSqlVector(sql);
		} else
			vecData = m_reportContext.executeBillingQuery(sql);

		return vecData ;
	}

	public Vector executeRadiusLogQuery(String sql) throws Exception {
		if ( m_radiusLogReader == null )
			setRadiusLogReader() ;

		return m_radiusLogReader.executeSqlVector(sql);
	}

	public int executeRadiusLogUpdateQuery(String sql) throws Exception {
		if ( m_radiusLogReader == null )
			setRadiusLogReader() ;

		return m_radiusLogReader.executeUpdate(sql);
	}

	/**
	 * Runs only when no context is set; with a context the statement is not executed and -1 is
	 * returned.
	 */
	public int executeUpdateQuery(String sql) throws Exception {
		int iResult = -1 ;

		if ( m_reportContext == null ) {
			if ( m_billingReader == null )
				setBillingReader() ;

			iResult = m_billingReader.executeUpdate(sql);
		}

		return iResult ;
	}

	protected void finalize() throws Throwable {
		super.finalize() ;
		// Runs after the superclass finalizer and only nulls the cached fields.
		disconnect() ;
	}

	public ReportQueryMaker getBillingQueryMaker() {
		try {
			if ( m_reportContext == null ) {
				if ( m_billingQueryMaker == null )
					setBillingQueryMaker();
			} else
				m_billingQueryMaker = new ReportQueryMaker( m_reportContext.getBillingReader().getQueryMaker() ) ;

			return m_billingQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting billing query maker");
		exception.printStackTrace(System.err); }
		// Errors are logged and null is returned, so callers must check the result.
		return null;
	}

	public Reader getBillingReader() {
		if (m_reportContext == null) {
			if (m_billingReader == null)
				setBillingReader();
		} else {
			// With a context the field is overwritten on every call, so later commit, rollback and
			// auto-commit calls use the context's reader.
			m_billingReader = (Reader) m_reportContext.getBillingReader();
		}

		return m_billingReader;
	}

	public int getDirectorPrimaryKey( String strTableName, String strColName ) {
		if( m_directorReader == null )
			setDirectorReader() ;

		// The director key is computed over the help desk reader, wrapped in a
		// ReportSqlVectorExecutor for PrimaryKeyUtility.
		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_directorReader ), strTableName, strColName ) ) ;
	}

	public ReportQueryMaker getDirectorQueryMaker() {
		try {
			if (m_directorQueryMaker == null)
				setDirectorQueryMaker() ;
			
			return m_directorQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting director query maker");
		exception.printStackTrace(System.err); }
		return null ;
	}

	public int getPrimaryKey( String strTableName, String strColName ) {
		if( m_billingReader == null )
			setBillingReader() ;

		// Uses the billing reader field even when a context is set: that is the factory reader
		// unless getBillingReader stored the context's reader there.
		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_billingReader ), strTableName, strColName ) ) ;
	}

	public int getRadiusLogPrimaryKey( String strTableName, String strColName ) {
		if( m_radiusLogReader == null )
			setRadiusLogReader() ;
		
		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_radiusLogReader ), strTableName, strColName ) );
	}

	public ReportQueryMaker getRadiusLogQueryMaker() {
		try {
			if (m_radiusLogQueryMaker == null)
				setRadiusLogQueryMaker() ;

			return m_radiusLogQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting radiuslog query maker");
		exception.printStackTrace(System.err); }
		return null ;
	}
	
	public IReportContext getReportContext() {
		return m_reportContext ;
	}
	
	public void rollback() {
		if (m_billingReader == null)
			setBillingReader();

		try {
			m_billingReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in billing rollback");
			exception.printStackTrace(System.err);
		}
	}

	public void rollbackDirector() {
		if (m_directorReader == null)
			setDirectorReader();

		try {
			m_directorReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director rollback");
			exception.printStackTrace(System.err);
		}
	}

	public void rollbackRadiusLog() {
		if (m_radiusLogReader == null)
			setRadiusLogReader();

		try {
			m_radiusLogReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog rollback");
			exception.printStackTrace(System.err);
		}
	}

	private void setBillingQueryMaker() throws Exception {

		if ( m_reportContext == null ) {
			if ( m_billingReader == null )
				setBillingReader() ;
			// Without a context the maker wraps the factory reader's maker; with one it wraps the
			// context reader's maker and leaves the reader field alone.
			m_billingQueryMaker = new ReportQueryMaker( m_billingReader.getQueryMaker() ) ;
		} else {
			m_billingQueryMaker = new ReportQueryMaker( m_reportContext.getBillingReader().getQueryMaker() ) ;
		}
	}

	private void setBillingReader() {
		m_billingReader = DefaultReportReaderFactory.getBillingReader() ;
	}

	private void setDirectorQueryMaker() throws Exception {
		if ( m_directorReader == null )
			setDirectorReader() ;

		m_directorQueryMaker = new ReportQueryMaker( m_directorReader.getQueryMaker() ) ;
	}

	private void setDirectorReader() {
		// The director reader is the factory's help desk reader.
		m_directorReader = DefaultReportReaderFactory.getHelpDeskReader() ;
	}

	private void setRadiusLogQueryMaker() throws Exception {
		if ( m_radiusLogReader == null )
			setRadiusLogReader() ;

		m_radiusLogQueryMaker = new ReportQueryMaker( m_radiusLogReader.getQueryMaker() ) ;
	}

	private void setRadiusLogReader() {
		m_radiusLogReader = DefaultReportReaderFactory.getRadiusLogReader() ;
	}

	public void setReportContext(IReportContext reportContext) {
		m_reportContext = reportContext ;
	}
}
