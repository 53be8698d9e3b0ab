package jisp.base.report;

import java.io.Serializable;

/**
 * All client/server i/o data bean should implement DataBeanTI
 */
public interface DataBeanTI extends Serializable {
	
	/**
	 * Retrieve the type of this data object
	 */
	public int getType();

}
