package jisp.base.web.server.taglib;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base of the application's JSP tags.
 */
public class JISPWebTag extends TagSupport
{
}
