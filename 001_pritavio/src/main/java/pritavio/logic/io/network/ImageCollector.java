/*
 * Declares an empty class with no fields or methods.
 */
package pritavio.logic.io.network;

public class ImageCollector {
}
