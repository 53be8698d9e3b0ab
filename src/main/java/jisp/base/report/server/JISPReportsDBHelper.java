/*
 * Wraps the inherited location filter in a clause led by a chosen connector word.
 */
package jisp.base.report.server;

import jisp.base.server.IServerContext;
import jisp.base.server.JISPDBHelper;

/**
 * Report helper that builds location filter clauses for queries.
 */

public class JISPReportsDBHelper extends JISPDBHelper
{
    public JISPReportsDBHelper( IServerContext ctx )
    {
        super( ctx );
    }

    public String getLocationFilter()
    {
        return getLocationFilter( "and" );
    }

    /**
     * Returns " type filter", or an empty string when there is no filter, so callers can append
     * the result without checking it.
     */
    public String getLocationFilter( String type )
    {
        String filter = super.getLocationFilter();
        String ret = ""; 

        if( filter != null )
        {
            ret = " " + type +  " " + filter ;
        }
        
        return ret;
    }
}
