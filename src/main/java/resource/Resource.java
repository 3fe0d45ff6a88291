/*
 * Implementations decide what releasing means; the interface sets no order between get and
 * recycle.
 */
package resource;

/** A held resource: its value, class and size in bytes, and how it is released. */
public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}
