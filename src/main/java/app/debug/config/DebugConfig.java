/*
 * A mutable static flag that any code in the process can read or change; it is not persisted.
 */
package app.debug.config;

/**
 * Process-wide debug switch. disabled is true while debug features are turned off.
 */
public class DebugConfig {
    public static boolean disabled = true;
}
