/*
 * SqlVectorExecutor backed by a RemoteReader: any exception while running the query is logged with
 * its SQL and null is returned, so callers get null both on failure and when the reader itself
 * returns null.
 */
package jisp.base.report.server;

import eleclipse.util.SqlVectorExecutor;
import eleclipse.util.db.RemoteReader;

import java.util.Vector;

public class ReportSqlVectorExecutor
      implements SqlVectorExecutor
{

   private RemoteReader m_reader = null;

   public ReportSqlVectorExecutor(RemoteReader m_reader)
   {
      this.m_reader = m_reader;
   }

   public Vector executeSqlVector(String query)
   {
      Vector v = null;

      try
      {
         v = m_reader.executeSqlVector(query);
      }
      catch (Exception e)
      {
         // The query text goes to standard output, while the stack trace goes to standard error.
         System.out.println("Error while executing SQL: " + query);
         e.printStackTrace(System.err);
      }

      return v;

   }

}
