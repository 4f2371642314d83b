/*
 * Empty class with no fields, methods or explicit constructor.
 */
package app.init.stage;

public class ColdStartStage {
}
