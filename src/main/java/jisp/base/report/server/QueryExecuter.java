package jisp.base.report.server;

import eleclipse.util.PrimaryKeyUtility;
import eleclipse.util.db.Reader;

import java.util.Vector;

public class QueryExecuter {
	// BillingReader instance
	private Reader m_strBillingReader = null;
	
	// HelpDeskReader instance
	private Reader m_strDirectorReader = null;
	
	//  RadiusLogReader instance	
	private Reader m_strRadiusLogReader = null;

	private ReportQueryMaker m_strBillingQueryMaker = null;
	private ReportQueryMaker m_strDirectorQueryMaker = null;
	private ReportQueryMaker m_strRadiusLogQueryMaker = null;

	private IReportContext m_reportContext = null ;
	
	public void autoCommit( boolean bVal ) {
		if ( m_strBillingReader == null )
			setBillingReader();

		try {
			m_strBillingReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in billing autocommit");
			exception.printStackTrace(System.err);
		}
	}

	public void autoCommitDirector( boolean bVal ) {
		if ( m_strDirectorReader == null )
			setDirectorReader();

		try {
			m_strDirectorReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director autocommit");
			exception.printStackTrace(System.err);
		}
	}

	public void autoCommitRadiusLog( boolean bVal ) {
		if ( m_strRadiusLogReader == null )
			setRadiusLogReader();

		try {
			m_strRadiusLogReader.setAutoCommit( bVal );
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog autocommit");
			exception.printStackTrace(System.err);
		}
	}
	
	public void commit() throws Exception {
		if ( m_strBillingReader == null )
			setBillingReader();

		try {
			m_strBillingReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in billing commit");
			exception.printStackTrace(System.err);
			throw exception;
		}
	}

	public void commitDirector() throws Exception {
		if ( m_strDirectorReader == null )
			setDirectorReader();

		try {
			m_strDirectorReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director commit");
			exception.printStackTrace(System.err);
			throw exception;
		}
	}

	public void commitRadiusLog() throws Exception {
		if ( m_strRadiusLogReader == null )
			setRadiusLogReader();

		try {
			m_strRadiusLogReader.commit();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog commit");
			exception.printStackTrace(System.err);
			throw exception;
		}
	}

	public void disconnect() {
		m_strBillingReader = null ;
		m_strDirectorReader = null ;
		m_strRadiusLogReader = null ;

		m_strBillingQueryMaker = null ;
		m_strDirectorQueryMaker = null ;
		m_strRadiusLogQueryMaker = null ;
	}

	public Vector executeDirectorQuery(String sql) throws Exception {
		if ( m_strDirectorReader == null )
			setDirectorReader();

		return m_strDirectorReader.executeSqlVector(sql);
	}

	public int executeDirectorUpdateQuery(String sql) throws Exception {
		if ( m_strDirectorReader == null )
			setDirectorReader();

		return m_strDirectorReader.executeUpdate(sql);
	}

	public Vector executeQuery(String sql) throws Exception {
		Vector vecData = null;

		if ( m_reportContext == null ) {
			if ( m_strBillingReader == null )
				setBillingReader() ;

			vecData = m_strBillingReader.executeSqlVector(sql);
		} else
			vecData = m_reportContext.executeBillingQuery(sql);

		return vecData ;
	}

	public Vector executeRadiusLogQuery(String sql) throws Exception {
		if ( m_strRadiusLogReader == null )
			setRadiusLogReader() ;

		return m_strRadiusLogReader.executeSqlVector(sql);
	}

	public int executeRadiusLogUpdateQuery(String sql) throws Exception {
		if ( m_strRadiusLogReader == null )
			setRadiusLogReader() ;

		return m_strRadiusLogReader.executeUpdate(sql);
	}

	public int executeUpdateQuery(String sql) throws Exception {
		int iResult = -1 ;

		if ( m_reportContext == null ) {
			if ( m_strBillingReader == null )
				setBillingReader() ;

			iResult = m_strBillingReader.executeUpdate(sql);
		}

		return iResult ;
	}

	protected void finalize() throws Throwable {
		super.finalize() ;
		disconnect() ;
	}

