/*
 * Serves as the parameter type of a TypefaceLoader constructor, which ignores it.
 */
package pay.support;

public class Sentinel {
}
