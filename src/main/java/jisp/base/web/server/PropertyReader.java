package jisp.base.web.server;

/**
 * Base of the classes holding settings read from a resource bundle.
 */
public class PropertyReader
{
}