	public ReportQueryMaker getBillingQueryMaker() {
		try {
			if ( m_reportContext == null ) {
				if ( m_strBillingQueryMaker == null )
					setBillingQueryMaker();
			} else
				m_strBillingQueryMaker = new ReportQueryMaker( m_reportContext.getBillingReader().getQueryMaker() ) ;

			return m_strBillingQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting billing query maker");
		exception.printStackTrace(System.err); }
		return null;
	}

	public Reader getBillingReader() {
		if (m_reportContext == null) {
			if (m_strBillingReader == null)
				setBillingReader();
		} else {
			m_strBillingReader = (Reader) m_reportContext.getBillingReader();
		}

		return m_strBillingReader;
	}

	public int getDirectorPrimaryKey( String strTableName, String strColName ) {
		if( m_strDirectorReader == null )
			setDirectorReader() ;

		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_strDirectorReader ), strTableName, strColName ) ) ;
	}

	public ReportQueryMaker getDirectorQueryMaker() {
		try {
			if (m_strDirectorQueryMaker == null)
				setDirectorQueryMaker() ;
			
			return m_strDirectorQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting director query maker");
		exception.printStackTrace(System.err); }
		return null ;
	}

	public int getPrimaryKey( String strTableName, String strColName ) {
		if( m_strBillingReader == null )
			setBillingReader() ;

		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_strBillingReader ), strTableName, strColName ) ) ;
	}

	public int getRadiusLogPrimaryKey( String strTableName, String strColName ) {
		if( m_strRadiusLogReader == null )
			setRadiusLogReader() ;
		
		return( PrimaryKeyUtility.getNewNextPrimaryKey( new ReportSqlVectorExecutor( m_strRadiusLogReader ), strTableName, strColName ) );
	}

	public ReportQueryMaker getRadiusLogQueryMaker() {
		try {
			if (m_strRadiusLogQueryMaker == null)
				setRadiusLogQueryMaker() ;

			return m_strRadiusLogQueryMaker;
		} catch (Exception exception) 
		{ System.out.println("QueryExecuter: Error while getting radiuslog query maker");
		exception.printStackTrace(System.err); }
		return null ;
	}
	
	public IReportContext getReportContext() {
		return m_reportContext ;
	}
	
	public void rollback() {
		if (m_strBillingReader == null)
			setBillingReader();

		try {
			m_strBillingReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in billing rollback");
			exception.printStackTrace(System.err);
		}
	}

	public void rollbackDirector() {
		if (m_strDirectorReader == null)
			setDirectorReader();

		try {
			m_strDirectorReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in director rollback");
			exception.printStackTrace(System.err);
		}
	}

	public void rollbackRadiusLog() {
		if (m_strRadiusLogReader == null)
			setRadiusLogReader();

		try {
			m_strRadiusLogReader.rollback();
		} catch (Exception exception) {
			System.out.println("QueryExecuter: Error in radiuslog rollback");
			exception.printStackTrace(System.err);
		}
	}

	private void setBillingQueryMaker() throws Exception {

		if ( m_reportContext == null ) {
			if ( m_strBillingReader == null )
				setBillingReader() ;
			m_strBillingQueryMaker = new ReportQueryMaker( m_strBillingReader.getQueryMaker() ) ;
		} else {
			m_strBillingQueryMaker = new ReportQueryMaker( m_reportContext.getBillingReader().getQueryMaker() ) ;
		}
	}

	private void setBillingReader() {
		m_strBillingReader = DefaultReportReaderFactory.getBillingReader() ;
	}

	private void setDirectorQueryMaker() throws Exception {
		if ( m_strDirectorReader == null )
			setDirectorReader() ;

		m_strDirectorQueryMaker = new ReportQueryMaker( m_strDirectorReader.getQueryMaker() ) ;
	}

	private void setDirectorReader() {
		m_strDirectorReader = DefaultReportReaderFactory.getHelpDeskReader() ;
	}

	private void setRadiusLogQueryMaker() throws Exception {
		if ( m_strRadiusLogReader == null )
			setRadiusLogReader() ;

		m_strRadiusLogQueryMaker = new ReportQueryMaker( m_strRadiusLogReader.getQueryMaker() ) ;
	}

	private void setRadiusLogReader() {
		m_strRadiusLogReader = DefaultReportReaderFactory.getRadiusLogReader() ;
	}

	public void setReportContext(IReportContext reportContext) {
		m_reportContext = reportContext ;
	}
}
