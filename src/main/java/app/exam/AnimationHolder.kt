/*
 * Declares an empty singleton object in the exam package, with no members.
 */
package app.exam

object AnimationHolder {
}
