/*
 * Creates invoice and stock transfer function objects by reflection, building the class names from
 * a package prefix. The static block loads WebReportProperties for this package and takes its
 * company prefix, which setPrefix can later replace. Each getter first tries the class in the
 * prefix subpackage, falls back on ClassNotFoundException to the same class name in this package,
 * and returns null when neither class can be loaded or created.
 */
package jisp.base.report.server;

public class WebReportFactory
{
	private static String prefix;

	static
	{
		prefix = null;

		WebReportProperties.init( "jisp.base.report.server" );

		prefix = WebReportProperties.m_strCompanyPrefix;
	}

	// Tries the company-specific implementation first, then falls back to the default one
	public static InvoiceFunctionsInterface getInvoiceFunctions( boolean toPrint )
	{
		InvoiceFunctionsInterface invoicefunctionsinf = null;
		try
		{
			if( toPrint )
				invoicefunctionsinf = (InvoiceFunctionsInterface)Class.forName("jisp.base.report.server." + prefix + ".PrintInvoiceFunctions").newInstance();
			else
				invoicefunctionsinf = (InvoiceFunctionsInterface)Class.forName("jisp.base.report.server." + prefix + ".InvoiceFunctions").newInstance();
		}
		catch( ClassNotFoundException e )
		{
			try
			{
				if( toPrint )
					invoicefunctionsinf = (InvoiceFunctionsInterface)Class.forName("jisp.base.report.server.PrintInvoiceFunctions").newInstance();
				else
					invoicefunctionsinf = (InvoiceFunctionsInterface)Class.forName("jisp.base.report.server.InvoiceFunctions").newInstance();
			}
			catch( ClassNotFoundException e1 )
			{
				System.err.println(e1);
				e1.printStackTrace();
				return null;
			}
			catch( Exception e1 )
			{
				System.err.println(e1);
				e1.printStackTrace();
				return null;
			}
		}
		catch( Exception e )
		{
			System.err.println(e);
			e.printStackTrace();
			return null;
		}

		return invoicefunctionsinf;
	}

	/**
	 * Follows the same prefix-then-default lookup as getInvoiceFunctions, for the stock transfer
	 * classes.
	 */
	public static StockTransferFunctionsInterface getStockTransferFunctions( boolean toPrint )
	{
		StockTransferFunctionsInterface stocktransferfunctionsinf = null;
		try
		{
			if( toPrint )
				stocktransferfunctionsinf = (StockTransferFunctionsInterface)Class.forName("jisp.base.report.server." + prefix + ".PrintStockTransferFunctions").newInstance();
			else
				stocktransferfunctionsinf = (StockTransferFunctionsInterface)Class.forName("jisp.base.report.server." + prefix + ".StockTransferFunctions").newInstance();
		}
		catch( ClassNotFoundException e )
		{
			try
			{
				if( toPrint )
					stocktransferfunctionsinf = (StockTransferFunctionsInterface)Class.forName("jisp.base.report.server.PrintStockTransferFunctions").newInstance();
				else
					stocktransferfunctionsinf = (StockTransferFunctionsInterface)Class.forName("jisp.base.report.server.StockTransferFunctions").newInstance();
			}
			catch( ClassNotFoundException e1 )
			{
				System.err.println(e1);
				e1.printStackTrace();
				return null;
			}
			catch( Exception e1 )
			{
				System.err.println(e1);
				e1.printStackTrace();
				return null;
			}
		}
		catch( Exception e )
		{
			System.err.println(e);
			e.printStackTrace();
			return null;
		}

		return stocktransferfunctionsinf;
	}

	public static void setPrefix( String prefix )
	{
		// Lower-cases the value, so ABC names subpackage abc, whereas the prefix read in the
		// static block is used as loaded; the field is static, so the change applies to all later
		// calls.
		WebReportFactory.prefix = prefix.toLowerCase();
	}
}
