/*
 * Carries no state; createDialog creates one when the manager's session field is null.
 */
package app.dialog2;

public final class DialogSession {
}
