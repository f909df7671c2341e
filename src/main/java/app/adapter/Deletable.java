/*
 * Contract for removing one entry, chosen by its index, from whatever collection backs the
 * implementer.
 */
package app.adapter;

public interface Deletable {
    void delete(int index);
}
