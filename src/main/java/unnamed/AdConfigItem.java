/*
 * Declares AdConfigItem, a class with no fields or methods.
 */
package unnamed;

public class AdConfigItem {
}
