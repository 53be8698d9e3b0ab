package jisp.base.web.server;

/**
 * Base of the web providers named in the services settings; subclasses give the pages.
 */
public abstract class DefaultWebProvider implements IWebProvider
{
}
