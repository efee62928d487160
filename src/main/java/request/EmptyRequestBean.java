/*
 * An empty request body, for endpoints that take no parameters.
 */
package request;

public class EmptyRequestBean {
}
